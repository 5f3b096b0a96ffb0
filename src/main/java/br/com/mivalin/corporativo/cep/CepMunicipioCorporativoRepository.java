/*
 * Finds the municipality whose numeric CEP range covers a given CEP, using one JPQL range query
 * over cepInicial and cepFinal.
 */
package br.com.mivalin.corporativo.cep;

import br.com.pelveria.core.crud.repository.BaseRepository;
import br.com.pelveria.util.NumberUtils;

import java.util.Map;
import java.util.Optional;

public class CepMunicipioCorporativoRepository extends BaseRepository<CepMunicipioCorporativoEntity> {

    public static CepMunicipioCorporativoRepository getInstance() { return new CepMunicipioCorporativoRepository(); }

    /** Municipality whose range contains the CEP (compared by digits, with or without mask). */
    public Optional<CepMunicipioCorporativoEntity> pesquisaMunicipioPeloIntervalo(String cep) {
        // The CEP becomes a Long, so 01310-100 turns into 1310100 and is compared numerically
        // against both inclusive bounds; if ranges overlap, the query has no order by, so which
        // match comes first is not fixed.
        return list("select e from CepMunicipioCorporativoEntity e where e.cepInicial <= :cep and e.cepFinal >= :cep",
                CepMunicipioCorporativoEntity.class, Map.of("cep", Long.valueOf(NumberUtils.onlyNumber(cep)))).stream().findFirst();
    }
}
