/*
 * Specializes BaseFilterSelectController for BeneficioCorporativoEntity with an empty body, so all
 * behaviour is inherited under PelveRiaViewScoped.
 */
package br.com.mivalin.faces.corporativo.beneficio;

import br.com.mivalin.corporativo.beneficio.BeneficioCorporativoEntity;
import br.com.pelveria.core.annotation.PelveRiaViewScoped;
import br.com.pelveria.faces.controller.BaseFilterSelectController;

@PelveRiaViewScoped
public class BeneficioCorporativoFilterSelectController extends BaseFilterSelectController<BeneficioCorporativoEntity> {

}
