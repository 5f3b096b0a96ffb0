package br.com.mivalin.faces.controller;

import br.com.pelveria.core.annotation.PelveRiaViewScoped;
import br.com.pelveria.faces.help.IHelpData;

import jakarta.inject.Inject;

@PelveRiaViewScoped
public class MenuController extends MenuBaseController {

	// Ajuda da página atual
	@Inject
	private transient IHelpData helpData;

	public IHelpData getHelpData() {
		return helpData;
	}
}
