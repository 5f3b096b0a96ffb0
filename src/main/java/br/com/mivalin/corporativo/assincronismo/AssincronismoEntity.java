/*
 * Persistent background request with its request time, description, success flag and requesting
 * user. Its files point to it from ArquivoEntity, not from a field here.
 */
package br.com.mivalin.corporativo.assincronismo;

import br.com.mivalin.corporativo.usuario.UsuarioCorporativoEntity;
import br.com.pelveria.core.crud.entity.BaseEntity;

import jakarta.persistence.Entity;
import jakarta.persistence.ManyToOne;

import java.time.LocalDateTime;

/** Request processed in the background; when it succeeds, its files can be downloaded. */
@Entity
public class AssincronismoEntity extends BaseEntity {
    private LocalDateTime dataHoraSolicitacao;
    private String descricao;
    /**
     * A primitive boolean, so the flag is never null and defaults to false.
     */
    private boolean sucesso;
    @ManyToOne
    private UsuarioCorporativoEntity usuarioSolicitacao;

    public LocalDateTime getDataHoraSolicitacao() { return dataHoraSolicitacao; }
    public String getDescricao() { return descricao; }
    public boolean isSucesso() { return sucesso; }
}
