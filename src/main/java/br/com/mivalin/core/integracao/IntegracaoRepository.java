/*
 * Repository for integration entities with no members beyond those of BaseRepository.
 */
package br.com.mivalin.core.integracao;

import br.com.pelveria.core.crud.repository.BaseRepository;

public class IntegracaoRepository extends BaseRepository<IntegracaoEntity> {
}
