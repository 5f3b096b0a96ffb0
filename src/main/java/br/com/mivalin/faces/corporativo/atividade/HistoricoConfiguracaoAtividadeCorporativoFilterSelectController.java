/*
 * Fixes the generic parameter of BaseFilterSelectController to
 * HistoricoConfiguracaoAtividadeCorporativoEntity and adds nothing else, so all logic is inherited
 * and PelveRiaViewScoped sets scope.
 */
package br.com.mivalin.faces.corporativo.atividade;

import br.com.mivalin.corporativo.atividade.HistoricoConfiguracaoAtividadeCorporativoEntity;
import br.com.pelveria.core.annotation.PelveRiaViewScoped;
import br.com.pelveria.faces.controller.BaseFilterSelectController;

@PelveRiaViewScoped
public class HistoricoConfiguracaoAtividadeCorporativoFilterSelectController extends BaseFilterSelectController<HistoricoConfiguracaoAtividadeCorporativoEntity> {

}
