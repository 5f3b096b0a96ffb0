/*
 * Types BaseFilterSelectController to AtividadeConfiguracaoCorporativoEntity and adds no members,
 * so every behaviour is inherited while PelveRiaViewScoped governs its bean scope.
 */
package br.com.mivalin.faces.corporativo.atividade;

import br.com.mivalin.corporativo.atividade.AtividadeConfiguracaoCorporativoEntity;
import br.com.pelveria.core.annotation.PelveRiaViewScoped;
import br.com.pelveria.faces.controller.BaseFilterSelectController;

@PelveRiaViewScoped
public class AtividadeConfiguracaoCorporativoFilterSelectController extends BaseFilterSelectController<AtividadeConfiguracaoCorporativoEntity> {

}
