package br.com.mivalin.corporativo.procuracao;

import br.com.pelveria.core.crud.entity.BaseEntity;

import jakarta.persistence.Entity;
import jakarta.persistence.ManyToOne;

/** Process linked to the power of attorney: the entity id and its class name (tipo). */
@Entity
public class ProcuracaoProcessoCorporativoEntity extends BaseEntity {
    @ManyToOne
    private ProcuracaoCorporativoEntity procuracao;
    private Long processo;
    private String tipo;

    public void setProcuracao(ProcuracaoCorporativoEntity procuracao) { this.procuracao = procuracao; }
    public Long getProcesso() { return processo; }
    public void setProcesso(Long processo) { this.processo = processo; }
    public void setTipo(String tipo) { this.tipo = tipo; }
}
