/*
 * Runs the OAuth2 authorization-code flow against a provider whose base URL and client id come
 * from system properties, reread on every call. getAuth2UrlAuthWithParams builds the browser
 * redirect to /auth. Once the provider returns a code, callTokenAfterAuth posts it to /token and
 * returns the access_token from the JSON reply. The same callback URL must be passed to both
 * calls, since each sends it as redirect_uri. One shared instance holds no state.
 */
package br.com.mivalin.core.auth2;

import java.io.IOException;
import java.io.StringReader;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;

import javax.json.Json;
import javax.json.JsonObject;

/** OAuth2 authentication (authorization code) with the provider at DSF.AUTH2.URL. */
public class Auth2Service {

    /**
     * Single shared instance; the class has no fields to protect.
     */
    private static final Auth2Service INSTANCIA = new Auth2Service();

    public static Auth2Service getInstance() { return INSTANCIA; }

    private static String getUrl() {
        return System.getProperty("DSF.AUTH2.URL", "http://localhost:8090");
    }

    private static String getCliente() {
        return System.getProperty("DSF.AUTH2.CLIENTE", "mivalin");
    }

    private static String codifica(String valor) {
        return URLEncoder.encode(valor, StandardCharsets.UTF_8);
    }

    public String getAuth2UrlAuthWithParams(String callbackUrl) {
        return getUrl() + "/auth?response_type=code&client_id=" + codifica(getCliente()) + "&redirect_uri=" + codifica(callbackUrl);
    }

    /** Exchanges the code received on return for the access_token; null without code. */
    public String callTokenAfterAuth(String sessionState, String code, String callbackUrl) {
        // Returns before any network call when the provider sent no code.
        if (code == null || code.isEmpty()) {
            return null;
        }
        // Every value is URL-encoded, because the body is sent as a form.
        String formulario = "grant_type=authorization_code&code=" + codifica(code) + "&redirect_uri=" + codifica(callbackUrl)
                + "&client_id=" + codifica(getCliente());
        HttpRequest requisicao = HttpRequest.newBuilder(URI.create(getUrl() + "/token"))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(formulario)).build();
        try {
            String resposta = HttpClient.newHttpClient().send(requisicao, HttpResponse.BodyHandlers.ofString()).body();
            JsonObject json = Json.createReader(new StringReader(resposta)).readObject();
            // Gives null when the reply has no access_token member.
            return json.getString("access_token", null);
        } catch (IOException e) {
            throw new IllegalStateException(e.getMessage(), e);
        } catch (InterruptedException e) {
            // Restores the interrupt flag before wrapping, so callers still see the interruption.
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e.getMessage(), e);
        }
    }
}
