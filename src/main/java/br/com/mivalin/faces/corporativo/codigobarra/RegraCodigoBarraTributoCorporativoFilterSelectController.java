/*
 * Binds the shared filter-select controller logic to RegraCodigoBarraTributoCorporativoEntity; it
 * declares no members, so all behavior comes from BaseFilterSelectController.
 */
package br.com.mivalin.faces.corporativo.codigobarra;

import br.com.mivalin.corporativo.codigobarra.RegraCodigoBarraTributoCorporativoEntity;
import br.com.pelveria.core.annotation.PelveRiaViewScoped;
import br.com.pelveria.faces.controller.BaseFilterSelectController;

@PelveRiaViewScoped
public class RegraCodigoBarraTributoCorporativoFilterSelectController extends BaseFilterSelectController<RegraCodigoBarraTributoCorporativoEntity> {}
