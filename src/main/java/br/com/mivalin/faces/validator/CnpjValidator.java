/*
 * Faces validator registered as cnpjValidator that lets blank input through, checks any other
 * value's string form with CpfCnpjUtils.validaCnpj, and turns a false result or any exception from
 * the check into a ValidatorException.
 */
package br.com.mivalin.faces.validator;

import br.com.pelveria.core.util.BundleUtils;
import br.com.pelveria.util.br.CpfCnpjUtils;

import jakarta.faces.application.FacesMessage;
import jakarta.faces.component.UIComponent;
import jakarta.faces.context.FacesContext;
import jakarta.faces.validator.FacesValidator;
import jakarta.faces.validator.Validator;
import jakarta.faces.validator.ValidatorException;

@FacesValidator("cnpjValidator")
public class CnpjValidator implements Validator {

    @Override
    public void validate(FacesContext facesContext, UIComponent uiComponent, Object value) throws ValidatorException {
        try {
            if (value == null || value.toString().isEmpty()) {
                return;
            }
            // A false result throws a plain Exception, so the single catch below builds the same
            // message for an invalid CNPJ as for a check that throws.
            if (!CpfCnpjUtils.validaCnpj(String.valueOf(value))) {
                throw new Exception();
            }
        } catch (Exception e) {
            // The message starts with the rejected value and a colon: input 123 gives "123:"
            // followed by the bundle text for label.cnpjInvalido.
            String msgErro = value == null ? "" : value.toString().concat(":");
            msgErro += BundleUtils.messageBundle("label.cnpjInvalido");
            FacesMessage msg = new FacesMessage(FacesMessage.SEVERITY_ERROR, msgErro, msgErro);
            throw new ValidatorException(msg);
        }
    }
}
