/*
 * Result of one control, with a code, a description, an integer outcome, two optional numbers,
 * free properties and per-security results. The numbers are boxed, so null can mean not computed,
 * while the outcome is a primitive that is always present.
 */
package eltavan.financialEngine.model.impl;

import java.util.List;

/**
 * Risultato di un controllo sul portafoglio, con i risultati per titolo.
 */
public class ResultControllo {
	private String codice;
	/**
	 * Boxed Double; unboxing it while it is null throws a NullPointerException.
	 */
	private Double copertura;
	private String descrizione;
	/**
	 * Primitive int, so it defaults to 0.
	 */
	private int esito;
	private List<InfoAggiuntiva> properties;
	/**
	 * One entry per security; the class does not check them against the control outcome.
	 */
	private List<ResultSingoloTit> resultTitoli;
	/**
	 * Boxed like copertura, so null is possible.
	 */
	private Double valore;

	public String getCodice() {
		return codice;
	}

	public void setCodice(String codice) {
		this.codice = codice;
	}

	public Double getCopertura() {
		return copertura;
	}

	public void setCopertura(Double copertura) {
		this.copertura = copertura;
	}

	public String getDescrizione() {
		return descrizione;
	}

	public void setDescrizione(String descrizione) {
		this.descrizione = descrizione;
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

	public List<ResultSingoloTit> getResultTitoli() {
		return resultTitoli;
	}

	public void setResultTitoli(List<ResultSingoloTit> resultTitoli) {
		this.resultTitoli = resultTitoli;
	}

	public Double getValore() {
		return valore;
	}

	public void setValore(Double valore) {
		this.valore = valore;
	}
}
