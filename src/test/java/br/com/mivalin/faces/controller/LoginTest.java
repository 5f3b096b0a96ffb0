/*
 * Drives LoginController and LoginCertificadoDigitalController in a Weld container limited to the
 * listed beans, with the request, session and view scopes active. Each test builds its FacesMock
 * first, so the controllers see that request as current. The users come from FacesMock.usuario.
 * The state of UserInformation, the mocked response and the ExternalContext redirects is then
 * checked. Ouvinte copies the user of every @DsfLoginEventAfter event into evento.
 */
package br.com.mivalin.faces.controller;

import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.Mockito.*;

import br.com.mivalin.core.acesso.*;
import br.com.mivalin.core.annotation.DsfLoginEventAfter;
import br.com.mivalin.core.entity.IUsuario;
import br.com.mivalin.corporativo.municipiocliente.MunicipioClienteCorporativoService;
import br.com.mivalin.faces.FacesMock;
import br.com.pelveria.core.cdi.GlobalInformation;
import br.com.pelveria.core.model.*;
import br.com.pelveria.faces.util.JavaScriptUtils;
import jakarta.enterprise.context.*;
import jakarta.enterprise.event.Observes;
import jakarta.enterprise.inject.Typed;
import jakarta.faces.view.ViewScoped;
import jakarta.servlet.http.Cookie;
import java.security.cert.X509Certificate;
import java.util.List;
import javax.security.auth.x500.X500Principal;
import org.jboss.weld.junit5.*;
import org.junit.jupiter.api.Test;
import org.mockito.ArgumentCaptor;

@EnableWeld
class LoginTest {
    static IUsuario evento;

    @Dependent
    static class Ouvinte {
        void logou(@Observes @DsfLoginEventAfter IUsuario u) { evento = u; }
    }

    // a login page where a master chooses the client municipality
    @Typed(EscolhaMunicipio.class)
    static class EscolhaMunicipio extends LoginController {
        @Override
        public boolean isHabilitaEscolhaMunicipioCliente() { return true; }
    }

    @WeldSetup
    WeldInitiator weld = WeldInitiator.from(LoginController.class, EscolhaMunicipio.class, LoginCertificadoDigitalController.class, UserInformation.class,
            MultiTenant.class, GlobalInformation.class, MunicipioClienteCorporativoService.class, IdentificacaoSistema.class, Ouvinte.class)
            .activate(RequestScoped.class, SessionScoped.class, ViewScoped.class).build();

    @Test
    void loginPeloToken() throws Exception {
        FacesMock f = new FacesMock("http://localhost/mivalin/paginas/login/login.jsf");
        UsuarioTO outro = FacesMock.usuario("52998224725", false, "DSF_OUTRO");
        // A negative expiry makes the first token already expired. Clearing the property and
        // generating again leaves outro holding a valid token, so vencido must be read in between.
        System.setProperty("DSF.TOKEN.EXPIRACAO", "-1");
        outro.generateToken();
        String vencido = outro.getToken();
        System.clearProperty("DSF.TOKEN.EXPIRACAO");
        outro.generateToken();
        LoginController login = weld.select(LoginController.class).get();

        login.callLoginToken(vencido);
        assertEquals(List.of("Token expirado. Entre novamente."), f.mensagens());
        ArgumentCaptor<Cookie> cookie = ArgumentCaptor.forClass(Cookie.class);
        verify(f.resp).addCookie(cookie.capture());
        // A max-age of 0 tells the browser to drop USUARIO_CA, so a rejected token also clears the
        // login cookie.
        assertEquals("USUARIO_CA max-age 0", cookie.getValue().getName() + " max-age " + cookie.getValue().getMaxAge());
        assertTrue(UserInformation.getInstance().isNotExists());

        login.callLoginToken(outro.getToken());
        UsuarioTO logado = UserInformation.getInstance().get();
        assertEquals(outro.getId(), logado.getId());
        // The user was created for DSF_OUTRO but logs in as DSF_CA, so the token login rebinds the
        // user to this application's system.
        assertEquals("DSF_CA", logado.getIdentificacaoSistema());
        verify(f.ec).redirect("/mivalin/paginas/login/bemVindo.jsf");
    }

    @Test
    void masterEscolheOMunicipio() throws Exception {
        FacesMock f = new FacesMock("http://localhost/mivalin/paginas/login/login.jsf");
        FacesMock.usuario("39053344705", true, "DSF_CA");
        FacesMock.sql("update UsuarioCorporativoEntity set senha = LOWER(RAWTOHEX(HASH('MD5', STRINGTOUTF8('senha123')))) where login = '39053344705'");
        LoginController login = weld.select(EscolhaMunicipio.class).get();
        login.setLogin("39053344705");
        login.setPassword("senha123");
        // The static mock turns JavaScriptUtils.execute into a recorded no-op, and only for the
        // try block. The dialog opens instead of a redirect, and only after selectMultiTenant does
        // the redirect to the home page happen.
        try (var js = mockStatic(JavaScriptUtils.class)) {
            login.callLogin();
            js.verify(() -> JavaScriptUtils.execute("PF('dialogSelecaoCidade').show()"));
            verify(f.ec, never()).redirect(anyString());
            login.setMultiTenantBean(login.getListMultiTenant().get(0));
            login.selectMultiTenant();
        }
        verify(f.ec).redirect("/mivalin/paginas/login/bemVindo.jsf");
    }

    @Test
    void loginPorCertificado() throws Exception {
        FacesMock f = new FacesMock("https://localhost/mivalin/certificadodigital/login.jsf");
        Long id = FacesMock.usuario("12345678909", false, "DSF_CA").getId();
        X509Certificate cert = mock(X509Certificate.class);
        // This is the standard servlet attribute that carries the client's certificate chain.
        when(f.req.getAttribute("jakarta.servlet.request.X509Certificate")).thenReturn(new X509Certificate[] {cert});
        // The digits after the colon, 123.456.789-09 without punctuation, equal the cpf
        // 12345678909 created above, so this certificate matches that user.
        when(cert.getSubjectX500Principal()).thenReturn(new X500Principal("CN=Fulano:123.456.789-09"));
        LoginCertificadoDigitalController login = weld.select(LoginCertificadoDigitalController.class).get();
        login.efetuaLogin();
        assertEquals(id, evento.getId());
        assertEquals(id, UserInformation.getInstance().get().getId());
        // The redirect is relative because the page sits under /certificadodigital/ rather than
        // /paginas/.
        verify(f.ec).redirect("../paginas/login/bemVindo.jsf?faces-redirect=true");

        evento = null;
        // The cpf 11144477735 has no user, so no event fires. The error goes to the session map,
        // and the browser is sent back to the login page with multiTenantId=1.
        when(cert.getSubjectX500Principal()).thenReturn(new X500Principal("CN=Ciclano:11144477735"));
        login.efetuaLogin();
        assertNull(evento);
        assertEquals("Certificado digital não cadastrado.", f.session.get("messageErroLogin"));
        verify(f.ec).redirect("../paginas/login/login.jsf?faces-redirect=true&multiTenantId=1");
    }
}
