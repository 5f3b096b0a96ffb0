/*
 * Specializes BaseFilterSelectController for AssincronismoEntity in view scope; all behaviour
 * comes from the base class.
 */
package br.com.mivalin.faces.assincronismo;

import br.com.mivalin.corporativo.assincronismo.AssincronismoEntity;
import br.com.pelveria.core.annotation.PelveRiaViewScoped;
import br.com.pelveria.faces.controller.BaseFilterSelectController;

@PelveRiaViewScoped
public class AssincronismoFilterSelectController extends BaseFilterSelectController<AssincronismoEntity> {

}
