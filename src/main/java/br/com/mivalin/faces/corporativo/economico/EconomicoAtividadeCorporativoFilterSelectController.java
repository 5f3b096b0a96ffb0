/*
 * Binds the shared filter-select controller logic to EconomicoAtividadeCorporativoEntity; it
 * declares no members, so all behavior comes from BaseFilterSelectController.
 */
package br.com.mivalin.faces.corporativo.economico;

import br.com.mivalin.corporativo.economico.EconomicoAtividadeCorporativoEntity;
import br.com.pelveria.core.annotation.PelveRiaViewScoped;
import br.com.pelveria.faces.controller.BaseFilterSelectController;

@PelveRiaViewScoped
public class EconomicoAtividadeCorporativoFilterSelectController extends BaseFilterSelectController<EconomicoAtividadeCorporativoEntity> {}
