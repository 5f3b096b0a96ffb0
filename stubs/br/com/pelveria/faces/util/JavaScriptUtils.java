// Stand-in for the br.com.pelveria framework, which can't be had: page messages and scripts (PrimeFaces).
package br.com.pelveria.faces.util;

import br.com.pelveria.core.util.BundleUtils;
import jakarta.faces.application.FacesMessage;
import org.primefaces.PrimeFaces;

public final class JavaScriptUtils {

    // Success message (key message.operacaoRealizadaComSucesso), then redirect to url.
    public static void showMessageBodySuccessRedirect(String url) {
        JsfUtils.addMessage(FacesMessage.SEVERITY_INFO, BundleUtils.messageBundle("message.operacaoRealizadaComSucesso"), null);
        JsfUtils.redirect(url);
    }

    public static void showMessageBodyErrorRedirect(String url, String title, String message) {
        JsfUtils.addMessage(FacesMessage.SEVERITY_ERROR, title, message);
        JsfUtils.redirect(url);
    }

    public static void showMessageHeaderError(String message) { JsfUtils.addMessageError(message); }
    public static void showMessageHeaderError(Exception exception) { JsfUtils.addMessageError(exception); }

    public static void showMessageHeaderInformation(String message) {
        JsfUtils.addMessage(FacesMessage.SEVERITY_INFO, message, null);
    }

    public static void execute(String script) { PrimeFaces.current().executeScript(script); }
}
