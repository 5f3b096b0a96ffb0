/*
 * Drives the procuracao list page. At init, and again each time the framework fires its
 * search-cleared event, it sets the representado.cpfCnpj filter to the logged-in user's unmasked
 * CPF/CNPJ and the identificador filter to the system identifier. Both filters are set as hidden
 * and not cleared by the clear button.
 */
package br.com.mivalin.faces.corporativo.procuracao;

import br.com.mivalin.core.acesso.IdentificacaoSistemaBase;
import br.com.mivalin.core.acesso.UsuarioTO;
import br.com.mivalin.corporativo.procuracao.ProcuracaoCorporativoEntity;
import br.com.mivalin.corporativo.procuracao.ProcuracaoCorporativoRepository;
import br.com.mivalin.corporativo.procuracao.ProcuracaoCorporativoService;
import br.com.pelveria.core.annotation.PelveRiaEventSearchClearAfter;
import br.com.pelveria.core.annotation.PelveRiaViewScoped;
import br.com.pelveria.core.crud.search.ISearch;
import br.com.pelveria.core.util.BundleUtils;
import br.com.pelveria.faces.controller.CrudListController;
import br.com.pelveria.util.LogUtils;

import jakarta.annotation.PostConstruct;
import jakarta.enterprise.event.Observes;
import jakarta.enterprise.inject.Instance;
import jakarta.inject.Inject;

@PelveRiaViewScoped
public class BaseProcuracaoListController
        extends CrudListController<ProcuracaoCorporativoEntity, ProcuracaoCorporativoService, ProcuracaoCorporativoRepository>{
    @Inject
    private Instance<IdentificacaoSistemaBase> instanceIdentificacaoSistemaBase;

    @PostConstruct
    public void init() {
        if (instanceIdentificacaoSistemaBase.isResolvable()
                && !instanceIdentificacaoSistemaBase.isUnsatisfied()
                && !instanceIdentificacaoSistemaBase.isAmbiguous()) {
            // Called directly because the observer fires only after a search clear, not when the
            // list is first built.
            limpaFiltro(getSearch());
        } else {
            LogUtils.warning(BundleUtils.messageBundle("message.necessarioAClasseIdentificacaoSistemaBaseImplementada"));
        }
    }

    /**
     * Also a CDI observer of the search-clear event, so the fixed filter values are restored after
     * every clear.
     */
    private void limpaFiltro(@Observes @PelveRiaEventSearchClearAfter ISearch<ProcuracaoCorporativoEntity> search) {
        String cpfCnpj = getUserInformation().get(UsuarioTO.class).getCpfCnpjSemMascara();

        getFieldSearch("representado.cpfCnpj")
                .ifPresent(f -> f.hide().noClearValueByButton().value(cpfCnpj));

        IdentificacaoSistemaBase identificacaoSistemaBase = instanceIdentificacaoSistemaBase.get();
        getFieldSearch("identificador")
                .ifPresent(f -> f.value(identificacaoSistemaBase.get()).hide().noClearValueByButton());
    }

    @Override
    public String getPageData() {
        return "procuracaoData.jsf";
    }

}
