/*
 * Persistent CNAE activity or CBO occupation, with its type stored as the enum name. Both named
 * queries filter by the length of the unformatted code. One takes a single length, and the other
 * combines one length for activities with another for occupations. For example, 7 and 6 return
 * 7-character CNAE rows plus 6-character CBO rows.
 */
package br.com.mivalin.corporativo.atividade;

import br.com.pelveria.core.crud.entity.BaseEntity;

import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.NamedQuery;

/** Activity (CNAE) or occupation (CBO): codigoCnae digits only, codigoCnaeStr formatted for display. */
@Entity
@NamedQuery(name = "AtividadeCorporativoEntity.tamanhoCodigo",
        query = "select e from AtividadeCorporativoEntity e where length(e.codigoCnae) = :tamanhoCodigo")
@NamedQuery(name = "AtividadeCorporativoEntity.atividadeECbo",
        query = "select e from AtividadeCorporativoEntity e where ((e.tipo = :tipoAtividade and length(e.codigoCnae) = :tamanhoCodigoAtividade)"
                + " or (e.tipo = :tipoCbo and length(e.codigoCnae) = :tamanhoCodigoCbo))")
public class AtividadeCorporativoEntity extends BaseEntity {
    private String codigoCnae, codigoCnaeStr, nomeCompleto;
    /**
     * Stored as the constant's name, so reordering the constants keeps existing rows valid.
     */
    @Enumerated(EnumType.STRING)
    private AtividadeType tipo;

    public String getCodigoCnae() { return codigoCnae; }
    public String getCodigoCnaeStr() { return codigoCnaeStr; }
    public String getNomeCompleto() { return nomeCompleto; }
}
