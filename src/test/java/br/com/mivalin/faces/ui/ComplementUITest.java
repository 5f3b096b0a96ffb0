/*
 * Tests ComplementUI, the type/value list behind the complement field, with request parameters put
 * into a FacesMock as the submitted form.
 */
package br.com.mivalin.faces.ui;

import static org.junit.jupiter.api.Assertions.*;

import br.com.mivalin.faces.FacesMock;
import org.junit.jupiter.api.Test;

class ComplementUITest {
    /**
     * Shows each row as type=value, so a whole list compares as one string.
     */
    static String linhas(ComplementUI ui) {
        return ui.getListComplement().stream().map(c -> c.getType() + "=" + c.getValue()).toList().toString();
    }

    @Test
    void complemento() {
        FacesMock f = new FacesMock("http://localhost/x.jsf");
        f.params.put("form:idComplement", "Sala:3;");
        ComplementUI ui = new ComplementUI();
        assertEquals("Sala:3;", ui.getSubmittedValue());
        // The text form is type:value pairs split by ';', so 'A:1;B:2' gives two rows.
        ui.iniciaComponente("A:1;B:2");
        assertEquals("[A=1, B=2]", linhas(ui));
        f.params.put("form:c:type0_input", "Andar");
        f.params.put("form:c:value0", "3");
        f.params.put("form:c:type1_input", "Anexo");
        f.params.put("form:c:value1", "");
        // addLine reads the rows from the typeN_input and valueN parameters; the submitted value
        // keeps only rows with a value, which drops the empty Anexo.
        ui.addLine();
        assertEquals("[Andar=3, Anexo=]", linhas(ui));
        assertEquals("Andar:3;", ui.getSubmittedValue());
        f.params.put("form:c:value1", "B");
        // With null, the rows are read again from the parameters and a blank Apartamento row is
        // added at the end.
        ui.iniciaComponente(null);
        assertEquals("[Andar=3, Anexo=B, Apartamento=]", linhas(ui));
        assertEquals("Andar:3;Anexo:B;", ui.getSubmittedValue());
        assertEquals("jakarta.faces.NamingContainer", ui.getFamily());
        assertEquals("jakarta.faces.NamingContainer", new PasswordUI().getFamily());
    }
}
