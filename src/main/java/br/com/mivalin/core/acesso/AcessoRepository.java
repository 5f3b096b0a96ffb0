/*
 * Static access operations on the corporate user table: finding a user by login or CPF/CNPJ,
 * checking the typed password against the stored hashes and the block state, allowing one live
 * HTTP session per user, and creating or updating external users. The three login entry points all
 * end in efetuaLogin. It records the session and then builds a UsuarioTO with its functionalities
 * loaded. The session map is static, so every request of the application reads and writes the same
 * map.
 */
package br.com.mivalin.core.acesso;

import br.com.mivalin.core.exception.SessaoUnicaException;
import br.com.mivalin.core.exception.UsuarioSenhaInvalidaException;
import br.com.mivalin.corporativo.usuario.UsuarioCorporativoEntity;
import br.com.pelveria.core.exception.ValidationException;
import br.com.pelveria.core.jpa.JpaManager;
import br.com.pelveria.core.util.BundleUtils;
import br.com.pelveria.util.Md5Utils;
import br.com.pelveria.util.NumberUtils;

import jakarta.faces.context.FacesContext;
import jakarta.persistence.EntityManager;
import jakarta.servlet.http.HttpSession;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Access queries and writes (login, external user). */
public final class AcessoRepository {

    // HTTP session of each logged user (id -> session), for the single session
    private static final Map<Long, HttpSession> SESSOES = new ConcurrentHashMap<>();

    /**
     * Not instantiable; every member is static.
     */
    private AcessoRepository() {
    }

    /** User with the data and the system's functionalities loaded, without token. */
    public static UsuarioTO montaUsuarioTO(UsuarioCorporativoEntity usuario, Long multiTenantId, String identificacaoSistema) {
        // The constructor copies the record, and carregaFuncionalidades then uses the id, master
        // flag and system it copied, so the order of these two calls matters.
        UsuarioTO usuarioTO = new UsuarioTO(usuario, multiTenantId, identificacaoSistema);
        usuarioTO.carregaFuncionalidades();
        return usuarioTO;
    }

    /**
     * Matches one value against both login and CPF/CNPJ. If several users match, the lowest id
     * wins, and no match gives null instead of an exception.
     */
    static UsuarioCorporativoEntity busca(EntityManager em, String valor) {
        return em.createQuery("select e from UsuarioCorporativoEntity e where e.login = :valor or e.cpfCnpj = :valor order by e.id", UsuarioCorporativoEntity.class)
                .setParameter("valor", valor).getResultStream().findFirst().orElse(null);
    }

    /** Logs in by login or CPF/CNPJ; a given password (or access code) must match the stored MD5. */
    static UsuarioTO efetuaLogin(Long multiTenantId, String identificacao, String login, String senha, boolean verificaSessao) {
        UsuarioCorporativoEntity usuario = JpaManager.execute(em -> busca(em, login));
        // A null password means a password-free login (certificate or external); md5 stays null
        // and only the user's existence is checked.
        String md5 = senha == null ? null : Md5Utils.generate(senha);
        // The hash is compared case-insensitively with both the password and the pending access
        // code, so either one logs in. For example, a user who got a code from esqueciMinhaSenha
        // can type it in place of the password.
        if (usuario == null || md5 != null && !md5.equalsIgnoreCase(usuario.getSenha()) && !md5.equalsIgnoreCase(usuario.getCodigoAcesso())) {
            // Without a password the exception has no message, which is the certificate case. With
            // one, it carries the same message for an unknown user and a wrong password.
            throw senha == null ? new UsuarioSenhaInvalidaException() : new UsuarioSenhaInvalidaException(BundleUtils.messageBundle("message.usuarioSenhaInvalida"));
        }
        // The block check comes after the password check, so a wrong password on a blocked account
        // still gets the invalid-login error.
        if (usuario.getBloqueado() != null) {
            // The switch expression has no default, so adding a BloqueioType constant needs a new
            // case here or this no longer compiles.
            throw new ValidationException(BundleUtils.messageBundle(switch (usuario.getBloqueado()) {
                case MANUAL -> "message.usuarioBloqueadoManualmente";
                case TENTATIVA -> "message.usuarioBloqueadoPorTentativaExcedida";
                case INATIVIDADE -> "message.usuarioBloqueadoPorInatividade";
            }));
        }
        // The session is checked before the TO is built, so a refused duplicate login throws
        // before any functionality query runs.
        registraSessao(usuario.getId(), verificaSessao);
        return montaUsuarioTO(usuario, multiTenantId, identificacao);
    }

    /** No password; unknown CPF/CNPJ (or login): UsuarioSenhaInvalidaException without message. */
    public static UsuarioTO efetuaLoginCertificadoDigital(Long multiTenantId, String identificacao, String login, boolean verificaSessao) {
        return efetuaLogin(multiTenantId, identificacao, login, null, verificaSessao);
    }

    public static UsuarioTO efetuaLoginExterno(Long multiTenantId, String identificacao, String cpf, boolean verificaSessao) {
        // The CPF goes through NumberUtils.onlyNumber before the lookup, so the stored login or
        // CPF/CNPJ must be in that form. No password is checked.
        return efetuaLogin(multiTenantId, identificacao, NumberUtils.onlyNumber(cpf), null, verificaSessao);
    }

    /** When asked, refuses a user already in another live session; stores the current session. */
    private static void registraSessao(Long id, boolean verificaSessao) {
        // With no FacesContext (outside a JSF request), nothing is checked or recorded and the
        // login goes on.
        FacesContext contexto = FacesContext.getCurrentInstance();
        if (contexto == null) {
            return;
        }
        // getSession(true) creates a session when none exists, so atual is never null here.
        HttpSession atual = (HttpSession) contexto.getExternalContext().getSession(true);
        HttpSession outra = SESSOES.get(id);
        // Refused only when checking was asked for, another session is stored for this user, that
        // session differs from the current one, and it has not been invalidated. Logging in again
        // from the same session passes.
        if (verificaSessao && outra != null && !outra.getId().equals(atual.getId()) && isViva(outra)) {
            String mensagem = BundleUtils.messageBundle("message.usuarioJaConectado");
            // The SessaoUnicaException is only the cause, so callers must look at the cause of the
            // IllegalStateException to recognise this case.
            throw new IllegalStateException(mensagem, new SessaoUnicaException(mensagem));
        }
        // The current session replaces any earlier one, so later logins are compared with the most
        // recent session.
        SESSOES.put(id, atual);
    }

    /**
     * The servlet API throws IllegalStateException from getLastAccessedTime on an invalidated
     * session, which is how a dead session is told apart here.
     */
    private static boolean isViva(HttpSession sessao) {
        try {
            sessao.getLastAccessedTime();
            return true;
        } catch (IllegalStateException e) {
            return false;
        }
    }

    /** Registers the user coming from the external provider (login = CPF). */
    public static void criaUsuarioExterno(Long multiTenantId, UsuarioTO usuario, boolean b, String senha) {
        UsuarioCorporativoEntity entidade = new UsuarioCorporativoEntity();
        // The CPF/CNPJ is stored as both login and CPF/CNPJ, so busca finds the account by either
        // field.
        entidade.setLogin(usuario.getCpfCnpj());
        entidade.setCpfCnpj(usuario.getCpfCnpj());
        entidade.setNome(usuario.getNome());
        entidade.setEmail(usuario.getEmail());
        // Hashed the same way efetuaLogin hashes the typed password, so this password can log in.
        entidade.setSenha(Md5Utils.generate(senha));
        entidade.setMultiTenantId(multiTenantId);
        // Returns null because no value is needed from the call.
        JpaManager.execute(em -> {
            em.persist(entidade);
            return null;
        });
    }

    /** Saves the user's address, phones and e-mail in the corporate record. */
    static void atualizaUsuarioExterno(UsuarioTO usuario) {
        // No persist or merge is called; the setters act on the entity that em.find returned
        // inside this same execute call.
        JpaManager.execute(em -> {
            UsuarioCorporativoEntity entidade = em.find(UsuarioCorporativoEntity.class, usuario.getId());
            entidade.setCep(usuario.getCep());
            entidade.setUf(usuario.getUf());
            entidade.setMunicipio(usuario.getMunicipio());
            entidade.setBairro(usuario.getBairro());
            entidade.setNomeLogradouro(usuario.getNomeLogradouro());
            entidade.setNumeroLogradouro(usuario.getNumeroLogradouro());
            entidade.setComplemento(usuario.getComplemento());
            // Phone and mobile are each split into area code and number; an empty value clears
            // both columns.
            String[] telefone = separaDdd(usuario.getTelefone());
            entidade.setDddTelefone(telefone[0]);
            entidade.setTelefone(telefone[1]);
            String[] celular = separaDdd(usuario.getCelular());
            entidade.setDddCelular(celular[0]);
            entidade.setCelular(celular[1]);
            entidade.setEmail(usuario.getEmail());
            return null;
        });
    }

    // "1932345678" -> {"19", "32345678"}; no area code when under 10 digits
    private static String[] separaDdd(String numero) {
        String digitos = NumberUtils.onlyNumber(numero);
        // A number with no digits clears both the area code and the number.
        if (digitos == null || digitos.isEmpty()) {
            return new String[] {null, null};
        }
        // Ten or more digits split after the first two. For example, 19912345678 gives {"19",
        // "912345678"}, while the nine digits 912345678 give {null, "912345678"}.
        return digitos.length() >= 10 ? new String[] {digitos.substring(0, 2), digitos.substring(2)} : new String[] {null, digitos};
    }
}
