/*
 * Persistent benefit entity with only a description.
 */
package br.com.mivalin.corporativo.beneficio;

import br.com.pelveria.core.crud.entity.BaseEntity;

import jakarta.persistence.Entity;

@Entity
public class BeneficioCorporativoEntity extends BaseEntity {
    private String descricao;

    public String getDescricao() { return descricao; }
}
