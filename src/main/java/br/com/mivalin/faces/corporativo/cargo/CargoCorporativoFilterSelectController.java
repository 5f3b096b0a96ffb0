/*
 * Types BaseFilterSelectController to CargoCorporativoEntity with no own members, so all behaviour
 * is inherited under PelveRiaViewScoped.
 */
package br.com.mivalin.faces.corporativo.cargo;

import br.com.mivalin.corporativo.cargo.CargoCorporativoEntity;
import br.com.pelveria.core.annotation.PelveRiaViewScoped;
import br.com.pelveria.faces.controller.BaseFilterSelectController;

@PelveRiaViewScoped
public class CargoCorporativoFilterSelectController extends BaseFilterSelectController<CargoCorporativoEntity> {

}
