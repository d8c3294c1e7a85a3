/*
 * Per-security result with the same code, description, outcome, coverage and value fields as
 * ResultControllo. It also holds the security's code object and uses infoAggiuntive in place of
 * properties.
 */
package eltavan.financialEngine.model.impl;

import java.util.List;

/**
 * Risultato di un controllo su un singolo titolo.
 */
public class ResultSingoloTit {
	private String codice;
	/**
	 * Code object of the security; codice holds the code of the control itself.
	 */
	private CodiceTitolo codiceTitolo;
	/**
	 * Boxed, so it may be null, while esito is a primitive that defaults to 0.
	 */
	private Double copertura;
	private String descrizione;
	private int esito;
	/**
	 * Same element type that ResultControllo keeps under the name properties.
	 */
	private List<InfoAggiuntiva> infoAggiuntive;
	private Double valore;

	public String getCodice() {
		return codice;
	}

	public void setCodice(String codice) {
		this.codice = codice;
	}

	public CodiceTitolo getCodiceTitolo() {
		return codiceTitolo;
	}

	public void setCodiceTitolo(CodiceTitolo codiceTitolo) {
		this.codiceTitolo = codiceTitolo;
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

	public List<InfoAggiuntiva> getInfoAggiuntive() {
		return infoAggiuntive;
	}

	public void setInfoAggiuntive(List<InfoAggiuntiva> infoAggiuntive) {
		this.infoAggiuntive = infoAggiuntive;
	}

	public Double getValore() {
		return valore;
	}

	public void setValore(Double valore) {
		this.valore = valore;
	}
}
