/**
 * Registers a search tab for this entity that filters descricao with a CONTAINS condition, and one
 * data-table column showing descricao. Tab name, filter label and column title all use the key
 * label.descricao.
 */
@PelveRiaSearchTab(order = 1, classEntity = TributacaoEspecialCorporativoEntity.class, name = "label.descricao", searchFields = {
        @PelveRiaSearchField(field = "descricao", label = "label.descricao", type = FieldType.NAME, condition = ConditionSearchType.CONTAINS)})
@PelveRiaColumnDataTable(classEntity = TributacaoEspecialCorporativoEntity.class, field = "descricao", title = "label.descricao")
package br.com.mivalin.corporativo.tributacaoespecial;

import br.com.pelveria.core.annotation.PelveRiaColumnDataTable;
import br.com.pelveria.core.annotation.PelveRiaSearchField;
import br.com.pelveria.core.annotation.PelveRiaSearchTab;
import br.com.pelveria.core.type.ConditionSearchType;
import br.com.pelveria.core.type.FieldType;
