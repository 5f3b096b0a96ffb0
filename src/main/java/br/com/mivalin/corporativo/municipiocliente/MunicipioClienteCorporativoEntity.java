package br.com.mivalin.corporativo.municipiocliente;

import br.com.pelveria.core.crud.entity.BaseEntity;
import br.com.pelveria.core.model.IMultiTenantBean;

import jakarta.persistence.Entity;

/** Client municipality (tenant); dominio is the name of the server that serves it, e.g. localhost. */
@Entity
public class MunicipioClienteCorporativoEntity extends BaseEntity implements IMultiTenantBean {
    private String nome, dominio;

    public String getNome() { return nome; }
    public String getDominio() { return dominio; }
}
