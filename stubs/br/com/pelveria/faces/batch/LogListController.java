// Stand-in for the br.com.pelveria framework, which can't be had: base of batch-log lists.
package br.com.pelveria.faces.batch;

import br.com.pelveria.faces.controller.CrudListController;

public abstract class LogListController<E, S, R> extends CrudListController<E, S, R> {
}
