/**
 * Search tab and list column for application parameters. The name field matches by containment,
 * and the only result column shows the name.
 */
@PelveRiaSearchTab(order = 1, classEntity = ParametroAplicacaoEntity.class, name = "label.descricao", searchFields = {
        @PelveRiaSearchField(field = "nome", label = "label.nome", type = FieldType.NAME, condition = ConditionSearchType.CONTAINS)})
@PelveRiaColumnDataTable(classEntity = ParametroAplicacaoEntity.class, field = "nome", title = "label.nome")
package br.com.mivalin.core.parametro;

import br.com.pelveria.core.annotation.PelveRiaColumnDataTable;
import br.com.pelveria.core.annotation.PelveRiaSearchField;
import br.com.pelveria.core.annotation.PelveRiaSearchTab;
import br.com.pelveria.core.type.ConditionSearchType;
import br.com.pelveria.core.type.FieldType;
