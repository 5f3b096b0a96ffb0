/*
 * View-scoped selection list of AtividadeCorporativoEntity filtered by the same tamanhoCodigo
 * clause as the 9-digit list, but with a configured length.
 */
package br.com.mivalin.faces.corporativo.atividade;

import br.com.mivalin.corporativo.atividade.AtividadeCorporativoEntity;
import br.com.mivalin.corporativo.parametro.ParametroTamanhoCodigoAtividade;
import br.com.pelveria.core.annotation.PelveRiaViewScoped;
import br.com.pelveria.faces.controller.BaseFilterSelectController;

import jakarta.annotation.PostConstruct;

import java.util.Map;

@PelveRiaViewScoped
public class AtividadeCorporativoFilterSelectTamanhoCnaeParametroController extends BaseFilterSelectController<AtividadeCorporativoEntity> {

    @PostConstruct
    public void init() {
        // The length is read from ParametroTamanhoCodigoAtividade once, when the view bean is
        // built, so a change to that parameter only applies to views created afterwards.
        activeAndAddParamsWhereJpa("AtividadeCorporativoEntity.tamanhoCodigo", Map.of("tamanhoCodigo", ParametroTamanhoCodigoAtividade.getInstance().getValue().intValue()));
    }
}
