/*
 * Binds BaseFilterSelectController to TipoLoteamentoCorporativoEntity under PelveRiaViewScoped;
 * nothing is overridden, so the base class alone defines its behaviour.
 */
package br.com.mivalin.faces.corporativo.tipoloteamento;

import br.com.mivalin.corporativo.tipoloteamento.TipoLoteamentoCorporativoEntity;
import br.com.pelveria.core.annotation.PelveRiaViewScoped;
import br.com.pelveria.faces.controller.BaseFilterSelectController;

@PelveRiaViewScoped
public class TipoLoteamentoCorporativoFilterSelectController extends BaseFilterSelectController<TipoLoteamentoCorporativoEntity> {
}
