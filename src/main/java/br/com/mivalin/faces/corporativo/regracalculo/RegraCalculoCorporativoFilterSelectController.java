/*
 * Specializes BaseFilterSelectController for RegraCalculoCorporativoEntity with no members of its
 * own, so any change in behaviour belongs in the base class.
 */
package br.com.mivalin.faces.corporativo.regracalculo;

import br.com.mivalin.corporativo.regracalculo.RegraCalculoCorporativoEntity;
import br.com.pelveria.core.annotation.PelveRiaViewScoped;
import br.com.pelveria.faces.controller.BaseFilterSelectController;

@PelveRiaViewScoped
public class RegraCalculoCorporativoFilterSelectController extends BaseFilterSelectController<RegraCalculoCorporativoEntity> {
}
