package br.com.mivalin.corporativo.procuracao;

import br.com.pelveria.core.crud.entity.BaseEntity;

import jakarta.persistence.Entity;
import jakarta.persistence.ManyToOne;

/** Funcionalidade (id de FuncionalidadeTO) concedida pela procuração. */
@Entity
public class ProcuracaoFuncionalidadeCorporativoEntity extends BaseEntity {
    @ManyToOne
    private ProcuracaoCorporativoEntity procuracao;
    private Long funcionalidade;

    public void setProcuracao(ProcuracaoCorporativoEntity procuracao) { this.procuracao = procuracao; }
    public Long getFuncionalidade() { return funcionalidade; }
    public void setFuncionalidade(Long funcionalidade) { this.funcionalidade = funcionalidade; }
}
