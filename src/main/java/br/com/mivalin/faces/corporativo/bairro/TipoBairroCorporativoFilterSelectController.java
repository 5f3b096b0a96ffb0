/*
 * Binds BaseFilterSelectController to TipoBairroCorporativoEntity with an empty body, so every
 * behaviour is inherited under PelveRiaViewScoped.
 */
package br.com.mivalin.faces.corporativo.bairro;

import br.com.mivalin.corporativo.bairro.TipoBairroCorporativoEntity;
import br.com.pelveria.core.annotation.PelveRiaViewScoped;
import br.com.pelveria.faces.controller.BaseFilterSelectController;

@PelveRiaViewScoped
public class TipoBairroCorporativoFilterSelectController extends BaseFilterSelectController<TipoBairroCorporativoEntity> {

}
