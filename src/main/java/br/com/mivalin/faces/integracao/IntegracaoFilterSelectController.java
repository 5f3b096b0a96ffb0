/*
 * Binds BaseFilterSelectController to IntegracaoEntity; with no members of its own, every
 * behaviour comes from that base class.
 */
package br.com.mivalin.faces.integracao;

import br.com.mivalin.core.integracao.IntegracaoEntity;
import br.com.pelveria.core.annotation.PelveRiaViewScoped;
import br.com.pelveria.faces.controller.BaseFilterSelectController;

@PelveRiaViewScoped
public class IntegracaoFilterSelectController extends BaseFilterSelectController<IntegracaoEntity> {
}
