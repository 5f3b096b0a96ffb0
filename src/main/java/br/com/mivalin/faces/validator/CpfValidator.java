/*
 * Faces validator registered as cpfValidator that rejects any non-blank value that
 * CpfCnpjUtils.validaCpf refuses or throws on.
 */
package br.com.mivalin.faces.validator;

import br.com.pelveria.util.br.CpfCnpjUtils;

import jakarta.faces.application.FacesMessage;
import jakarta.faces.component.UIComponent;
import jakarta.faces.context.FacesContext;
import jakarta.faces.validator.FacesValidator;
import jakarta.faces.validator.Validator;
import jakarta.faces.validator.ValidatorException;

@FacesValidator("cpfValidator")
public class CpfValidator implements Validator {

	@Override
	public void validate(FacesContext facesContext, UIComponent uiComponent, Object value) throws ValidatorException {
		// Null or empty input returns before the check, so this validator never rejects a blank
		// field.
		if (value == null || value.toString().isEmpty()) {
			return;
		}
		try {
			if (!CpfCnpjUtils.validaCpf(value.toString())) {
				throw new Exception();
			}
		} catch (Exception erro) {
			// The message here is a fixed literal, with no value prefix and no bundle lookup, used
			// as both summary and detail.
			FacesMessage msg = new FacesMessage(FacesMessage.SEVERITY_ERROR, "CPF Inv\u00e1lido", "CPF Inv\u00e1lido");
			throw new ValidatorException(msg);
		}
	}
}
