/*
 * Singleton service that turns repository logins into signed tokens and decides page access.
 * Password, certificate and SSO logins go through AcessoRepository and finish with
 * UsuarioTO.generateToken. validacaoPermissao reduces the JSF view id and each granted
 * functionality URL to a common key, then compares them. Password change and recovery work on the
 * stored hash and the one-time access code, which are linked through the password end date that
 * forces the change page.
 */
package br.com.mivalin.core.acesso;

import br.com.mivalin.core.entity.IUsuario;
import br.com.mivalin.core.exception.AcessoNegadoException;
import br.com.mivalin.core.exception.SenhaExpiradaException;
import br.com.mivalin.core.type.SimNaoType;
import br.com.mivalin.core.util.EnvioEmail;
import br.com.mivalin.corporativo.municipiocliente.MunicipioClienteCorporativoEntity;
import br.com.mivalin.corporativo.usuario.UsuarioCorporativoEntity;
import br.com.pelveria.core.exception.ValidationException;
import br.com.pelveria.core.jpa.JpaManager;
import br.com.pelveria.core.util.BundleUtils;
import br.com.pelveria.util.Md5Utils;

import java.security.SecureRandom;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

/** Login, password and page access permission. */
public class AcessoService {

    /**
     * The only fields are this instance and the random source, so one shared instance serves all
     * callers.
     */
    private static final AcessoService INSTANCIA = new AcessoService();
    /**
     * Draws the codes that esqueciMinhaSenha sends, which log in as one-time passwords.
     */
    private static final SecureRandom ALEATORIO = new SecureRandom();

    public static AcessoService getInstance() { return INSTANCIA; }

    /** Login by login (or CPF/CNPJ) and password; returns the user's token. */
    public String efetuaLogin(Long multiTenantId, String identificacao, String login, String senha, boolean verificaSessao, String ipClient) {
        // Throws on an unknown user, a wrong password, a blocked account or a duplicate session;
        // only a successful login reaches the token.
        UsuarioTO usuario = AcessoRepository.efetuaLogin(multiTenantId, identificacao, login, senha, verificaSessao);
        usuario.generateToken();
        return usuario.getToken();
    }

    public UsuarioTO efetuaLoginCertificadoDigital(Long multiTenantId, String identificacao, String login, boolean verificaSessao) {
        UsuarioTO usuario = AcessoRepository.efetuaLoginCertificadoDigital(multiTenantId, identificacao, login, verificaSessao);
        // Sets the flag that isLogadoComCertificadoDigital reads; it goes into the token's
        // certificado claim and recover restores it.
        usuario.setCertificadoDigital(SimNaoType.S.name());
        usuario.generateToken();
        return usuario;
    }

    /** Login by the SSO cookie token; logs in again when the token is from another system. */
    public IUsuario efetuaLoginSso(Long multiTenantId, String identificacao, String cookieValue) {
        // recover checks the signature and rebuilds the user from the database with the system
        // named in the token.
        UsuarioTO usuario = UsuarioTO.recover(cookieValue);
        // A token issued for another system is not reused. The user logs in again by login for
        // this system, without the session check, so functionalities and the new token belong to
        // the current system.
        if (!Objects.equals(usuario.getIdentificacaoSistema(), identificacao)) {
            usuario = AcessoRepository.efetuaLoginCertificadoDigital(multiTenantId, identificacao, usuario.getLogin(), false);
            usuario.generateToken();
        }
        return usuario;
    }

    public List<MunicipioClienteCorporativoEntity> listaMunicipioCliente() {
        return JpaManager.execute(em -> em.createQuery("select e from MunicipioClienteCorporativoEntity e order by e.nome", MunicipioClienteCorporativoEntity.class)
                .getResultList());
    }

    public void atualizaUsuarioExterno(Long multiTenantId, UsuarioTO usuario) {
        AcessoRepository.atualizaUsuarioExterno(usuario);
    }

    /**
     * Password to change: only the password change page. Otherwise the page (or its sibling data/list page)
     * must belong to a functionality allowed to the user or to the represented user.
     */
    public void validacaoPermissao(UsuarioTO usuario, String viewId) {
        // The view id and every functionality URL pass through normalizaUrl so they compare as the
        // same key. For example, /paginas/x/xData.xhtml and x/xList.jsf both become x/xList.
        String pagina = normalizaUrl(viewId);
        // A set password end date means the password must be changed, so every page except the
        // change page throws SenhaExpiradaException.
        if (usuario.getDataFimSenha() != null) {
            if (pagina.equals("login/alterarSenha")) {
                return;
            }
            throw new SenhaExpiradaException();
        }
        // welcome and password change are open to every logged user
        if (pagina.startsWith("login/")) {
            return;
        }
        // A functionality with no URL never matches.
        Predicate<FuncionalidadeTO> daPagina = f -> f.getUrl() != null && normalizaUrl(f.getUrl()).equals(pagina);
        // The user's own list is tried first. When acting for a represented user, that user's list
        // counts only for functionalities covered by representation: either the represented user
        // is the user himself, or the functionality id is in the power-of-attorney list.
        boolean permitida = usuario.getListaFuncionalidadeAcaoPermitida().stream().anyMatch(daPagina)
                || usuario.getRepresentado() != null && usuario.getRepresentado().getListaFuncionalidadeAcaoPermitida().stream()
                .filter(f -> usuario.isRepresentadoEProcurador() || usuario.getListaProcuracaoFuncionalidade().contains(f.getId()))
                .anyMatch(daPagina);
        if (!permitida) {
            throw new AcessoNegadoException(BundleUtils.messageBundle("message.acessoNegado"));
        }
    }

    // "../procuracao/procuracaoData.jsf?x=1" and "/paginas/procuracao/procuracaoList.xhtml" -> "procuracao/procuracaoList"
    private static String normalizaUrl(String url) {
        // Each replace acts on every occurrence anywhere in the path, not only at its start.
        String u = url.replace("../", "").replace("paginas/", "");
        u = u.startsWith("/") ? u.substring(1) : u;
        // Drops the query string, e.g. page.jsf?x=1 becomes page.jsf.
        u = u.contains("?") ? u.substring(0, u.indexOf('?')) : u;
        int ponto = u.lastIndexOf('.');
        // The extension is cut only when the last dot comes after the last slash, so a dot inside
        // a folder such as a.b/page is kept.
        u = ponto > u.lastIndexOf('/') ? u.substring(0, ponto) : u;
        // Data pages map to their List sibling, so a grant for the list page also opens its data
        // page. Both replaces hit every occurrence, e.g. dadosData becomes listaList.
        return u.replace("dados", "lista").replace("Data", "List");
    }

    /** Changes the password; the current one is checked only when no access code was sent. */
    public void alteracaoSenhaInterno(UsuarioTO usuario, String senhaAtual, String novaSenha, String confirmaSenha) {
        JpaManager.execute(em -> {
            UsuarioCorporativoEntity entidade = em.find(UsuarioCorporativoEntity.class, usuario.getId());
            // With a pending access code the current password is not asked for. Without one, its
            // hash must match the stored hash, compared case-insensitively.
            if (entidade.getCodigoAcesso() == null && !Md5Utils.generate(senhaAtual).equalsIgnoreCase(entidade.getSenha())) {
                throw new ValidationException(BundleUtils.messageBundle("message.senhaAtualInvalida"));
            }
            if (!novaSenha.equals(confirmaSenha)) {
                throw new ValidationException(BundleUtils.messageBundle("message.confirmacaoSenhaNaoConfere"));
            }
            String md5 = Md5Utils.generate(novaSenha);
            // Compared only with the current password hash, not with the access code.
            if (md5.equalsIgnoreCase(entidade.getSenha())) {
                throw new ValidationException(BundleUtils.messageBundle("message.novaSenhaIgualAtual"));
            }
            entidade.setSenha(md5);
            // Clearing the code and the end date in the record stops later logins from being sent
            // to the change page. The UsuarioTO's own password dates are not touched here.
            entidade.setCodigoAcesso(null);
            entidade.setDataInicioSenha(new Date());
            entidade.setDataFimSenha(null);
            return null;
        });
        // Set after the record is updated, so the TO no longer reports a pending code.
        usuario.setCodigoAcessoEnviado(false);
    }

    /**
     * Generates an access code that works once as password and forces a change, e-mails it to the
     * user and returns the masked e-mail, e.g. f***@domain.com.
     */
    public String esqueciMinhaSenha(Long multiTenantId, String identificacao, String login) {
        return JpaManager.execute(em -> {
            // A null login is treated like an unknown user, and no query is run.
            UsuarioCorporativoEntity usuario = login == null ? null : AcessoRepository.busca(em, login);
            if (usuario == null) {
                throw new ValidationException(BundleUtils.messageBundle("message.usuarioNaoEncontrado"));
            }
            // Uniform over 0 to 99,999,999 and zero-padded to eight digits, e.g. 42 becomes
            // 00000042.
            String codigo = String.format("%08d", ALEATORIO.nextInt(100_000_000));
            // Only the hash is stored, and the plain code leaves only in the e-mail. efetuaLogin
            // accepts it in place of the password.
            usuario.setCodigoAcesso(Md5Utils.generate(codigo));
            // The end date makes validacaoPermissao send the user to the change page after logging
            // in with the code.
            usuario.setDataFimSenha(new Date());
            EnvioEmail.envia(usuario.getEmail(), BundleUtils.messageBundle("message.emailCodigoAcessoAssunto"),
                    BundleUtils.messageBundle("message.emailCodigoAcessoTexto") + " " + codigo);
            String email = usuario.getEmail();
            return email.charAt(0) + "***" + email.substring(email.indexOf('@'));
        });
    }
}
