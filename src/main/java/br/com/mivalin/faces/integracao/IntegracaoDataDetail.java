/*
 * Dependent-scoped CRUD detail for IntegracaoEntity that inherits all its behaviour from
 * CrudDataDetail.
 */
package br.com.mivalin.faces.integracao;

import br.com.mivalin.core.integracao.IntegracaoEntity;
import br.com.pelveria.faces.controller.CrudDataDetail;

import jakarta.enterprise.context.Dependent;

@Dependent
public class IntegracaoDataDetail extends CrudDataDetail<IntegracaoEntity> {}
