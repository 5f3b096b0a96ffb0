/*
 * View-scoped selection list of AtividadeCorporativoEntity that shows CNAE and CBO activities
 * together in one list. After construction it renames the code and name columns and search fields
 * to combined CNAE/CBO labels, then turns on a named JPA where clause with fixed parameters.
 */
package br.com.mivalin.faces.corporativo.atividade;

import br.com.mivalin.corporativo.atividade.AtividadeCorporativoEntity;
import br.com.mivalin.corporativo.atividade.AtividadeType;
import br.com.pelveria.core.annotation.PelveRiaViewScoped;
import br.com.pelveria.core.util.BundleUtils;
import br.com.pelveria.faces.controller.BaseFilterSelectController;

import jakarta.annotation.PostConstruct;

import java.util.Map;

@PelveRiaViewScoped
public class AtividadeCorporativoFilterSelectCnae9Cbo6Controller extends BaseFilterSelectController<AtividadeCorporativoEntity> {

    @PostConstruct
    public void init() {
        // Each adjustment is wrapped in ifPresent, so a column or field missing from the base
        // configuration is skipped silently instead of failing.
        getColumnDataTable("codigoCnaeStr").ifPresent(c -> c.title(BundleUtils.messageBundle("label.cnaeBarraCbo")));
        getColumnDataTable("nomeCompleto").ifPresent(c -> c.title(BundleUtils.messageBundle("label.descricaoAtividadeBarraOcupacao")));
        getFieldSearch("codigoCnae").ifPresent(c -> c.description(BundleUtils.messageBundle("label.cnaeBarraCbo")));
        getFieldSearch("nomeCompleto").ifPresent(c -> c.description(BundleUtils.messageBundle("label.descricaoAtividadeBarraOcupacao")));
        // The four named parameters pair each activity type with a code length: CNAE entries with
        // 9-digit codes and CBO entries with 6-digit codes, as consumed by the atividadeECbo
        // clause.
        activeAndAddParamsWhereJpa("AtividadeCorporativoEntity.atividadeECbo", Map.of("tipoAtividade", AtividadeType.CNAE,
                                                                                      "tamanhoCodigoAtividade", 9,
                                                                                      "tipoCbo", AtividadeType.CBO,
                                                                                      "tamanhoCodigoCbo", 6));
    }
}
