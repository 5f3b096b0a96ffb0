/*
 * Persistent entity holding only a description, exposed through a getter alone.
 */
package br.com.mivalin.corporativo.tipoloteamento;

import br.com.pelveria.core.crud.entity.BaseEntity;

import jakarta.persistence.Entity;

@Entity
public class TipoLoteamentoCorporativoEntity extends BaseEntity {
    private String descricao;

    public String getDescricao() { return descricao; }
}
