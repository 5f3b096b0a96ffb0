/*
 * Configures each new HTTP session. It sets the pt-BR locale on GlobalInformation, then reads the
 * timeout from the system property DSF.SESSAO.TIMEOUT. That property is a JSON object whose keys
 * are context paths and whose values are minutes. Any failure, including an unset property or a
 * missing key, falls back to 30 minutes.
 */
package br.com.mivalin.faces.listener;

import br.com.pelveria.core.cdi.GlobalInformation;
import br.com.pelveria.util.LogUtils;

import jakarta.servlet.annotation.WebListener;
import jakarta.servlet.http.HttpSessionEvent;
import jakarta.servlet.http.HttpSessionListener;

import java.io.StringReader;
import java.util.Locale;

import javax.json.Json;
import javax.json.JsonObject;

@WebListener
public class SessionListener implements HttpSessionListener {

    @Override
    public void sessionCreated(HttpSessionEvent se) {
        GlobalInformation.getInstance().setLocale(new Locale("pt", "BR"));
        configuraTimeOutAplicacao(se);
    }

    @Override
    public void sessionDestroyed(HttpSessionEvent sessionEvent) {
    }

    private static void configuraTimeOutAplicacao(HttpSessionEvent se) {
        try {
            LogUtils.warning("VERIFICANDO CONFIGURACAO SESSAO");
            String key = "DSF.SESSAO.TIMEOUT";

            var contextPath = se.getSession().getServletContext().getContextPath();
            // The leading slash is dropped so the key matches the JSON, e.g. context "/portal"
            // looks up "portal".
            if (contextPath.startsWith("/")) contextPath = contextPath.substring(1);
            LogUtils.warning("CONTEXT: " + contextPath);

            // With no property the default "{}" has no key, so getInt throws and the catch applies
            // the fallback.
            String json = System.getProperty(key, "{}");
            JsonObject jsonObject = Json.createReader(new StringReader(json)).readObject();
            int minutos = jsonObject.getInt(contextPath);
            LogUtils.warning("MINUTOS: " + minutos);
            // Minutes become seconds, e.g. {"portal": 45} gives 2700.
            se.getSession().setMaxInactiveInterval(minutos * 60);

        } catch (Exception e) {
            LogUtils.generate();
            // Fallback of 1800 seconds, used after any parse error, missing key or non-numeric
            // value.
            se.getSession().setMaxInactiveInterval(30 * 60);
        }
    }

}
