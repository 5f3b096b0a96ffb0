// Stand-in for the br.com.pelveria framework, which can't be had: a result column; reads cells by property path.
package br.com.pelveria.core.crud.search;

import br.com.pelveria.core.model.IColumnList;
import java.io.Serializable;
import java.lang.reflect.Method;

public class ColumnList implements IColumnList, Serializable {
    private final String field;
    private String title;
    private final int width;
    boolean visible = true;

    ColumnList(String field, String title, int width) {
        this.field = field;
        this.title = title;
        this.width = width;
    }

    @Override
    public IColumnList visible() { visible = true; return this; }
    @Override
    public IColumnList hide() { visible = false; return this; }
    @Override
    public IColumnList title(String title) { this.title = title; return this; }
    public String getField() { return field; }
    public String getTitle() { return title; }
    public int getWidth() { return width; }

    // Cell of the row: the getters along the path (a.b), null when a step is null.
    public Object value(Object row) {
        try {
            for (String name : field.split("\\.")) {
                row = row == null ? null : getter(row.getClass(), name).invoke(row);
            }
            return row;
        } catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
    }

    static Class<?> type(Class<?> c, String path) {
        for (String name : path.split("\\.")) {
            c = getter(c, name).getReturnType();
        }
        return c;
    }

    private static Method getter(Class<?> c, String name) {
        String suffix = Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (Method m : c.getMethods()) {
            if (m.getParameterCount() == 0 && (m.getName().equals("get" + suffix) || m.getName().equals("is" + suffix))) {
                return m;
            }
        }
        throw new IllegalArgumentException(c.getName() + "." + name);
    }
}
