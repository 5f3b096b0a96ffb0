/*
 * Persistent neighbourhood entity with only a description.
 */
package br.com.mivalin.corporativo.bairro;

import br.com.pelveria.core.crud.entity.BaseEntity;

import jakarta.persistence.Entity;

@Entity
public class BairroCorporativoEntity extends BaseEntity {
    private String descricao;

    public String getDescricao() { return descricao; }
}
