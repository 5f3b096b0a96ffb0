/*
 * Lets an administrator choose a corporate user to act on behalf of, or choose itself to end that.
 * At view creation it keeps the logged UsuarioTO and removes the "matricula" search field and
 * table column from the injected filter-select controller that supplies the choice. seleciona
 * checks the chosen user's block and access-code state and builds the represented UsuarioTO. It
 * copies that user's allowed functionality ids into the logged user, minus any flagged
 * isBloqueiaProducacaoAdm, then sets the header texts, turns administrator mode on, fires the
 * selection event, re-selects the company and redirects to the welcome page.
 */
package br.com.mivalin.faces.corporativo.procuracao;

import br.com.mivalin.core.acesso.BloqueioType;
import br.com.mivalin.core.acesso.FuncionalidadeTO;
import br.com.mivalin.core.acesso.UsuarioTO;
import br.com.mivalin.core.annotation.DsfSelecionaCadastroEvent;
import br.com.mivalin.core.exception.UsuarioBloqueadoException;
import br.com.mivalin.core.selecaoempresa.SelecaoEmpresaService;
import br.com.mivalin.core.util.MivalinInformation;
import br.com.mivalin.corporativo.procuracao.ProcuracaoCorporativoService;
import br.com.mivalin.corporativo.usuario.UsuarioCorporativoEntity;
import br.com.mivalin.corporativo.usuario.UsuarioCorporativoEntity_;
import br.com.mivalin.corporativo.usuario.UsuarioCorporativoRepository;
import br.com.mivalin.faces.corporativo.usuario.UsuarioCorporativoFilterSelectController;
import br.com.pelveria.core.annotation.PelveRiaViewScoped;
import br.com.pelveria.core.cdi.GlobalInformation;
import br.com.pelveria.core.exception.ValidationException;
import br.com.pelveria.core.model.UserInformation;
import br.com.pelveria.core.util.BeanValidationUtils;
import br.com.pelveria.core.util.BundleUtils;
import br.com.pelveria.faces.util.JavaScriptUtils;
import br.com.pelveria.faces.util.JsfUtils;
import br.com.pelveria.util.LogUtils;

import jakarta.annotation.PostConstruct;
import jakarta.enterprise.event.Event;
import jakarta.inject.Inject;

import java.io.Serializable;
import java.util.stream.Collectors;

@PelveRiaViewScoped
public class SelecionaCadastroAdmController implements Serializable {

    /**
     * Fired only from seleciona, with the logged user as payload after its represented user has
     * been set.
     */
    @Inject
    @DsfSelecionaCadastroEvent
    private Event<UsuarioTO> selecionaCadastroEvent;

    @Inject
    private UsuarioCorporativoFilterSelectController usuarioCorporativoFilterSelectController;

    /**
     * Bound by the view through the setter; while it stays null, seleciona shows a required-field
     * error and changes nothing.
     */
    private UsuarioCorporativoEntity usuarioSelecionado;
    /**
     * Captured once at init; seleciona and cancelaProcuracao change this same object instead of
     * reading UserInformation again.
     */
    private UsuarioTO usuarioTO;

    @PostConstruct
    private void init() {
        usuarioTO = UserInformation.getInstance().get();
        usuarioCorporativoFilterSelectController.removeFieldSearch("matricula");
        usuarioCorporativoFilterSelectController.removeColumnDatatable("matricula");
    }

    /**
     * Any exception after the null check, from validation, the service lookup or the redirect, is
     * logged and its message shown in the page header.
     */
    public void seleciona() {
        String erro = "";
        if (usuarioSelecionado == null) {
            erro = BeanValidationUtils.messageBundleParam("message.campoObrigatorio", new String[]{"label.empresa"});
        }

        // erro stays "" unless no user was chosen.
        if (!erro.isEmpty()) {
            JavaScriptUtils.showMessageHeaderError(erro);
            return;
        }

        try {
            // Picking the logged user itself ends any representation instead of starting one.
            // cancelaProcuracao selects the company and redirects on its own.
            if (usuarioSelecionado.getId().equals(this.usuarioTO.getId())) {
                cancelaProcuracao();
                return;
            } else {
                // Throws when the chosen user is blocked or has an access code, so none of the
                // state below is changed in that case.
                validaUsuario();

                UsuarioTO representado = ProcuracaoCorporativoService.getInstance().getUsuarioRepresentado(usuarioSelecionado, usuarioTO);
                // For example, if the represented user may use functionalities 3, 5 and 7 and only
                // 5 is flagged isBloqueiaProducacaoAdm, the logged user gets [3, 7].
                this.usuarioTO.setListaProcuracaoFuncionalidade(representado.getListaFuncionalidadeAcaoPermitida().stream()
                        .filter(funcionalidade -> !funcionalidade.isBloqueiaProducacaoAdm())
                        .map(FuncionalidadeTO::getId)
                        .collect(Collectors.toList()));
                this.usuarioTO.setRepresentado(representado);

                // The same three keys are cleared by cancelaProcuracao.
                GlobalInformation.getInstance().set("textTitle", BundleUtils.messageBundle("label.representando"));
                GlobalInformation.getInstance().set("textSubTitle1", usuarioSelecionado.getCpfCnpj());
                GlobalInformation.getInstance().set("textSubTitle2", usuarioSelecionado.getNome());

                // Set before the event fires.
                MivalinInformation.setAdministrador(true);
                selecionaCadastroEvent.fire(usuarioTO);
            }

            // Reached only on the representation path, because the self-selection branch returns
            // after cancelaProcuracao.
            SelecaoEmpresaService.getInstance().selecionaImUnica();

            JsfUtils.redirect(JsfUtils.getContextPath() + "/paginas/login/bemVindo.jsf");
        } catch (Exception ex) {
            LogUtils.generate(ex);
            JavaScriptUtils.showMessageHeaderError(ex.getMessage());
        }
    }

    /**
     * Looks the chosen user up again by login, and returns without error when no entity is found.
     * The block checks run before the access-code check, so a blocked user that also has an access
     * code gets the block message. A null bloqueado passes, as does any BloqueioType other than
     * the three tested.
     */
    private void validaUsuario() {
        UsuarioCorporativoEntity usuarioCorporativoEntity =
                UsuarioCorporativoRepository.getInstance().searchAnyBy(UsuarioCorporativoEntity_.login, usuarioSelecionado.getLogin()).orElse(null);
        if (usuarioCorporativoEntity == null) {
            return;
        }
        if (usuarioCorporativoEntity.getBloqueado() != null) {
            if (usuarioCorporativoEntity.getBloqueado() == BloqueioType.MANUAL) {
                throw new UsuarioBloqueadoException(BundleUtils.messageBundle("label.erro") + ": " +
                        BundleUtils.messageBundle("message.usuarioBloqueadoManualmente"));
            }
            if (usuarioCorporativoEntity.getBloqueado() == BloqueioType.TENTATIVA) {
                throw new UsuarioBloqueadoException(BundleUtils.messageBundle("label.erro") + ": " +
                        BundleUtils.messageBundle("message.usuarioBloqueadoPorTentativaExcedida"));
            }
            if (usuarioCorporativoEntity.getBloqueado() == BloqueioType.INATIVIDADE) {
                throw new UsuarioBloqueadoException(BundleUtils.messageBundle("label.erro") + ": " +
                        BundleUtils.messageBundle("message.usuarioBloqueadoPorInatividade"));
            }
        }
        // Unlike the blocks, a stored access code is reported as a ValidationException.
        if (usuarioCorporativoEntity.getCodigoAcesso() != null) {
            throw new ValidationException(BundleUtils.messageBundle("label.erro") + ": " +
                    BundleUtils.messageBundle("message.codigoAcessoEnviado"));
        }
    }

    /**
     * Public, so the view can call it directly as well as through seleciona. It clears the
     * represented user, the three header texts and administrator mode, then re-selects the company
     * and redirects.
     */
    public void cancelaProcuracao() {
        this.usuarioTO.setRepresentado(null);

        GlobalInformation.getInstance().set("textTitle", "");
        GlobalInformation.getInstance().set("textSubTitle1", "");
        GlobalInformation.getInstance().set("textSubTitle2", "");

        MivalinInformation.setAdministrador(false);
        SelecaoEmpresaService.getInstance().selecionaImUnica();

        JsfUtils.redirect(JsfUtils.getContextPath() + "/paginas/login/bemVindo.jsf");
    }

    /**
     * Answers for the logged user, not for the chosen one.
     */
    public boolean isProcurador() {
        return usuarioTO.isProcurador();
    }

    public UsuarioCorporativoEntity getUsuarioSelecionado() {
        return usuarioSelecionado;
    }

    public void setUsuarioSelecionado(UsuarioCorporativoEntity usuarioSelecionado) {
        this.usuarioSelecionado = usuarioSelecionado;
    }

    /**
     * Exposed so the view can bind the user search and its table.
     */
    public UsuarioCorporativoFilterSelectController getUsuarioCorporativoFilterSelectController() {
        return usuarioCorporativoFilterSelectController;
    }
}
