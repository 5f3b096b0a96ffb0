/*
 * JPA entity holding a single description text, readable through its getter and with no setter.
 */
package br.com.mivalin.corporativo.cargo;

import br.com.pelveria.core.crud.entity.BaseEntity;

import jakarta.persistence.Entity;

@Entity
public class CargoCorporativoEntity extends BaseEntity {
    private String descricao;

    public String getDescricao() { return descricao; }
}
