/*
 * A CDI observer that runs after the JSF restore-view phase. When a page outside the login flow is
 * requested with no session, a brand-new session or no logged-in user, it redirects to a login
 * page with the session-expired message. An optional ValidacaoAcessoUsuarioBase bean can exempt a
 * view from this check.
 */
package br.com.mivalin.faces.listener;

import br.com.mivalin.faces.acesso.ValidacaoAcessoUsuarioBase;
import br.com.pelveria.core.annotation.PelveRiaJsfEventAfter;
import br.com.pelveria.core.annotation.PelveRiaJsfEventRestoreView;
import br.com.pelveria.core.model.UserInformation;
import br.com.pelveria.core.util.BundleUtils;
import br.com.pelveria.faces.util.JavaScriptUtils;
import br.com.pelveria.faces.util.JsfUtils;

import jakarta.enterprise.event.Observes;
import jakarta.enterprise.inject.spi.CDI;
import jakarta.faces.event.PhaseEvent;
import jakarta.servlet.http.HttpSession;

/**
 * Essa classe verifica se a sessao do usuario expirou.
 */
public class SessaoExpiradaJsfListener {

    private void verificaSessaoExpirada(@Observes @PelveRiaJsfEventAfter @PelveRiaJsfEventRestoreView PhaseEvent event,
                                        UserInformation userInformation) {
        // Takes one implementation when several exist, or null when none exists, in which case no
        // view is exempted.
        var validacaoAcessoUsuario = CDI.current().select(ValidacaoAcessoUsuarioBase.class)
                .stream().findAny().orElse(null);
        if (validacaoAcessoUsuario != null &&
                validacaoAcessoUsuario.abortaValidacao(event.getFacesContext().getViewRoot().getViewId())) {
            return;
        }

        // Login-flow views are matched by substring, so any view id containing one of these paths
        // is exempt from the check.
        boolean login = event.getFacesContext().getViewRoot().getViewId().contains("paginas/portal") ||
                event.getFacesContext().getViewRoot().getViewId().contains("paginas/login/login") ||
                event.getFacesContext().getViewRoot().getViewId().contains("paginas/senha/preparaAlteracaoSenha") ||
                event.getFacesContext().getViewRoot().getViewId().contains("paginas/login/alterarSenha");
        var session = (HttpSession) event.getFacesContext().getExternalContext().getSession(false);
        // A new session counts as expired, because it means the server did not recognise the
        // user's earlier session.
        if ((session == null && !login)
                || (session != null && session.isNew() && !login)
                || (!login && userInformation.isNotExists())) {
            // The redirect target comes from the session attribute "session.aplicacao.login" when
            // it is set and non-empty; otherwise JsfUtils.getRedirectLogout supplies it.
            Object paginaLoginSessao = "";
            if (session != null) {
                paginaLoginSessao = session.getAttribute("session.aplicacao.login");
            }
            String paginaLogin;
            if (paginaLoginSessao == null || paginaLoginSessao.toString().isEmpty()) {
                paginaLogin = JsfUtils.getRedirectLogout();
            } else {
                paginaLogin = paginaLoginSessao.toString();
            }
            final String contextPath = JsfUtils.getContextPath();
            // The context path is prefixed only when the target does not already contain it, e.g.
            // "/paginas/login/login.jsf" becomes the context path followed by that page.
            if (!paginaLogin.contains(contextPath)) {
                paginaLogin = contextPath + paginaLogin;
            }
            JavaScriptUtils.showMessageBodyErrorRedirect(paginaLogin,
                    BundleUtils.messageBundle("message.sessaoExpirada"),
                    BundleUtils.messageBundle("message.sessaoExpirada"));
            // Skips straight to rendering so no action or model update of the expired request
            // runs.
            event.getFacesContext().renderResponse();
        }
    }

}
