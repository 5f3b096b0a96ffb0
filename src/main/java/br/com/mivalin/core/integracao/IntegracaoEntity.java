/*
 * Persistent integration record holding a name and a URL; the rest of its persistence behaviour is
 * inherited from BaseEntity.
 */
package br.com.mivalin.core.integracao;

import br.com.pelveria.core.crud.entity.BaseEntity;

import jakarta.persistence.Entity;

@Entity
public class IntegracaoEntity extends BaseEntity {

    private String nome;
    private String url;

    public String getNome() { return nome; }
    public void setNome(String nome) { this.nome = nome; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
}
