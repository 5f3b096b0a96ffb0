/*
 * Document colour markers; TreeNodeUtils.createNode gives RED nodes the "colorRed" type.
 */
package br.com.mivalin.faces.treenode;

public enum ColorType {

		RED,
		BLUE;
	}
