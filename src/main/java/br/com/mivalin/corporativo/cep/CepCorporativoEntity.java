/*
 * JPA entity for one address row, read-only through getters with no setters;
 * CepCorporativoRepository finds a row by exact equality on numeroCep, so callers must pass the
 * CEP in its stored form.
 */
package br.com.mivalin.corporativo.cep;

import br.com.pelveria.core.crud.entity.BaseEntity;

import jakarta.persistence.Entity;

/** Address of a CEP (numeroCep digits only). */
@Entity
public class CepCorporativoEntity extends BaseEntity {
    private String numeroCep, nomeLogradouro, bairro, nomeMunicipio, uf;

    public String getNumeroCep() { return numeroCep; }
    public String getNomeLogradouro() { return nomeLogradouro; }
    public String getBairro() { return bairro; }
    public String getNomeMunicipio() { return nomeMunicipio; }
    public String getUf() { return uf; }
}
