// Stand-in for the br.com.pelveria framework, which can't be had: base of the login controller, with logout.
package br.com.pelveria.faces.controller;

import br.com.pelveria.core.annotation.PelveRiaEventLogoutAfter;
import br.com.pelveria.core.model.MultiTenant;
import br.com.pelveria.faces.util.*;
import jakarta.enterprise.inject.spi.CDI;
import jakarta.enterprise.util.AnnotationLiteral;
import jakarta.faces.application.FacesMessage;
import jakarta.faces.context.FacesContext;
import java.lang.annotation.Annotation;

public abstract class BaseLoginController extends BaseJsfController {
    private static final Annotation LOGOUT_AFTER = new AnnotationLiteral<PelveRiaEventLogoutAfter>() { };
    private String loginForgotPassword;
    public String getParameterRequest(String name) { return JsfUtils.getParameterRequest(name); }
    public MultiTenant getMultitenant() { return MultiTenant.getInstance(); }
    public void showMessageHeaderError(Exception exception) { JavaScriptUtils.showMessageHeaderError(exception); }
    public void showMessageHeaderError(String message) { JavaScriptUtils.showMessageHeaderError(message); }
    public void addMessageError(Exception exception) { JsfUtils.addMessageError(exception); }

    public void showMessageBodySuccessRedirect(String message, String url) {
        JsfUtils.addMessage(FacesMessage.SEVERITY_INFO, message, null);
        redirect(url);
    }

    public void redirect(String url) { JsfUtils.redirect(url); }

    // The page after login: context path + context param pelveria.PAGINA_INICIAL.
    public String getPageForward() {
        return JsfUtils.getContextPath() + FacesContext.getCurrentInstance().getExternalContext().getInitParameter("pelveria.PAGINA_INICIAL");
    }

    public void processBeforeLogin() { }
    public void processAfterLogin() { }
    public String getLoginForgotPassword() { return loginForgotPassword; }
    public void setLoginForgotPassword(String loginForgotPassword) { this.loginForgotPassword = loginForgotPassword; }

    // Fires @PelveRiaEventLogoutAfter with the request, ends the session and goes to the logout page.
    public void logout() {
        CDI.current().getBeanManager().getEvent().select(LOGOUT_AFTER).fire(JsfUtils.getRequest());
        FacesContext.getCurrentInstance().getExternalContext().invalidateSession();
        JsfUtils.redirect(JsfUtils.getContextPath() + JsfUtils.getRedirectLogout());
    }
}
