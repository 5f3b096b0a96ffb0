package br.com.mivalin.core.acesso;

import br.com.mivalin.corporativo.usuario.UsuarioCorporativoEntity;
import br.com.pelveria.core.crud.entity.BaseEntity;

import jakarta.persistence.Entity;
import jakarta.persistence.ManyToOne;

/** Grants the user the functionality, its subtree and all its actions. */
@Entity
public class PermissaoEntity extends BaseEntity {

    @ManyToOne
    private UsuarioCorporativoEntity usuario;
    @ManyToOne
    private FuncionalidadeTO funcionalidade;
}
