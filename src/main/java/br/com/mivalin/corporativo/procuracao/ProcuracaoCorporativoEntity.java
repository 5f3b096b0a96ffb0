/*
 * JPA entity linking two users and owning two child sets, which ProcuracaoCorporativoJpqlBuilder
 * queries by path from alias e. Both child sets are mapped by the children's procuracao field, so
 * the children own the foreign key. Cascade ALL and orphan removal tie the children's persistence
 * and deletion to this entity.
 */
package br.com.mivalin.corporativo.procuracao;

import br.com.mivalin.corporativo.usuario.UsuarioCorporativoEntity;
import br.com.pelveria.core.crud.entity.BaseEntity;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Entity;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.OneToMany;

import java.util.HashSet;
import java.util.Set;

/**
 * Power of attorney: the procurador acts for the representado in the system identificador, in the
 * linked functionalities and processes (saved with it).
 */
@Entity
public class ProcuracaoCorporativoEntity extends BaseEntity {
    /**
     * Both user links are many-to-one, so one user can be the representado or the procurador of
     * many powers of attorney.
     */
    @ManyToOne
    private UsuarioCorporativoEntity representado;
    @ManyToOne
    private UsuarioCorporativoEntity procurador;
    private String identificador;
    /**
     * Each child must point back here through its own procuracao field, because that side owns the
     * link; an element removed from this set is deleted as an orphan.
     */
    @OneToMany(mappedBy = "procuracao", cascade = CascadeType.ALL, orphanRemoval = true)
    private Set<ProcuracaoFuncionalidadeCorporativoEntity> listaProcuracaoFuncionalidade = new HashSet<>();
    @OneToMany(mappedBy = "procuracao", cascade = CascadeType.ALL, orphanRemoval = true)
    private Set<ProcuracaoProcessoCorporativoEntity> listaProcuracaoProcesso = new HashSet<>();

    public UsuarioCorporativoEntity getRepresentado() { return representado; }
    public void setRepresentado(UsuarioCorporativoEntity representado) { this.representado = representado; }
    public UsuarioCorporativoEntity getProcurador() { return procurador; }
    public void setProcurador(UsuarioCorporativoEntity procurador) { this.procurador = procurador; }
    public String getIdentificador() { return identificador; }
    public void setIdentificador(String identificador) { this.identificador = identificador; }
    /**
     * The getters return the live mapped sets, so adding or removing through them changes what is
     * persisted; the setters swap the whole set reference.
     */
    public Set<ProcuracaoFuncionalidadeCorporativoEntity> getListaProcuracaoFuncionalidade() { return listaProcuracaoFuncionalidade; }
    public void setListaProcuracaoFuncionalidade(Set<ProcuracaoFuncionalidadeCorporativoEntity> lista) { this.listaProcuracaoFuncionalidade = lista; }
    public Set<ProcuracaoProcessoCorporativoEntity> getListaProcuracaoProcesso() { return listaProcuracaoProcesso; }
    public void setListaProcuracaoProcesso(Set<ProcuracaoProcessoCorporativoEntity> lista) { this.listaProcuracaoProcesso = lista; }

    /** Sort key: name and CPF/CNPJ of the representado. */
    @Override
    public String toString() {
        // With no representado the key is empty. Otherwise it is name, a space, then CPF/CNPJ:
        // nome X and cpfCnpj 123 give "X 123". A null part prints as the text null.
        return representado == null ? "" : representado.getNome() + " " + representado.getCpfCnpj();
    }
}
