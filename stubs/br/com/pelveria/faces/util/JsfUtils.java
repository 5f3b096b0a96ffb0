// Stand-in for the br.com.pelveria framework, which can't be had: helpers over FacesContext/ExternalContext.
package br.com.pelveria.faces.util;

import br.com.pelveria.core.util.BundleUtils;
import jakarta.faces.application.FacesMessage;
import jakarta.faces.component.UIComponent;
import jakarta.faces.context.*;
import jakarta.servlet.http.*;
import java.io.*;

public final class JsfUtils {

    private static ExternalContext external() { return FacesContext.getCurrentInstance().getExternalContext(); }

    public static HttpServletRequest getRequest() {
        FacesContext context = FacesContext.getCurrentInstance();
        return context == null ? null : (HttpServletRequest) context.getExternalContext().getRequest();
    }

    public static String getUrl() { return getRequest().getRequestURL().toString(); }
    public static String getUrlWithoutQueryParams() { return getUrl(); }
    public static String getUrlWithQueryParams() { return getUrl() + (getQueryString() == null ? "" : "?" + getQueryString()); }
    public static String getQueryString() { return getRequest().getQueryString(); }
    public static String getParameterRequest(String name) { return external().getRequestParameterMap().get(name); }
    public static String getContextPath() { return external().getRequestContextPath(); }

    // Context param pelveria.PAGINA_LOGOUT (without the context path).
    public static String getRedirectLogout() { return external().getInitParameter("pelveria.PAGINA_LOGOUT"); }
    public static String getPath(String directory) { return external().getRealPath("/" + directory) + File.separator; }

    // Also for ajax; messages survive in the Flash; after one redirect later ones are ignored.
    public static void redirect(String url) {
        FacesContext context = FacesContext.getCurrentInstance();
        if (!context.getResponseComplete()) {
            context.getExternalContext().getFlash().setKeepMessages(true);
            try {
                context.getExternalContext().redirect(url);
            } catch (IOException e) { throw new UncheckedIOException(e); }
            context.responseComplete();
        }
    }

    public static void sessionExpired() {
        addMessageError(BundleUtils.messageBundle("message.sessaoExpirada"));
        redirect(getContextPath() + getRedirectLogout());
    }

    public static void addMessage(FacesMessage.Severity severity, String summary, String detail) {
        FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(severity, summary, detail));
    }

    public static void addMessageError(String message) { addMessage(FacesMessage.SEVERITY_ERROR, message, null); }
    public static void addMessageError(Exception e) { addMessageError(e.getMessage() == null ? e.toString() : e.getMessage()); }
    public static Object getAttributeApplication(String name) { return external().getApplicationMap().get(name); }
    public static Object getAttributeSession(String name) { return external().getSessionMap().get(name); }
    public static void setAttributeSession(String name, Object value) { external().getSessionMap().put(name, value); }
    public static HttpSession getSession() { return (HttpSession) external().getSession(true); }

    // On ajax, re-renders the component with that id (from the view root) if present.
    public static void updateComponentIfExists(String id) {
        FacesContext context = FacesContext.getCurrentInstance();
        UIComponent component = context.getViewRoot().findComponent(id);
        if (component != null && context.getPartialViewContext().isAjaxRequest()) {
            context.getPartialViewContext().getRenderIds().add(component.getClientId(context));
        }
    }
}
