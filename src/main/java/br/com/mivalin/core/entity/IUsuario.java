/*
 * Application user type that extends IUser and adds no members.
 */
package br.com.mivalin.core.entity;

import br.com.pelveria.core.model.IUser;

public interface IUsuario extends IUser {
}
