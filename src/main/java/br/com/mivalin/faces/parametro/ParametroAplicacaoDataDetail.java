/*
 * Types CrudDataDetail to ParametroAplicacaoEntity; being Dependent-scoped, each injection point
 * receives its own instance.
 */
package br.com.mivalin.faces.parametro;

import br.com.mivalin.core.parametro.ParametroAplicacaoEntity;
import br.com.pelveria.faces.controller.CrudDataDetail;

import jakarta.enterprise.context.Dependent;

@Dependent
public class ParametroAplicacaoDataDetail extends CrudDataDetail<ParametroAplicacaoEntity> {
}
