/*
 * Integration tests of procurações: a user grants another user access, a procurador acts for the
 * person represented, and an administrator acts as another user. Rows are seeded through the
 * ItBase helpers, pages are driven with HtmlUnit, and stored rows are checked with valor. The
 * identity being acted for shows on the welcome page as 'Representando <cpf> <name>', and the menu
 * text, flattened by menu, shows which entries that identity gets.
 */
package br.com.mivalin.faces.it;

import org.htmlunit.WebClient;
import org.htmlunit.html.HtmlElement;
import org.htmlunit.html.HtmlPage;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ProcuracaoIT extends ItBase {

    @Test
    void incluiProcuracao() throws Exception {
        String procurador = usuario("Paulo Procurador", false, false);
        String representado = usuario("Rita Representada", false, false, 104, 105, 106);
        try (WebClient c = client()) {
            entra(c, representado);
            HtmlPage p = click(get(c, "/paginas/procuracao/procuracaoList.jsf"), "f:incluir");
            // An unknown CPF leaves the form showing the not-found message; the real CPF fills the
            // procurador's name into the nome element.
            type(p, "f:cpfCnpj", "999.999.999-99");
            p = click(p, "f:buscar");
            assertTrue(text(p).contains("Procurador não encontrado."), text(p));
            type(p, "f:cpfCnpj", procurador);
            p = click(p, "f:buscar");
            assertEquals("Paulo Procurador", p.getElementById("nome").asNormalizedText());
            // Each XPath finds a label span by its text and clicks the box in the div just before
            // it, which toggles that option.
            p = click(p.<HtmlElement>getFirstByXPath("//span[.='Acesso']/preceding-sibling::div/div"));
            p = click(p.<HtmlElement>getFirstByXPath("//span[.='Alteração de cadastro']/preceding-sibling::div/div"));
            p = click(p, "f:gravar");
            assertEquals("/paginas/procuracao/procuracaoList.jsf", path(p));
            // LISTAGG joins this grant's function codes into one comma-separated string, so '106'
            // means exactly one code was saved for the pair under DSF_CA.
            String links = "SELECT LISTAGG(f.funcionalidade, ',') FROM ProcuracaoFuncionalidadeCorporativoEntity f JOIN ProcuracaoCorporativoEntity p"
                    + " ON p.id = f.procuracao_id WHERE p.representado_id = ? AND p.procurador_id = ? AND p.identificador = 'DSF_CA'";
            assertEquals("106", valor(links, id(representado), id(procurador)));
            p = click(p.<HtmlElement>getFirstByXPath("//button[.='Excluir']"));
            p = click(p, "f:excluir");
            // Because the grant has linked rows, deletion asks a second question; f:sim confirms
            // it, after which no grant is left for the representado.
            assertTrue(text(p).contains("Este registro tem vínculos com Usuário. Confirma a exclusão?"), text(p));
            assertEquals("/paginas/procuracao/procuracaoList.jsf", path(click(p, "f:sim")));
            assertEquals(0L, valor("SELECT COUNT(*) FROM ProcuracaoCorporativoEntity WHERE representado_id = ?", id(representado)));
        }
    }

    @Test
    void atuaEmNomeDoRepresentado() throws Exception {
        String procurador = usuario("Pedro Procurador", false, false, 104);
        String representado = usuario("Rosa Representada", false, false, 105, 106, 108);
        // The grant and its single function row are inserted directly, joined by the key that sql
        // returns.
        long procuracao = sql("INSERT INTO ProcuracaoCorporativoEntity (procurador_id, representado_id, identificador) VALUES (?, ?, 'DSF_CA')",
                id(procurador), id(representado));
        sql("INSERT INTO ProcuracaoFuncionalidadeCorporativoEntity (procuracao_id, funcionalidade) VALUES (?, 106)", procuracao);
        try (WebClient c = client()) {
            entra(c, procurador);
            HtmlPage p = get(c, "/paginas/selecionacadastro/selecionaCadastro.jsf");
            // Picking the representado's row switches identity and lands on the welcome page.
            p = click(p.<HtmlElement>getFirstByXPath("//tr[td='Rosa Representada']//button"));
            assertEquals("/paginas/login/bemVindo.jsf", path(p));
            assertTrue(text(p).contains("Representando " + representado + " Rosa Representada"), text(p));
            // While acting for the representado, the asynchronous list opens, but the integration
            // page redirects to paginaAcessoProibido.
            assertEquals("Alterar senha Selecionar cadastro Solicitações assíncronas", menu(p));
            assertEquals("/paginas/assincronismo/assincronismoList.jsf", path(get(c, "/paginas/assincronismo/assincronismoList.jsf")));
            assertEquals("/paginas/templates/paginaAcessoProibido.jsf", path(get(c, "/paginas/integracao/integracaoList.jsf")));
            // Picking the procurador's own row ends the representation and brings back a different
            // menu.
            p = click(get(c, "/paginas/selecionacadastro/selecionaCadastro.jsf").<HtmlElement>getFirstByXPath("//tr[td='Pedro Procurador']//button"));
            assertFalse(text(p).contains("Representando"), text(p));
            assertEquals("Alterar senha Selecionar cadastro Alteração de cadastro", menu(p));
        }
    }

    @Test
    void administradorAtuaComoUsuario() throws Exception {
        String adm = usuario("Adm Geral", false, false, 107);
        // Two users are set up to be refused, one blocked as 'MANUAL' and one with a pending
        // access code; each gets its own error message.
        sql("UPDATE UsuarioCorporativoEntity SET bloqueado = 'MANUAL' WHERE cpfCnpj = ?", usuario("Bloqueado Manual", false, false));
        sql("UPDATE UsuarioCorporativoEntity SET codigoAcesso = 'x' WHERE cpfCnpj = ?", usuario("Com Codigo", false, false));
        String normal = usuario("Nina Normal", false, false, 108);
        try (WebClient c = client()) {
            entra(c, adm);
            HtmlPage p = get(c, "/paginas/selecionacadastro/selecionaCadastroAdm.jsf");
            assertTrue(text(escolhe(p, "Bloqueado Manual")).contains("Erro: Usuário bloqueado manualmente."));
            assertTrue(text(escolhe(p, "Com Codigo")).contains("Erro: O usuário tem um código de acesso pendente."));
            p = escolhe(p, "Nina Normal");
            assertTrue(text(p).contains("Representando " + normal + " Nina Normal"), text(p));
            assertEquals("Alterar senha Administrador Selecionar cadastro Integrações", menu(p));
            // Cancelar on the administrator's selection page drops the representation and cuts the
            // menu to two entries.
            p = click(get(c, "/paginas/selecionacadastro/selecionaCadastroAdm.jsf"), "f:cancelar");
            assertFalse(text(p).contains("Representando"), text(p));
            assertEquals("Alterar senha Selecionar cadastro", menu(p));
        }
    }

    // picks that user on selecionaCadastroAdm and clicks Selecionar
    private static HtmlPage escolhe(HtmlPage p, String nome) throws Exception {
        // The row's button leads to a page that must name the chosen user; the page after
        // f:selecionar is returned, so callers see either the error or the welcome page.
        HtmlPage e = click(p.<HtmlElement>getFirstByXPath("//tr[td='" + nome + "']//button"));
        assertTrue(text(e).contains("Selecionado: " + nome), text(e));
        return click(e, "f:selecionar");
    }

    private static String menu(HtmlPage p) {
        // Line breaks between menu entries become spaces so that a whole menu compares as one
        // string.
        return p.getElementById("menu").asNormalizedText().replace('\n', ' ');
    }
}
