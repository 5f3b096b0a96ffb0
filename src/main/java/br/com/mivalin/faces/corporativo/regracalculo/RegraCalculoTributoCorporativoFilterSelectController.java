/*
 * Specializes BaseFilterSelectController for RegraCalculoTributoCorporativoEntity; it declares
 * nothing itself, so all of its logic is inherited from that generic base.
 */
package br.com.mivalin.faces.corporativo.regracalculo;

import br.com.mivalin.corporativo.regracalculo.RegraCalculoTributoCorporativoEntity;
import br.com.pelveria.core.annotation.PelveRiaViewScoped;
import br.com.pelveria.faces.controller.BaseFilterSelectController;

@PelveRiaViewScoped
public class RegraCalculoTributoCorporativoFilterSelectController extends BaseFilterSelectController<RegraCalculoTributoCorporativoEntity> {
}
