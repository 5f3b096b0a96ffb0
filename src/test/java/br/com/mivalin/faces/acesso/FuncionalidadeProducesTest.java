/*
 * Boots the whole application in Weld with the session scope active and checks which
 * FuncionalidadeTO the container produces for a page URL. pagina() makes a fresh FacesMock whose
 * request URL is that page and returns the produced functionality's id, or null. The list and data
 * pages of procuracao both resolve to 105, parametroAplicacao.xhtml resolves to 109, and an
 * unknown page in the same folder resolves to nothing.
 */
package br.com.mivalin.faces.acesso;

import static org.junit.jupiter.api.Assertions.*;

import br.com.mivalin.core.acesso.FuncionalidadeTO;
import br.com.mivalin.faces.FacesMock;
import br.com.pelveria.core.model.UserInformation;
import jakarta.enterprise.context.SessionScoped;
import org.jboss.weld.junit5.*;
import org.junit.jupiter.api.Test;

@EnableWeld
class FuncionalidadeProducesTest {
    // The whole app, discovered through its META-INF/beans.xml
    @WeldSetup
    WeldInitiator weld = WeldInitiator.from(WeldInitiator.createWeld().enableDiscovery()).activate(SessionScoped.class).build();

    Long pagina(String url) {
        new FacesMock("http://localhost:8080/mivalin/paginas/" + url);
        FuncionalidadeTO f = weld.select(FuncionalidadeTO.class).get();
        // The producer can yield null, so the id is read only when a functionality came back.
        return f == null ? null : f.getId();
    }

    @Test
    void funcionalidadeDaPagina() {
        // This lookup runs before any user is set in UserInformation.
        assertNull(pagina("procuracao/procuracaoList.jsf"));
        // a menu group has no url
        FacesMock.sql("insert into FuncionalidadeTO (nome, ordem, exibeNoMenu, bloqueiaProducacaoAdm, modulo_id) values ('Grupo', 10, true, false, 1)");
        UserInformation.getInstance().set(FacesMock.usuario("86288366757", true, "DSF_CA"));
        assertEquals(105L, pagina("procuracao/procuracaoList.jsf"));
        assertEquals(105L, pagina("procuracao/procuracaoData.jsf"));
        assertEquals(109L, pagina("parametro/parametroAplicacao.xhtml"));
        assertNull(pagina("procuracao/outra.jsf"));
    }
}
