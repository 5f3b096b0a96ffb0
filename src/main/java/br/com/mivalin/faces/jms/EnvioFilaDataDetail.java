/*
 * Dependent-scoped CRUD detail for EnvioFilaEntity that inherits all its behaviour from
 * CrudDataDetail.
 */
package br.com.mivalin.faces.jms;

import br.com.mivalin.core.jms.EnvioFilaEntity;
import br.com.pelveria.faces.controller.CrudDataDetail;

import jakarta.enterprise.context.Dependent;

@Dependent
public class EnvioFilaDataDetail extends CrudDataDetail<EnvioFilaEntity> {}
