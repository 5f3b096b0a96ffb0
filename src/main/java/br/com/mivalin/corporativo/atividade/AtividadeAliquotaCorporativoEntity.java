/*
 * Persistent entity with only a description, searched and listed by it.
 */
package br.com.mivalin.corporativo.atividade;

import br.com.pelveria.core.crud.entity.BaseEntity;

import jakarta.persistence.Entity;

@Entity
public class AtividadeAliquotaCorporativoEntity extends BaseEntity {
    private String descricao;

    public String getDescricao() { return descricao; }
}
