/** Search of companies, with the municipal registration as the code; the other entities by description. */
@PelveRiaSearchTab(order = 1, classEntity = EconomicoCorporativoEntity.class, name = "label.empresa", searchFields = {
        @PelveRiaSearchField(field = "inscricaoMunicipal", label = "label.inscricaoMunicipal", type = FieldType.CODE, condition = ConditionSearchType.EQUAL, column = 1, span = 3),
        @PelveRiaSearchField(field = "cpfCnpj", label = "label.cpfCnpj", type = FieldType.NAME, condition = ConditionSearchType.EQUAL, column = 2, span = 3),
        @PelveRiaSearchField(field = "razaoSocial", label = "label.razaoSocial", type = FieldType.NAME, condition = ConditionSearchType.CONTAINS, column = 3, span = 6),
        @PelveRiaSearchField(field = "credenciado", label = "label.credenciado", type = FieldType.NAME, condition = ConditionSearchType.EQUAL, row = 2, column = 1, span = 3),
        @PelveRiaSearchField(field = "statusSituacaoFuncionamento", label = "label.situacaoFuncionamento", type = FieldType.NAME, condition = ConditionSearchType.EQUAL, row = 2, column = 2, span = 3)})
@PelveRiaSearchTab(order = 1, classEntity = EconomicoAtividadeCorporativoEntity.class, name = "label.descricao", searchFields = {
        @PelveRiaSearchField(field = "descricao", label = "label.descricao", type = FieldType.NAME, condition = ConditionSearchType.CONTAINS)})
@PelveRiaSearchTab(order = 1, classEntity = EconomicoCredenciamentoNotaFiscalCorporativoEntity.class, name = "label.descricao", searchFields = {
        @PelveRiaSearchField(field = "descricao", label = "label.descricao", type = FieldType.NAME, condition = ConditionSearchType.CONTAINS)})
@PelveRiaSearchTab(order = 1, classEntity = EconomicoEnquadramentoCorporativoEntity.class, name = "label.descricao", searchFields = {
        @PelveRiaSearchField(field = "descricao", label = "label.descricao", type = FieldType.NAME, condition = ConditionSearchType.CONTAINS)})
@PelveRiaSearchTab(order = 1, classEntity = EconomicoSituacaoFuncionamentoCorporativoEntity.class, name = "label.descricao", searchFields = {
        @PelveRiaSearchField(field = "descricao", label = "label.descricao", type = FieldType.NAME, condition = ConditionSearchType.CONTAINS)})
@PelveRiaSearchTab(order = 1, classEntity = EconomicoSubstitutoCorporativoEntity.class, name = "label.descricao", searchFields = {
        @PelveRiaSearchField(field = "descricao", label = "label.descricao", type = FieldType.NAME, condition = ConditionSearchType.CONTAINS)})
@PelveRiaSearchTab(order = 1, classEntity = SocioAdministradorProprietarioCorporativoEntity.class, name = "label.descricao", searchFields = {
        @PelveRiaSearchField(field = "descricao", label = "label.descricao", type = FieldType.NAME, condition = ConditionSearchType.CONTAINS)})
@PelveRiaColumnDataTable.List({@PelveRiaColumnDataTable(classEntity = EconomicoCorporativoEntity.class, field = "inscricaoMunicipal", title = "label.inscricaoMunicipal", type = FieldType.CODE, width = 150),
        @PelveRiaColumnDataTable(classEntity = EconomicoCorporativoEntity.class, field = "razaoSocial", title = "label.razaoSocial"),
        @PelveRiaColumnDataTable(classEntity = EconomicoCorporativoEntity.class, field = "cpfCnpj", title = "label.cpfCnpj", width = 150),
        @PelveRiaColumnDataTable(classEntity = EconomicoCorporativoEntity.class, field = "credenciado", title = "label.credenciado", width = 100),
        @PelveRiaColumnDataTable(classEntity = EconomicoCorporativoEntity.class, field = "statusSituacaoFuncionamentoDescricao", title = "label.situacaoFuncionamento", width = 150),
        @PelveRiaColumnDataTable(classEntity = EconomicoAtividadeCorporativoEntity.class, field = "descricao", title = "label.descricao"),
        @PelveRiaColumnDataTable(classEntity = EconomicoCredenciamentoNotaFiscalCorporativoEntity.class, field = "descricao", title = "label.descricao"),
        @PelveRiaColumnDataTable(classEntity = EconomicoEnquadramentoCorporativoEntity.class, field = "descricao", title = "label.descricao"),
        @PelveRiaColumnDataTable(classEntity = EconomicoSituacaoFuncionamentoCorporativoEntity.class, field = "descricao", title = "label.descricao"),
        @PelveRiaColumnDataTable(classEntity = EconomicoSubstitutoCorporativoEntity.class, field = "descricao", title = "label.descricao"),
        @PelveRiaColumnDataTable(classEntity = SocioAdministradorProprietarioCorporativoEntity.class, field = "descricao", title = "label.descricao")})
package br.com.mivalin.corporativo.economico;

import br.com.pelveria.core.annotation.PelveRiaColumnDataTable;
import br.com.pelveria.core.annotation.PelveRiaSearchField;
import br.com.pelveria.core.annotation.PelveRiaSearchTab;
import br.com.pelveria.core.type.ConditionSearchType;
import br.com.pelveria.core.type.FieldType;
