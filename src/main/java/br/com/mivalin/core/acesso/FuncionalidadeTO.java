/*
 * JPA entity for one page or menu node of a system. It belongs to a module, points to its parent,
 * and eagerly loads its ordered children and its actions. UsuarioTO walks the children recursively
 * to expand each grant into its whole subtree, and AcessoService compares url with the view being
 * opened.
 */
package br.com.mivalin.core.acesso;

import br.com.pelveria.core.crud.entity.BaseEntity;

import jakarta.enterprise.inject.Vetoed;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.OneToMany;
import jakarta.persistence.OrderBy;

import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Page or menu group; the children form the tree. FuncionalidadeProduces alone serves it as a bean. */
@Vetoed
@Entity
public class FuncionalidadeTO extends BaseEntity {

    private String nome;
    private String descricao;
    private String url;
    private String urlVideo;
    private Integer ordem;
    private boolean exibeNoMenu;
    private boolean bloqueiaProducacaoAdm;
    @ManyToOne
    private ModuloTO modulo;
    @ManyToOne
    private FuncionalidadeTO pai;
    // Separate SELECT: keeps children from repeating in the join with the actions
    @OneToMany(mappedBy = "pai", fetch = FetchType.EAGER)
    @OrderBy("ordem")
    @Fetch(FetchMode.SELECT)
    private List<FuncionalidadeTO> listaFuncionalidade = new ArrayList<>();
    /**
     * Loaded by its own SELECT, like the children, instead of through a join.
     */
    @OneToMany(mappedBy = "funcionalidade", fetch = FetchType.EAGER)
    @Fetch(FetchMode.SELECT)
    private Set<AcaoTO> listaAcao = new HashSet<>();

    public String getNome() { return nome; }
    public String getDescricao() { return descricao; }
    public String getUrl() { return url; }
    public String getUrlVideo() { return urlVideo; }
    public Integer getOrdem() { return ordem; }
    public boolean isExibeNoMenu() { return exibeNoMenu; }
    public boolean isBloqueiaProducacaoAdm() { return bloqueiaProducacaoAdm; }
    public ModuloTO getModulo() { return modulo; }
    public FuncionalidadeTO getPai() { return pai; }
    public List<FuncionalidadeTO> getListaFuncionalidade() { return listaFuncionalidade; }
    public Set<AcaoTO> getListaAcao() { return listaAcao; }
}
