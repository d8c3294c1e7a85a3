package eltavan.financialEngine.model.impl;

import java.util.List;

/**
 * Risposta dei titoli sostitutivi per ogni titolo del portafoglio.
 */
public class RispostaSostituti extends Risposta {
	/**
	 * One TitoloSostituti per portfolio security. The list stays null until set, not an empty
	 * list.
	 */
	private List<TitoloSostituti> ptfSostitutivi;

	public List<TitoloSostituti> getPtfSostitutivi() {
		return ptfSostitutivi;
	}

	public void setPtfSostitutivi(List<TitoloSostituti> ptfSostitutivi) {
		this.ptfSostitutivi = ptfSostitutivi;
	}
}
