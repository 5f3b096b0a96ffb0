/**
 * Registers search and listing for both calculation-rule entities. Each gets a search tab
 * filtering descricao with a CONTAINS condition, and one data-table column showing descricao. Both
 * tabs declare order 1 and the same name key label.descricao, so their titles read alike; the
 * repeated annotations differ only in classEntity.
 */
@PelveRiaSearchTab(order = 1, classEntity = RegraCalculoCorporativoEntity.class, name = "label.descricao", searchFields = {
        @PelveRiaSearchField(field = "descricao", label = "label.descricao", type = FieldType.NAME, condition = ConditionSearchType.CONTAINS)})
@PelveRiaSearchTab(order = 1, classEntity = RegraCalculoTributoCorporativoEntity.class, name = "label.descricao", searchFields = {
        @PelveRiaSearchField(field = "descricao", label = "label.descricao", type = FieldType.NAME, condition = ConditionSearchType.CONTAINS)})
@PelveRiaColumnDataTable(classEntity = RegraCalculoCorporativoEntity.class, field = "descricao", title = "label.descricao")
@PelveRiaColumnDataTable(classEntity = RegraCalculoTributoCorporativoEntity.class, field = "descricao", title = "label.descricao")
package br.com.mivalin.corporativo.regracalculo;

import br.com.pelveria.core.annotation.PelveRiaColumnDataTable;
import br.com.pelveria.core.annotation.PelveRiaSearchField;
import br.com.pelveria.core.annotation.PelveRiaSearchTab;
import br.com.pelveria.core.type.ConditionSearchType;
import br.com.pelveria.core.type.FieldType;
