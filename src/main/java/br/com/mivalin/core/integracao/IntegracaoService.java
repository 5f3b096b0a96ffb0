/*
 * Service for integration entities with no members beyond those of BaseService.
 */
package br.com.mivalin.core.integracao;

import br.com.pelveria.core.crud.service.BaseService;

public class IntegracaoService extends BaseService<IntegracaoEntity> {
}
