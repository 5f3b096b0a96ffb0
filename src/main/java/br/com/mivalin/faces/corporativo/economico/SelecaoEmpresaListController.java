/*
 * Lists the companies tied to the logged-in user so one can be chosen. At construction the search
 * is pinned to the user's principal CPF/CNPJ and that field and the credenciado field are hidden.
 * The matching columns are hidden and the situation column is shown. Choosing a row records the
 * company through SelecaoEmpresaService and redirects to the welcome page.
 */
package br.com.mivalin.faces.corporativo.economico;

import br.com.mivalin.core.acesso.UsuarioTO;
import br.com.mivalin.core.selecaoempresa.SelecaoEmpresaService;
import br.com.mivalin.corporativo.economico.EconomicoCorporativoEntity;
import br.com.mivalin.corporativo.economico.EconomicoCorporativoRepository;
import br.com.mivalin.corporativo.economico.EconomicoCorporativoService;
import br.com.pelveria.core.annotation.PelveRiaViewScoped;
import br.com.pelveria.core.crud.search.FieldSearch;
import br.com.pelveria.core.model.IColumnList;
import br.com.pelveria.core.model.UserInformation;
import br.com.pelveria.faces.controller.BaseListController;
import br.com.pelveria.faces.util.JavaScriptUtils;

import jakarta.annotation.PostConstruct;

@PelveRiaViewScoped
public class SelecaoEmpresaListController
        extends BaseListController<EconomicoCorporativoEntity, EconomicoCorporativoService, EconomicoCorporativoRepository> {

    @PostConstruct
    private void init() {
        UsuarioTO usuarioTO = UserInformation.getInstance().get(UsuarioTO.class);
        // The value is set before hiding and is locked against both the clear button and editing,
        // so every search stays restricted to this user's own CPF/CNPJ.
        getSearch().getFieldSearch("cpfCnpj").ifPresent(fs -> fs.value(usuarioTO.getCpfCnpjPrincipal()).noClearValueByButton().disabled());
        getSearch().getFieldSearch("cpfCnpj").ifPresent(FieldSearch::hide);
        getSearch().getFieldSearch("credenciado").ifPresent(FieldSearch::hide);
        getSearch().getFieldSearch("statusSituacaoFuncionamento");
        getColumnDataTable("statusSituacaoFuncionamentoDescricao").ifPresent(IColumnList::visible);
        getColumnDataTable("cpfCnpj").ifPresent(IColumnList::hide);
        getColumnDataTable("credenciado").ifPresent(IColumnList::hide);
    }

    /**
     * Called per row from the page; the selection is stored before the redirect script runs, so
     * the welcome page sees the chosen company.
     */
    public void seleciona(EconomicoCorporativoEntity entity) {
        SelecaoEmpresaService.getInstance().selecionaIm(entity);
        JavaScriptUtils.showMessageBodySuccessRedirect("../login/bemVindo.jsf");
    }

    /**
     * Tells the base list controller which page renders this list.
     */
    @Override
    public String getPageData() {
        return "selecaoEmpresaList.jsf";
    }
}
