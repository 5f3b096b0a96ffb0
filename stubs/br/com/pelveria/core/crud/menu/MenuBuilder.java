// Stand-in for the br.com.pelveria framework, which can't be had: fluent builder of a Menu.
package br.com.pelveria.core.crud.menu;

public class MenuBuilder {
    private final Menu menu = new Menu();
    public static MenuBuilder newInstance() { return new MenuBuilder(); }

    public MenuBuilder id(String id) {
        menu.id = id;
        return this;
    }

    public MenuBuilder name(String name) {
        menu.name = name;
        return this;
    }

    public MenuBuilder action(String action) {
        menu.action = action;
        return this;
    }

    public MenuBuilder addSubMenu(IMenu subMenu) {
        menu.subMenus.add(subMenu);
        return this;
    }

    public Menu build() { return menu; }
}
