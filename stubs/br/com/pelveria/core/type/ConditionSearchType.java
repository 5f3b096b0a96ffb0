// Stand-in for the br.com.pelveria framework, which can't be had: comparison of a search field.
package br.com.pelveria.core.type;

public enum ConditionSearchType {
    EQUAL, CONTAINS
}
