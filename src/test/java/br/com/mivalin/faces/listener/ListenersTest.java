/*
 * Unit tests of SessionListener and ContextoAplicacaoListener, run in a Weld container so that
 * GlobalInformation can be resolved through CDI. timeout passes a JSON setting through a system
 * property into SessionListener. It then returns the seconds the listener set on a mocked session.
 */
package br.com.mivalin.faces.listener;

import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.Mockito.*;

import br.com.mivalin.core.util.MivalinInformation;
import br.com.pelveria.core.cdi.GlobalInformation;
import jakarta.enterprise.context.SessionScoped;
import jakarta.servlet.*;
import jakarta.servlet.http.*;
import java.util.Locale;
import org.jboss.weld.junit5.*;
import org.junit.jupiter.api.Test;
import org.mockito.ArgumentCaptor;

@EnableWeld
class ListenersTest {
    /**
     * Session scope is activated because GlobalInformation is session scoped and getInstance looks
     * it up through CDI.
     */
    @WeldSetup
    WeldInitiator weld = WeldInitiator.from(GlobalInformation.class).activate(SessionScoped.class).build();

    int timeout(String json) {
        System.setProperty("DSF.SESSAO.TIMEOUT", json);
        HttpSession sessao = mock(HttpSession.class, RETURNS_DEEP_STUBS);
        when(sessao.getServletContext().getContextPath()).thenReturn("/mivalin");
        new SessionListener().sessionCreated(new HttpSessionEvent(sessao));
        // The property is cleared right after the listener runs, so later calls start without it.
        System.clearProperty("DSF.SESSAO.TIMEOUT");
        ArgumentCaptor<Integer> segundos = ArgumentCaptor.forClass(Integer.class);
        verify(sessao).setMaxInactiveInterval(segundos.capture());
        return segundos.getValue();
    }

    @Test
    void sessaoEAplicacao() {
        // Only the key matching the context path '/mivalin' counts, so 20 gives 1200 seconds; an
        // empty object, a non-numeric value or invalid JSON all give 1800.
        assertEquals(1200, timeout("{\"outra\": 5, \"mivalin\": 20}"));
        assertEquals(new Locale("pt", "BR"), GlobalInformation.getInstance().getLocale());
        assertEquals(1800, timeout("{}"));
        assertEquals(1800, timeout("{\"mivalin\": \"vinte\"}"));
        assertEquals(1800, timeout("nao e json"));

        ServletContext contexto = mock(ServletContext.class);
        // The flag is static, so it is set back to false at the end of the test.
        MivalinInformation.setAmbienteHomologacao(true);
        new ContextoAplicacaoListener().contextInitialized(new ServletContextEvent(contexto));
        verify(contexto).setAttribute("ambienteHomologacao", true);
        verify(contexto).setAttribute("showChangeUser", Boolean.TRUE);
        MivalinInformation.setAmbienteHomologacao(false);
    }
}
