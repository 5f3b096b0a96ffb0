// Stand-in for the br.com.pelveria framework, which can't be had: a CRUD list controller.
package br.com.pelveria.faces.controller;

public interface ICrudListController {
    AcessMenu getAcessMenu();
}
