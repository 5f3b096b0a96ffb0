/**
 * Declares a search tab and a single result column for each of the three CEP entities.
 * CepCorporativoEntity is searched and listed by numeroCep with a CONTAINS condition, so part of a
 * CEP can match. CepEspecialCorporativoEntity is searched and listed by descricao, and
 * CepMunicipioCorporativoEntity by nomeMunicipio. All three tabs carry order 1 and the tab name
 * key label.descricao. Their field and column labels are label.cep, label.descricao and
 * label.municipio.
 */
@PelveRiaSearchTab(order = 1, classEntity = CepCorporativoEntity.class, name = "label.descricao", searchFields = {
        @PelveRiaSearchField(field = "numeroCep", label = "label.cep", type = FieldType.NAME, condition = ConditionSearchType.CONTAINS)})
@PelveRiaSearchTab(order = 1, classEntity = CepEspecialCorporativoEntity.class, name = "label.descricao", searchFields = {
        @PelveRiaSearchField(field = "descricao", label = "label.descricao", type = FieldType.NAME, condition = ConditionSearchType.CONTAINS)})
@PelveRiaSearchTab(order = 1, classEntity = CepMunicipioCorporativoEntity.class, name = "label.descricao", searchFields = {
        @PelveRiaSearchField(field = "nomeMunicipio", label = "label.municipio", type = FieldType.NAME, condition = ConditionSearchType.CONTAINS)})
@PelveRiaColumnDataTable(classEntity = CepCorporativoEntity.class, field = "numeroCep", title = "label.cep")
@PelveRiaColumnDataTable(classEntity = CepEspecialCorporativoEntity.class, field = "descricao", title = "label.descricao")
@PelveRiaColumnDataTable(classEntity = CepMunicipioCorporativoEntity.class, field = "nomeMunicipio", title = "label.municipio")
package br.com.mivalin.corporativo.cep;

import br.com.pelveria.core.annotation.PelveRiaColumnDataTable;
import br.com.pelveria.core.annotation.PelveRiaSearchField;
import br.com.pelveria.core.annotation.PelveRiaSearchTab;
import br.com.pelveria.core.type.ConditionSearchType;
import br.com.pelveria.core.type.FieldType;
