// Stand-in for the br.com.pelveria framework, which can't be had: states of a CRUD data page.
package br.com.pelveria.core.model.type;

public enum ActionCrudType {
    INSERT, UPDATE, DELETE, VIEW
}
