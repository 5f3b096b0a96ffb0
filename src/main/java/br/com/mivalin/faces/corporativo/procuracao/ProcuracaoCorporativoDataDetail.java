/*
 * A dependent-scoped CrudDataDetail for ProcuracaoCorporativoEntity, adding nothing to the
 * inherited behavior.
 */
package br.com.mivalin.faces.corporativo.procuracao;

import br.com.mivalin.corporativo.procuracao.ProcuracaoCorporativoEntity;
import br.com.pelveria.faces.controller.CrudDataDetail;

import jakarta.enterprise.context.Dependent;

@Dependent
public class ProcuracaoCorporativoDataDetail
        extends CrudDataDetail<ProcuracaoCorporativoEntity> {
}
