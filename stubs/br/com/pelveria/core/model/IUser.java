// Stand-in for the br.com.pelveria framework, which can't be had: the logged-in user.
package br.com.pelveria.core.model;

public interface IUser {
    Long getId();
}
