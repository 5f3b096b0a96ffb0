/*
 * Persistent application parameter found by its name. It carries a text value, an optional binary
 * file stored as a LOB, and a description.
 */
package br.com.mivalin.core.parametro;

import br.com.pelveria.core.crud.entity.BaseEntity;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Lob;

/** Application parameter, read by its name. */
@Entity
public class ParametroAplicacaoEntity extends BaseEntity {

    /**
     * The unique constraint rejects a second row with the same name, so a lookup by name returns
     * at most one row.
     */
    @Column(unique = true)
    private String nome;
    private String valor;
    @Lob
    private byte[] arquivo;
    private String descricao;

    public String getNome() { return nome; }
    public String getValor() { return valor; }
    public void setValor(String valor) { this.valor = valor; }

    public byte[] getArquivo() {
        return arquivo;
    }

    public void setArquivo(byte[] arquivo) { this.arquivo = arquivo; }
    public String getDescricao() { return descricao; }
}
