/*
 * Binds BaseFilterSelectController to CadastroCorporativoEntity and declares no members, so all
 * behaviour is inherited under PelveRiaViewScoped.
 */
package br.com.mivalin.faces.corporativo.cadastro;

import br.com.mivalin.corporativo.cadastro.CadastroCorporativoEntity;
import br.com.pelveria.core.annotation.PelveRiaViewScoped;
import br.com.pelveria.faces.controller.BaseFilterSelectController;

@PelveRiaViewScoped
public class CadastroCorporativoFilterSelectController extends BaseFilterSelectController<CadastroCorporativoEntity> {

}
