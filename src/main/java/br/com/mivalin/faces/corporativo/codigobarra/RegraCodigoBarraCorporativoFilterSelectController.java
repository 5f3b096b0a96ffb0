/*
 * Binds the shared filter-select controller logic to RegraCodigoBarraCorporativoEntity; it adds no
 * members, so every behavior comes from BaseFilterSelectController.
 */
package br.com.mivalin.faces.corporativo.codigobarra;

import br.com.mivalin.corporativo.codigobarra.RegraCodigoBarraCorporativoEntity;
import br.com.pelveria.core.annotation.PelveRiaViewScoped;
import br.com.pelveria.faces.controller.BaseFilterSelectController;

@PelveRiaViewScoped
public class RegraCodigoBarraCorporativoFilterSelectController extends BaseFilterSelectController<RegraCodigoBarraCorporativoEntity> {}
