package br.com.mivalin.corporativo.cep;

import br.com.pelveria.core.crud.entity.BaseEntity;

import jakarta.persistence.Entity;

/** Range of CEPs (first to last, as numbers) of a municipality. */
@Entity
public class CepMunicipioCorporativoEntity extends BaseEntity {
    private Long cepInicial, cepFinal;
    private String nomeMunicipio, siglaEstado;

    public String getNomeMunicipio() { return nomeMunicipio; }
    public String getSiglaEstado() { return siglaEstado; }
}
