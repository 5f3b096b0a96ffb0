// Stand-in for the br.com.pelveria framework, which can't be had: a result column controllers can change.
package br.com.pelveria.core.model;

public interface IColumnList {
    IColumnList visible();

    IColumnList hide();

    IColumnList title(String title);
}
