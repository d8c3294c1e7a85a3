/*
 * Reduced control result for the expected-benefit check, with no description, numeric values or
 * per-security detail.
 */
package eltavan.financialEngine.model.impl;

import java.util.List;

/**
 * Risultato di un controllo di beneficio atteso.
 */
public class ResultControlloBeneficio {
	private String codice;
	private int esito;
	/**
	 * Null until set.
	 */
	private List<InfoAggiuntiva> properties;

	public String getCodice() {
		return codice;
	}

	public void setCodice(String codice) {
		this.codice = codice;
	}

	public int getEsito() {
		return esito;
	}

	public void setEsito(int esito) {
		this.esito = esito;
	}

	public List<InfoAggiuntiva> getProperties() {
		return properties;
	}

	public void setProperties(List<InfoAggiuntiva> properties) {
		this.properties = properties;
	}
}
