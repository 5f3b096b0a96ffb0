// Stand-in for the br.com.pelveria framework, which can't be had: kind of search field or column.
package br.com.pelveria.core.type;

public enum FieldType {
    CODE, NAME, ENTITY
}
