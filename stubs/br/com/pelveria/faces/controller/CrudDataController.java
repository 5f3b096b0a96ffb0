// Stand-in for the br.com.pelveria framework, which can't be had: CRUD data page: load, save, delete.
package br.com.pelveria.faces.controller;

import br.com.pelveria.core.crud.repository.BaseRepository;
import br.com.pelveria.core.crud.service.BaseService;
import br.com.pelveria.core.model.type.ActionCrudType;
import br.com.pelveria.core.util.Generics;
import br.com.pelveria.faces.util.JsfUtils;
import jakarta.annotation.PostConstruct;

public abstract class CrudDataController<E, S extends BaseService<E>, R extends BaseRepository<E>> extends BaseJsfController {
    private final S service = Generics.create(Generics.argument(getClass(), 1));
    private final R repository = Generics.create(Generics.argument(getClass(), 2));
    private E entity;
    private ActionCrudType state;

    // Before the subclasses' @PostConstruct: the row of param id, or a new entity.
    @PostConstruct
    private void loadEntity() {
        String id = JsfUtils.getParameterRequest("id");
        String stateParam = JsfUtils.getParameterRequest("state");
        state = stateParam == null ? ActionCrudType.INSERT : ActionCrudType.valueOf(stateParam);
        entity = id == null ? null : repository.find(Long.valueOf(id));
        if (entity == null) {
            entity = Generics.create(Generics.argument(getClass(), 0));
        }
    }

    public abstract String getPageList();

    public E getEntity() { return entity; }
    public boolean isBlockedMaster() { return state == ActionCrudType.VIEW || state == ActionCrudType.DELETE; }
    public boolean isStateDelete() { return state == ActionCrudType.DELETE; }

    public void save() {
        try {
            entity = service.save(entity);
            JsfUtils.redirect(getPageList());
        } catch (RuntimeException e) { JsfUtils.addMessageError(e); }
    }

    public void delete() {
        try {
            service.delete(entity);
            JsfUtils.redirect(getPageList());
        } catch (RuntimeException e) { JsfUtils.addMessageError(e); }
    }

    public void cancel() { JsfUtils.redirect(getPageList()); }
}
