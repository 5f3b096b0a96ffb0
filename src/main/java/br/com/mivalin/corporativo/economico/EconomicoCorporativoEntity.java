/*
 * JPA entity for a company record, read-only through getters with no setters. The package's search
 * declarations match inscricaoMunicipal, cpfCnpj, credenciado and statusSituacaoFuncionamento by
 * equality and razaoSocial by substring. statusSituacaoFuncionamentoDescricao is the field listed
 * as the readable status. EconomicoCorporativoService finds rows by a digits-only cpfCnpj.
 */
package br.com.mivalin.corporativo.economico;

import br.com.pelveria.core.crud.entity.BaseEntity;

import jakarta.persistence.Entity;

/** Company: municipal registration of a CPF/CNPJ (digits only); credenciado "S"/"N". */
@Entity
public class EconomicoCorporativoEntity extends BaseEntity {
    private String inscricaoMunicipal, cpfCnpj, razaoSocial, credenciado, statusSituacaoFuncionamento, statusSituacaoFuncionamentoDescricao;

    public String getInscricaoMunicipal() { return inscricaoMunicipal; }
    public String getCpfCnpj() { return cpfCnpj; }
    public String getRazaoSocial() { return razaoSocial; }
    public String getCredenciado() { return credenciado; }
    public String getStatusSituacaoFuncionamento() { return statusSituacaoFuncionamento; }
    public String getStatusSituacaoFuncionamentoDescricao() { return statusSituacaoFuncionamentoDescricao; }
}
