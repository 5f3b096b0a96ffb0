/*
 * Binds BaseFilterSelectController to EnvioFilaEntity; the class adds no members, so the base
 * supplies all behaviour.
 */
package br.com.mivalin.faces.jms;

import br.com.mivalin.core.jms.EnvioFilaEntity;
import br.com.pelveria.core.annotation.PelveRiaViewScoped;
import br.com.pelveria.faces.controller.BaseFilterSelectController;

@PelveRiaViewScoped
public class EnvioFilaFilterSelectAction extends BaseFilterSelectController<EnvioFilaEntity> {
}
