// Stand-in for the br.com.pelveria framework, which can't be had: base of Faces controllers.
package br.com.pelveria.faces.controller;

import br.com.pelveria.core.model.UserInformation;
import br.com.pelveria.faces.util.JsfUtils;
import java.io.Serializable;

public abstract class BaseJsfController implements Serializable {

    protected void redireciona(String url) { JsfUtils.redirect(url); }
    public UserInformation getUserInformation() { return UserInformation.getInstance(); }
}
