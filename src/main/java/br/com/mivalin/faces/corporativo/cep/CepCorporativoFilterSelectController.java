/*
 * Types BaseFilterSelectController to CepCorporativoEntity with no own members, so all behaviour
 * is inherited under PelveRiaViewScoped.
 */
package br.com.mivalin.faces.corporativo.cep;

import br.com.mivalin.corporativo.cep.CepCorporativoEntity;
import br.com.pelveria.core.annotation.PelveRiaViewScoped;
import br.com.pelveria.faces.controller.BaseFilterSelectController;

@PelveRiaViewScoped
public class CepCorporativoFilterSelectController extends BaseFilterSelectController<CepCorporativoEntity> {

}
