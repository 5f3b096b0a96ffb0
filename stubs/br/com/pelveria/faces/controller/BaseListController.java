// Stand-in for the br.com.pelveria framework, which can't be had: base of list pages.
package br.com.pelveria.faces.controller;

public abstract class BaseListController<E, S, R> extends BaseSearchController<E> {

    public abstract String getPageData();
}
