/*
 * Tests TreeNodeUtils on small Document trees: lookup and merge by equal nodes, building a
 * hierarchy from parent links, and turning documents into PrimeFaces TreeNodes with selection,
 * expansion and color types.
 */
package br.com.mivalin.faces.treenode;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import org.junit.jupiter.api.Test;
import org.primefaces.model.DefaultTreeNode;
import org.primefaces.model.TreeNode;

class TreeNodeUtilsTest {
    /**
     * Builds a document whose first two constructor arguments are the same name, with the given
     * children; fresh calls with the same name are then used as equal keys.
     */
    static Document doc(String nome, Document... filhos) {
        Document d = new Document(nome, nome, null);
        d.addChildren(List.of(filhos));
        return d;
    }

    @Test
    void arvore() {
        Document modulo = doc("modulo", doc("f1"));
        Document sistema = doc("sistema", modulo);
        List<Document> lista = List.of(sistema);
        // Lookup goes by equality through every level and returns the instance held in the tree,
        // not the argument.
        assertSame(modulo.getChildren().get(0), TreeNodeUtils.findDocument(lista, doc("f1")));
        assertNull(TreeNodeUtils.findDocument(lista, doc("f9")));
        assertNull(TreeNodeUtils.mergeDocument(lista, doc("outro", doc("f9"))));
        // Merge follows the matching path sistema → modulo and returns modulo with the new f2
        // added next to f1; a root that is not in the list gives null.
        assertSame(modulo, TreeNodeUtils.mergeDocument(lista, doc("sistema", doc("modulo", doc("f2")))));
        assertEquals("[f1, f2]", modulo.getChildren().toString());

        Document pai = doc("pai"), filho = doc("filho");
        // The parent is a separate but equal object; createHierarchy still places filho under pai
        // and keeps only pai at the top.
        filho.setParent(doc("pai"));
        assertEquals(List.of(pai), TreeNodeUtils.createHierarchy(List.of(pai, filho)).getChildren());
        assertEquals(List.of(filho), pai.getChildren());

        Document vermelho = doc("vermelho");
        vermelho.setColor(ColorType.RED);
        vermelho.setSelected(true);
        TreeNode<Document> raiz = new DefaultTreeNode<>();
        // The two 'a' documents become one node holding both children, so the root has 2 nodes;
        // the selected red child is selected with type colorRed, and a is expanded while b is not.
        TreeNodeUtils.createTreeNode(raiz, List.of(doc("a", vermelho), doc("a", doc("azul")), doc("b")), false);
        assertEquals(2, raiz.getChildCount());
        TreeNode<Document> a = raiz.getChildren().get(0), r = a.getChildren().get(0), b = raiz.getChildren().get(1);
        assertTrue(a.isExpanded() && a.isSelectable() && !a.isSelected() && !b.isExpanded());
        assertEquals(List.of(vermelho, doc("azul")), a.getChildren().stream().map(TreeNode::getData).toList());
        assertTrue(r.isSelected() && "colorRed".equals(r.getType()));
        assertEquals("default", a.getType());

        // Passing true makes the new node and its child not selectable.
        TreeNodeUtils.createNode(raiz, doc("c", doc("d")), true);
        TreeNode<Document> c = raiz.getChildren().get(2);
        assertFalse(c.isSelectable() || c.getChildren().get(0).isSelectable());
    }
}
