/**
 * Registers a search tab and a list column for each of the two queue-message entities, sent and
 * received. Both are searched by a queue name that contains the typed text, and both list the
 * queue column. The annotations are repeated once per entity, and both tabs share order 1 and the
 * description label.
 */
@PelveRiaSearchTab(order = 1, classEntity = EnvioFilaEntity.class, name = "label.descricao", searchFields = {
        @PelveRiaSearchField(field = "fila", label = "label.fila", type = FieldType.NAME, condition = ConditionSearchType.CONTAINS)})
@PelveRiaSearchTab(order = 1, classEntity = RecebimentoFilaEntity.class, name = "label.descricao", searchFields = {
        @PelveRiaSearchField(field = "fila", label = "label.fila", type = FieldType.NAME, condition = ConditionSearchType.CONTAINS)})
@PelveRiaColumnDataTable(classEntity = EnvioFilaEntity.class, field = "fila", title = "label.fila")
@PelveRiaColumnDataTable(classEntity = RecebimentoFilaEntity.class, field = "fila", title = "label.fila")
package br.com.mivalin.core.jms;

import br.com.pelveria.core.annotation.PelveRiaColumnDataTable;
import br.com.pelveria.core.annotation.PelveRiaSearchField;
import br.com.pelveria.core.annotation.PelveRiaSearchTab;
import br.com.pelveria.core.type.ConditionSearchType;
import br.com.pelveria.core.type.FieldType;
