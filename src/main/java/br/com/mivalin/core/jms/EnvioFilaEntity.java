package br.com.mivalin.core.jms;

import br.com.pelveria.core.crud.entity.BaseEntity;

import jakarta.persistence.Entity;
import jakarta.persistence.Lob;

import java.util.Date;

/** Mensagem enviada a uma fila. */
@Entity
public class EnvioFilaEntity extends BaseEntity {

    private String fila;
    @Lob
    private String mensagem;
    private Date dataHora;
}
