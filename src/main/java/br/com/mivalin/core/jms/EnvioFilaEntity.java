/*
 * Persistent record of a sent queue message: the queue name, the text body stored as a LOB, and a
 * timestamp.
 */
package br.com.mivalin.core.jms;

import br.com.pelveria.core.crud.entity.BaseEntity;

import jakarta.persistence.Entity;
import jakarta.persistence.Lob;

import java.util.Date;

/** Message sent to a queue. */
@Entity
public class EnvioFilaEntity extends BaseEntity {

    private String fila;
    @Lob
    private String mensagem;
    private Date dataHora;

    public String getFila() { return fila; }
}
