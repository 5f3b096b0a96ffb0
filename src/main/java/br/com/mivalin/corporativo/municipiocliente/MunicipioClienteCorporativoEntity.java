package br.com.mivalin.corporativo.municipiocliente;

import br.com.pelveria.core.crud.entity.BaseEntity;
import br.com.pelveria.core.model.IMultiTenantBean;

import jakarta.persistence.Entity;

/** Município cliente (tenant); dominio é o nome do servidor que o atende, ex.: localhost. */
@Entity
public class MunicipioClienteCorporativoEntity extends BaseEntity implements IMultiTenantBean {
    private String nome, dominio;

    public String getNome() { return nome; }
    public String getDominio() { return dominio; }
}
