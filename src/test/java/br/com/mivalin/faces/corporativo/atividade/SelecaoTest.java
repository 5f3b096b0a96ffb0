/*
 * Runs the filter-select controllers in Weld with the view scope active, against rows inserted by
 * native SQL. The five activity codes have lengths 9, 7, 6, 6 and 9. The Cnae9 controller keeps
 * the two 9-character codes whatever their tipo. With TAMANHO_CODIGO_ATIVIDADE set to 7, the
 * parameter-driven controller keeps only 6201501. Cnae9Cbo6 keeps a CNAE code of 9 characters and
 * a CBO code of 6, so it drops 212405001 and 620150.
 */
package br.com.mivalin.faces.corporativo.atividade;

import static org.junit.jupiter.api.Assertions.*;

import br.com.mivalin.corporativo.atividade.AtividadeCorporativoEntity;
import br.com.mivalin.faces.FacesMock;
import br.com.mivalin.faces.corporativo.bairro.BairroCorporativoFilterSelectController;
import br.com.mivalin.faces.corporativo.economico.EconomicoCorporativoFilterSelectController;
import br.com.pelveria.core.crud.search.*;
import br.com.pelveria.faces.controller.BaseFilterSelectController;
import jakarta.faces.view.ViewScoped;
import java.util.List;
import org.jboss.weld.junit5.*;
import org.junit.jupiter.api.Test;

@EnableWeld
class SelecaoTest {
    @WeldSetup
    WeldInitiator weld = WeldInitiator.from(AtividadeCorporativoFilterSelectCnae9Controller.class, AtividadeCorporativoFilterSelectCnae9Cbo6Controller.class,
            AtividadeCorporativoFilterSelectTamanhoCnaeParametroController.class, EconomicoCorporativoFilterSelectController.class,
            BairroCorporativoFilterSelectController.class)
            .activate(ViewScoped.class).build();

    List<String> codigos(BaseFilterSelectController<AtividadeCorporativoEntity> c) {
        // The result is sorted so that the assertions do not depend on the query's order.
        return c.getResult().stream().map(AtividadeCorporativoEntity::getCodigoCnae).sorted().toList();
    }

    @Test
    void selecoes() {
        FacesMock.sql("insert into AtividadeCorporativoEntity (codigoCnae, tipo) values ('620150100', 'CNAE'), ('6201501', 'CNAE'),"
                + " ('212405', 'CBO'), ('620150', 'CNAE'), ('212405001', 'CBO')");
        FacesMock.sql("insert into EconomicoCorporativoEntity (inscricaoMunicipal) values ('00000123'), ('123')");
        FacesMock.sql("update ParametroAplicacaoEntity set valor = '7' where nome = 'TAMANHO_CODIGO_ATIVIDADE'");
        assertEquals(List.of("212405001", "620150100"), codigos(weld.select(AtividadeCorporativoFilterSelectCnae9Controller.class).get()));
        assertEquals(List.of("6201501"), codigos(weld.select(AtividadeCorporativoFilterSelectTamanhoCnaeParametroController.class).get()));
        var cbo = weld.select(AtividadeCorporativoFilterSelectCnae9Cbo6Controller.class).get();
        assertEquals(List.of("212405", "620150100"), codigos(cbo));
        List<String> rotulos = List.of("CNAE/CBO", "Descrição da atividade/ocupação");
        assertEquals(rotulos, cbo.getColumns().stream().map(ColumnList::getTitle).toList());
        assertEquals(rotulos, cbo.getFields().stream().map(FieldSearch::getLabel).toList());

        var economico = weld.select(EconomicoCorporativoFilterSelectController.class).get();
        // The field is looked up by its property name, and orElseThrow fails the test if the
        // controller does not offer it.
        var inscricao = economico.getFieldSearch("inscricaoMunicipal").orElseThrow();
        assertEquals("9999999-9", inscricao.getMask());
        inscricao.setValue("123");
        economico.search();
        // Rows "00000123" and "123" both exist, and searching "123" returns the zero-padded one as
        // the single result.
        assertEquals("00000123", economico.getUniqueReturn().getInscricaoMunicipal());

        FacesMock.sql("insert into BairroCorporativoEntity (descricao) values ('Jardim das Flores'), ('Vila Nova')");
        var bairro = weld.select(BairroCorporativoFilterSelectController.class).get();
        // The lowercase "flores" still matches "Jardim das Flores", which shows a case-insensitive
        // partial match on descricao.
        bairro.getFieldSearch("descricao").orElseThrow().setValue("flores");
        bairro.search();
        // Each row is shown through the first column's value(), as a results table would render
        // it.
        assertEquals(List.of("Jardim das Flores"), bairro.getResult().stream().map(b -> bairro.getColumns().get(0).value(b)).toList());
        assertEquals(List.of("Descrição"), bairro.getColumns().stream().map(ColumnList::getTitle).toList());
    }
}
