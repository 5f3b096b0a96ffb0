/*
 * JPA entity grouping functionalities under a system. UsuarioTO's grant queries go through
 * modulo.sistema.identificador to keep only the current system's functionalities.
 */
package br.com.mivalin.core.acesso;

import br.com.pelveria.core.crud.entity.BaseEntity;

import jakarta.persistence.Entity;
import jakarta.persistence.ManyToOne;

@Entity
public class ModuloTO extends BaseEntity {

    private String nome;
    private String identificador;
    @ManyToOne
    private SistemaTO sistema;

    public String getNome() { return nome; }
    public String getIdentificador() { return identificador; }
    public SistemaTO getSistema() { return sistema; }
}
