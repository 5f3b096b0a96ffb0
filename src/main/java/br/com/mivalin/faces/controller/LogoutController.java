package br.com.mivalin.faces.controller;

import br.com.pelveria.core.annotation.PelveRiaRequestScoped;
import br.com.pelveria.faces.controller.BaseLoginController;

/** Logout of the logout.jsf page; without the LoginController's cookie login. */
@PelveRiaRequestScoped
public class LogoutController extends BaseLoginController {
}
