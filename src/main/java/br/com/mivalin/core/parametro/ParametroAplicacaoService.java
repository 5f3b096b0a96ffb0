/*
 * Service for application parameters with no members beyond those of BaseService.
 */
package br.com.mivalin.core.parametro;

import br.com.pelveria.core.crud.service.BaseService;

public class ParametroAplicacaoService extends BaseService<ParametroAplicacaoEntity> {
}
