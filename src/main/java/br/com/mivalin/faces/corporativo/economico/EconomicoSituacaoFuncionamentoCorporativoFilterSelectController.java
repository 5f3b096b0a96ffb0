/*
 * Binds the shared filter-select controller logic to
 * EconomicoSituacaoFuncionamentoCorporativoEntity; it declares no members, so all behavior comes
 * from BaseFilterSelectController.
 */
package br.com.mivalin.faces.corporativo.economico;

import br.com.mivalin.corporativo.economico.EconomicoSituacaoFuncionamentoCorporativoEntity;
import br.com.pelveria.core.annotation.PelveRiaViewScoped;
import br.com.pelveria.faces.controller.BaseFilterSelectController;

@PelveRiaViewScoped
public class EconomicoSituacaoFuncionamentoCorporativoFilterSelectController extends BaseFilterSelectController<EconomicoSituacaoFuncionamentoCorporativoEntity> {}
