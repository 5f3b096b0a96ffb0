// Stand-in for the br.com.pelveria framework, which can't be had: base of communication lists.
package br.com.pelveria.faces.communication;

import br.com.pelveria.faces.controller.CrudListController;

public abstract class CommunicationListController<E, S, R> extends CrudListController<E, S, R> {
}
