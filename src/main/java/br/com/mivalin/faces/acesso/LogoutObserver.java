/*
 * Calls CookieSso.expireCookieUsuarioCa with the request each time the framework fires its
 * after-logout event with an HttpServletRequest.
 */
package br.com.mivalin.faces.acesso;

import br.com.pelveria.core.annotation.PelveRiaEventLogoutAfter;

import jakarta.enterprise.event.Observes;
import jakarta.servlet.http.HttpServletRequest;

public class LogoutObserver {
    private void finalizaCookie(@Observes @PelveRiaEventLogoutAfter HttpServletRequest request) {
        CookieSso.expireCookieUsuarioCa(request);
    }
}
