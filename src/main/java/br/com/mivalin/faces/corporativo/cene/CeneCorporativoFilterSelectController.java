/*
 * Types BaseFilterSelectController to CeneCorporativoEntity with no own members, so all behaviour
 * is inherited under PelveRiaViewScoped.
 */
package br.com.mivalin.faces.corporativo.cene;

import br.com.mivalin.corporativo.cene.CeneCorporativoEntity;
import br.com.pelveria.core.annotation.PelveRiaViewScoped;
import br.com.pelveria.faces.controller.BaseFilterSelectController;

@PelveRiaViewScoped
public class CeneCorporativoFilterSelectController extends BaseFilterSelectController<CeneCorporativoEntity> {

}
