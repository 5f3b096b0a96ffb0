package br.com.mivalin.faces.acesso;

import br.com.pelveria.faces.util.JsfUtils;

import jakarta.faces.context.FacesContext;
import jakarta.servlet.http.Cookie;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.util.Arrays;

/**
 * Cookie USUARIO_CA, which carries the logged user's token between the systems of the same server.
 */
public final class CookieSso {

    private static final String USUARIO_CA = "USUARIO_CA";

    private CookieSso() {
        super();
    }

    /**
     * Cookie sent by the browser with this name, or null.
     */
    public static Cookie findCookie(String name) {
        HttpServletRequest request = JsfUtils.getRequest();
        if (request == null || request.getCookies() == null) {
            return null;
        }
        return Arrays.stream(request.getCookies()).filter(c -> c.getName().equals(name)).findAny().orElse(null);
    }

    public static void createCookieUsuarioCA(String token) {
        adiciona(token, -1, JsfUtils.getRequest(), (HttpServletResponse) FacesContext.getCurrentInstance().getExternalContext().getResponse());
    }

    public static void expireCookieUsuarioCa() {
        adiciona("", 0, JsfUtils.getRequest(), (HttpServletResponse) FacesContext.getCurrentInstance().getExternalContext().getResponse());
    }

    /**
     * Called after logout, outside the Faces request cycle, so only the request is at hand: the cookie
     * is expired on the response kept by the request's faces context when there is one.
     */
    public static void expireCookieUsuarioCa(HttpServletRequest request) {
        FacesContext facesContext = FacesContext.getCurrentInstance();
        if (facesContext != null) {
            adiciona("", 0, request, (HttpServletResponse) facesContext.getExternalContext().getResponse());
        }
    }

    /**
     * maxAge -1 keeps the cookie until the browser closes, 0 removes it.
     */
    private static void adiciona(String valor, int maxAge, HttpServletRequest request, HttpServletResponse response) {
        Cookie cookie = new Cookie(USUARIO_CA, valor);
        cookie.setPath("/");
        cookie.setHttpOnly(true);
        cookie.setSecure(request != null && request.isSecure());
        cookie.setMaxAge(maxAge);
        response.addCookie(cookie);
    }
}
