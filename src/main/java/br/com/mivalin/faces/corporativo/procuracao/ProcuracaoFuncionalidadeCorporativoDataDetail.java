/*
 * A dependent-scoped CrudDataDetail for ProcuracaoFuncionalidadeCorporativoEntity rows, with all
 * of its behavior inherited from the generic base.
 */
package br.com.mivalin.faces.corporativo.procuracao;

import br.com.mivalin.corporativo.procuracao.ProcuracaoFuncionalidadeCorporativoEntity;
import br.com.pelveria.faces.controller.CrudDataDetail;

import jakarta.enterprise.context.Dependent;

@Dependent
public class ProcuracaoFuncionalidadeCorporativoDataDetail
        extends CrudDataDetail<ProcuracaoFuncionalidadeCorporativoEntity> {
}
