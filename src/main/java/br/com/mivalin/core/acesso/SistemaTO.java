/*
 * JPA entity for a system. Its identificador is matched against the system carried in tokens and
 * used in grant queries.
 */
package br.com.mivalin.core.acesso;

import br.com.pelveria.core.crud.entity.BaseEntity;

import jakarta.persistence.Entity;

@Entity
public class SistemaTO extends BaseEntity {

    private String nome;
    private String identificador;

    public String getNome() { return nome; }
    public String getIdentificador() { return identificador; }
}
