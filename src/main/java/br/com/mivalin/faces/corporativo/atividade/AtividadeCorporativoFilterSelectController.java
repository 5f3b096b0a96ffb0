/*
 * Specializes BaseFilterSelectController for AtividadeCorporativoEntity with an empty body, so all
 * behaviour is inherited under PelveRiaViewScoped.
 */
package br.com.mivalin.faces.corporativo.atividade;

import br.com.mivalin.corporativo.atividade.AtividadeCorporativoEntity;
import br.com.pelveria.core.annotation.PelveRiaViewScoped;
import br.com.pelveria.faces.controller.BaseFilterSelectController;

@PelveRiaViewScoped
public class AtividadeCorporativoFilterSelectController extends BaseFilterSelectController<AtividadeCorporativoEntity> {

}
