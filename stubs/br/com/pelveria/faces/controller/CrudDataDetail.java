// Stand-in for the br.com.pelveria framework, which can't be had: base of CRUD detail beans.
package br.com.pelveria.faces.controller;

import java.io.Serializable;

public abstract class CrudDataDetail<E> implements Serializable {
}
