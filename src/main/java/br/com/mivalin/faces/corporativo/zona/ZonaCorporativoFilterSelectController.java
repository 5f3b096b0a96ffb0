/*
 * Binds BaseFilterSelectController to ZonaCorporativoEntity; the class declares no members, so all
 * its behaviour is inherited from that base.
 */
package br.com.mivalin.faces.corporativo.zona;

import br.com.mivalin.corporativo.zona.ZonaCorporativoEntity;
import br.com.pelveria.core.annotation.PelveRiaViewScoped;
import br.com.pelveria.faces.controller.BaseFilterSelectController;

@PelveRiaViewScoped
public class ZonaCorporativoFilterSelectController extends BaseFilterSelectController<ZonaCorporativoEntity> {
}
