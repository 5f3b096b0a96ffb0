// Stand-in for the br.com.pelveria framework, which can't be had: editor of application parameters.
package br.com.pelveria.faces.parameter;

import br.com.pelveria.core.crud.service.BaseService;
import br.com.pelveria.core.util.Generics;
import br.com.pelveria.faces.util.JsfUtils;
import java.io.Serializable;
import java.util.List;

public abstract class BaseParameterController<S extends BaseService<?>> implements Serializable {
    private final S service = Generics.create(Generics.argument(getClass(), 0));
    private List<?> parameters;
    private Object selected;
    public List<?> getParameters() { return parameters != null ? parameters : (parameters = service.list()); }
    public Object getSelected() { return selected; }
    public void setSelected(Object selected) { this.selected = selected; }

    @SuppressWarnings("unchecked")
    public void save() {
        try {
            ((BaseService<Object>) service).save(selected);
            selected = null;
            parameters = null;
        } catch (RuntimeException e) { JsfUtils.addMessageError(e); }
    }
}
