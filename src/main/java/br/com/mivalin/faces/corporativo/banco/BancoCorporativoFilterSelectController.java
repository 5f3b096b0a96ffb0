/*
 * Types BaseFilterSelectController to BancoCorporativoEntity with no own members, so all behaviour
 * is inherited under PelveRiaViewScoped.
 */
package br.com.mivalin.faces.corporativo.banco;

import br.com.mivalin.corporativo.banco.BancoCorporativoEntity;
import br.com.pelveria.core.annotation.PelveRiaViewScoped;
import br.com.pelveria.faces.controller.BaseFilterSelectController;

@PelveRiaViewScoped
public class BancoCorporativoFilterSelectController extends BaseFilterSelectController<BancoCorporativoEntity> {

}
