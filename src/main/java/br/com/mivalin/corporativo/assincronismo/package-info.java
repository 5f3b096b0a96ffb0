/** Colunas da lista de solicitações assíncronas. */
@PelveRiaColumnDataTable.List({@PelveRiaColumnDataTable(classEntity = AssincronismoEntity.class, field = "dataHoraSolicitacao", title = "label.dataHoraSolicitacao", width = 160),
        @PelveRiaColumnDataTable(classEntity = AssincronismoEntity.class, field = "descricao", title = "label.descricao"),
        @PelveRiaColumnDataTable(classEntity = AssincronismoEntity.class, field = "sucesso", title = "label.sucesso", width = 80)})
package br.com.mivalin.corporativo.assincronismo;

import br.com.pelveria.core.annotation.PelveRiaColumnDataTable;
