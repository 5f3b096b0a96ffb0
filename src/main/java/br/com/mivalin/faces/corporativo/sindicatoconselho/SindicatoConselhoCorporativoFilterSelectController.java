/*
 * Gives BaseFilterSelectController the entity type SindicatoConselhoCorporativoEntity and adds
 * nothing else, so all filtering and selection logic lives in the base class.
 */
package br.com.mivalin.faces.corporativo.sindicatoconselho;

import br.com.mivalin.corporativo.sindicatoconselho.SindicatoConselhoCorporativoEntity;
import br.com.pelveria.core.annotation.PelveRiaViewScoped;
import br.com.pelveria.faces.controller.BaseFilterSelectController;

@PelveRiaViewScoped
public class SindicatoConselhoCorporativoFilterSelectController extends BaseFilterSelectController<SindicatoConselhoCorporativoEntity> {
}
