// Stand-in for the OAuth2 sign-in provider, which can't be had: /auth signs in by a form (no password), /token trades the code for a JWT.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.security.Keys;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.SecretKey;

public final class ProvedorOAuth2 {

    // code -> client_id, redirect_uri and the claims of the signed-in user; each code is used once
    private static final Map<String, Map<String, String>> CODIGOS = new ConcurrentHashMap<>();

    public static void main(String[] args) throws IOException {
        String segredo = System.getProperty("DSF.AUTH2.SEGREDO");
        if (segredo == null) {
            throw new IllegalStateException("DSF.AUTH2.SEGREDO não definido");
        }
        SecretKey chave = Keys.hmacShaKeyFor(segredo.getBytes(StandardCharsets.UTF_8));
        int porta = URI.create(System.getProperty("DSF.AUTH2.URL", "http://localhost:8090")).getPort();
        HttpServer servidor = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), porta), 0);
        servidor.createContext("/auth", ProvedorOAuth2::autoriza);
        servidor.createContext("/token", t -> token(t, chave));
        servidor.start();
        System.out.println("Provedor OAuth2 em http://127.0.0.1:" + porta);
    }

    private static void autoriza(HttpExchange t) throws IOException {
        Map<String, String> p = parametros(t);
        // Any client_id and redirect_uri pass here, unlike OAuth2 providers, which refuse
        // unregistered clients and redirect URIs.
        if (!"code".equals(p.get("response_type")) || p.get("client_id") == null || p.get("redirect_uri") == null) {
            responde(t, 400, "text/plain", "response_type=code, client_id, redirect_uri");
        } else if (!"POST".equals(t.getRequestMethod())) {
            // the form posts back to this URL, query string included
            String html = "<!DOCTYPE html><html><body><form method='post'><p>CPF <input name='cpf'></p><p>Nome <input name='name'></p>"
                    + "<p>E-mail <input name='email'></p><button>Entrar</button></form></body></html>";
            responde(t, 200, "text/html; charset=UTF-8", html);
        } else if (p.getOrDefault("cpf", "").isBlank()) {
            responde(t, 400, "text/plain", "CPF obrigatório");
        } else {
            String codigo = UUID.randomUUID().toString();
            // Unused codes stay in CODIGOS until the process ends, whereas OAuth2 providers make
            // codes expire soon after they are issued.
            CODIGOS.put(codigo, p);
            String url = p.get("redirect_uri");
            // Only code and session_state are added, so a client's state parameter is not sent
            // back, though OAuth2 requires the provider to return it unchanged.
            t.getResponseHeaders().add("Location", url + (url.contains("?") ? "&" : "?") + "code=" + codigo
                    + "&session_state=" + UUID.randomUUID());
            t.sendResponseHeaders(302, -1);
            t.close();
        }
    }

    private static void token(HttpExchange t, SecretKey chave) throws IOException {
        Map<String, String> p = parametros(t);
        Map<String, String> pedido = p.get("code") == null ? null : CODIGOS.remove(p.get("code"));
        // No client secret is checked, unlike an OAuth2 token endpoint, which authenticates
        // confidential clients.
        if (!"POST".equals(t.getRequestMethod()) || !"authorization_code".equals(p.get("grant_type")) || pedido == null
                || !pedido.get("redirect_uri").equals(p.get("redirect_uri")) || !pedido.get("client_id").equals(p.get("client_id"))) {
            responde(t, 400, "application/json", "{\"error\":\"invalid_grant\"}");
            return;
        }
        long agora = System.currentTimeMillis();
        String jwt = Jwts.builder().subject(pedido.get("cpf")).claim("cpf", pedido.get("cpf")).claim("name", pedido.get("name"))
                .claim("email", pedido.get("email")).issuedAt(new Date(agora)).expiration(new Date(agora + 300_000))
                .signWith(chave, Jwts.SIG.HS256).compact();
        responde(t, 200, "application/json", "{\"access_token\":\"" + jwt + "\",\"token_type\":\"Bearer\"}");
    }

    // query string and, on POST, the form body
    private static Map<String, String> parametros(HttpExchange t) throws IOException {
        String texto = t.getRequestURI().getRawQuery() == null ? "" : t.getRequestURI().getRawQuery();
        if ("POST".equals(t.getRequestMethod())) {
            texto += "&" + new String(t.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        }
        Map<String, String> mapa = new HashMap<>();
        for (String par : texto.split("&")) {
            int i = par.indexOf('=');
            if (i > 0) {
                mapa.put(URLDecoder.decode(par.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(par.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        return mapa;
    }

    private static void responde(HttpExchange t, int status, String tipo, String corpo) throws IOException {
        byte[] bytes = corpo.getBytes(StandardCharsets.UTF_8);
        t.getResponseHeaders().add("Content-Type", tipo);
        t.sendResponseHeaders(status, bytes.length);
        t.getResponseBody().write(bytes);
        t.close();
    }
}
