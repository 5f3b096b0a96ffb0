/*
 * Service for asynchronous requests with no members beyond those of BaseService.
 */
package br.com.mivalin.corporativo.assincronismo;

import br.com.pelveria.core.crud.service.BaseService;

public class AssincronismoCrudService extends BaseService<AssincronismoEntity> {
}
