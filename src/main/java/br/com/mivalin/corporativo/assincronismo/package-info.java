/** Search and columns of the list of asynchronous requests. */
@PelveRiaSearchTab(order = 1, classEntity = AssincronismoEntity.class, name = "label.descricao", searchFields = {
        @PelveRiaSearchField(field = "descricao", label = "label.descricao", type = FieldType.NAME, condition = ConditionSearchType.CONTAINS)})
@PelveRiaColumnDataTable.List({@PelveRiaColumnDataTable(classEntity = AssincronismoEntity.class, field = "dataHoraSolicitacao", title = "label.dataHoraSolicitacao", width = 160),
        @PelveRiaColumnDataTable(classEntity = AssincronismoEntity.class, field = "descricao", title = "label.descricao"),
        @PelveRiaColumnDataTable(classEntity = AssincronismoEntity.class, field = "sucesso", title = "label.sucesso", width = 80)})
package br.com.mivalin.corporativo.assincronismo;

import br.com.pelveria.core.annotation.PelveRiaColumnDataTable;
import br.com.pelveria.core.annotation.PelveRiaSearchField;
import br.com.pelveria.core.annotation.PelveRiaSearchTab;
import br.com.pelveria.core.type.ConditionSearchType;
import br.com.pelveria.core.type.FieldType;
