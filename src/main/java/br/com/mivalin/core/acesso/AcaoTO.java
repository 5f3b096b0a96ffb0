/*
 * JPA entity for one action of a functionality, holding an identifier, a type and the owning
 * FuncionalidadeTO. FuncionalidadeTO's eagerly loaded action set maps back through the
 * funcionalidade field.
 */
package br.com.mivalin.core.acesso;

import br.com.pelveria.core.crud.entity.BaseEntity;

import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.ManyToOne;

/** Action (button) of a functionality. */
@Entity
public class AcaoTO extends BaseEntity {

    private String identificador;
    /**
     * Stored as the constant's name, so renaming a TipoAcaoType constant no longer matches
     * existing rows.
     */
    @Enumerated(EnumType.STRING)
    private TipoAcaoType tipoAcao;
    @ManyToOne
    private FuncionalidadeTO funcionalidade;

    public String getIdentificador() { return identificador; }
    public TipoAcaoType getTipoAcao() { return tipoAcao; }
}
