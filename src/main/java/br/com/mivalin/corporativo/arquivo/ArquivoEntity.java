/*
 * Persistent file with a name, a MIME type and LOB content, owned many-to-one by an asynchronous
 * request.
 */
package br.com.mivalin.corporativo.arquivo;

import br.com.mivalin.corporativo.assincronismo.AssincronismoEntity;
import br.com.pelveria.core.crud.entity.BaseEntity;

import jakarta.persistence.Entity;
import jakarta.persistence.Lob;
import jakarta.persistence.ManyToOne;

import org.hibernate.annotations.OnDelete;
import org.hibernate.annotations.OnDeleteAction;

/** File made by an asynchronous request; deleting the request deletes it. */
@Entity
public class ArquivoEntity extends BaseEntity {
    private String nome, mimeType;
    @Lob
    private byte[] binario;
    /**
     * The database-level cascade deletes these rows when the request row is deleted.
     */
    @ManyToOne
    @OnDelete(action = OnDeleteAction.CASCADE)
    private AssincronismoEntity assincronismo;

    public String getNome() { return nome; }
    public String getMimeType() { return mimeType; }
    public byte[] getBinario() { return binario; }
}
