/*
 * Builds a mocked Faces request and makes it the current FacesContext for this thread, so code
 * that calls FacesContext.getCurrentInstance() sees it. The ExternalContext hands out a mocked
 * servlet request and response, and real HashMaps for request parameters, session and application
 * scope. Tests fill those maps or stub req, run the code, then read the queued messages through
 * mensagens(). The static helpers write straight to the database through JpaManager and need no
 * request.
 */
package br.com.mivalin.faces;

import static org.mockito.Mockito.*;

import br.com.mivalin.core.acesso.*;
import br.com.mivalin.corporativo.usuario.UsuarioCorporativoEntity;
import br.com.pelveria.core.jpa.JpaManager;
import jakarta.faces.application.FacesMessage;
import jakarta.faces.context.*;
import jakarta.servlet.http.*;
import java.util.*;
import org.mockito.ArgumentCaptor;

// Mocked Faces request made current
public class FacesMock {
    public final FacesContext fc = mock(FacesContext.class);
    public final ExternalContext ec = mock(ExternalContext.class);
    public final HttpServletRequest req = mock(HttpServletRequest.class);
    public final HttpServletResponse resp = mock(HttpServletResponse.class);
    public final Map<String, String> params = new HashMap<>();
    public final Map<String, Object> session = new HashMap<>(), application = new HashMap<>();

    public FacesMock(String url) {
        when(fc.getExternalContext()).thenReturn(ec);
        when(ec.getRequest()).thenReturn(req);
        when(ec.getResponse()).thenReturn(resp);
        when(ec.getRequestParameterMap()).thenReturn(params);
        when(ec.getSessionMap()).thenReturn(session);
        when(ec.getApplicationMap()).thenReturn(application);
        when(ec.getFlash()).thenReturn(mock(Flash.class));
        when(ec.getSession(true)).thenReturn(mock(HttpSession.class));
        // Redirects built from these two stubs come out as /mivalin/paginas/login/bemVindo.jsf,
        // the target the login tests verify.
        when(ec.getRequestContextPath()).thenReturn("/mivalin");
        when(ec.getInitParameter("pelveria.PAGINA_INICIAL")).thenReturn("/paginas/login/bemVindo.jsf");
        when(req.getServerName()).thenReturn("localhost");
        when(req.getRequestURL()).thenReturn(new StringBuffer(url));
        // The initializer calls the protected static setCurrentInstance, so each new FacesMock
        // replaces the previous one. The wrapper delegates to fc, which is why verify(fc) sees the
        // calls made through getCurrentInstance().
        new FacesContextWrapper(fc) { { setCurrentInstance(this); } };
    }

    public List<String> mensagens() {
        ArgumentCaptor<FacesMessage> m = ArgumentCaptor.forClass(FacesMessage.class);
        // atLeast(0) lets the verification pass when nothing was added, giving an empty list.
        // Every addMessage call is captured in call order, whatever its client id.
        verify(fc, atLeast(0)).addMessage(any(), m.capture());
        return m.getAllValues().stream().map(FacesMessage::getSummary).toList();
    }

    public static void sql(String sql) { JpaManager.execute(em -> em.createNativeQuery(sql).executeUpdate()); }

    public static UsuarioTO usuario(String cpf, boolean master, String sistema) {
        UsuarioCorporativoEntity u = new UsuarioCorporativoEntity();
        u.setLogin(cpf);
        u.setCpfCnpj(cpf);
        u.setMaster(master);
        // Login and cpfCnpj both hold the cpf, so a lookup by either field finds this row.
        JpaManager.execute(em -> { em.persist(u); return u; });
        return AcessoRepository.montaUsuarioTO(u, 1L, sistema);
    }
}
