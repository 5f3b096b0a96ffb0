/*
 * Binds BaseFilterSelectController to ParametroAplicacaoEntity under PelveRiaViewScoped; it
 * declares no members, so all behaviour is inherited.
 */
package br.com.mivalin.faces.parametro;

import br.com.mivalin.core.parametro.ParametroAplicacaoEntity;
import br.com.pelveria.core.annotation.PelveRiaViewScoped;
import br.com.pelveria.faces.controller.BaseFilterSelectController;

@PelveRiaViewScoped
public class ParametroAplicacaoFilterSelectController extends BaseFilterSelectController<ParametroAplicacaoEntity> {
}
