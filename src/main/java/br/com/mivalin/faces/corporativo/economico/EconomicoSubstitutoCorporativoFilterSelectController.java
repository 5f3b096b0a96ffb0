/*
 * Binds the shared filter-select controller logic to EconomicoSubstitutoCorporativoEntity; it
 * declares no members, so all behavior comes from BaseFilterSelectController.
 */
package br.com.mivalin.faces.corporativo.economico;

import br.com.mivalin.corporativo.economico.EconomicoSubstitutoCorporativoEntity;
import br.com.pelveria.core.annotation.PelveRiaViewScoped;
import br.com.pelveria.faces.controller.BaseFilterSelectController;

@PelveRiaViewScoped
public class EconomicoSubstitutoCorporativoFilterSelectController extends BaseFilterSelectController<EconomicoSubstitutoCorporativoEntity> {}
