/*
 * One functionality granted by a power of attorney, stored as a bare id and linked many-to-one to
 * its ProcuracaoCorporativoEntity. The service maps these rows to the id list handed to the logged
 * user.
 */
package br.com.mivalin.corporativo.procuracao;

import br.com.pelveria.core.crud.entity.BaseEntity;

import jakarta.persistence.Entity;
import jakarta.persistence.ManyToOne;

/** Functionality (id of a FuncionalidadeTO) granted by the power of attorney. */
@Entity
public class ProcuracaoFuncionalidadeCorporativoEntity extends BaseEntity {
    @ManyToOne
    private ProcuracaoCorporativoEntity procuracao;
    /**
     * Read by the service through getFuncionalidade; stays null until set.
     */
    private Long funcionalidade;

    public void setProcuracao(ProcuracaoCorporativoEntity procuracao) { this.procuracao = procuracao; }
    public Long getFuncionalidade() { return funcionalidade; }
    public void setFuncionalidade(Long funcionalidade) { this.funcionalidade = funcionalidade; }
}
