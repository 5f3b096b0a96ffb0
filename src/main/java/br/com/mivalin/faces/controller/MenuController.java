/*
 * View-scoped menu controller that always answers true to showing company selection and exposes
 * the injected help data of the current page.
 */
package br.com.mivalin.faces.controller;

import br.com.pelveria.core.annotation.PelveRiaViewScoped;
import br.com.pelveria.faces.help.IHelpData;

import jakarta.inject.Inject;

@PelveRiaViewScoped
public class MenuController extends MenuBaseController {

	// Help of the current page
	@Inject
	private transient IHelpData helpData;

	@Override
	public boolean isMostraSelecaoEmpresa() {
		return true;
	}

	public IHelpData getHelpData() {
		return helpData;
	}
}
