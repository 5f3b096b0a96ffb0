// Stand-in for the br.com.pelveria framework, which can't be had: CRUD list with insert and row actions.
package br.com.pelveria.faces.controller;

import br.com.pelveria.core.annotation.PelveRiaCrudList;
import br.com.pelveria.core.crud.entity.BaseEntity;
import br.com.pelveria.core.jpa.type.FieldOrder;
import br.com.pelveria.core.model.type.ActionCrudType;
import br.com.pelveria.core.type.FieldType;
import br.com.pelveria.core.util.Generics;
import br.com.pelveria.faces.util.JsfUtils;
import jakarta.persistence.metamodel.SingularAttribute;

@PelveRiaCrudList
public abstract class CrudListController<E, S, R> extends BaseListController<E, S, R> implements ICrudListController {
    private final AcessMenu acessMenu = new AcessMenu();
    private final R repository = Generics.create(Generics.argument(getClass(), 2));
    @Override
    public AcessMenu getAcessMenu() { return acessMenu; }
    public R getRepository() { return repository; }
    public void addFieldOrder(FieldOrder order) { search.addOrder(order); }

    // Adds a hidden filter e.<attribute> = value that the clear button keeps.
    public void newSearchField(FieldType type, SingularAttribute<E, ?> attribute, Object value) {
        search.add(attribute.getName(), type, value);
    }

    public void insert() { open(null, ActionCrudType.INSERT); }
    public void update(E row) { open(row, ActionCrudType.UPDATE); }
    public void delete(E row) { open(row, ActionCrudType.DELETE); }
    public void view(E row) { open(row, ActionCrudType.VIEW); }

    private void open(E row, ActionCrudType state) {
        JsfUtils.redirect(getPageData() + "?" + (row == null ? "" : "id=" + ((BaseEntity) row).getId() + "&") + "state=" + state);
    }
}
