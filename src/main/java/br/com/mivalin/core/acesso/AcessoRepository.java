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

/** Consultas e gravações do acesso (login, usuário externo). */
public final class AcessoRepository {

    // Sessão HTTP de cada usuário logado (id -> sessão), para a sessão única
    private static final Map<Long, HttpSession> SESSOES = new ConcurrentHashMap<>();

    private AcessoRepository() {
    }

    /** Usuário com os dados e as funcionalidades do sistema carregadas, sem token. */
    public static UsuarioTO montaUsuarioTO(UsuarioCorporativoEntity usuario, Long multiTenantId, String identificacaoSistema) {
        UsuarioTO usuarioTO = new UsuarioTO(usuario, multiTenantId, identificacaoSistema);
        usuarioTO.carregaFuncionalidades();
        return usuarioTO;
    }

    /** Usuário pelo login ou pelo CPF/CNPJ; null quando não existe. */
    static UsuarioCorporativoEntity busca(EntityManager em, String valor) {
        return em.createQuery("select e from UsuarioCorporativoEntity e where e.login = :valor or e.cpfCnpj = :valor order by e.id", UsuarioCorporativoEntity.class)
                .setParameter("valor", valor).getResultStream().findFirst().orElse(null);
    }

    /** Entra pelo login ou CPF/CNPJ; com senha, ela (ou o código de acesso) tem de conferir com o MD5 gravado. */
    static UsuarioTO efetuaLogin(Long multiTenantId, String identificacao, String login, String senha, boolean verificaSessao) {
        UsuarioCorporativoEntity usuario = JpaManager.execute(em -> busca(em, login));
        String md5 = senha == null ? null : Md5Utils.generate(senha);
        if (usuario == null || md5 != null && !md5.equalsIgnoreCase(usuario.getSenha()) && !md5.equalsIgnoreCase(usuario.getCodigoAcesso())) {
            throw senha == null ? new UsuarioSenhaInvalidaException() : new UsuarioSenhaInvalidaException(BundleUtils.messageBundle("message.usuarioSenhaInvalida"));
        }
        if (usuario.getBloqueado() != null) {
            throw new ValidationException(BundleUtils.messageBundle(switch (usuario.getBloqueado()) {
                case MANUAL -> "message.usuarioBloqueadoManualmente";
                case TENTATIVA -> "message.usuarioBloqueadoPorTentativaExcedida";
                case INATIVIDADE -> "message.usuarioBloqueadoPorInatividade";
            }));
        }
        registraSessao(usuario.getId(), verificaSessao);
        return montaUsuarioTO(usuario, multiTenantId, identificacao);
    }

    /** Sem senha; CPF/CNPJ (ou login) desconhecido: UsuarioSenhaInvalidaException sem mensagem. */
    public static UsuarioTO efetuaLoginCertificadoDigital(Long multiTenantId, String identificacao, String login, boolean verificaSessao) {
        return efetuaLogin(multiTenantId, identificacao, login, null, verificaSessao);
    }

    public static UsuarioTO efetuaLoginExterno(Long multiTenantId, String identificacao, String cpf, boolean verificaSessao) {
        return efetuaLogin(multiTenantId, identificacao, NumberUtils.onlyNumber(cpf), null, verificaSessao);
    }

    /** Recusa, quando pedido, o usuário que já está em outra sessão viva; guarda a sessão atual. */
    private static void registraSessao(Long id, boolean verificaSessao) {
        FacesContext contexto = FacesContext.getCurrentInstance();
        if (contexto == null) {
            return;
        }
        HttpSession atual = (HttpSession) contexto.getExternalContext().getSession(true);
        HttpSession outra = SESSOES.get(id);
        if (verificaSessao && outra != null && !outra.getId().equals(atual.getId()) && isViva(outra)) {
            String mensagem = BundleUtils.messageBundle("message.usuarioJaConectado");
            throw new IllegalStateException(mensagem, new SessaoUnicaException(mensagem));
        }
        SESSOES.put(id, atual);
    }

    private static boolean isViva(HttpSession sessao) {
        try {
            sessao.getLastAccessedTime();
            return true;
        } catch (IllegalStateException e) {
            return false;
        }
    }

    /** Cadastra o usuário vindo do provedor externo (login = CPF). */
    public static void criaUsuarioExterno(Long multiTenantId, UsuarioTO usuario, boolean b, String senha) {
        UsuarioCorporativoEntity entidade = new UsuarioCorporativoEntity();
        entidade.setLogin(usuario.getCpfCnpj());
        entidade.setCpfCnpj(usuario.getCpfCnpj());
        entidade.setNome(usuario.getNome());
        entidade.setEmail(usuario.getEmail());
        entidade.setSenha(Md5Utils.generate(senha));
        entidade.setMultiTenantId(multiTenantId);
        JpaManager.execute(em -> {
            em.persist(entidade);
            return null;
        });
    }

    /** Grava no cadastro corporativo o endereço, os telefones e o e-mail do usuário. */
    static void atualizaUsuarioExterno(UsuarioTO usuario) {
        JpaManager.execute(em -> {
            UsuarioCorporativoEntity entidade = em.find(UsuarioCorporativoEntity.class, usuario.getId());
            entidade.setCep(usuario.getCep());
            entidade.setUf(usuario.getUf());
            entidade.setMunicipio(usuario.getMunicipio());
            entidade.setBairro(usuario.getBairro());
            entidade.setNomeLogradouro(usuario.getNomeLogradouro());
            entidade.setNumeroLogradouro(usuario.getNumeroLogradouro());
            entidade.setComplemento(usuario.getComplemento());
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

    // "1932345678" -> {"19", "32345678"}; sem DDD quando tem menos de 10 dígitos
    private static String[] separaDdd(String numero) {
        String digitos = NumberUtils.onlyNumber(numero);
        if (digitos == null || digitos.isEmpty()) {
            return new String[] {null, null};
        }
        return digitos.length() >= 10 ? new String[] {digitos.substring(0, 2), digitos.substring(2)} : new String[] {null, digitos};
    }
}
