/*
 * A dependent-scoped CrudDataDetail for ProcuracaoProcessoCorporativoEntity links, with all of its
 * behavior inherited unchanged.
 */
package br.com.mivalin.faces.corporativo.procuracao;

import br.com.mivalin.corporativo.procuracao.ProcuracaoProcessoCorporativoEntity;
import br.com.pelveria.faces.controller.CrudDataDetail;

import jakarta.enterprise.context.Dependent;

@Dependent
public class ProcuracaoProcessoCorporativoDataDetail
        extends CrudDataDetail<ProcuracaoProcessoCorporativoEntity> {
}
