package br.com.mivalin.faces.ui;

import java.io.IOException;

import javax.faces.component.FacesComponent;
import javax.faces.component.NamingContainer;
import javax.faces.component.UIInput;
import javax.faces.context.FacesContext;

/**
 * Adds nothing to UIInput. The NamingContainer family is the one JSF composite component roots
 * report.
 */
@FacesComponent("br.com.mivalin.password.PasswordUI")
public class PasswordUI extends UIInput implements NamingContainer {

	public PasswordUI() {
		super();

	}

	@Override
	public String getFamily() {
		return "javax.faces.NamingContainer";
	}

	@Override
	public void encodeBegin(FacesContext context) throws IOException {

		super.encodeBegin(context);

	}
}
