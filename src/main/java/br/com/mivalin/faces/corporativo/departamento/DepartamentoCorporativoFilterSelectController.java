/*
 * Binds the shared filter-select controller logic to DepartamentoCorporativoEntity, adding no
 * members, so all behavior comes from BaseFilterSelectController.
 */
package br.com.mivalin.faces.corporativo.departamento;

import br.com.mivalin.corporativo.departamento.DepartamentoCorporativoEntity;
import br.com.pelveria.core.annotation.PelveRiaViewScoped;
import br.com.pelveria.faces.controller.BaseFilterSelectController;

@PelveRiaViewScoped
public class DepartamentoCorporativoFilterSelectController extends BaseFilterSelectController<DepartamentoCorporativoEntity>{}
