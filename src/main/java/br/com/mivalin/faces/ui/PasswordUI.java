/*
 * Faces input component registered as a naming container; it adds no behaviour of its own and
 * encodes through UIInput.encodeBegin unchanged.
 */
package br.com.mivalin.faces.ui;

import java.io.IOException;

import jakarta.faces.component.FacesComponent;
import jakarta.faces.component.NamingContainer;
import jakarta.faces.component.UIInput;
import jakarta.faces.context.FacesContext;

@FacesComponent("br.com.mivalin.password.PasswordUI")
public class PasswordUI extends UIInput implements NamingContainer {

	public PasswordUI() {
		super();

	}

	@Override
	public String getFamily() {
		return "jakarta.faces.NamingContainer";
	}

	@Override
	public void encodeBegin(FacesContext context) throws IOException {

		super.encodeBegin(context);

	}
}
