// Stand-in for the br.com.pelveria framework, which can't be had: a menu entry: leaf with action or node with sub-menus.
package br.com.pelveria.core.crud.menu;

import java.io.Serializable;
import java.util.*;

public class Menu implements IMenu, Serializable {
    String id;
    String name;
    String action;
    final List<IMenu> subMenus = new ArrayList<>();
    public String getId() { return id; }
    public String getName() { return name; }
    public String getAction() { return action; }
    public List<IMenu> getSubMenus() { return subMenus; }
}
