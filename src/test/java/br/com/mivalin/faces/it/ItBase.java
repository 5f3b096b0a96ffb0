/*
 * Static helpers for the integration tests. They open HtmlUnit clients, load and click pages and
 * then wait for background JavaScript, log in through the login form, and reach the database with
 * plain JDBC. Users and permissions are written straight into the shared H2 file, so the running
 * application sees them at once. GreenMail starts as soon as the class loads, and codigo() reads
 * the mails it has received.
 */
package br.com.mivalin.faces.it;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import org.htmlunit.NicelyResynchronizingAjaxController;
import org.htmlunit.Page;
import org.htmlunit.WebClient;
import org.htmlunit.html.DomElement;
import org.htmlunit.html.HtmlElement;
import org.htmlunit.html.HtmlInput;
import org.htmlunit.html.HtmlPage;

import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.jupiter.api.Assertions.assertTrue;

// Helpers of the *IT tests: the app runs under jetty:start (URL, DB, SMTP 3125 set in pom.xml)
abstract class ItBase {
    /**
     * Either value can be overridden by a system property.
     */
    static final String URL = System.getProperty("it.url", "http://localhost:8089");
    /**
     * AUTO_SERVER=TRUE lets the tests and the application process open the same H2 file at the
     * same time.
     */
    static final String DB = System.getProperty("it.db", "jdbc:h2:file:" + Path.of("target/it/mivalin").toAbsolutePath() + ";AUTO_SERVER=TRUE");
    static final GreenMail MAIL = new GreenMail(new ServerSetup(3125, "127.0.0.1", "smtp"));
    /**
     * The seed changes with the clock, so each run takes new cpfs on the reused database. For
     * example, millis ending in 12345678 give 1234567800. The seed stays below 10,000,000,000, so
     * %011d always yields 11 digits, here "01234567801" after the first increment.
     */
    private static final AtomicLong SEQ = new AtomicLong(System.currentTimeMillis() % 100_000_000 * 100);

    static {
        MAIL.start();
    }

    static WebClient client() {
        WebClient c = new WebClient();
        // Script errors in the PrimeFaces pages are ignored instead of failing the test. CSS is
        // off, which speeds up loading.
        c.getOptions().setThrowExceptionOnScriptError(false);
        c.getOptions().setCssEnabled(false);
        // This controller runs ajax calls started from the main thread synchronously, so page
        // state is settled once click() returns.
        c.setAjaxController(new NicelyResynchronizingAjaxController());
        return c;
    }

    // waits for the page's scripts: PrimeFaces makes its widgets on document ready
    static HtmlPage get(WebClient c, String path) throws Exception {
        HtmlPage p = c.getPage(URL + path);
        // This waits at most 5000 ms, then returns the page as it stands.
        c.waitForBackgroundJavaScript(5000);
        return p;
    }

    static Object js(HtmlPage p, String script) {
        return p.executeJavaScript(script).getJavaScriptResult();
    }

    // clicks the element of that id (PrimeFaces ajax included) and returns the page now shown
    static <P extends Page> P click(HtmlPage p, String id) throws Exception {
        DomElement e = p.getElementById(id);
        // A missing id fails here with the id and the URL in the message, rather than failing
        // later on a null.
        assertTrue(e != null, id + " not on " + p.getUrl());
        return click((HtmlElement) e);
    }

    @SuppressWarnings("unchecked")
    static <P extends Page> P click(HtmlElement e) throws Exception {
        WebClient c = e.getPage().getWebClient();
        e.click();
        c.waitForBackgroundJavaScript(5000);
        // The click may have moved to another page, so the current window's page is returned. The
        // caller's P must match that page's type, or the cast fails at the call site.
        return (P) c.getCurrentWindow().getEnclosedPage();
    }

    static void type(HtmlPage p, String id, String value) {
        // getHtmlElementById throws when the id is missing.
        HtmlInput i = p.getHtmlElementById(id);
        i.setValue(value);
    }

    static String text(Page p) {
        // Only HTML pages are accepted, and any other Page type fails the cast.
        return ((HtmlPage) p).asNormalizedText();
    }

    static String path(Page p) {
        return p.getUrl().getPath();
    }

    static HtmlPage login(WebClient c, String login, String senha) throws Exception {
        HtmlPage p = get(c, "/paginas/login/login.jsf");
        type(p, "login:usuario", login);
        type(p, "login:senha", senha);
        return click(p, "login:entrar");
    }

    // new user (login "u" + cpf, password senha123) with those functionalities; returns its cpf
    static String usuario(String nome, boolean master, boolean visualizaItemMenu, long... funcionalidades) throws Exception {
        // The cpf is the next sequence value padded to 11 digits. The same cpf makes the login "u"
        // + cpf and the e-mail address.
        String cpf = String.format("%011d", SEQ.incrementAndGet());
        // The password is stored as the lowercase hex MD5 of senha123, computed by H2. The
        // generated id links the permission rows, and with no functionalities none are inserted.
        long id = sql("INSERT INTO UsuarioCorporativoEntity (login, senha, cpfCnpj, nome, email, master, visualizaItemMenu, multiTenantId)"
                + " VALUES (?, LOWER(RAWTOHEX(HASH('MD5', STRINGTOUTF8('senha123')))), ?, ?, ?, ?, ?, 1)",
                "u" + cpf, cpf, nome, "u" + cpf + "@exemplo.com.br", master, visualizaItemMenu);
        for (long f : funcionalidades) {
            sql("INSERT INTO PermissaoEntity (usuario_id, funcionalidade_id) VALUES (?, ?)", id, f);
        }
        return cpf;
    }

    static HtmlPage entra(WebClient c, String cpf) throws Exception {
        return login(c, "u" + cpf, "senha123");
    }

    static long id(String cpf) throws Exception {
        // If no user has that cpf, valor returns null and longValue throws.
        return ((Number) valor("SELECT id FROM UsuarioCorporativoEntity WHERE cpfCnpj = ?", cpf)).longValue();
    }

    // runs an update; returns the generated id (0 when none)
    static long sql(String sql, Object... params) throws Exception {
        // A new connection per call, with JDBC's default auto-commit, makes each change visible to
        // the application as soon as this returns.
        try (Connection con = DriverManager.getConnection(DB, "sa", "");
             PreparedStatement ps = con.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS)) {
            for (int i = 0; i < params.length; i++) {
                ps.setObject(i + 1, params[i]);
            }
            ps.executeUpdate();
            ResultSet rs = ps.getGeneratedKeys();
            // UPDATE and DELETE produce no keys and so return 0, while an INSERT returns the new
            // id.
            return rs.next() ? rs.getLong(1) : 0;
        }
    }

    static Object valor(String sql, Object... params) throws Exception {
        try (Connection con = DriverManager.getConnection(DB, "sa", ""); PreparedStatement ps = con.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) {
                ps.setObject(i + 1, params[i]);
            }
            ResultSet rs = ps.executeQuery();
            // Only the first column of the first row is returned, and no row gives null.
            return rs.next() ? rs.getObject(1) : null;
        }
    }

    // the code (digits) of the last mail that address received
    static String codigo(String email, int digitos) throws Exception {
        // This polls up to 50 times, 100 ms apart, so it waits about 5 s for the first mail.
        for (int i = 0; i < 50 && MAIL.getReceivedMessagesForDomain(email).length == 0; i++) {
            Thread.sleep(100);
        }
        var mails = MAIL.getReceivedMessagesForDomain(email);
        assertTrue(mails.length > 0, "no mail to " + email);
        // The last mail is used, so a code sent again wins over an older one.
        String corpo = mails[mails.length - 1].getContent().toString();
        // The word boundaries require exactly that many digits in a row. With digitos 8,
        // "12345678" matches, but no 8 digits taken from inside a 9-digit run do.
        Matcher m = Pattern.compile("\\b\\d{" + digitos + "}\\b").matcher(corpo);
        assertTrue(m.find(), corpo);
        return m.group();
    }
}
