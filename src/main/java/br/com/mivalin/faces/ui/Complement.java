/*
 * Holds one address-complement line: a type taken from a list of localized labels, and a free-text
 * value. config fills that label list per instance and resets the value to "", so the no-argument
 * constructor leaves type null. The list constructor picks as its default type the first label not
 * already used by any entry in the given list.
 */
package br.com.mivalin.faces.ui;

import br.com.pelveria.core.util.BundleUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Complement implements Serializable {

	private List<String> listType;
	private String type;
	private String value;

	public Complement(List<Complement> list) {
		super();
		config();
		// Example: if list already holds entries typed with the first two labels, this one gets
		// the third; once every label is taken, type becomes "". Each entry in list needs a
		// non-null type, or getType().equals throws.
		this.type = listType.stream().filter(t -> list.stream().noneMatch(c -> c.getType().equals(t))).findFirst()
				.orElse("");
	}

	public Complement() {
		super();
		config();
	}

	public List<String> getListType() {
		return listType;
	}

	public void setListType(List<String> listType) {
		this.listType = listType;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * The order of the keys here is the order in listType and so decides which label is offered
	 * first as a default; each key is resolved through BundleUtils.messageBundle at construction.
	 */
	private void config() {
		listType = new ArrayList<>();
		this.value = "";
		listType.add(BundleUtils.messageBundle("label.andar"));
		listType.add(BundleUtils.messageBundle("label.anexo"));
		listType.add(BundleUtils.messageBundle("label.apartamento"));
		listType.add(BundleUtils.messageBundle("label.armazem"));
		listType.add(BundleUtils.messageBundle("label.banca"));
		listType.add(BundleUtils.messageBundle("label.bloco"));
		listType.add(BundleUtils.messageBundle("label.box"));
		listType.add(BundleUtils.messageBundle("label.barracao"));
		listType.add(BundleUtils.messageBundle("label.cais"));
		listType.add(BundleUtils.messageBundle("label.casa"));
		listType.add(BundleUtils.messageBundle("label.condominio"));
		listType.add(BundleUtils.messageBundle("label.conjunto"));
		listType.add(BundleUtils.messageBundle("label.caixaPostal"));
		listType.add(BundleUtils.messageBundle("label.edificio"));
		listType.add(BundleUtils.messageBundle("label.fundos"));
		listType.add(BundleUtils.messageBundle("label.galpao"));
		listType.add(BundleUtils.messageBundle("label.garagem"));
		listType.add(BundleUtils.messageBundle("label.quilometro"));
		listType.add(BundleUtils.messageBundle("label.letra"));
		listType.add(BundleUtils.messageBundle("label.loja"));
		listType.add(BundleUtils.messageBundle("label.lote"));
		listType.add(BundleUtils.messageBundle("label.mezanino"));
		listType.add(BundleUtils.messageBundle("label.nivel"));
		listType.add(BundleUtils.messageBundle("label.pavilhao"));
		listType.add(BundleUtils.messageBundle("label.pavimento"));
		listType.add(BundleUtils.messageBundle("label.pilotis"));
		listType.add(BundleUtils.messageBundle("label.quadra"));
		listType.add(BundleUtils.messageBundle("label.quiosque"));
		listType.add(BundleUtils.messageBundle("label.sala"));
		listType.add(BundleUtils.messageBundle("label.setor"));
		listType.add(BundleUtils.messageBundle("label.sobreloja"));
		listType.add(BundleUtils.messageBundle("label.stand"));
		listType.add(BundleUtils.messageBundle("label.subsolo"));
	}
}
