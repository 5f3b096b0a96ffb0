/**
 * Configures one search tab, ordered first, and its result table for
 * ModeloDocumentoArrecadacaoCorporativoEntity at package level. The two search fields share row 1:
 * identificador matches exactly as a code in column 1 with span 3, and descricaoCompleta matches
 * by containment as a name in column 2 with span 9, so the row's spans add up to 12. The result
 * table shows the same two fields, with the identificador column fixed at width 150.
 */
@PelveRiaSearchTab(order = 1, classEntity = ModeloDocumentoArrecadacaoCorporativoEntity.class, name = "label.atividade", searchFields = {@PelveRiaSearchField(field = "identificador", label = "label.identificador", type = FieldType.CODE, condition = ConditionSearchType.EQUAL, row = 1, column = 1, span = 3),
        @PelveRiaSearchField(field = "descricaoCompleta", label = "label.descricaoCompleta", type = FieldType.NAME, condition = ConditionSearchType.CONTAINS, row = 1, column = 2, span = 9)})
@PelveRiaColumnDataTable.List({@PelveRiaColumnDataTable(classEntity = ModeloDocumentoArrecadacaoCorporativoEntity.class, field = "identificador", title = "label.identificador", type = FieldType.CODE, width = 150),
        @PelveRiaColumnDataTable(classEntity = ModeloDocumentoArrecadacaoCorporativoEntity.class, field = "descricaoCompleta", title = "label.descricaoCompleta", type = FieldType.NAME)})
package br.com.mivalin.faces.corporativo.documentoarrecadacao;

import br.com.mivalin.corporativo.documentoarrecadacao.ModeloDocumentoArrecadacaoCorporativoEntity;
import br.com.pelveria.core.annotation.PelveRiaColumnDataTable;
import br.com.pelveria.core.annotation.PelveRiaSearchField;
import br.com.pelveria.core.annotation.PelveRiaSearchTab;
import br.com.pelveria.core.type.ConditionSearchType;
import br.com.pelveria.core.type.FieldType;
