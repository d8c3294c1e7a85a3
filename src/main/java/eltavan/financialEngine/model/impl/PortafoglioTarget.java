/*
 * Target portfolio described by codice, tipo and modelloServizio, with its weights held as
 * PtfTargetItem entries in a list that starts empty and is returned live.
 */
package eltavan.financialEngine.model.impl;

import java.util.ArrayList;
import java.util.List;

/**
 * Portafoglio target (modello o per bisogni): pesi per asset class o per bisogno.
 */
public class PortafoglioTarget {
	private String codice;
	private String modelloServizio;
	/**
	 * Nothing here checks that the item weights sum to any total or that the codes are unique.
	 * Setting null replaces the empty default.
	 */
	private List<PtfTargetItem> ptfTargetItems = new ArrayList<>();
	private String tipo;

	public String getCodice() {
		return codice;
	}

	public void setCodice(String codice) {
		this.codice = codice;
	}

	public String getModelloServizio() {
		return modelloServizio;
	}

	public void setModelloServizio(String modelloServizio) {
		this.modelloServizio = modelloServizio;
	}

	public List<PtfTargetItem> getPtfTargetItems() {
		return ptfTargetItems;
	}

	public void setPtfTargetItems(List<PtfTargetItem> ptfTargetItems) {
		this.ptfTargetItems = ptfTargetItems;
	}

	public String getTipo() {
		return tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}
}
