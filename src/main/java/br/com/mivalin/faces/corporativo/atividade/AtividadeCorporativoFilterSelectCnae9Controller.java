/*
 * View-scoped selection list of AtividadeCorporativoEntity that is restricted after construction
 * to activities with 9-digit codes.
 */
package br.com.mivalin.faces.corporativo.atividade;

import br.com.mivalin.corporativo.atividade.AtividadeCorporativoEntity;
import br.com.pelveria.core.annotation.PelveRiaViewScoped;
import br.com.pelveria.faces.controller.BaseFilterSelectController;

import jakarta.annotation.PostConstruct;

import java.util.Map;

@PelveRiaViewScoped
public class AtividadeCorporativoFilterSelectCnae9Controller extends BaseFilterSelectController<AtividadeCorporativoEntity> {

    @PostConstruct
    public void init() {
        // The length is a literal here, unlike the parameter-driven variant, so it does not follow
        // configuration changes.
        activeAndAddParamsWhereJpa("AtividadeCorporativoEntity.tamanhoCodigo", Map.of("tamanhoCodigo",9));
    }
}
