// Stand-in for the br.com.pelveria framework, which can't be had: a menu entry.
package br.com.pelveria.core.crud.menu;

public interface IMenu {
}
