/*
 * Persistent entity holding just a description, exposed by a getter.
 */
package br.com.mivalin.corporativo.tributo;

import br.com.pelveria.core.crud.entity.BaseEntity;

import jakarta.persistence.Entity;

@Entity
public class TributoCorporativoEntity extends BaseEntity {
    private String descricao;

    public String getDescricao() { return descricao; }
}
