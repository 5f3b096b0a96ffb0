/*
 * Persistence access for power-of-attorney entities, entirely inherited from the base repository.
 */
package br.com.mivalin.corporativo.procuracao;

import br.com.pelveria.core.crud.repository.BaseRepository;

public class ProcuracaoCorporativoRepository extends BaseRepository<ProcuracaoCorporativoEntity> {
}
