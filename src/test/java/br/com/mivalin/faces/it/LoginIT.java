/*
 * End-to-end login scenarios against the running application through HtmlUnit. They cover password
 * login and its errors, an expired password, the single-session prompt, SSO through the USUARIO_CA
 * cookie and logout, login by token, an external OAuth2 login against ProvedorOAuth2, a forgotten
 * password, a missing certificate and changing one's own password. Each test creates its own user
 * through usuario(), and two WebClients act as two separate browsers where sessions must not mix.
 */
package br.com.mivalin.faces.it;

import org.htmlunit.WebClient;
import org.htmlunit.util.Cookie;
import org.htmlunit.html.HtmlElement;
import org.htmlunit.html.HtmlForm;
import org.htmlunit.html.HtmlPage;
import standin.ProvedorOAuth2;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class LoginIT extends ItBase {

    @Test
    void entraComLoginESenha() throws Exception {
        String cpf = usuario("Maria Login", false, false, 105);
        try (WebClient c = client()) {
            HtmlPage p = get(c, "/paginas/login/login.jsf");
            assertEquals("CA | EXEMPLO", p.getTitleText());
            assertTrue(text(p).contains("Acesso com usuário e senha") && text(p).contains("CPF/CNPJ ou login")
                    && text(p).contains("Acesso com certificado digital") && text(p).contains("Entre com a sua conta do provedor de identidade."), text(p));
            HtmlPage b = entra(c, cpf);
            assertEquals("/paginas/login/bemVindo.jsf", path(b));
            assertTrue(text(b).contains("Maria Login"), text(b));
        }
    }

    @Test
    void senhaErradaESenhaATrocar() throws Exception {
        String cpf = usuario("Joao Erro", false, false);
        try (WebClient c = client()) {
            // Empty fields fail validation, and a wrong password keeps the user on login.jsf.
            HtmlPage p = login(c, "", "");
            assertTrue(text(p).contains("Login: campo obrigatório") && text(p).contains("Senha: campo obrigatório"), text(p));
            p = login(c, "u" + cpf, "errada");
            assertEquals("/paginas/login/login.jsf", path(p));
            assertTrue(text(p).contains("Usuário ou senha inválidos."), text(p));
            // With dataFimSenha set to now, the password counts as expired. Login lands on
            // alterarSenha.jsf, and any other page also leads there.
            sql("UPDATE UsuarioCorporativoEntity SET dataFimSenha = CURRENT_TIMESTAMP WHERE cpfCnpj = ?", cpf);
            assertEquals("/paginas/login/alterarSenha.jsf", path(entra(c, cpf)));
            assertEquals("/paginas/login/alterarSenha.jsf", path(get(c, "/paginas/procuracao/procuracaoList.jsf")));
        }
    }

    @Test
    void sessaoUnica() throws Exception {
        String cpf = usuario("Ana Sessao", false, false);
        try (WebClient a = client(); WebClient b = client()) {
            assertEquals("/paginas/login/bemVindo.jsf", path(entra(a, cpf)));
            // The second browser's login is held on login.jsf with the confirmation dialog
            // visible. Answering sessao:sim completes it.
            HtmlPage p = entra(b, cpf);
            assertEquals("/paginas/login/login.jsf", path(p));
            assertEquals("block", js(p, "PF('dialogConfirmacaoUnicaSessao').jq.css('display')"));
            assertTrue(text(p).contains("Usuário já conectado em outra sessão."), text(p));
            assertEquals("/paginas/login/bemVindo.jsf", path(click(p, "sessao:sim")));
        }
    }

    @Test
    void ssoPeloCookieELogout() throws Exception {
        String cpf = usuario("Rui Sso", false, false);
        try (WebClient a = client(); WebClient b = client()) {
            // The invalid cookie is dropped on the next visit to the login page.
            b.getCookieManager().addCookie(new Cookie("localhost", "USUARIO_CA", "invalido"));
            assertEquals("/paginas/login/login.jsf", path(get(b, "/paginas/login/login.jsf")));
            assertNull(b.getCookieManager().getCookie("USUARIO_CA"));
            entra(a, cpf);
            Cookie cookie = a.getCookieManager().getCookie("USUARIO_CA");
            assertNotNull(cookie);
            // Copying a's cookie into b logs b in without a form. The login page itself redirects
            // to the home page.
            b.getCookieManager().addCookie(cookie);
            HtmlPage p = get(b, "/paginas/login/login.jsf");
            assertEquals("/paginas/login/bemVindo.jsf", path(p));
            assertTrue(text(p).contains("Rui Sso"), text(p));
            // Logging out removes the cookie, after which the home page sends b back to login.
            p = click(p, "sair");
            assertEquals("/paginas/login/login.jsf", path(p));
            assertNull(b.getCookieManager().getCookie("USUARIO_CA"));
            assertTrue(path(get(b, "/paginas/login/bemVindo.jsf")).matches("/paginas/login/(login|usuarioNaoLogado).jsf"));
        }
    }

    @Test
    void loginPeloToken() throws Exception {
        String cpf = usuario("Teo Token", false, false);
        try (WebClient a = client(); WebClient b = client()) {
            HtmlPage p = get(b, "/paginas/login/login.jsf?token=lixo");
            assertEquals("/paginas/login/login.jsf", path(p));
            // This text is the token parser's own error, shown for a value that is not a JWT.
            assertTrue(text(p).contains("Invalid compact JWT"), text(p));
            assertTrue(path(get(b, "/paginas/login/bemVindo.jsf")).matches("/paginas/login/(login|usuarioNaoLogado).jsf"));
            entra(a, cpf);
            // The USUARIO_CA cookie's value is accepted as the token parameter.
            p = get(b, "/paginas/login/login.jsf?token=" + a.getCookieManager().getCookie("USUARIO_CA").getValue());
            assertEquals("/paginas/login/bemVindo.jsf", path(p));
            assertTrue(text(p).contains("Teo Token"), text(p));
        }
    }

    @Test
    void loginExternoOAuth2() throws Exception {
        // Both properties are set in this JVM before ProvedorOAuth2 starts here.
        System.setProperty("DSF.AUTH2.URL", "http://localhost:8189");
        System.setProperty("DSF.AUTH2.SEGREDO", "segredo-dos-testes-de-integracao-32-bytes");
        ProvedorOAuth2.main(new String[0]);
        // The cpf is the first 11 digits of nanoTime, which gives a cpf with no user yet.
        String cpf = String.valueOf(System.nanoTime()).substring(0, 11);
        try (WebClient c = client()) {
            HtmlPage p = click(get(c, "/paginas/login/login.jsf"), "externo");
            HtmlForm f = p.getForms().get(0);
            f.getInputByName("cpf").setValue(cpf);
            f.getInputByName("name").setValue("Externo Silva");
            f.getInputByName("email").setValue("externo@exemplo.com.br");
            HtmlPage b = click((HtmlElement) f.getElementsByTagName("button").get(0));
            assertEquals("/paginas/login/bemVindo.jsf", path(b));
            assertTrue(text(b).contains("Externo Silva"), text(b));
            // The first external login creates the user row, with login and cpfCnpj both set to
            // the cpf and the name taken from the provider's form.
            assertEquals("Externo Silva", valor("SELECT nome FROM UsuarioCorporativoEntity WHERE login = ? AND cpfCnpj = ?", cpf, cpf));
        }
    }

    @Test
    void esqueciASenha() throws Exception {
        String cpf = usuario("Lia Esqueci", false, false);
        try (WebClient c = client()) {
            HtmlPage p = get(c, "/paginas/login/login.jsf");
            type(p, "esqueci:login", "u" + cpf);
            p = click(p, "esqueci:enviar");
            // The page shows only a masked form of the address the code was sent to.
            assertTrue(text(p).contains("u***@exemplo.com.br"), text(p));
            // The 8-digit code from the mail is accepted in place of the password and leads
            // straight to the password change.
            p = login(c, "u" + cpf, codigo("u" + cpf + "@exemplo.com.br", 8));
            assertEquals("/paginas/login/alterarSenha.jsf", path(p));
            // logged in with the code: the current password is not asked
            type(p, "f:nova:senha", "nova456");
            type(p, "f:confirma:senha", "nova456");
            assertEquals("/paginas/login/bemVindo.jsf", path(click(p, "f:gravar")));
        }
    }

    @Test
    void certificadoAusente() throws Exception {
        try (WebClient c = client()) {
            HtmlPage p = get(c, "/certificadodigital/login.jsf");
            // Opened without a client certificate, the certificate page redirects to login with
            // this message.
            assertEquals("/paginas/login/login.jsf", path(p));
            assertTrue(text(p).contains("Certificado digital não encontrado."), text(p));
        }
    }

    @Test
    void alteraAPropriaSenha() throws Exception {
        String cpf = usuario("Bia Troca", false, false);
        try (WebClient c = client()) {
            entra(c, cpf);
            // The first submit is empty, so it triggers the required-field message for the current
            // password.
            HtmlPage p = click(get(c, "/paginas/login/alterarSenha.jsf"), "f:gravar");
            assertTrue(text(p).contains("Senha atual: campo obrigatório"), text(p));
            type(p, "f:atual:senha", "errada");
            type(p, "f:nova:senha", "nova456");
            type(p, "f:confirma:senha", "nova456");
            p = click(p, "f:gravar");
            assertTrue(text(p).contains("Senha atual inválida."), text(p));
            type(p, "f:atual:senha", "senha123");
            // The new password is not typed again here or below, so the steps rely on the page
            // keeping f:nova:senha from the earlier attempt.
            type(p, "f:confirma:senha", "outra789");
            p = click(p, "f:gravar");
            assertTrue(text(p).contains("A nova senha e a confirmação não conferem."), text(p));
            type(p, "f:confirma:senha", "nova456");
            p = click(p, "f:gravar");
            assertEquals("/paginas/login/bemVindo.jsf", path(p));
            click(p, "sair");
            // The new password works on the next login, which shows the change was saved.
            assertEquals("/paginas/login/bemVindo.jsf", path(login(c, "u" + cpf, "nova456")));
        }
    }
}
