// Stand-in for the br.com.pelveria framework, which can't be had: marks a login controller.
package br.com.pelveria.faces.controller;

public interface IBaseLoginController {
}
