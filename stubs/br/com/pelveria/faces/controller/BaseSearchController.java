// Stand-in for the br.com.pelveria framework, which can't be had: base of lists and pickers.
package br.com.pelveria.faces.controller;

import br.com.pelveria.core.crud.search.*;
import br.com.pelveria.core.model.IColumnList;
import br.com.pelveria.core.util.Generics;
import br.com.pelveria.faces.util.JsfUtils;
import java.util.*;

public abstract class BaseSearchController<E> extends BaseJsfController {
    protected final Search<E> search = new Search<>(Generics.argument(getClass(), 0), Generics.declaring(getClass()));
    public ISearch<E> getSearch() { return search; }
    public Optional<FieldSearch> getFieldSearch(String field) { return search.getFieldSearch(field); }
    public Optional<IColumnList> getColumnDataTable(String field) { return search.getColumn(field); }
    public List<FieldSearch> getFields() { return search.getFields(); }
    public List<ColumnList> getColumns() { return search.getColumns(); }

    // The rows; the first call runs the search with the preset filters.
    public List<E> getResult() {
        if (search.getResult() == null) {
            search();
        }
        return search.getResult();
    }

    public void search() {
        try {
            search.search();
        } catch (RuntimeException e) { JsfUtils.addMessageError(e); }
    }

    public void clear() { search.clear(); }
}
