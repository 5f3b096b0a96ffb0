/*
 * Company repository with no methods of its own; EconomicoCorporativoService calls its inherited
 * searchAllBy.
 */
package br.com.mivalin.corporativo.economico;

import br.com.pelveria.core.crud.repository.BaseRepository;

public class EconomicoCorporativoRepository extends BaseRepository<EconomicoCorporativoEntity> {
}
