// Stand-in della libreria eltavan.riskEngine.ppe.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.ppe.model;

/**
 * Strategia proposta in risposta alla richiesta 60.
 */
public class StrategiaRichiesta60 {
	private String codice;
	private String codiceCompagnia;
	private String codiceProdotto;
	private String descrizione;
	private int etaMassima;
	private Integer priorita;
	private String ramoPolizza;
	private String strategiaDedicataProdotto;

	public String getCodice() {
		return codice;
	}

	public String getCodiceCompagnia() {
		return codiceCompagnia;
	}

	public String getCodiceProdotto() {
		return codiceProdotto;
	}

	public String getDescrizione() {
		return descrizione;
	}

	public int getEtaMassima() {
		return etaMassima;
	}

	public Integer getPriorita() {
		return priorita;
	}

	public String getRamoPolizza() {
		return ramoPolizza;
	}

	public String getStrategiaDedicataProdotto() {
		return strategiaDedicataProdotto;
	}

	public void setCodice(String codice) {
		this.codice = codice;
	}

	public void setDescrizione(String descrizione) {
		this.descrizione = descrizione;
	}

	public void setPriorita(Integer priorita) {
		this.priorita = priorita;
	}
}
