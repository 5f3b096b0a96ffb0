/*
 * Request-scoped certificate login controller; all of its behavior comes from its base class.
 */
package br.com.mivalin.faces.controller;

import br.com.pelveria.core.annotation.PelveRiaRequestScoped;

@PelveRiaRequestScoped
public class LoginCertificadoDigitalController extends LoginCertificadoDigitalBaseController {
}
