/*
 * Binds BaseFilterSelectController to RecebimentoFilaEntity; the class adds no members, so the
 * base supplies all of its behaviour.
 */
package br.com.mivalin.faces.jms;

import br.com.mivalin.core.jms.RecebimentoFilaEntity;
import br.com.pelveria.core.annotation.PelveRiaViewScoped;
import br.com.pelveria.faces.controller.BaseFilterSelectController;

@PelveRiaViewScoped
public class RecebimentoFilaFilterSelectAction extends BaseFilterSelectController<RecebimentoFilaEntity> {
}
