/*
 * Binds BaseFilterSelectController to AtividadeAliquotaCorporativoEntity and declares no members,
 * so all behaviour is inherited and PelveRiaViewScoped sets its scope.
 */
package br.com.mivalin.faces.corporativo.atividade;

import br.com.mivalin.corporativo.atividade.AtividadeAliquotaCorporativoEntity;
import br.com.pelveria.core.annotation.PelveRiaViewScoped;
import br.com.pelveria.faces.controller.BaseFilterSelectController;

@PelveRiaViewScoped
public class AtividadeAliquotaCorporativoFilterSelectController extends BaseFilterSelectController<AtividadeAliquotaCorporativoEntity> {

}
