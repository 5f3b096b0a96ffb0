/*
 * Integration checks of access control against the running application, through HtmlUnit and the
 * ItBase helpers. A user's permission rows decide which menu entries appear, which pages open or
 * go to paginaAcessoProibido.jsf, and whether a list's insert button is hidden, disabled or
 * enabled. Each scenario creates its own user, so the permissions of one test do not leak into
 * another.
 */
package br.com.mivalin.faces.it;

import org.htmlunit.WebClient;
import org.htmlunit.html.HtmlButton;
import org.htmlunit.html.HtmlPage;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class AcessoIT extends ItBase {

    @Test
    void menuEAjudaDoBemVindo() throws Exception {
        // The help link on the welcome page is taken from functionality 101's urlVideo.
        sql("UPDATE FuncionalidadeTO SET urlVideo = 'http://video/bemvindo' WHERE id = 101");
        String cpf = usuario("Menu Santos", false, false, 101, 104, 105);
        try (WebClient c = client()) {
            HtmlPage p = entra(c, cpf);
            String menu = p.getElementById("menu").asNormalizedText();
            assertTrue(menu.contains("Alterar senha") && menu.contains("Alteração de cadastro") && menu.contains("Procurações"), menu);
            // Even though 101 is granted, neither the welcome page nor integrations appears in the
            // menu.
            assertFalse(menu.contains("Bem-vindo") || menu.contains("Integrações"), menu);
            assertNotNull(p.getAnchorByHref("../procuracao/procuracaoList.jsf"));
            assertTrue(text(p).contains("Bem-vindo\nPágina inicial"), text(p));
            assertNotNull(p.getAnchorByHref("http://video/bemvindo"));
        }
        // a menu group (no url) granted without the welcome page's functionality
        long grupo = sql("INSERT INTO FuncionalidadeTO (nome, ordem, exibeNoMenu, bloqueiaProducacaoAdm, modulo_id) VALUES ('Grupo', 10, TRUE, FALSE, 1)");
        sql("INSERT INTO FuncionalidadeTO (nome, url, ordem, exibeNoMenu, bloqueiaProducacaoAdm, modulo_id, pai_id) VALUES ('Filho', '../integracao/integracaoList.jsf', 1, TRUE, FALSE, 1, ?)", grupo);
        try (WebClient c = client()) {
            String menu = entra(c, usuario("Menu Grupo", false, false, grupo)).getElementById("menu").asNormalizedText();
            assertTrue(menu.contains("Grupo\nFilho"), menu);
        }
    }

    @Test
    void acessoPorPagina() throws Exception {
        String cpf = usuario("Sem Integracao", false, false, 105);
        try (WebClient c = client()) {
            // Before any login, the page request lands on login.jsf with the expired-session
            // message.
            HtmlPage p = get(c, "/paginas/integracao/integracaoList.jsf");
            assertEquals("/paginas/login/login.jsf", path(p));
            assertTrue(text(p).contains("Sessão expirada."), text(p));
            // A second anonymous request may land on either page, so both are accepted.
            assertTrue(path(get(c, "/paginas/integracao/integracaoList.jsf")).matches("/paginas/login/(login|usuarioNaoLogado).jsf"));
            entra(c, cpf);
            p = get(c, "/paginas/integracao/integracaoList.jsf");
            // The user holds only 105, so the integration pages are refused while the procuracao
            // list opens.
            assertEquals("/paginas/templates/paginaAcessoProibido.jsf", path(p));
            assertTrue(text(p).contains("Acesso negado a esta página."), text(p));
            assertEquals("/paginas/templates/paginaAcessoProibido.jsf", path(get(c, "/paginas/integracao/integracaoList.jsf")));
            assertEquals("/paginas/templates/paginaAcessoProibido.jsf", path(get(c, "/paginas/integracao/integracaoData.jsf")));
            assertEquals("/paginas/procuracao/procuracaoList.jsf", path(get(c, "/paginas/procuracao/procuracaoList.jsf")));
        }
    }

    @Test
    void acoesDaListaConformeAPermissao() throws Exception {
        // One integration row makes the list show that row's Alterar and Excluir actions.
        sql("INSERT INTO IntegracaoEntity (nome, url) VALUES ('Acesso', 'http://acesso')");
        // With the insert action removed from functionality 108, the button depends on the user.
        // Without visualizaItemMenu it is hidden, with visualizaItemMenu it is disabled, and a
        // master sees it enabled.
        sql("DELETE FROM AcaoTO WHERE funcionalidade_id = 108 AND identificador = 'insert'");
        try {
            assertNull(incluir(usuario("Oculta", false, false, 108)));
            assertTrue(incluir(usuario("Desabilita", false, true, 108)).isDisabled());
            assertFalse(incluir(usuario("Master", true, false)).isDisabled());
        } finally {
            // The row is put back even when an assertion fails, because every test shares the
            // database file.
            sql("INSERT INTO AcaoTO (identificador, tipoAcao, funcionalidade_id) VALUES ('insert', 'INSERT', 108)");
        }
    }

    // the list's insert button as that user sees it (null when hidden); the row's other actions stay
    private static HtmlButton incluir(String cpf) throws Exception {
        try (WebClient c = client()) {
            entra(c, cpf);
            HtmlPage p = get(c, "/paginas/integracao/integracaoList.jsf");
            assertTrue(text(p).contains("Alterar") && text(p).contains("Excluir"), text(p));
            // getElementById returns null when the button is absent, and the cast lets that null
            // through.
            return (HtmlButton) p.getElementById("f:incluir");
        }
    }
}
