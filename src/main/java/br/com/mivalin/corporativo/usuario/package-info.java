/** Search of users: the CPF/CNPJ is the code (lookup of the procurador). */
@PelveRiaSearchTab(order = 1, classEntity = UsuarioCorporativoEntity.class, name = "label.usuario", searchFields = {
        @PelveRiaSearchField(field = "cpfCnpj", label = "label.cpfCnpj", type = FieldType.CODE, condition = ConditionSearchType.EQUAL, column = 1, span = 3),
        @PelveRiaSearchField(field = "nome", label = "label.nome", type = FieldType.NAME, condition = ConditionSearchType.CONTAINS, column = 2, span = 6),
        @PelveRiaSearchField(field = "matricula", label = "label.matricula", type = FieldType.NAME, condition = ConditionSearchType.CONTAINS, column = 3, span = 3)})
@PelveRiaColumnDataTable.List({@PelveRiaColumnDataTable(classEntity = UsuarioCorporativoEntity.class, field = "cpfCnpj", title = "label.cpfCnpj", type = FieldType.CODE, width = 150),
        @PelveRiaColumnDataTable(classEntity = UsuarioCorporativoEntity.class, field = "nome", title = "label.nome"),
        @PelveRiaColumnDataTable(classEntity = UsuarioCorporativoEntity.class, field = "matricula", title = "label.matricula", width = 120)})
package br.com.mivalin.corporativo.usuario;

import br.com.pelveria.core.annotation.PelveRiaColumnDataTable;
import br.com.pelveria.core.annotation.PelveRiaSearchField;
import br.com.pelveria.core.annotation.PelveRiaSearchTab;
import br.com.pelveria.core.type.ConditionSearchType;
import br.com.pelveria.core.type.FieldType;
