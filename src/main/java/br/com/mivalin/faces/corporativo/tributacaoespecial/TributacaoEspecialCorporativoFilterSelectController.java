/*
 * Fixes BaseFilterSelectController to TributacaoEspecialCorporativoEntity; the body is empty, so
 * changes to how this controller behaves must go in the base class.
 */
package br.com.mivalin.faces.corporativo.tributacaoespecial;

import br.com.mivalin.corporativo.tributacaoespecial.TributacaoEspecialCorporativoEntity;
import br.com.pelveria.core.annotation.PelveRiaViewScoped;
import br.com.pelveria.faces.controller.BaseFilterSelectController;

@PelveRiaViewScoped
public class TributacaoEspecialCorporativoFilterSelectController extends BaseFilterSelectController<TributacaoEspecialCorporativoEntity> {
}
