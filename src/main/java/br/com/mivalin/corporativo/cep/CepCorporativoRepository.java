/*
 * Looks up one address by exact numeroCep through the inherited searchAllBy and fails with
 * NoResultException instead of returning null.
 */
package br.com.mivalin.corporativo.cep;

import br.com.pelveria.core.crud.repository.BaseRepository;

import jakarta.persistence.NoResultException;

public class CepCorporativoRepository extends BaseRepository<CepCorporativoEntity> {

    /**
     * Builds a new repository on every call; no instance is cached or shared.
     */
    public static CepCorporativoRepository getInstance() { return new CepCorporativoRepository(); }

    /** Address of the CEP (digits only); NoResultException when there is none. */
    public CepCorporativoEntity recuperaCepEndereco(String cep) {
        // The input is not stripped of a mask here; if several rows share the CEP, only the first
        // one returned is kept.
        return searchAllBy("numeroCep", cep).stream().findFirst()
                .orElseThrow(() -> new NoResultException("CEP não encontrado: " + cep));
    }
}
