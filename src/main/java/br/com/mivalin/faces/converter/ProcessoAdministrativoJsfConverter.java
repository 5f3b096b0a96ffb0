/*
 * Converts between ProcessoAdministrativoType values and their sigla strings for JSF components
 * bound to that type. Null passes through unchanged in both directions. Any exception raised while
 * converting is handed to LogUtils.generate and rethrown as a ConverterException, so JSF treats it
 * as a conversion failure rather than a generic error.
 */
package br.com.mivalin.faces.converter;

import br.com.mivalin.corporativo.tipo.ProcessoAdministrativoType;
import br.com.pelveria.util.LogUtils;

import jakarta.faces.component.UIComponent;
import jakarta.faces.context.FacesContext;
import jakarta.faces.convert.Converter;
import jakarta.faces.convert.ConverterException;
import jakarta.faces.convert.FacesConverter;

/**
 * Registered by target class, so every component whose value is a ProcessoAdministrativoType uses
 * this converter without naming it.
 */
@FacesConverter(forClass = ProcessoAdministrativoType.class)
public class ProcessoAdministrativoJsfConverter implements Converter<ProcessoAdministrativoType> {

	@Override
	public ProcessoAdministrativoType getAsObject(FacesContext facesContext, UIComponent component, String sigla) {
		try {
			if (sigla == null) {
				return null;
			}
			// The lookup from sigla to constant is done entirely by siglaParaEnumerado; an unknown
			// sigla only fails here if that method throws.
			return ProcessoAdministrativoType.siglaParaEnumerado(sigla);
		} catch (Exception e) {
			LogUtils.generate(e);
			throw new ConverterException(e);
		}
	}

	@Override
	public String getAsString(FacesContext facesContext, UIComponent component, ProcessoAdministrativoType object) {
		try {
			if (object == null) {
				return null;
			}
			return object.getSigla();
		} catch (Exception e) {
			LogUtils.generate(e);
			throw new ConverterException(e);
		}
	}

}
