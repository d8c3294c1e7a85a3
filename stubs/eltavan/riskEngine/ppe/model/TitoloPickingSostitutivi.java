// Stand-in della libreria eltavan.riskEngine.ppe.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.ppe.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Titolo del picking con i codici dei suoi sostitutivi.
 */
public class TitoloPickingSostitutivi {
	private String codice;
	private List<String> titoliSostitutivi = new ArrayList<>();

	/**
	 * Titolo con quel codice e i codici dei suoi sostitutivi.
	 */
	public TitoloPickingSostitutivi(String codice, List<String> titoliSostitutivi) {
		this.codice = codice;
		this.titoliSostitutivi = titoliSostitutivi;
	}

	public String getCodice() {
		return codice;
	}

	public List<String> getTitoliSostitutivi() {
		return titoliSostitutivi;
	}
}
