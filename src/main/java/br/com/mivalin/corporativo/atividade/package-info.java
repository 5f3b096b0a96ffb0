/** Search of activities, with the CNAE code as the code; the other entities by description. */
@PelveRiaSearchTab(order = 1, classEntity = AtividadeCorporativoEntity.class, name = "label.atividade", searchFields = {
        @PelveRiaSearchField(field = "codigoCnae", label = "label.cnae", type = FieldType.CODE, condition = ConditionSearchType.EQUAL, column = 1, span = 3),
        @PelveRiaSearchField(field = "nomeCompleto", label = "label.descricao", type = FieldType.NAME, condition = ConditionSearchType.CONTAINS, column = 2, span = 9)})
@PelveRiaSearchTab(order = 1, classEntity = AtividadeAliquotaCorporativoEntity.class, name = "label.descricao", searchFields = {
        @PelveRiaSearchField(field = "descricao", label = "label.descricao", type = FieldType.NAME, condition = ConditionSearchType.CONTAINS)})
@PelveRiaSearchTab(order = 1, classEntity = AtividadeConfiguracaoCorporativoEntity.class, name = "label.descricao", searchFields = {
        @PelveRiaSearchField(field = "descricao", label = "label.descricao", type = FieldType.NAME, condition = ConditionSearchType.CONTAINS)})
@PelveRiaSearchTab(order = 1, classEntity = HistoricoConfiguracaoAtividadeCorporativoEntity.class, name = "label.descricao", searchFields = {
        @PelveRiaSearchField(field = "descricao", label = "label.descricao", type = FieldType.NAME, condition = ConditionSearchType.CONTAINS)})
@PelveRiaSearchTab(order = 1, classEntity = ServicoCorporativoEntity.class, name = "label.descricao", searchFields = {
        @PelveRiaSearchField(field = "descricao", label = "label.descricao", type = FieldType.NAME, condition = ConditionSearchType.CONTAINS)})
@PelveRiaColumnDataTable.List({@PelveRiaColumnDataTable(classEntity = AtividadeCorporativoEntity.class, field = "codigoCnaeStr", title = "label.cnae", type = FieldType.CODE, width = 150),
        @PelveRiaColumnDataTable(classEntity = AtividadeCorporativoEntity.class, field = "nomeCompleto", title = "label.descricao"),
        @PelveRiaColumnDataTable(classEntity = AtividadeAliquotaCorporativoEntity.class, field = "descricao", title = "label.descricao"),
        @PelveRiaColumnDataTable(classEntity = AtividadeConfiguracaoCorporativoEntity.class, field = "descricao", title = "label.descricao"),
        @PelveRiaColumnDataTable(classEntity = HistoricoConfiguracaoAtividadeCorporativoEntity.class, field = "descricao", title = "label.descricao"),
        @PelveRiaColumnDataTable(classEntity = ServicoCorporativoEntity.class, field = "descricao", title = "label.descricao")})
package br.com.mivalin.corporativo.atividade;

import br.com.pelveria.core.annotation.PelveRiaColumnDataTable;
import br.com.pelveria.core.annotation.PelveRiaSearchField;
import br.com.pelveria.core.annotation.PelveRiaSearchTab;
import br.com.pelveria.core.type.ConditionSearchType;
import br.com.pelveria.core.type.FieldType;
