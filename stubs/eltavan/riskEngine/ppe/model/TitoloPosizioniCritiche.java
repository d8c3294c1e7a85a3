// Stand-in della libreria eltavan.riskEngine.ppe.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.ppe.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Titolo critico del portafoglio con i suoi attributi (codice e valore).
 */
public class TitoloPosizioniCritiche {
	private String codiceTitolo;
	private List<TitoloPosizioniCritiche.Attributo> listaAttributi = new ArrayList<>();

	/**
	 * Titolo critico con quel codice (il codice composto del saldo), ancora senza attributi.
	 */
	public TitoloPosizioniCritiche(String codiceTitolo) {
		this.codiceTitolo = codiceTitolo;
	}

	public String getCodiceTitolo() {
		return codiceTitolo;
	}

	public List<TitoloPosizioniCritiche.Attributo> getListaAttributi() {
		return listaAttributi;
	}


	public static class Attributo {
		private String codiceAttributo;
		private String valoreAttributo;

		public Attributo(String codiceAttributo, String valoreAttributo) {
			this.codiceAttributo = codiceAttributo;
			this.valoreAttributo = valoreAttributo;
		}

		public String getCodiceAttributo() {
			return codiceAttributo;
		}

		public String getValoreAttributo() {
			return valoreAttributo;
		}

	}
}
