/*
 * Faces input component that edits a list of Complement lines and exchanges them as one
 * "type:value;" string. iniciaComponente parses that string into listComplement, and addLine
 * rebuilds the list from posted request parameters. getSubmittedValue turns the posted parameters
 * back into the string. Both request readers scan indexes 0, 1, 2 and on for keys ending in
 * "type{i}_input" and "value{i}", stopping at the first index with no type.
 */
package br.com.mivalin.faces.ui;

import br.com.pelveria.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import jakarta.faces.component.FacesComponent;
import jakarta.faces.component.NamingContainer;
import jakarta.faces.component.UIInput;
import jakarta.faces.context.FacesContext;

@FacesComponent(value = "br.com.mivalin.complemento.ComplementUI")
public class ComplementUI extends UIInput implements NamingContainer {

	private List<Complement> listComplement;

	public void iniciaComponente(String valor) {
		if (StringUtils.isNullOrEmpty(valor)) {
			listComplement = new ArrayList<>();
			addLine();
		} else {
			if (listComplement == null) {
				listComplement = new ArrayList<>();
			} else {
				listComplement.clear();
			}
			// Example: "Sala:12;Bloco:B" yields two lines. split drops trailing empty pieces, so
			// ";" yields none and falls through to addLine; a piece without ":" throws
			// ArrayIndexOutOfBoundsException.
			for (String item : valor.split(";")) {
				String[] conteudo = item.split(":");
				Complement complement = new Complement();
				complement.setType(conteudo[0]);
				complement.setValue(conteudo[1]);
				listComplement.add(complement);
			}
			if (listComplement.isEmpty()) {
				addLine();
			}
		}
	}

	public void addLine() {
		Map<String, String> requestParameterMap = FacesContext.getCurrentInstance().getExternalContext()
				.getRequestParameterMap();
		int index = 0;
		String type;
		// Replaces any existing list, so lines come only from the current request.
		listComplement = new ArrayList<>();
		do {
			String nomeType = "type" + index + "_input";
			String nomeValue = "value" + index;
			type = null;
			Optional<String> typeOptional = requestParameterMap.keySet().stream()
					.filter(key -> key.endsWith(nomeType)).findAny();

			Optional<String> valueOptional = requestParameterMap.keySet().stream()
					.filter(key -> key.endsWith(nomeValue)).findAny();
			if (typeOptional.isPresent()) {
				type = requestParameterMap.get(typeOptional.get());
				Complement complement = new Complement();
				complement.setType(requestParameterMap.get(typeOptional.get()));
				// A type key without a matching value key makes valueOptional.get() throw
				// NoSuchElementException.
				complement.setValue(requestParameterMap.get(valueOptional.get()));
				listComplement.add(complement);
			}
			index++;
		} while (type != null);

		// A new line is appended only when no line has an empty value, and an empty list also
		// counts, so the list always ends up with at least one empty-valued line.
		if (listComplement.stream().noneMatch(c -> StringUtils.isNullOrEmpty(c.getValue()))) {
			listComplement.add(new Complement(listComplement));
		}
	}

	@Override
	public String getFamily() {
		return "jakarta.faces.NamingContainer";
	}

	@Override
	public Object getSubmittedValue() {
		Map<String, String> requestParameterMap = FacesContext.getCurrentInstance().getExternalContext()
				.getRequestParameterMap();
		int index = 0;
		String type;

		String saida = "";
		boolean ocorrenciaEncontrada = false;
		do {
			String nomeType = "type" + index + "_input";
			String nomeValue = "value" + index;
			type = null;
			Optional<String> typeOptional = requestParameterMap.keySet().stream()
					.filter(key -> key.endsWith(nomeType)).findAny();

			Optional<String> valueOptional = requestParameterMap.keySet().stream()
					.filter(key -> key.endsWith(nomeValue)).findAny();
			if (typeOptional.isPresent()) {
				ocorrenciaEncontrada = true;
				type = requestParameterMap.get(typeOptional.get());
				String value = requestParameterMap.get(valueOptional.get());
				if (value != null && !value.isEmpty()) {
					// Lines with a null or empty value are skipped; example: Sala/12 and Bloco/""
					// give "Sala:12;".
					saida = saida + type + ":" + value + ";";
				}
			}
			index++;
		} while (type != null);

		// If no indexed type parameter exists, the raw value of a parameter whose key ends in
		// "idComplement" is returned instead, or "" when none exists.
		if (!ocorrenciaEncontrada) {
			String nomeValue = "idComplement";
			Optional<String> valueOptional = requestParameterMap.keySet().stream()
					.filter(key -> key.endsWith(nomeValue)).findAny();
			if (valueOptional.isPresent()) {
				saida = requestParameterMap.get(valueOptional.get());
			}

		}
		return saida;
	}

	@SuppressWarnings("unchecked")
	private <T> T getAttributeValue(String key, T defaultValue) {

		// Unchecked cast: a wrong type shows up as ClassCastException where the caller uses the
		// result.
		T value = (T) getAttributes().get(key);
		return (value != null) ? value : defaultValue;
	}

	public List<Complement> getListComplement() {
		return listComplement;
	}

	public void setListComplement(List<Complement> listComplement) {
		this.listComplement = listComplement;
	}

}
