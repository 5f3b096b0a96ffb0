/*
 * Binds BaseFilterSelectController to SistemaCorporativoEntity; with an empty body, every
 * behaviour of this controller is inherited from the base.
 */
package br.com.mivalin.faces.corporativo.sistema;

import br.com.mivalin.corporativo.sistema.SistemaCorporativoEntity;
import br.com.pelveria.core.annotation.PelveRiaViewScoped;
import br.com.pelveria.faces.controller.BaseFilterSelectController;

@PelveRiaViewScoped
public class SistemaCorporativoFilterSelectController extends BaseFilterSelectController<SistemaCorporativoEntity> {
}
