/** Search of powers of attorney; the list fixes representado.cpfCnpj and identificador (user and system). */
@PelveRiaSearchTab(order = 1, classEntity = ProcuracaoCorporativoEntity.class, name = "label.procuracao", searchFields = {
        @PelveRiaSearchField(field = "representado.cpfCnpj", label = "label.representado", type = FieldType.NAME, condition = ConditionSearchType.EQUAL, column = 1, span = 3),
        @PelveRiaSearchField(field = "identificador", label = "label.identificador", type = FieldType.NAME, condition = ConditionSearchType.EQUAL, column = 2, span = 3),
        @PelveRiaSearchField(field = "procurador.cpfCnpj", label = "label.procurador", type = FieldType.CODE, condition = ConditionSearchType.EQUAL, column = 3, span = 3)})
@PelveRiaColumnDataTable.List({@PelveRiaColumnDataTable(classEntity = ProcuracaoCorporativoEntity.class, field = "procurador.cpfCnpj", title = "label.cpfCnpj", type = FieldType.CODE, width = 150),
        @PelveRiaColumnDataTable(classEntity = ProcuracaoCorporativoEntity.class, field = "procurador.nome", title = "label.procurador"),
        @PelveRiaColumnDataTable(classEntity = ProcuracaoCorporativoEntity.class, field = "identificador", title = "label.identificador", width = 120)})
package br.com.mivalin.corporativo.procuracao;

import br.com.pelveria.core.annotation.PelveRiaColumnDataTable;
import br.com.pelveria.core.annotation.PelveRiaSearchField;
import br.com.pelveria.core.annotation.PelveRiaSearchTab;
import br.com.pelveria.core.type.ConditionSearchType;
import br.com.pelveria.core.type.FieldType;
