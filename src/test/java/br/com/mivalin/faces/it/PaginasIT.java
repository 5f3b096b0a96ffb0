/*
 * HtmlUnit integration tests that drive the Faces pages through a logged-in browser session, then
 * check both the rendered HTML and the database rows behind it. Each test seeds rows with the
 * ItBase helpers sql and usuario and logs in with entra. It then moves from page to page with get,
 * click and type, each of which hands back the next HtmlPage. Finally, valor reads back a single
 * query result to confirm what the pages wrote. Every test opens its own WebClient in
 * try-with-resources, so no session is shared between tests.
 */
package br.com.mivalin.faces.it;

import org.htmlunit.Page;
import org.htmlunit.WebClient;
import org.htmlunit.html.HtmlElement;
import org.htmlunit.html.HtmlInput;
import org.htmlunit.html.HtmlPage;
import org.htmlunit.html.HtmlSelect;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FilenameFilter;
import java.util.List;
import java.util.zip.ZipInputStream;

import static org.junit.jupiter.api.Assertions.*;

class PaginasIT extends ItBase {

    @Test
    void alteraOProprioCadastro() throws Exception {
        String cpf = usuario("Carla Cadastro", false, false, 104);
        // Seeds a landline split into DDD and number, plus a CEP row, so that the CEP search
        // further down has a row to find.
        sql("UPDATE UsuarioCorporativoEntity SET dddTelefone = '19', telefone = '32345678' WHERE cpfCnpj = ?", cpf);
        sql("INSERT INTO CepCorporativoEntity (numeroCep, nomeLogradouro, uf, nomeMunicipio, bairro) VALUES ('13010100', 'Rua das Flores', 'SP', 'Campinas', 'Centro')");
        try (WebClient c = client()) {
            entra(c, cpf);
            HtmlPage p = get(c, "/paginas/usuario/alteracaoUsuario.jsf");
            // Before alterar is clicked the form is read-only; numero is checked here and numero
            // plus email are checked again after the click.
            assertTrue(((HtmlInput) p.getElementById("f:numero")).isDisabled());
            // The page shows DDD and number joined, so '19' + '32345678' gives '1932345678'; the
            // unset celular shows as an empty input.
            assertEquals("1932345678", ((HtmlInput) p.getElementById("f:telefone")).getValue());
            assertEquals("", ((HtmlInput) p.getElementById("f:celular")).getValue());
            p = click(p, "f:alterar");
            assertFalse(((HtmlInput) p.getElementById("f:numero")).isDisabled() || ((HtmlInput) p.getElementById("f:email")).isDisabled());
            // A CEP with no row must give the not-found message; the seeded CEP then fills
            // logradouro from its row.
            type(p, "f:cep", "99999-999");
            p = click(p, "f:pesquisaCep");
            assertTrue(text(p).contains("CEP não encontrado."), text(p));
            type(p, "f:cep", "13010-100");
            p = click(p, "f:pesquisaCep");
            assertEquals("Rua das Flores", ((HtmlInput) p.getElementById("f:logradouro")).getValue());
            type(p, "f:numero", "45");
            // The complement field is a list of type/value rows, and index 0 is its first row; the
            // chosen type and value are saved together, as the final query shows.
            HtmlSelect tipo = p.getElementByName("f:complemento:type0_input");
            tipo.setSelectedAttribute("Sala", true);
            type(p, "f:complemento:value0", "12");
            // An address without '@' is rejected before any code is sent; only the valid address
            // leads to the confirmation step.
            type(p, "f:email", "sem-arroba");
            p = click(p, "f:enviar");
            assertTrue(text(p).contains("E-mail inválido."), text(p));
            type(p, "f:email", "u" + cpf + "@exemplo.com.br");
            p = click(p, "f:enviar");
            assertTrue(text(p).contains("Um código de confirmação foi enviado para o seu e-mail."), text(p));
            // A wrong code keeps the user on the confirmation form; the code from codigo for the
            // same address, with 6 as its second argument, moves the page to bemVindo.
            type(p, "codigo:codigo", "000000x");
            p = click(p, "codigo:confirmar");
            assertTrue(text(p).contains("Código inválido."), text(p));
            type(p, "codigo:codigo", codigo("u" + cpf + "@exemplo.com.br", 6));
            assertEquals("/paginas/login/bemVindo.jsf", path(click(p, "codigo:confirmar")));
            // The stored CEP loses its hyphen, and the complement is saved as 'Sala:12;', with
            // type and value split by a colon and the pair ended by a semicolon.
            assertEquals("13010100|SP|Campinas|Centro|Rua das Flores|45|Sala:12;", valor("SELECT CONCAT_WS('|', cep, uf, municipio, bairro, nomeLogradouro,"
                    + " numeroLogradouro, complemento) FROM UsuarioCorporativoEntity WHERE cpfCnpj = ?", cpf));
        }
    }

    @Test
    void selecionaEmpresa() throws Exception {
        String cpf = usuario("Edu Empresas", false, false, 103);
        String empresa = "INSERT INTO EconomicoCorporativoEntity (cpfCnpj, inscricaoMunicipal, razaoSocial) VALUES (?, ?, ?)";
        sql(empresa, cpf, "1111111", "Primeira Ltda");
        try (WebClient c = client()) {
            // With only one company linked, the welcome page offers no company choice.
            assertFalse(text(entra(c, cpf)).contains("Selecionar empresa"));
            // The second company is added after login; the link shows up once bemVindo is fetched
            // again.
            sql(empresa, cpf, "2222222", "Segunda Ltda");
            HtmlPage p = click(get(c, "/paginas/login/bemVindo.jsf").getAnchorByText("Selecionar empresa"));
            assertEquals("/paginas/selecaoempresa/selecaoEmpresaList.jsf", path(p));
            // The selection list must not show the user's own CPF.
            assertFalse(text(p).contains(cpf), text(p));
            p = click(p.<HtmlElement>getFirstByXPath("//tr[td='Segunda Ltda']//button"));
            assertEquals("/paginas/login/bemVindo.jsf", path(p));
            // After the second row is picked, the welcome page shows that company's inscrição
            // municipal.
            assertTrue(text(p).contains("2222222"), text(p));
        }
    }

    @Test
    void solicitacoesAssincronas() throws Exception {
        String cpf = usuario("Ines Assinc", false, false, 106);
        long u = id(cpf);
        // The long that sql returns is used below as the assincronismo_id of the file rows.
        long um = sql("INSERT INTO AssincronismoEntity (usuarioSolicitacao_id, dataHoraSolicitacao, descricao, sucesso) VALUES (?, '2024-01-01 10:00:00', 'Um arquivo', TRUE)", u);
        long dois = sql("INSERT INTO AssincronismoEntity (usuarioSolicitacao_id, dataHoraSolicitacao, descricao, sucesso) VALUES (?, '2024-03-01 10:00:00', 'Dois arquivos', TRUE)", u);
        sql("INSERT INTO AssincronismoEntity (usuarioSolicitacao_id, dataHoraSolicitacao, descricao, sucesso) VALUES (?, '2024-02-01 10:00:00', 'Falhou', FALSE)", u);
        // This row belongs to another user and must not show up in this user's list.
        sql("INSERT INTO AssincronismoEntity (usuarioSolicitacao_id, dataHoraSolicitacao, descricao, sucesso) VALUES (?, '2024-04-01 10:00:00', 'De outro', TRUE)",
                id(usuario("Outro", false, false)));
        String arquivo = "INSERT INTO ArquivoEntity (assincronismo_id, nome, mimeType, binario) VALUES (?, ?, 'text/plain', ?)";
        sql(arquivo, um, "um.txt", "conteudo um".getBytes());
        sql(arquivo, dois, "a.txt", "a".getBytes());
        sql(arquivo, dois, "b.txt", "b".getBytes());
        try (WebClient c = client()) {
            entra(c, cpf);
            HtmlPage p = get(c, "/paginas/assincronismo/assincronismoList.jsf");
            List<String> linhas = p.getByXPath("//tbody/tr/td[2]/text()").stream().map(Object::toString).toList();
            // Rows come newest request first and only for the logged-in user, which is why 'De
            // outro' is absent.
            assertEquals(List.of("Dois arquivos", "Falhou", "Um arquivo"), linhas);
            // A request marked as failed offers no Download button.
            assertNull(p.getFirstByXPath("//tr[td='Falhou']//button[.='Download']"));
            Page d = click(p.<HtmlElement>getFirstByXPath("//tr[td='Um arquivo']//button[.='Download']"));
            // A request with one file downloads that file unchanged, with its own name in
            // Content-Disposition.
            assertEquals("conteudo um", d.getWebResponse().getContentAsString());
            assertTrue(d.getWebResponse().getResponseHeaderValue("Content-Disposition").contains("um.txt"));
            // Files starting with Talao_Fiscal in java.io.tmpdir are counted before the multi-file
            // download; the same count afterwards shows the zip step leaves none behind.
            File tmp = new File(System.getProperty("java.io.tmpdir"));
            FilenameFilter talao = (dir, nome) -> nome.startsWith("Talao_Fiscal");
            int temporarios = tmp.list(talao).length;
            p = get(c, "/paginas/assincronismo/assincronismoList.jsf");
            d = click(p.<HtmlElement>getFirstByXPath("//tr[td='Dois arquivos']//button[.='Download']"));
            assertEquals(temporarios, tmp.list(talao).length);
            // Two files are packed into one zip named TalaoFiscal.zip.
            assertTrue(d.getWebResponse().getResponseHeaderValue("Content-Disposition").contains("TalaoFiscal.zip"));
            // The whole body is read and its entries counted: the two ArquivoEntity rows of this
            // request give 2 entries.
            try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(d.getWebResponse().getContentAsStream().readAllBytes()))) {
                int n = 0;
                while (zip.getNextEntry() != null) {
                    n++;
                }
                assertEquals(2, n);
            }
            // Excluir opens a confirmation page, and f:excluir confirms and returns to the list.
            p = click(get(c, "/paginas/assincronismo/assincronismoList.jsf").<HtmlElement>getFirstByXPath("//tr[td='Dois arquivos']//button[.='Excluir']"));
            p = click(p, "f:excluir");
            assertEquals("/paginas/assincronismo/assincronismoList.jsf", path(p));
            assertFalse(text(p).contains("Dois arquivos"), text(p));
            // Deleting the request also removes its files, so both counts must be 0.
            assertEquals(0L, valor("SELECT COUNT(*) FROM AssincronismoEntity WHERE id = ?", dois));
            assertEquals(0L, valor("SELECT COUNT(*) FROM ArquivoEntity WHERE assincronismo_id = ?", dois));
        }
    }

    @Test
    void cadastroDeIntegracoesEParametros() throws Exception {
        // nanoTime gives a name no other run shares, so the XPath lookups by name match only this
        // test's rows.
        String nome = "Int" + System.nanoTime();
        // The parameter row is inserted directly; the parameter page is only used to change its
        // value.
        sql("INSERT INTO ParametroAplicacaoEntity (nome, valor, descricao) VALUES (?, 'antigo', 'Teste')", nome);
        try (WebClient c = client()) {
            entra(c, usuario("Ivo Integra", false, false, 108, 109));
            HtmlPage p = click(get(c, "/paginas/integracao/integracaoList.jsf"), "f:incluir");
            type(p, "f:nome", nome);
            type(p, "f:url", "http://um");
            p = click(p, "f:gravar");
            assertEquals("/paginas/integracao/integracaoList.jsf", path(p));
            // The row is found by its name cell; Alterar reopens the form, and the second gravar
            // overwrites url.
            p = click(p.<HtmlElement>getFirstByXPath("//tr[td='" + nome + "']//button[.='Alterar']"));
            type(p, "f:url", "http://dois");
            click(p, "f:gravar");
            assertEquals("http://dois", valor("SELECT url FROM IntegracaoEntity WHERE nome = ?", nome));
            p = click(get(c, "/paginas/integracao/integracaoList.jsf").<HtmlElement>getFirstByXPath("//tr[td='" + nome + "']//button[.='Excluir']"));
            p = click(p, "f:excluir");
            assertEquals("/paginas/integracao/integracaoList.jsf", path(p));
            assertEquals(0L, valor("SELECT COUNT(*) FROM IntegracaoEntity WHERE nome = ?", nome));
            // The parameter row is found by its name cell, and its single button opens the edit
            // form.
            p = click(get(c, "/paginas/parametro/parametroAplicacao.jsf").<HtmlElement>getFirstByXPath("//tr[td='" + nome + "']//button"));
            type(p, "f:valor", "novo");
            click(p, "f:gravar");
            assertEquals("novo", valor("SELECT valor FROM ParametroAplicacaoEntity WHERE nome = ?", nome));
        }
    }
}
