/*
 * Persistent entity holding just a description, exposed by a getter.
 */
package br.com.mivalin.corporativo.sistema;

import br.com.pelveria.core.crud.entity.BaseEntity;

import jakarta.persistence.Entity;

@Entity
public class SistemaCorporativoEntity extends BaseEntity {
    private String descricao;

    public String getDescricao() { return descricao; }
}
