/*
 * An abstract base whose observer runs after the JSF restore-view phase. It checks that the
 * current user may open the requested view, and otherwise redirects to the login, not-logged-in,
 * forbidden, password-change or error page. The check is skipped for a fixed set of internal
 * pages, for portal access, when abortaValidacao returns true, or when the view matches the url
 * stored in the session attribute "ultimaUrlAcessada". Subclasses can override
 * identificadorSistema, abortaValidacao and the page path methods. A failure stores its message in
 * the session and clears "ultimaUrlAcessada".
 */
package br.com.mivalin.faces.acesso;

import br.com.mivalin.core.acesso.AcessoService;
import br.com.mivalin.core.acesso.IdentificacaoSistemaBase;
import br.com.mivalin.core.acesso.UsuarioTO;
import br.com.mivalin.core.exception.AcessoNegadoException;
import br.com.mivalin.core.exception.LoginNegadoException;
import br.com.mivalin.core.exception.SenhaExpiradaException;
import br.com.mivalin.core.exception.UsuarioNaoLogadoException;
import br.com.mivalin.core.util.MivalinInformation;
import br.com.pelveria.core.annotation.PelveRiaJsfEventAfter;
import br.com.pelveria.core.annotation.PelveRiaJsfEventRestoreView;
import br.com.pelveria.core.cdi.GlobalInformation;
import br.com.pelveria.core.exception.InsertException;
import br.com.pelveria.core.model.UserInformation;
import br.com.pelveria.faces.util.JsfUtils;
import br.com.pelveria.util.LogUtils;

import jakarta.enterprise.event.Observes;
import jakarta.enterprise.inject.Instance;
import jakarta.enterprise.inject.spi.CDI;
import jakarta.faces.event.PhaseEvent;

import java.io.IOException;
import java.util.Locale;

public abstract class ValidacaoAcessoUsuarioBase {
    private static final String JSF = ".jsf";
    private static final String XHTML = ".xhtml";

    /**
     * Returns null by default, so getIdentificador falls back to an IdentificacaoSistemaBase bean.
     */
    public String identificadorSistema(){
        return null;
    }

    public String getIdentificador() {
        String identificacao = identificadorSistema();
        if (identificacao == null) {
            // The isResolvable guard leaves the identifier null when no bean, or more than one, is
            // available.
            Instance<IdentificacaoSistemaBase> instance = CDI.current().select(IdentificacaoSistemaBase.class);
            IdentificacaoSistemaBase identificacaoSistemaBase = instance.isResolvable() ? instance.get() : null;
            if (identificacaoSistemaBase != null) {
                identificacao = identificacaoSistemaBase.get();
            }
        }
        return identificacao;
    }

    private void escutaFaseRestauracaoVisao(@Observes @PelveRiaJsfEventAfter @PelveRiaJsfEventRestoreView PhaseEvent event) throws IOException, InsertException {
        // The session timer component is refreshed on every restore view, before any skip or
        // check.
        JsfUtils.updateComponentIfExists("timerSessionApplication");
        String url = event.getFacesContext().getViewRoot().getViewId();
        try {
            if (isPaginasInternasPermitidas(url)) {
                return;
            }
            if (MivalinInformation.isAcessoViaPortal()) {
                return;
            }
            if (abortaValidacao(url)){
                return;
            }
            // This call also records the url when it does not match, so only views that pass the
            // earlier skips get recorded.
            if (verificaUltimaUrlAcessada(url)) {
                return;
            }
            // Only .jsf and .xhtml views are checked, case-insensitively in the global locale.
            if (url.toLowerCase(getLocale()).contains(ValidacaoAcessoUsuarioBase.JSF) ||
                url.toLowerCase(getLocale()).contains(ValidacaoAcessoUsuarioBase.XHTML)) {
                // A new session on any page other than login expires the cookie and is handled as
                // an expired session, with no permission check.
                if (JsfUtils.getSession().isNew() && !url.contains("login.jsf")) {
                    CookieSso.expireCookieUsuarioCa();
                    JsfUtils.sessionExpired();
                    return;
                }
                // A missing user, or one that is not a UsuarioTO, is routed to the not-logged-in
                // page through the catch block.
                if (!UserInformation.getInstance().isExists()
                        || !UsuarioTO.class.isAssignableFrom(UserInformation.getInstance().get().getClass())) {
                    throw new UsuarioNaoLogadoException();
                }
                UsuarioTO usuarioTO = UserInformation.getInstance().get();
                AcessoService.getInstance().validacaoPermissao(usuarioTO, url);
            }
        } catch (Exception ex) {
            LogUtils.generate(ex);
            // A refused page is not the last accessed one: the next request to it is checked again.
            JsfUtils.setAttributeSession("ultimaUrlAcessada", null);
            // The message is taken from the cause when there is one.
            JsfUtils.setAttributeSession("mensagemErroValidacao", ex.getCause() == null ? ex.getMessage() : ex.getCause().getMessage());
            // The first matching branch wins. Only the exception and its direct cause are tested.
            if (isClassException(ex, LoginNegadoException.class)){
                JsfUtils.redirect(JsfUtils.getContextPath() + paginaLogin());
            } else if (isClassException(ex, UsuarioNaoLogadoException.class)) {
                event.getFacesContext().getExternalContext().redirect(JsfUtils.getContextPath() + paginaUsuarioNaoLogado());
            } else if (isClassException(ex, AcessoNegadoException.class)){
                // The refused view is kept in the session attribute "url" for the forbidden page.
                JsfUtils.setAttributeSession("url", url);
                event.getFacesContext().getExternalContext().redirect(JsfUtils.getContextPath() + paginaNaoPermitida());
            } else if (isClassException(ex, SenhaExpiradaException.class)){
                event.getFacesContext().getExternalContext().redirect(JsfUtils.getContextPath() + paginaAlteracaoSenha());
            } else {
                event.getFacesContext().getExternalContext().redirect(JsfUtils.getContextPath() + paginaErro());
            }
        }
    }

    private static Locale getLocale() {
        return GlobalInformation.getInstance().getLocale();
    }

    private static boolean isClassException(Exception ex, Class<? extends Throwable> classException) {
        return classException.isAssignableFrom(ex.getClass()) ||
                (ex.getCause() != null && classException.isAssignableFrom(ex.getCause().getClass()));
    }

    /**
     * Plain substring tests, so "/paginas/login/login.xhtml" matches "paginas/login/login.".
     */
    private static boolean isPaginasInternasPermitidas(String url) {
        return url.contains("/index.") ||
                url.contains("paginas/login/login.") || url.contains("certificadodigital/login.") ||
                url.contains("paginas/login/logout.") || url.contains("paginas/usuario/listaUsuarioExterno.") ||
                url.contains("paginas/usuario/dadosUsuarioExterno.") || url.contains("paginas/selecionacadastro/selecionaCadastro.")
                || url.contains("paginas/usuario/alteracaoUsuario.");
    }

    /**
     * A list page and its data page count as the same access. Only the stored url is rewritten,
     * case-sensitively: a stored "/p/ClienteLista.xhtml" matches a request for
     * "/p/ClienteData.xhtml", and the reverse also holds. On a match the stored value is kept.
     * Otherwise the new url is stored, so an immediate repeat of it is not checked again.
     */
    private boolean verificaUltimaUrlAcessada(String url) {
        String ultimaUrlAcessada = (String) JsfUtils.getAttributeSession("ultimaUrlAcessada");
        if (ultimaUrlAcessada != null && ultimaUrlAcessada.equals(url)) {
            return true;
        } else if (ultimaUrlAcessada != null && ultimaUrlAcessada.replace("Lista", "Data").replace("List", "Data").equals(url)) {
            return true;
        } else if (ultimaUrlAcessada != null && ultimaUrlAcessada.replace("Data", "Lista").equals(url)) {
            return true;
        } else if (ultimaUrlAcessada != null && ultimaUrlAcessada.replace("Data", "List").equals(url)) {
            return true;
        }
        JsfUtils.setAttributeSession("ultimaUrlAcessada", url);
        return false;
    }

    /**
     * A hook that never aborts by default.
     */
    public boolean abortaValidacao(String url){
        return false;
    }

    /**
     * Redirect targets are appended to the context path. Subclasses can override them.
     */
    public String paginaLogin(){
        return "/paginas/login/login.jsf";
    }

    public String paginaProibida(){
        return "/paginas/templates/paginaProibido.jsf";
    }

    public String paginaNaoPermitida(){
        return "/paginas/templates/paginaAcessoProibido.jsf";
    }

    public String paginaErro(){
        return "/paginas/templates/paginaErro.jsf";
    }

    public String paginaAlteracaoSenha(){
        return "/paginas/login/alterarSenha.jsf";
    }

    public String paginaUsuarioNaoLogado(){
        return "/paginas/login/usuarioNaoLogado.jsf";
    }
}
