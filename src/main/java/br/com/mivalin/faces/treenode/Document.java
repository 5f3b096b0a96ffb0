/*
 * Holds the data for one tree node and links nodes into a tree through a parent reference and a
 * child list. The two links are set separately: addChild and addChildren do not set the child's
 * parent, and setParent does not add the node to the parent's children. Callers must keep both
 * sides in step.
 */
package br.com.mivalin.faces.treenode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

/**
 * Data of a tree node: a name and the item it stands for. Two documents are equal when name and
 * item are, so a new document finds the node already built for the same item.
 */
public class Document implements Serializable {

	private String name;
	private Object item;
	private String icon;
	private ColorType color;
	private boolean selected;
	private Document parent;
	/**
	 * Final and created empty, so getChildren never returns null. The returned list is the live
	 * one, so changes made through it alter this node.
	 */
	private final List<Document> children = new ArrayList<>();

	public Document() {
		super();
	}

	public Document(String name, Object item, String icon) {
		this.name = name;
		this.item = item;
		this.icon = icon;
	}

	public Document(String name, Object item, String icon, ColorType color) {
		this(name, item, icon);
		this.color = color;
	}

	public String getName() {
		return name;
	}

	public Object getItem() {
		return item;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public ColorType getColor() {
		return color;
	}

	public void setColor(ColorType color) {
		this.color = color;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public Document getParent() {
		return parent;
	}

	public void setParent(Document parent) {
		this.parent = parent;
	}

	public List<Document> getChildren() {
		return children;
	}

	public void addChild(Document child) {
		children.add(child);
	}

	public void addChildren(Collection<Document> lista) {
		children.addAll(lista);
	}

	@Override
	public boolean equals(Object obj) {
		// Icon, color, selection, parent and children take no part in equality. Two nodes with the
		// same name and item are equal even when they sit at different places in the tree.
		return obj instanceof Document && Objects.equals(name, ((Document) obj).name) && Objects.equals(item, ((Document) obj).item);
	}

	@Override
	public int hashCode() {
		// Hashes the same two fields equals compares. Name and item have no setters, so the hash
		// of a node stays stable while it is held in a set or map key.
		return Objects.hash(name, item);
	}

	@Override
	public String toString() {
		// Returns null for a node built with the no-argument constructor.
		return name;
	}
}
