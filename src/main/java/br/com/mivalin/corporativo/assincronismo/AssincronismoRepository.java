/*
 * Repository for asynchronous requests that adds a lookup of a request's files.
 */
package br.com.mivalin.corporativo.assincronismo;

import br.com.mivalin.corporativo.arquivo.ArquivoEntity;
import br.com.pelveria.core.crud.repository.BaseRepository;

import java.util.List;
import java.util.Map;

public class AssincronismoRepository extends BaseRepository<AssincronismoEntity> {

    public List<ArquivoEntity> buscaArquivos(AssincronismoEntity assincronismo) {
        // Orders by id, which keeps the file order stable between calls.
        return list("select a from ArquivoEntity a where a.assincronismo = :assincronismo order by a.id", ArquivoEntity.class,
                Map.of("assincronismo", assincronismo));
    }
}
