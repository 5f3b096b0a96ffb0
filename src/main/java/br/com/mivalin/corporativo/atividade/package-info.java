/** Pesquisa de atividades; o código CNAE é o código. */
@PelveRiaSearchTab(order = 1, classEntity = AtividadeCorporativoEntity.class, name = "label.atividade", searchFields = {
        @PelveRiaSearchField(field = "codigoCnae", label = "label.cnae", type = FieldType.CODE, condition = ConditionSearchType.EQUAL, column = 1, span = 3),
        @PelveRiaSearchField(field = "nomeCompleto", label = "label.descricao", type = FieldType.NAME, condition = ConditionSearchType.CONTAINS, column = 2, span = 9)})
@PelveRiaColumnDataTable.List({@PelveRiaColumnDataTable(classEntity = AtividadeCorporativoEntity.class, field = "codigoCnaeStr", title = "label.cnae", type = FieldType.CODE, width = 150),
        @PelveRiaColumnDataTable(classEntity = AtividadeCorporativoEntity.class, field = "nomeCompleto", title = "label.descricao")})
package br.com.mivalin.corporativo.atividade;

import br.com.pelveria.core.annotation.PelveRiaColumnDataTable;
import br.com.pelveria.core.annotation.PelveRiaSearchField;
import br.com.pelveria.core.annotation.PelveRiaSearchTab;
import br.com.pelveria.core.type.ConditionSearchType;
import br.com.pelveria.core.type.FieldType;
