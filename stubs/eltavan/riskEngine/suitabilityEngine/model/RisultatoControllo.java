// Stand-in della libreria eltavan.riskEngine.suitabilityEngine.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.suitabilityEngine.model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Esito di un controllo, per un prodotto o complessivo: codice del controllo, esito, valore,
 * copertura, descrizione e informazioni aggiuntive.
 */
public class RisultatoControllo {
	private String codice;
	private Double copertura;
	private String descrizione;
	private int esito;
	private Map<String, Object> extraInfoTitolo = new LinkedHashMap<>();
	private double valore;

	public String getCodice() {
		return codice;
	}

	public Double getCopertura() {
		return copertura;
	}

	public String getDescrizione() {
		return descrizione;
	}

	public int getEsito() {
		return esito;
	}

	public Map<String, Object> getExtraInfoTitolo() {
		return extraInfoTitolo;
	}

	public double getValore() {
		return valore;
	}

	public void setCodice(String codice) {
		this.codice = codice;
	}

	public void setCopertura(Double copertura) {
		this.copertura = copertura;
	}

	public void setDescrizione(String descrizione) {
		this.descrizione = descrizione;
	}

	public void setEsito(int esito) {
		this.esito = esito;
	}

	public void setValore(double valore) {
		this.valore = valore;
	}
}
