package br.com.mivalin.corporativo.arquivo;

import br.com.mivalin.corporativo.assincronismo.AssincronismoEntity;
import br.com.pelveria.core.crud.entity.BaseEntity;

import jakarta.persistence.Entity;
import jakarta.persistence.Lob;
import jakarta.persistence.ManyToOne;

/** Arquivo gerado por uma solicitação assíncrona. */
@Entity
public class ArquivoEntity extends BaseEntity {
    private String nome, mimeType;
    @Lob
    private byte[] binario;
    @ManyToOne
    private AssincronismoEntity assincronismo;

    public String getNome() { return nome; }
    public String getMimeType() { return mimeType; }
    public byte[] getBinario() { return binario; }
}
