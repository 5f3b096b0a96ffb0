package br.com.mivalin.faces.controller;

import br.com.pelveria.core.annotation.PelveRiaRequestScoped;
import br.com.pelveria.faces.controller.BaseLoginController;

/** Logout da página logout.jsf; sem o login por cookie do LoginController. */
@PelveRiaRequestScoped
public class LogoutController extends BaseLoginController {
}
