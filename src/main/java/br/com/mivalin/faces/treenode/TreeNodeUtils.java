/*
 * Builds PrimeFaces tree nodes from Document trees. createTreeNode first folds the input into a
 * list of distinct roots: findDocument locates an equal document anywhere in the trees built so
 * far, and mergeDocument grafts the new document's children onto it. Each root then goes to
 * createNode, which recurses down the children. Matching uses Document.equals throughout.
 */
package br.com.mivalin.faces.treenode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import org.primefaces.model.DefaultTreeNode;
import org.primefaces.model.TreeNode;

public final class TreeNodeUtils {

	private TreeNodeUtils() {
		super();
	}

	public static void createTreeNode(TreeNode treeNode, Collection<Document> list, boolean bloqueiaSelecao) {

		List<Document> listReturn = new ArrayList<>();
		for (Document item : list) {

			// The predicate ignores f, so the result is either all of listReturn or empty; it is
			// non-empty only when item already equals some document in listReturn's trees.
			List<Document> listaAuxiliar = listReturn.stream().filter(f -> findDocument(listReturn, item) != null)
					.collect(Collectors.toList());
			if (listaAuxiliar != null && !listaAuxiliar.isEmpty()) {
				mergeDocument(listReturn, item);
			} else {
				listReturn.add(item);
			}
		}

		for (Document item : listReturn) {
			createNode(treeNode, item, bloqueiaSelecao);
		}

	}

	public static Document createHierarchy(Collection<Document> list) {

		Document document = new Document();

		for (Document father : list) {

			for (Document child : list) {
				// A child is attached to each father equal to its parent; fathers whose own parent
				// is null become children of the new root.
				if (child.getParent() != null && child.getParent().equals(father)) {
					father.addChild(child);
				} else {
					createHierarchy(child.getChildren());
				}
			}
			if (father.getParent() == null) {
				document.addChild(father);
			}
		}

		return document;
	}

	public static void createNode(TreeNode<Document> treeNode, Document document, boolean bloqueiaSelecao) {
		// The DefaultTreeNode constructor attaches the new node to treeNode, so no separate link
		// step is needed.
		TreeNode<Document> treeNodeAuxiliar = new DefaultTreeNode(document, treeNode);
		if (document.getColor() == ColorType.RED) {
			treeNodeAuxiliar.setType("colorRed");
		}
		treeNodeAuxiliar.setSelected(document.isSelected());
		if (bloqueiaSelecao) {
			treeNodeAuxiliar.setSelectable(false);
		}
		if (document.getChildren() != null && !document.getChildren().isEmpty()) {
			for (Document item : document.getChildren()) {
				createNode(treeNodeAuxiliar, item, bloqueiaSelecao);
			}
			treeNodeAuxiliar.setExpanded(true);
		}

	}

	/**
	 * Depth-first search that returns the instance stored in the tree rather than the argument, so
	 * callers change the stored copy; null when absent.
	 */
	public static Document findDocument(Collection<Document> lista, Document document) {
		Document retorno = null;
		for (Document object : lista) {
			if (document.equals(object)) {
				return object;
			} else {
				if (object.getChildren() != null && !object.getChildren().isEmpty()) {
					retorno = findDocument(object.getChildren(), document);
				}
			}
			if (retorno != null) {
				break;
			}
		}
		return retorno;
	}

	public static Document mergeDocument(Collection<Document> lista, Document document) {
		Document retorno = null;
		Document findDocument = findDocument(lista, document);

		if (findDocument != null) {
			if (findDocument.equals(document)) {
				// Only document's first child is merged deeper; if that finds nothing, all of
				// document's children are appended to the match.
				if (!document.getChildren().isEmpty() && !findDocument.getChildren().isEmpty()) {
					retorno = mergeDocument(findDocument.getChildren(), document.getChildren().get(0));
				}
			}

			if (retorno == null) {
				findDocument.addChildren(document.getChildren());
				return findDocument;
			}
		}
		return retorno;
	}
}
