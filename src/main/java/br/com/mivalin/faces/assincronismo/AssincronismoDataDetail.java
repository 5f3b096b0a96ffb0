/*
 * Binds the generic CrudDataDetail to AssincronismoEntity as a dependent-scoped bean, adding
 * nothing else.
 */
package br.com.mivalin.faces.assincronismo;

import br.com.mivalin.corporativo.assincronismo.AssincronismoEntity;
import br.com.pelveria.faces.controller.CrudDataDetail;

import jakarta.enterprise.context.Dependent;

@Dependent
public class AssincronismoDataDetail extends CrudDataDetail<AssincronismoEntity> {

}
