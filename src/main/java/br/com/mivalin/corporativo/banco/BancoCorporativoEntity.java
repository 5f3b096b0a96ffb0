/*
 * Persistent bank entity with only a description.
 */
package br.com.mivalin.corporativo.banco;

import br.com.pelveria.core.crud.entity.BaseEntity;

import jakarta.persistence.Entity;

@Entity
public class BancoCorporativoEntity extends BaseEntity {
    private String descricao;

    public String getDescricao() { return descricao; }
}
