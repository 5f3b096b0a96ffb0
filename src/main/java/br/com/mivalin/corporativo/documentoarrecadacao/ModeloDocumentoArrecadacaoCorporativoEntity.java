/*
 * JPA entity pairing an identifier string with a full description, both exposed read-only through
 * getters and with no setters.
 */
package br.com.mivalin.corporativo.documentoarrecadacao;

import br.com.pelveria.core.crud.entity.BaseEntity;

import jakarta.persistence.Entity;

@Entity
public class ModeloDocumentoArrecadacaoCorporativoEntity extends BaseEntity {
    private String identificador, descricaoCompleta;

    public String getIdentificador() { return identificador; }
    public String getDescricaoCompleta() { return descricaoCompleta; }
}
