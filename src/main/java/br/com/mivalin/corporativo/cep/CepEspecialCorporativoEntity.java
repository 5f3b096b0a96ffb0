/*
 * Persisted entity holding one description next to the inherited generated id, readable but never
 * set here.
 */
package br.com.mivalin.corporativo.cep;

import br.com.pelveria.core.crud.entity.BaseEntity;

import jakarta.persistence.Entity;

@Entity
public class CepEspecialCorporativoEntity extends BaseEntity {
    private String descricao;

    public String getDescricao() { return descricao; }
}
