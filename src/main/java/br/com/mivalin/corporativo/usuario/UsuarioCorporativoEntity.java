/*
 * Persistent user record holding login data, block state, the password validity period, two flags,
 * a tenant id, and address and phone fields. Every field is reached through a plain getter and
 * setter that stores the value as given, with no checks. The repository finds these rows by the
 * session user's id or by cpfCnpj. The procuracao service passes a selected entity, with the
 * logged user's tenant and system, to AcessoRepository to build the represented UsuarioTO.
 */
package br.com.mivalin.corporativo.usuario;

import br.com.mivalin.core.acesso.BloqueioType;
import br.com.pelveria.core.crud.entity.BaseEntity;

import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;

import java.util.Date;

/**
 * User of the corporate registry. senha holds the MD5 in hex; cpfCnpj digits only.
 */
@Entity
public class UsuarioCorporativoEntity extends BaseEntity {
    /**
     * Several columns declared together; this class puts no length or format rule on any of them.
     */
    private String login, senha, cpfCnpj, nome, email, matricula, codigoAcesso;
    /**
     * Stored by constant name, so renaming a BloqueioType constant leaves rows already written
     * with a name that no longer maps.
     */
    @Enumerated(EnumType.STRING)
    private BloqueioType bloqueado;
    /**
     * Start and end of the password's validity; either may be null, and nothing here keeps the
     * start before the end.
     */
    private Date dataInicioSenha, dataFimSenha;
    /**
     * Primitive flags, so a new instance starts with both false and neither can hold null.
     */
    private boolean master, visualizaItemMenu;
    /**
     * When a represented user is built, the service passes the logged user's tenant id alongside
     * the entity instead of reading this field.
     */
    private Long multiTenantId;
    /**
     * Address and contact data kept as strings, so leading zeros in values such as cep or a ddd
     * code survive.
     */
    private String cep, uf, municipio, bairro, nomeLogradouro, numeroLogradouro, complemento, dddTelefone, telefone, dddCelular, celular;

    public String getLogin() { return login; }
    public void setLogin(String login) { this.login = login; }
    public String getSenha() { return senha; }
    /**
     * Stores the value unchanged; any hashing has to happen before this call.
     */
    public void setSenha(String senha) { this.senha = senha; }
    public String getCpfCnpj() { return cpfCnpj; }
    /**
     * Stored as given; the repository strips non-digits from its search input only, so a masked
     * value stored here would not match those searches.
     */
    public void setCpfCnpj(String cpfCnpj) { this.cpfCnpj = cpfCnpj; }
    public String getNome() { return nome; }
    public void setNome(String nome) { this.nome = nome; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getMatricula() { return matricula; }
    public void setMatricula(String matricula) { this.matricula = matricula; }
    public String getCodigoAcesso() { return codigoAcesso; }
    public void setCodigoAcesso(String codigoAcesso) { this.codigoAcesso = codigoAcesso; }
    public BloqueioType getBloqueado() { return bloqueado; }
    /**
     * Accepts null, which leaves the user with no block state.
     */
    public void setBloqueado(BloqueioType bloqueado) { this.bloqueado = bloqueado; }
    public Date getDataInicioSenha() { return dataInicioSenha; }
    public void setDataInicioSenha(Date dataInicioSenha) { this.dataInicioSenha = dataInicioSenha; }
    public Date getDataFimSenha() { return dataFimSenha; }
    public void setDataFimSenha(Date dataFimSenha) { this.dataFimSenha = dataFimSenha; }
    public boolean isMaster() { return master; }
    public void setMaster(boolean master) { this.master = master; }
    public boolean isVisualizaItemMenu() { return visualizaItemMenu; }
    public void setVisualizaItemMenu(boolean visualizaItemMenu) { this.visualizaItemMenu = visualizaItemMenu; }
    public Long getMultiTenantId() { return multiTenantId; }
    public void setMultiTenantId(Long multiTenantId) { this.multiTenantId = multiTenantId; }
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
    public String getDddTelefone() { return dddTelefone; }
    public void setDddTelefone(String dddTelefone) { this.dddTelefone = dddTelefone; }
    public String getTelefone() { return telefone; }
    public void setTelefone(String telefone) { this.telefone = telefone; }
    public String getDddCelular() { return dddCelular; }
    public void setDddCelular(String dddCelular) { this.dddCelular = dddCelular; }
    public String getCelular() { return celular; }
    public void setCelular(String celular) { this.celular = celular; }
}
