/*
 * Converts enums both ways with two JSF converters. ProcessoAdministrativoJsfConverter uses a
 * short code, "REC" for RECURSO, so the enum name "RECURSO" is rejected with ConverterException. A
 * null value passes through as null in both directions. StatusOrdemServicoTypeConverter reads and
 * writes the plain enum names.
 */
package br.com.mivalin.faces.converter;

import static br.com.mivalin.corporativo.tipo.ProcessoAdministrativoType.RECURSO;
import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.Mockito.mock;

import br.com.mivalin.core.admfis.StatusOrdemServicoType;
import jakarta.faces.component.UIComponent;
import jakarta.faces.context.FacesContext;
import jakarta.faces.convert.ConverterException;
import org.junit.jupiter.api.Test;

class ConversoresTest {
    @Test
    void enums() {
        // Both mocks stay unstubbed, and the conversions still pass with them.
        FacesContext fc = mock(FacesContext.class);
        UIComponent c = mock(UIComponent.class);
        var processo = new ProcessoAdministrativoJsfConverter();
        assertEquals(RECURSO, processo.getAsObject(fc, c, "REC"));
        assertEquals("REC", processo.getAsString(fc, c, RECURSO));
        assertNull(processo.getAsObject(fc, c, null));
        assertNull(processo.getAsString(fc, c, null));
        assertThrows(ConverterException.class, () -> processo.getAsObject(fc, c, "RECURSO"));
        var status = new StatusOrdemServicoTypeConverter();
        assertEquals(StatusOrdemServicoType.EM_EXECUCAO, status.getAsObject(fc, c, "EM_EXECUCAO"));
        assertEquals("CONCLUIDA", status.getAsString(fc, c, StatusOrdemServicoType.CONCLUIDA));
    }
}
