/*
 * Bean pairing one title code with the list of codes of its substitute titles, read and written
 * only through plain accessors.
 */
package eltavan.financialEngine.model.impl;

import java.util.List;

/**
 * Titolo con i codici dei suoi sostitutivi.
 */
public class TitoloSostituti {
	private String codice;
	/**
	 * Stays null until setTitoliSostitutivi is called.
	 */
	private List<String> titoliSostitutivi;

	public String getCodice() {
		return codice;
	}

	public void setCodice(String codice) {
		this.codice = codice;
	}

	public List<String> getTitoliSostitutivi() {
		return titoliSostitutivi;
	}

	public void setTitoliSostitutivi(List<String> titoliSostitutivi) {
		this.titoliSostitutivi = titoliSostitutivi;
	}
}
