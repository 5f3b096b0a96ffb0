// Stand-in for the br.com.pelveria framework, which can't be had: visible/enabled action buttons of a CRUD list.
package br.com.pelveria.faces.controller;

import java.io.Serializable;
import java.util.*;

public class AcessMenu implements Serializable {
    private final Set<String> items = new HashSet<>(List.of("insert", "update", "delete", "view"));
    private final Set<String> shown = new HashSet<>();
    private final Set<String> enabled = new HashSet<>();
    private boolean hideAll;
    private boolean disableAll;
    public void enableItemMenuActionDynamic(String id) { items.add(id); }

    // After hideAll/disableAll, only items shown/enabled one by one are visible/enabled.
    public void hideAllItemMenuAction() {
        hideAll = true;
        shown.clear();
    }

    public void disableAllItemMenuAction() {
        disableAll = true;
        enabled.clear();
    }

    public void showItemMenuAction(String id) { shown.add(id); }
    public void enableItemMenuAction(String id) { enabled.add(id); }
    public boolean isVisible(String id) { return items.contains(id) && (!hideAll || shown.contains(id)); }
    public boolean isEnabled(String id) { return isVisible(id) && (!disableAll || enabled.contains(id)); }
}
