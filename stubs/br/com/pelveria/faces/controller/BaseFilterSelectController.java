// Stand-in for the br.com.pelveria framework, which can't be had: entity picker with code lookup.
package br.com.pelveria.faces.controller;

import java.util.*;

public abstract class BaseFilterSelectController<E> extends BaseSearchController<E> {
    private String codeLookup;

    public void activeAndAddParamsWhereJpa(String namedQuery, Map<String, ?> params) { search.where(namedQuery, params); }
    public void removeFieldSearch(String field) { search.removeField(field); }
    public void removeColumnDatatable(String field) { search.removeColumn(field); }
    public String getCodeLookup() { return codeLookup; }
    public void setCodeLookup(String codeLookup) { this.codeLookup = codeLookup; }

    public void searchCodeLookup() {
        search.code(codeLookup);
        search();
    }

    public E getUniqueReturn() {
        List<E> result = getResult();
        return result.size() == 1 ? result.get(0) : null;
    }
}
