/*
 * Session-side view of a logged user: a copy of the corporate record, the functionalities granted
 * for one system, the power-of-attorney link to a represented user, and a signed JWT that can
 * rebuild all of it. A login builds it through the package constructor. carregaFuncionalidades
 * then fills both permission lists, and generateToken signs the id, tenant, system and certificate
 * flag with one key for the whole process. recover goes the other way from a token, reading the
 * user again from the database, so a rebuilt user reflects current data and grants.
 */
package br.com.mivalin.core.acesso;

import br.com.mivalin.core.entity.IUsuario;
import br.com.mivalin.corporativo.procuracao.ProcuracaoCorporativoService;
import br.com.mivalin.corporativo.usuario.UsuarioCorporativoEntity;
import br.com.mivalin.corporativo.usuario.UsuarioCorporativoRepository;
import br.com.pelveria.core.jpa.JpaManager;
import br.com.pelveria.core.model.IUser;
import br.com.pelveria.util.NumberUtils;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.security.Keys;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.crypto.SecretKey;

/** Logged user: data, allowed functionalities, representation (power of attorney) and token. */
public class UsuarioTO implements IUsuario, IUser, Serializable {

    // HMAC key of the token: SHA-256 of DSF.TOKEN.CHAVE, or random on each start
    private static final SecretKey CHAVE = criaChave(System.getProperty("DSF.TOKEN.CHAVE"));

    private Long id;
    private String login;
    /**
     * Not filled by the entity constructor; it holds a value only when set from outside.
     */
    private String senha;
    private String nome;
    private String cpfCnpj;
    private String email;
    private Long multiTenantId;
    /**
     * System the user logged into. It limits the functionality query and travels in the token's
     * sistema claim.
     */
    private String identificacaoSistema;
    private String cep;
    private String uf;
    private String municipio;
    private String bairro;
    private String nomeLogradouro;
    private String numeroLogradouro;
    private String complemento;
    /**
     * Area code and number joined in one string; AcessoRepository splits it back when saving.
     */
    private String telefone;
    private String celular;
    /**
     * Password dates; a non-null end means the password must be changed.
     */
    private SenhaTO senhaTO = new SenhaTO();
    /**
     * True when an access code was pending at login.
     */
    private boolean codigoAcessoEnviado;
    /**
     * Master users get every functionality of the system, not only their grants.
     */
    private boolean master;
    private boolean visualizaItemMenu;
    /**
     * Set on certificate login and carried in the token's certificado claim.
     */
    private String certificadoDigital;
    private String token;
    private String tokenExterno;
    /**
     * Expected confirmation code; isCodigoValido compares it with codigoDigitado.
     */
    private String codigoConfirmacao;
    private String codigoDigitado;
    private String inscricaoMunicipal;
    private boolean jaRedireciona;
    /**
     * Set while acting for another user; getPrincipal and the permission check then use this user
     * as well.
     */
    private UsuarioTO representado;
    /**
     * Ids of the represented user's functionalities that the power of attorney grants.
     */
    private Collection<Long> listaProcuracaoFuncionalidade = new ArrayList<>();
    /**
     * Top-level menu nodes, meaning granted functionalities whose parent is not granted, ordered
     * by ordem.
     */
    private List<FuncionalidadeTO> listaFuncionalidade = new ArrayList<>();
    /**
     * Every granted functionality and all of its descendants, each once; the page permission check
     * reads this list.
     */
    private List<FuncionalidadeTO> listaFuncionalidadeAcaoPermitida = new ArrayList<>();

    /**
     * Leaves every field at its default, with empty lists and an empty SenhaTO.
     */
    public UsuarioTO() {
    }

    /**
     * Copies the record and takes the tenant and system from the caller. Both permission lists
     * stay empty until carregaFuncionalidades runs.
     */
    UsuarioTO(UsuarioCorporativoEntity u, Long multiTenantId, String identificacaoSistema) {
        this.id = u.getId();
        this.login = u.getLogin();
        this.nome = u.getNome();
        this.cpfCnpj = u.getCpfCnpj();
        this.email = u.getEmail();
        this.multiTenantId = multiTenantId;
        this.identificacaoSistema = identificacaoSistema;
        this.cep = u.getCep();
        this.uf = u.getUf();
        this.municipio = u.getMunicipio();
        this.bairro = u.getBairro();
        this.nomeLogradouro = u.getNomeLogradouro();
        this.numeroLogradouro = u.getNumeroLogradouro();
        this.complemento = u.getComplemento();
        // Joined into one string, e.g. 19 and 32345678 give 1932345678, the form separaDdd splits
        // back.
        this.telefone = junta(u.getDddTelefone(), u.getTelefone());
        this.celular = junta(u.getDddCelular(), u.getCelular());
        this.senhaTO.setDataInicio(u.getDataInicioSenha());
        this.senhaTO.setDataFim(u.getDataFimSenha());
        // Only the presence of a code is kept, not its hash.
        this.codigoAcessoEnviado = u.getCodigoAcesso() != null;
        this.master = u.isMaster();
        this.visualizaItemMenu = u.isVisualizaItemMenu();
    }

    /**
     * Null parts count as empty, e.g. (null, 32345678) gives 32345678, and both null gives null
     * instead of an empty string.
     */
    private static String junta(String ddd, String numero) {
        String s = Objects.toString(ddd, "") + Objects.toString(numero, "");
        return s.isEmpty() ? null : s;
    }

    /**
     * Hashing gives exactly the 32 bytes HS256 needs from a passphrase of any length. A random key
     * makes tokens from another JVM or an earlier run fail verification.
     */
    private static SecretKey criaChave(String chave) {
        if (chave == null) {
            return Jwts.SIG.HS256.key().build();
        }
        try {
            return Keys.hmacShaKeyFor(MessageDigest.getInstance("SHA-256").digest(chave.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }

    /** Generates the signed token (valid DSF.TOKEN.EXPIRACAO minutes, default 60). */
    public void generateToken() {
        // Long.getLong falls back to 60 when the property is unset or not a number.
        long minutos = Long.getLong("DSF.TOKEN.EXPIRACAO", 60);
        Date agora = new Date();
        // The subject is the user id. With 60 minutes, expiration is issuedAt plus 3,600,000 ms.
        // Each call replaces the token this object holds.
        token = Jwts.builder().subject(String.valueOf(id))
                .claim("tenant", multiTenantId)
                .claim("sistema", identificacaoSistema)
                .claim("certificado", certificadoDigital)
                .issuedAt(agora)
                .expiration(new Date(agora.getTime() + minutos * 60_000))
                .signWith(CHAVE).compact();
    }

    /** Validates the token and rebuilds the user from the database; an expired token throws ExpiredJwtException. */
    public static UsuarioTO recover(String token) {
        // Throws on a bad signature, an expired token, or a token not made with this process's
        // key, before the database is read.
        Claims claims = Jwts.parser().verifyWith(CHAVE).build().parseSignedClaims(token).getPayload();
        // Read again from the database, so data changed since login takes effect. No password,
        // block or session check is made here.
        UsuarioCorporativoEntity usuario = UsuarioCorporativoRepository.getInstance().find(Long.valueOf(claims.getSubject()));
        // Functionalities are loaded again for the system named in the token.
        UsuarioTO usuarioTO = AcessoRepository.montaUsuarioTO(usuario, claims.get("tenant", Long.class), claims.get("sistema", String.class));
        // Restored directly, so the rebuilt user keeps the certificate flag and returns the same
        // token without signing a new one.
        usuarioTO.certificadoDigital = claims.get("certificado", String.class);
        usuarioTO.token = token;
        return usuarioTO;
    }

    /** Loads the system's granted functionalities (master: all) with their subtrees. */
    public void carregaFuncionalidades() {
        // Master users take every functionality of the system; others take only those in their
        // PermissaoEntity rows. In both cases the module's system identifier must equal
        // identificacaoSistema.
        List<FuncionalidadeTO> concedidas = JpaManager.execute(em -> (master
                ? em.createQuery("select f from FuncionalidadeTO f where f.modulo.sistema.identificador = :sistema", FuncionalidadeTO.class)
                : em.createQuery("select p.funcionalidade from PermissaoEntity p where p.usuario.id = :usuario"
                        + " and p.funcionalidade.modulo.sistema.identificador = :sistema", FuncionalidadeTO.class).setParameter("usuario", id))
                .setParameter("sistema", identificacaoSistema).getResultList());
        // Insertion-ordered and keyed by id, so each functionality appears once, in grant order,
        // even when grants overlap.
        Map<Long, FuncionalidadeTO> permitidas = new LinkedHashMap<>();
        concedidas.forEach(f -> adiciona(permitidas, f));
        listaFuncionalidadeAcaoPermitida = new ArrayList<>(permitidas.values());
        // A node is top-level when it has no parent or its parent is not granted. For example,
        // grants for A and its child B keep only A, because B is reached as A's child. Ordem
        // values 2, null and 1 sort to 1, 2, null.
        listaFuncionalidade = new ArrayList<>(permitidas.values().stream()
                .filter(f -> f.getPai() == null || !permitidas.containsKey(f.getPai().getId()))
                .sorted(Comparator.comparing(FuncionalidadeTO::getOrdem, Comparator.nullsLast(Comparator.naturalOrder())))
                .toList());
    }

    private static void adiciona(Map<Long, FuncionalidadeTO> mapa, FuncionalidadeTO funcionalidade) {
        // A node already in the map is skipped along with its subtree, so a node reached twice is
        // walked once and a parent cycle cannot loop.
        if (mapa.putIfAbsent(funcionalidade.getId(), funcionalidade) == null) {
            funcionalidade.getListaFuncionalidade().forEach(f -> adiciona(mapa, f));
        }
    }

    /**
     * Clears state, city, district and street name only; CEP, number and complement are kept.
     */
    public void limpaCamposEndereco() {
        uf = null;
        municipio = null;
        bairro = null;
        nomeLogradouro = null;
    }

    /** User on whose behalf one acts: the represented user, or oneself. */
    public UsuarioTO getPrincipal() {
        return representado != null ? representado : this;
    }

    public boolean isProcurador() {
        return representado != null;
    }

    /**
     * True when the represented user is this user (same id). AcessoService then allows all of the
     * represented user's functionalities, not only the power-of-attorney list.
     */
    public boolean isRepresentadoEProcurador() {
        return representado != null && Objects.equals(representado.getId(), id);
    }

    public boolean isTemProcuracao() {
        // Asks ProcuracaoCorporativoService on every call; nothing is kept here.
        return ProcuracaoCorporativoService.getInstance().isTemProcuracao(this);
    }

    public boolean isLogadoComCertificadoDigital() {
        // Matches the flag that certificate login sets, which recover restores from the token.
        return "S".equals(certificadoDigital);
    }

    public boolean isCodigoValido() {
        // False when no code was set, even if the typed code is also null.
        return codigoConfirmacao != null && codigoConfirmacao.equals(codigoDigitado);
    }

    public String getCpfCnpjSemMascara() {
        return NumberUtils.onlyNumber(cpfCnpj);
    }

    public String getCpfCnpjPrincipal() {
        // The represented user's CPF/CNPJ while acting for one, otherwise the user's own.
        return getPrincipal().getCpfCnpjSemMascara();
    }

    public Date getDataFimSenha() {
        // validacaoPermissao reads this to force a password change.
        return senhaTO.getDataFim();
    }

    @Override
    public Long getId() { return id; }
    public String getLogin() { return login; }
    public String getSenha() { return senha; }
    public void setSenha(String senha) { this.senha = senha; }
    public String getNome() { return nome; }
    public void setNome(String nome) { this.nome = nome; }
    public String getCpfCnpj() { return cpfCnpj; }
    public void setCpfCnpj(String cpfCnpj) { this.cpfCnpj = cpfCnpj; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public Long getMultiTenantId() { return multiTenantId; }
    public void setMultiTenantId(Long multiTenantId) { this.multiTenantId = multiTenantId; }
    public String getIdentificacaoSistema() { return identificacaoSistema; }
    public String getCep() { return cep; }
    public void setCep(String cep) { this.cep = cep; }
    public String getUf() { return uf; }
    public void setUf(String uf) { this.uf = uf; }
    public String getMunicipio() { return municipio; }
    public void setMunicipio(String municipio) { this.municipio = municipio; }
    public String getBairro() { return bairro; }
    public void setBairro(String bairro) { this.bairro = bairro; }
    public String getNomeLogradouro() { return nomeLogradouro; }
    public void setNomeLogradouro(String nomeLogradouro) { this.nomeLogradouro = nomeLogradouro; }
    public String getNumeroLogradouro() { return numeroLogradouro; }
    public void setNumeroLogradouro(String numeroLogradouro) { this.numeroLogradouro = numeroLogradouro; }
    public String getComplemento() { return complemento; }
    public void setComplemento(String complemento) { this.complemento = complemento; }
    public String getTelefone() { return telefone; }
    public void setTelefone(String telefone) { this.telefone = telefone; }
    public String getCelular() { return celular; }
    public void setCelular(String celular) { this.celular = celular; }
    public SenhaTO getSenhaTO() { return senhaTO; }
    public boolean isCodigoAcessoEnviado() { return codigoAcessoEnviado; }
    /**
     * Package-private, so only this package clears it, as alteracaoSenhaInterno does after a
     * password change.
     */
    void setCodigoAcessoEnviado(boolean codigoAcessoEnviado) { this.codigoAcessoEnviado = codigoAcessoEnviado; }
    public boolean isMaster() { return master; }
    public boolean isVisualizaItemMenu() { return visualizaItemMenu; }
    public void setCertificadoDigital(String certificadoDigital) { this.certificadoDigital = certificadoDigital; }
    public String getToken() { return token; }
    public void setTokenExterno(String tokenExterno) { this.tokenExterno = tokenExterno; }
    public void setCodigoConfirmacao(String codigoConfirmacao) { this.codigoConfirmacao = codigoConfirmacao; }
    public String getCodigoDigitado() { return codigoDigitado; }
    public void setCodigoDigitado(String codigoDigitado) { this.codigoDigitado = codigoDigitado; }
    public String getInscricaoMunicipal() { return inscricaoMunicipal; }
    public void setInscricaoMunicipal(String inscricaoMunicipal) { this.inscricaoMunicipal = inscricaoMunicipal; }
    public boolean isJaRedireciona() { return jaRedireciona; }
    public void setJaRedireciona(boolean jaRedireciona) { this.jaRedireciona = jaRedireciona; }
    public UsuarioTO getRepresentado() { return representado; }
    public void setRepresentado(UsuarioTO representado) { this.representado = representado; }
    public Collection<Long> getListaProcuracaoFuncionalidade() { return listaProcuracaoFuncionalidade; }

    public void setListaProcuracaoFuncionalidade(Collection<Long> listaProcuracaoFuncionalidade) {
        this.listaProcuracaoFuncionalidade = listaProcuracaoFuncionalidade;
    }

    public List<FuncionalidadeTO> getListaFuncionalidade() { return listaFuncionalidade; }
    public List<FuncionalidadeTO> getListaFuncionalidadeAcaoPermitida() { return listaFuncionalidadeAcaoPermitida; }
    /**
     * Same list as getListaFuncionalidade: only the top-level menu nodes.
     */
    public Collection<FuncionalidadeTO> getListaFuncionalidadePrincipal() { return listaFuncionalidade; }
}
