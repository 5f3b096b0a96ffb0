/*
 * View-scoped login controller whose behavior comes entirely from its base class.
 */
package br.com.mivalin.faces.controller;

import br.com.pelveria.core.annotation.PelveRiaViewScoped;

@PelveRiaViewScoped
public class LoginController extends LoginBaseController {
}
