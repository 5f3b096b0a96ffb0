/*
 * Lists the powers of attorney in which the logged user is the attorney, with the logged user
 * itself as an extra option, and lets them choose whom to act as. init sends anonymous users to
 * the not-logged page, loads the user's own entity and runs the first search. pesquisa rebuilds
 * the list from the cpfCnpj and nome filters. seleciona either clears the representation, for the
 * own entry, or passes the chosen power of attorney to ProcuracaoCorporativoService.atualizaDados
 * and sets the header texts. In both cases it then re-selects the company and redirects to the
 * welcome page.
 */
package br.com.mivalin.faces.corporativo.procuracao;

import br.com.mivalin.core.acesso.UsuarioTO;
import br.com.mivalin.core.selecaoempresa.SelecaoEmpresaService;
import br.com.mivalin.corporativo.procuracao.ProcuracaoCorporativoEntity;
import br.com.mivalin.corporativo.procuracao.ProcuracaoCorporativoJpqlBuilder;
import br.com.mivalin.corporativo.procuracao.ProcuracaoCorporativoService;
import br.com.mivalin.corporativo.usuario.UsuarioCorporativoEntity;
import br.com.mivalin.corporativo.usuario.UsuarioCorporativoRepository;
import br.com.pelveria.core.annotation.PelveRiaViewScoped;
import br.com.pelveria.core.cdi.GlobalInformation;
import br.com.pelveria.core.model.UserInformation;
import br.com.pelveria.core.util.BeanValidationUtils;
import br.com.pelveria.core.util.BundleUtils;
import br.com.pelveria.faces.util.JavaScriptUtils;
import br.com.pelveria.faces.util.JsfUtils;
import br.com.pelveria.util.NumberUtils;
import br.com.pelveria.util.br.CpfCnpjUtils;

import jakarta.annotation.PostConstruct;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

@PelveRiaViewScoped
public class SelecionaCadastroController implements Serializable {

    /**
     * Holds the own entry first, if it matches, then the query results; it is cleared and refilled
     * on each pesquisa.
     */
    private Collection<ProcuracaoCorporativoEntity> listaProcuracao;
    /**
     * Holds the logged user's own entity, used to build the synthetic own entry.
     */
    private UsuarioCorporativoEntity representado;
    private String cpfCnpj;
    private String nome;
    /**
     * Computed once at init; later pesquisa calls do not update it.
     */
    private boolean temListaProcuracao;

    @PostConstruct
    private void init() {
        UsuarioTO usuarioTO = UserInformation.getInstance().get();
        // Created before the null check, so the getter never returns null, even on the redirect
        // path.
        listaProcuracao = new ArrayList<>();
        if (usuarioTO == null) {
            JsfUtils.redirect(JsfUtils.getContextPath() + "/paginas/login/usuarioNaoLogado.jsf");
            return;
        }

        representado = UsuarioCorporativoRepository.getInstance().find(usuarioTO.getId());
        pesquisa();
        // At init both filters are null, so the own entry is always present, and a size above 1
        // means the query found at least one power of attorney.
        temListaProcuracao = listaProcuracao.size() > 1;
    }

    public void pesquisa() {
        UsuarioTO usuarioTO = UserInformation.getInstance().get();

        listaProcuracao.clear();
        // The logged user itself is offered as the first option when it matches the filters
        if ((cpfCnpj == null || cpfCnpj.isEmpty() || representado.getCpfCnpj().contains(NumberUtils.onlyNumber(cpfCnpj)))
                && (nome == null || nome.isEmpty() || representado.getNome().contains(nome))) {
            // The own entry is a new ProcuracaoCorporativoEntity with only representado set. The
            // name filter uses String.contains, so it is case-sensitive.
            var procuracaoCorporativoEntity = new ProcuracaoCorporativoEntity();
            procuracaoCorporativoEntity.setRepresentado(representado);
            listaProcuracao.add(procuracaoCorporativoEntity);
        }

        // Each representado condition comes with a flag that is true only when its filter is
        // non-empty. The CPF/CNPJ filter is passed to equalsTo here, while the own entry above is
        // matched by substring.
        List<ProcuracaoCorporativoEntity> lista = ProcuracaoCorporativoJpqlBuilder.newInstance().where()
                .equalsTo("procurador.cpfCnpj", usuarioTO.getCpfCnpjSemMascara())
                .and()
                .equalsTo(cpfCnpj != null && !cpfCnpj.isEmpty(), "representado.cpfCnpj", NumberUtils.onlyNumber(cpfCnpj))
                .and()
                .contains(nome != null && !nome.isEmpty(), "representado.nome", "%" + nome + "%")
                .collect().list();
        // Results are ordered by the entity's toString, and they always follow the own entry.
        listaProcuracao.addAll(lista.stream().sorted(Comparator.comparing(ProcuracaoCorporativoEntity::toString))
                .collect(Collectors.toList()));
    }

    public void seleciona(ProcuracaoCorporativoEntity procuracaoCorporativoEntity) {
        String erro = "";
        // A null row shows a required-field error and leaves the representation unchanged.
        if (procuracaoCorporativoEntity == null) {
            erro = BeanValidationUtils.messageBundleParam("message.campoObrigatorio", new String[]{"label.empresa"});
        }

        if (!erro.isEmpty()) {
            JavaScriptUtils.showMessageHeaderError(erro);
            return;
        }

        UsuarioTO usuarioTO = UserInformation.getInstance().get();
        // The own entry is recognised by comparing the represented user's id with the logged
        // user's id.
        if (procuracaoCorporativoEntity.getRepresentado().getId().equals(usuarioTO.getId())) {
            usuarioTO.setRepresentado(null);
            GlobalInformation.getInstance().set("textTitle", "");
            GlobalInformation.getInstance().set("textSubTitle1", "");
            GlobalInformation.getInstance().set("textSubTitle2", "");
        } else {
            // For another user, the representation is set up by the service before the header
            // texts are filled.
            ProcuracaoCorporativoService.getInstance().atualizaDados(procuracaoCorporativoEntity);
            UsuarioCorporativoEntity usuarioCorporativoEntity = procuracaoCorporativoEntity.getRepresentado();

            GlobalInformation.getInstance().set("textTitle", BundleUtils.messageBundle("label.representando"));
            GlobalInformation.getInstance().set("textSubTitle1", usuarioCorporativoEntity.getCpfCnpj());
            GlobalInformation.getInstance().set("textSubTitle2", usuarioCorporativoEntity.getNome());
        }

        // Runs on both branches.
        SelecaoEmpresaService.getInstance().selecionaImUnica();

        JsfUtils.redirect(JsfUtils.getContextPath() + "/paginas/login/bemVindo.jsf");
    }

    /**
     * Formatting helper called from the view for each row.
     */
    public String formataCpfCnpj(String cpfCnpj) {
        return CpfCnpjUtils.formata(cpfCnpj);
    }

    public Collection<ProcuracaoCorporativoEntity> getListaProcuracao() {
        return listaProcuracao;
    }

    public void setListaProcuracao(Collection<ProcuracaoCorporativoEntity> listaProcuracao) {
        this.listaProcuracao = listaProcuracao;
    }

    public String getCpfCnpj() {
        return cpfCnpj;
    }

    public void setCpfCnpj(String cpfCnpj) {
        this.cpfCnpj = cpfCnpj;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public boolean isTemListaProcuracao() {
        return temListaProcuracao;
    }

}
