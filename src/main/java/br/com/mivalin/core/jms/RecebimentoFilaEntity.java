/*
 * Persistent record of a received queue message: the queue name, the text body stored as a LOB,
 * and a timestamp.
 */
package br.com.mivalin.core.jms;

import br.com.pelveria.core.crud.entity.BaseEntity;

import jakarta.persistence.Entity;
import jakarta.persistence.Lob;

import java.util.Date;

/** Message received from a queue. */
@Entity
public class RecebimentoFilaEntity extends BaseEntity {

    private String fila;
    @Lob
    private String mensagem;
    private Date dataHora;

    public String getFila() { return fila; }
}
