// Stand-in della libreria eltavan.riskEngine.suitabilityEngine.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.suitabilityEngine.model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Risultato di un controllo sul portafoglio: l'esito per ogni prodotto (per chiave del saldo) e
 * quello complessivo. I titoli restano nell'ordine in cui il controllo li ha valutati.
 */
public class RisultatoControlloCompleto {
	private String codice;
	private Map<String, RisultatoControllo> controlliPerTitolo = new LinkedHashMap<>();
	private RisultatoControllo risultatoComplessivo;

	public String getCodice() {
		return codice;
	}

	public Map<String, RisultatoControllo> getControlliPerTitolo() {
		return controlliPerTitolo;
	}

	public RisultatoControllo getRisultatoComplessivo() {
		return risultatoComplessivo;
	}

	public void setCodice(String codice) {
		this.codice = codice;
	}

	public void setRisultatoComplessivo(RisultatoControllo risultatoComplessivo) {
		this.risultatoComplessivo = risultatoComplessivo;
	}
}
