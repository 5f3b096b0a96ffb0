/**
 * Search of integrations by name (contains); columns name and url.
 */
@PelveRiaSearchTab(order = 1, classEntity = IntegracaoEntity.class, name = "label.integracao", searchFields = {
        @PelveRiaSearchField(field = "nome", label = "label.nome", type = FieldType.NAME, condition = ConditionSearchType.CONTAINS, row = 1, column = 1, span = 12)})
@PelveRiaColumnDataTable.List({@PelveRiaColumnDataTable(classEntity = IntegracaoEntity.class, field = "nome", title = "label.nome", type = FieldType.NAME),
        @PelveRiaColumnDataTable(classEntity = IntegracaoEntity.class, field = "url", title = "label.url", type = FieldType.NAME)})
package br.com.mivalin.core.integracao;

import br.com.pelveria.core.annotation.PelveRiaColumnDataTable;
import br.com.pelveria.core.annotation.PelveRiaSearchField;
import br.com.pelveria.core.annotation.PelveRiaSearchTab;
import br.com.pelveria.core.type.ConditionSearchType;
import br.com.pelveria.core.type.FieldType;
