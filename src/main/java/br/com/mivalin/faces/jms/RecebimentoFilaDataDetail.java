/*
 * Dependent-scoped CRUD detail for RecebimentoFilaEntity that inherits all its behaviour from
 * CrudDataDetail.
 */
package br.com.mivalin.faces.jms;

import br.com.mivalin.core.jms.RecebimentoFilaEntity;
import br.com.pelveria.faces.controller.CrudDataDetail;

import jakarta.enterprise.context.Dependent;

@Dependent
public class RecebimentoFilaDataDetail extends CrudDataDetail<RecebimentoFilaEntity> {

}
