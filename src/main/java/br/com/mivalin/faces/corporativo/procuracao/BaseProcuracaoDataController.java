/*
 * Backs the edit page of a ProcuracaoCorporativoEntity, which is the entity returned by
 * getEntity() and changed by every method here. At construction it sets the logged-in user as
 * representado and builds a PrimeFaces tree of system, module and functionality nodes from that
 * user's functionalities, with already-granted leaves pre-selected. Tree select and unselect
 * events then add or remove functionality rows for the leaves under the clicked node.
 * gravaProcuracaoProcesso appends process links, and buscaProcurador resolves the grantee by
 * CPF/CNPJ through its own lookup controller. init must run first, because it replaces null sets
 * that the handlers stream over.
 */
package br.com.mivalin.faces.corporativo.procuracao;

import br.com.mivalin.core.acesso.FuncionalidadeTO;
import br.com.mivalin.core.acesso.IdentificacaoSistemaBase;
import br.com.mivalin.core.acesso.ModuloTO;
import br.com.mivalin.core.acesso.SistemaTO;
import br.com.mivalin.core.acesso.UsuarioTO;
import br.com.mivalin.corporativo.procuracao.ProcuracaoCorporativoEntity;
import br.com.mivalin.corporativo.procuracao.ProcuracaoCorporativoRepository;
import br.com.mivalin.corporativo.procuracao.ProcuracaoCorporativoService;
import br.com.mivalin.corporativo.procuracao.ProcuracaoFuncionalidadeCorporativoEntity;
import br.com.mivalin.corporativo.procuracao.ProcuracaoProcessoCorporativoEntity;
import br.com.mivalin.corporativo.usuario.UsuarioCorporativoEntity;
import br.com.mivalin.corporativo.usuario.UsuarioCorporativoRepository;
import br.com.mivalin.faces.corporativo.usuario.UsuarioCorporativoFilterSelectController;
import br.com.mivalin.faces.treenode.Document;
import br.com.mivalin.faces.treenode.TreeNodeUtils;
import br.com.pelveria.core.annotation.PelveRiaViewScoped;
import br.com.pelveria.core.crud.entity.BaseEntity;
import br.com.pelveria.core.util.BundleUtils;
import br.com.pelveria.faces.controller.CrudDataController;
import br.com.pelveria.faces.util.JavaScriptUtils;
import br.com.pelveria.faces.util.JsfUtils;
import br.com.pelveria.util.LogUtils;
import br.com.pelveria.util.NumberUtils;
import br.com.pelveria.util.StringUtils;
import br.com.pelveria.util.br.CpfCnpjUtils;

import jakarta.annotation.PostConstruct;
import jakarta.enterprise.context.Dependent;
import jakarta.enterprise.inject.Instance;
import jakarta.inject.Inject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

import org.primefaces.event.NodeCollapseEvent;
import org.primefaces.event.NodeSelectEvent;
import org.primefaces.event.NodeUnselectEvent;
import org.primefaces.model.DefaultTreeNode;
import org.primefaces.model.TreeNode;

@PelveRiaViewScoped
public class BaseProcuracaoDataController
        extends CrudDataController<ProcuracaoCorporativoEntity, ProcuracaoCorporativoService, ProcuracaoCorporativoRepository> {
    /**
     * Marked transient, so Java serialization of the view-scoped bean skips the tree and the
     * current selection.
     */
    private transient TreeNode<Document> root;
    private transient TreeNode<Document>[] treeNodeSelected;
    /**
     * Read only by isNodeSelecionado; nothing in this class assigns it except the setter.
     */
    private Document documentSelected;

    /**
     * Holds the CPF/CNPJ as typed or as formatted by init; buscaProcurador strips it to digits
     * before searching.
     */
    private String cpfCnpjProcurador;

    private String nomeProcurador;

    @Inject
    private Instance<IdentificacaoSistemaBase> instanceIdentificacaoSistemaBase;

    @Inject
    @Dependent
    private UsuarioCorporativoFilterSelectController representadoUsuarioCorporativoFilterSelectController;

    @Inject
    @Dependent
    private UsuarioCorporativoFilterSelectController procuradorUsuarioCorporativoFilterSelectController;

    @PostConstruct
    private void init() {
        // Always overwrites representado with the logged-in user's record, including when an
        // existing record is being edited.
        getEntity().setRepresentado(UsuarioCorporativoRepository.getInstance().find(getUserInformation().get().getId()));
        // The null sets are replaced with empty HashSets so the stream, add and remove calls in
        // the tree handlers and in marcaFuncionalidade do not fail.
        if (getEntity().getListaProcuracaoFuncionalidade() == null) {
            getEntity().setListaProcuracaoFuncionalidade(new HashSet<>());
        }
        if (getEntity().getListaProcuracaoProcesso() == null) {
            getEntity().setListaProcuracaoProcesso(new HashSet<>());
        }

        // Placeholder root whose children become the system nodes built by
        // preencheTreeNodeFuncionalidade.
        Document docRoot = new Document("Root", "-", null);
        root = new DefaultTreeNode(docRoot, null);
        preencheTreeNodeFuncionalidade(root,
                getUserInformation().get(UsuarioTO.class),
                getEntity(),
                isBlockedMaster()
        );

        // The identifier and the procurador display fields are filled only when exactly one
        // IdentificacaoSistemaBase bean resolves; otherwise only a warning is logged.
        if (instanceIdentificacaoSistemaBase.isResolvable()
                && !instanceIdentificacaoSistemaBase.isUnsatisfied()
                && !instanceIdentificacaoSistemaBase.isAmbiguous()) {
            IdentificacaoSistemaBase identificacaoSistemaBase = instanceIdentificacaoSistemaBase.get();
            getEntity().setIdentificador(identificacaoSistemaBase.get());

            if (getEntity().getProcurador() != null) {
                // Shows an existing grantee's formatted CPF/CNPJ and name, so the page starts with
                // the same values buscaProcurador would produce.
                cpfCnpjProcurador = CpfCnpjUtils.formataCpfCnpj(getEntity().getProcurador().getCpfCnpj());
                nomeProcurador = getEntity().getProcurador().getNome();
            }
        } else {
            LogUtils.warning(BundleUtils.messageBundle("message.necessarioAClasseIdentificacaoSistemaBaseImplementada"));
        }
    }

    public void onNodeSelectFuncionalidade(NodeSelectEvent event) {
        marcaDesmarcaAcaoFuncionalidade(event.getTreeNode(), true);
    }

    /**
     * Only a childless node holding a FuncionalidadeTO changes the set; any other node recurses
     * into its children. Selecting a system node therefore toggles every functionality leaf
     * beneath it, and a childless node of another type does nothing.
     */
    private void marcaDesmarcaAcaoFuncionalidade(TreeNode<Document> node, boolean marca) {
        Document documentFuncionalidade = node.getData();

        if (node.getChildren().isEmpty() && FuncionalidadeTO.class.isAssignableFrom(documentFuncionalidade.getItem().getClass())) {
            FuncionalidadeTO funcionalidadeTO = (FuncionalidadeTO) documentFuncionalidade.getItem();

            // Rows are matched to the leaf by functionality id alone.
            ProcuracaoFuncionalidadeCorporativoEntity procuracaoFuncionalidadeCorporativoEntity =
                    getEntity().getListaProcuracaoFuncionalidade()
                    .stream()
                    .filter(procuracaoFuncionalidade -> procuracaoFuncionalidade.getFuncionalidade().equals(funcionalidadeTO.getId()))
                    .findAny().orElse(null);

            if (marca) {
                // An id already in the set is not added again, so re-selecting a node creates no
                // duplicate row.
                if (procuracaoFuncionalidadeCorporativoEntity == null) {
                    procuracaoFuncionalidadeCorporativoEntity = new ProcuracaoFuncionalidadeCorporativoEntity();
                    procuracaoFuncionalidadeCorporativoEntity.setProcuracao(getEntity());
                    procuracaoFuncionalidadeCorporativoEntity.setFuncionalidade(funcionalidadeTO.getId());

                    getEntity().getListaProcuracaoFuncionalidade()
                        .add(procuracaoFuncionalidadeCorporativoEntity);
                }
            } else {
                getEntity().getListaProcuracaoFuncionalidade()
                        .remove(procuracaoFuncionalidadeCorporativoEntity);
            }
        } else {
            for (TreeNode<Document> item : node.getChildren()) {
                marcaDesmarcaAcaoFuncionalidade(item, marca);
            }
        }
    }

    /**
     * Adds one process link per entity whose id is not yet linked, using the fully qualified class
     * name as tipo. The match checks the id only, not tipo. Example: existing links hold id 5 and
     * lista holds ids 5 and 7, so only a link for 7 is added.
     */
    public void gravaProcuracaoProcesso(Class classe, List<? extends BaseEntity> lista) {
        for (BaseEntity entity : lista) {
            boolean anyMatch = false;

            // With a null entity or a null set, anyMatch stays false and every entity is treated
            // as new.
            if (getEntity() != null && getEntity().getListaProcuracaoProcesso() != null) {
                anyMatch = getEntity().getListaProcuracaoProcesso()
                        .stream()
                        .anyMatch(proc -> proc.getProcesso().equals(entity.getId()));
            }

            if (!anyMatch) {
                ProcuracaoProcessoCorporativoEntity procuracaoProcessoCorporativoEntity = new ProcuracaoProcessoCorporativoEntity();
                procuracaoProcessoCorporativoEntity.setProcuracao(getEntity());
                procuracaoProcessoCorporativoEntity.setTipo(classe.getName());
                procuracaoProcessoCorporativoEntity.setProcesso(entity.getId());

                if (getEntity().getListaProcuracaoProcesso() == null) {
                    getEntity().setListaProcuracaoProcesso(new HashSet<>());
                }

                getEntity().getListaProcuracaoProcesso()
                        .add(procuracaoProcessoCorporativoEntity);
            }
        }
    }

    public void onNodeUnselectFuncionalidade(NodeUnselectEvent event) {
        marcaDesmarcaAcaoFuncionalidade(event.getTreeNode(), false);
    }

    /**
     * Collapsing a node only logs the event; the selection and the entity are untouched.
     */
    public void onNodeCollapse(NodeCollapseEvent event) {
        LogUtils.generate(event.toString());
    }

    public boolean isNodeSelecionado() {
        return documentSelected != null;
    }

    @Override
    public String getPageList() {
        return "procuracaoList.jsf";
    }

    /**
     * Outside the delete state this always returns the plain confirmation. In the delete state it
     * returns the linked-records warning, with "label.usuario" as parameter, when either the
     * functionality set or the process set is non-empty.
     */
    public String mensagemConfirmacaoExclusao() {
        boolean temFilhos = false;
        if (isStateDelete()) {
            temFilhos = true;
        }

        if (temFilhos) {
            temFilhos = getEntity().getListaProcuracaoFuncionalidade() != null && !getEntity().getListaProcuracaoFuncionalidade().isEmpty();

            if (!temFilhos) {
                temFilhos = getEntity().getListaProcuracaoProcesso() != null && !getEntity().getListaProcuracaoProcesso().isEmpty();
            }
        }

        if (temFilhos) {
            return BundleUtils.messageBundleParam(
                    "message.mensagemConfirmacaoExclusaoVinculo",
                    new String[]{"label.usuario"});
        }

        return BundleUtils.messageBundle("message.confirmDelete");
    }

    public TreeNode<Document> getRoot() {
        return root;
    }

    public void setRoot(TreeNode<Document> root) {
        this.root = root;
    }

    public TreeNode<Document>[] getTreeNodeSelected() {
        return treeNodeSelected;
    }

    public void setTreeNodeSelected(TreeNode<Document>[] treeNodeSelected) {
        this.treeNodeSelected = treeNodeSelected;
    }

    public Document getDocumentSelected() {
        return documentSelected;
    }

    public void setDocumentSelected(Document documentSelected) {
        this.documentSelected = documentSelected;
    }

    public UsuarioCorporativoFilterSelectController getRepresentadoUsuarioCorporativoFilterSelectAction() {
        return representadoUsuarioCorporativoFilterSelectController;
    }

    public UsuarioCorporativoFilterSelectController getProcuradorUsuarioCorporativoFilterSelectAction() {
        return procuradorUsuarioCorporativoFilterSelectController;
    }

    /**
     * Skips functionalities whose URL points at the procuracao list page and those not shown in
     * the menu. Each remaining functionality becomes a document carrying its sub-functionality
     * tree, nested under module and system documents that are reused when
     * TreeNodeUtils.findDocument already finds them in listaDocument. Any exception is logged and
     * shown as an error message, leaving root with whatever children it had.
     */
    public void preencheTreeNodeFuncionalidade(TreeNode<Document> root, UsuarioTO usuarioTO, ProcuracaoCorporativoEntity procuracaoCorporativoEntity, boolean bloqueiaSelecao) {
        try {
            List<Document> listaDocument = new ArrayList<>();
            Collection<FuncionalidadeTO> listaFuncionalidade = usuarioTO.getListaFuncionalidade();
            for (FuncionalidadeTO funcionalidade : listaFuncionalidade) {
                if (funcionalidade.getUrl() != null && funcionalidade.getUrl().contains("../procuracao/procuracaoList.")) {
                    continue;
                }
                if (!funcionalidade.isExibeNoMenu()) {
                    continue;
                }
                Document documentFuncionalidade = new Document(funcionalidade.getNome(), funcionalidade, null, null);
                documentFuncionalidade.setIcon("ui-icon-wrench");
                documentFuncionalidade.setColor(null);

                createHierarchy(documentFuncionalidade);

                ModuloTO modulo = funcionalidade.getModulo();
                // The module and its system are dereferenced without null checks; a null there
                // throws and lands in the catch below.
                SistemaTO sistema = modulo.getSistema();

                Document documentSistema = new Document(sistema.getNome(), sistema, null, null);
                documentSistema.setIcon("ui-icon-folder-open");
                Document findDocument = TreeNodeUtils.findDocument(listaDocument, documentSistema);
                if (findDocument == null) {
                    listaDocument.add(documentSistema);
                } else {
                    documentSistema = findDocument;
                }

                Document documentModulo = new Document(modulo.getNome(), modulo, null, null);
                documentModulo.setIcon("ui-icon-bookmark");
                // The module is looked up in the same list that holds the systems; when found, the
                // existing document is reused and is not attached to a parent again.
                findDocument = TreeNodeUtils.findDocument(listaDocument, documentModulo);
                if (findDocument == null) {
                    documentSistema.addChild(documentModulo);
                    documentModulo.setParent(documentSistema);
                } else {
                    documentModulo = findDocument;
                }

                documentFuncionalidade.setParent(documentModulo);
                documentModulo.addChild(documentFuncionalidade);
            }

            // Selection flags are set on the documents before they are handed to createTreeNode.
            for (Document document : listaDocument) {
                marcaFuncionalidade(document, procuracaoCorporativoEntity);
            }

            TreeNodeUtils.createTreeNode(root, listaDocument, bloqueiaSelecao);
        } catch (Exception ex) {
            LogUtils.generate(ex);
            JsfUtils.addMessageError("Erro ao preencher lista de funcionalidade !");
        }
    }

    /**
     * Recursively attaches each child functionality, sorted by getOrdem, as a wrench-icon document
     * with parent links in both directions, and returns the same document it received.
     */
    public Document createHierarchy(Document document) {
        FuncionalidadeTO funcionalidade = (FuncionalidadeTO) document.getItem();

        if (funcionalidade != null
                && funcionalidade.getListaFuncionalidade() != null) {
            List<FuncionalidadeTO> listaOrdenada = funcionalidade.getListaFuncionalidade()
                    .stream()
                    .sorted(Comparator.comparing(FuncionalidadeTO::getOrdem))
                    .collect(Collectors.toList());
            for (FuncionalidadeTO item : listaOrdenada) {
                Document documentChild = new Document(item.getNome(), item, null, null);
                documentChild.setIcon("ui-icon-wrench");
                documentChild.setParent(document);
                document.addChild(documentChild);
                createHierarchy(documentChild);
            }
        }

        return document;
    }

    /**
     * Only leaves get a selected flag, true when their functionality id is in the entity's set;
     * inner documents keep their flag and are only walked. It assumes every leaf holds a
     * FuncionalidadeTO.
     */
    public void marcaFuncionalidade(Document document, ProcuracaoCorporativoEntity procuracaoCorporativoEntity) {
        if (document.getChildren().isEmpty()) {
            FuncionalidadeTO funcionalidadeTO = (FuncionalidadeTO) document.getItem();
            boolean existeNaLista = procuracaoCorporativoEntity.getListaProcuracaoFuncionalidade()
                        .stream()
                        .anyMatch(procuracaoFuncionalidade -> procuracaoFuncionalidade.getFuncionalidade().equals(funcionalidadeTO.getId()));
            document.setSelected(existeNaLista);
        }

        for (Document item : document.getChildren()) {
            marcaFuncionalidade(item, procuracaoCorporativoEntity);
        }
    }

    public void chamaTelaSelecaoSeExisteProcuracao(UsuarioTO usuarioTO) {
        // Acts only when the user has no representado yet and has not already been redirected.
        if (usuarioTO.getRepresentado() == null && usuarioTO.isJaRedireciona() == false) {

            if (ProcuracaoCorporativoService.getInstance().isTemProcuracao(usuarioTO)) {
                // The flag is set before redirecting, so later calls for the same UsuarioTO do not
                // redirect again.
                usuarioTO.setJaRedireciona(true);
                JsfUtils.redirect(JsfUtils.getContextPath() + "/paginas/selecionacadastro/selecionaCadastro.jsf");
            }
        }
    }

    public void buscaProcurador() {
        // The grantee and name are cleared first, so blank input or a failed lookup leaves the
        // entity with no procurador.
        nomeProcurador = "";

        getEntity().setProcurador(null);
        // Only the digits count; for example "123.456.789-09" becomes "12345678909", while input
        // with no digits returns here without searching.
        if (StringUtils.isNullOrEmpty(NumberUtils.onlyNumber(cpfCnpjProcurador))) {
            return;
        }

        procuradorUsuarioCorporativoFilterSelectController.setCodeLookup(NumberUtils.onlyNumber(cpfCnpjProcurador));
        procuradorUsuarioCorporativoFilterSelectController.searchCodeLookup();
        // A null unique result shows a not-found error and leaves the grantee cleared.
        UsuarioCorporativoEntity usuarioCorporativoEntity = procuradorUsuarioCorporativoFilterSelectController.getUniqueReturn();

        if (usuarioCorporativoEntity != null) {
            getEntity().setProcurador(usuarioCorporativoEntity);
            nomeProcurador = usuarioCorporativoEntity.getNome();
        } else {
            JavaScriptUtils.showMessageHeaderError(BundleUtils.messageBundle("message.procuradorNaoEncontrado"));
        }
    }

    public String getCpfCnpjProcurador() {
        return cpfCnpjProcurador;
    }

    public void setCpfCnpjProcurador(String cpfCnpjProcurador) {
        this.cpfCnpjProcurador = cpfCnpjProcurador;
    }

    public String getNomeProcurador() {
        return nomeProcurador;
    }

    public void setNomeProcurador(String nomeProcurador) {
        this.nomeProcurador = nomeProcurador;
    }

}
