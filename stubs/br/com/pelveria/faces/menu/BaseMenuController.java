// Stand-in for the br.com.pelveria framework, which can't be had: menu controller building a PrimeFaces MenuModel.
package br.com.pelveria.faces.menu;

import br.com.pelveria.core.crud.menu.*;
import java.io.Serializable;
import java.util.List;
import org.primefaces.model.menu.*;

public abstract class BaseMenuController implements Serializable {
    private MenuModel menuModel;

    public abstract List<IMenu> createMenu();

    public MenuModel getMenuModel() {
        if (menuModel == null) {
            menuModel = new DefaultMenuModel();
            createMenu().forEach(m -> menuModel.getElements().add(element((Menu) m)));
            menuModel.generateUniqueIds();
        }
        return menuModel;
    }

    // A menu with sub-menus becomes a sub-menu, a leaf an item whose url is its action.
    private static MenuElement element(Menu menu) {
        if (menu.getSubMenus().isEmpty()) {
            return DefaultMenuItem.builder().value(menu.getName()).url(menu.getAction()).build();
        }
        DefaultSubMenu subMenu = DefaultSubMenu.builder().label(menu.getName()).build();
        menu.getSubMenus().forEach(m -> subMenu.getElements().add(element((Menu) m)));
        return subMenu;
    }
}
