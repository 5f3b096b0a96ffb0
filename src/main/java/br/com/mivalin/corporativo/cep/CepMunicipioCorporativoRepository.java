package br.com.mivalin.corporativo.cep;

import br.com.pelveria.core.crud.repository.BaseRepository;
import br.com.pelveria.util.NumberUtils;

import java.util.Map;
import java.util.Optional;

public class CepMunicipioCorporativoRepository extends BaseRepository<CepMunicipioCorporativoEntity> {

    public static CepMunicipioCorporativoRepository getInstance() { return new CepMunicipioCorporativoRepository(); }

    /** Município cuja faixa contém o CEP (comparado pelos dígitos, com ou sem máscara). */
    public Optional<CepMunicipioCorporativoEntity> pesquisaMunicipioPeloIntervalo(String cep) {
        return list("select e from CepMunicipioCorporativoEntity e where e.cepInicial <= :cep and e.cepFinal >= :cep",
                CepMunicipioCorporativoEntity.class, Map.of("cep", Long.valueOf(NumberUtils.onlyNumber(cep)))).stream().findFirst();
    }
}
