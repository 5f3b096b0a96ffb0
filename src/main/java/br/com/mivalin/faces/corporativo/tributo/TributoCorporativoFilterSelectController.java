/*
 * Specializes BaseFilterSelectController for TributoCorporativoEntity under PelveRiaViewScoped,
 * declaring no members and inheriting all behaviour.
 */
package br.com.mivalin.faces.corporativo.tributo;

import br.com.mivalin.corporativo.tributo.TributoCorporativoEntity;
import br.com.pelveria.core.annotation.PelveRiaViewScoped;
import br.com.pelveria.faces.controller.BaseFilterSelectController;

@PelveRiaViewScoped
public class TributoCorporativoFilterSelectController extends BaseFilterSelectController<TributoCorporativoEntity> {
}
