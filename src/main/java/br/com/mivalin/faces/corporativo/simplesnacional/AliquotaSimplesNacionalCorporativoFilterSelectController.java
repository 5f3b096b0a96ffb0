/*
 * Fixes the type parameter of BaseFilterSelectController to
 * AliquotaSimplesNacionalCorporativoEntity; the empty body leaves all behaviour to the base class
 * under PelveRiaViewScoped.
 */
package br.com.mivalin.faces.corporativo.simplesnacional;

import br.com.mivalin.corporativo.simplesnacional.AliquotaSimplesNacionalCorporativoEntity;
import br.com.pelveria.core.annotation.PelveRiaViewScoped;
import br.com.pelveria.faces.controller.BaseFilterSelectController;

@PelveRiaViewScoped
public class AliquotaSimplesNacionalCorporativoFilterSelectController extends BaseFilterSelectController<AliquotaSimplesNacionalCorporativoEntity> {
}
