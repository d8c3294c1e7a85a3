/*
 * Common base that most responses extend; it carries caller and call identifiers, a processing
 * date, an outcome string, an optional error code and description, and a message list. Subclasses
 * add their payload fields and get these shared fields through inheritance.
 */
package eltavan.financialEngine.model.impl;

import java.util.Date;
import java.util.List;

/**
 * Base delle risposte di FinancialEngine: identificativi, esito (OK finche' nessuno lo mette a KO), errore e messaggi.
 */
public class Risposta {
	/**
	 * Boxed, so it stays null when no code is ever set; unboxing it to int then throws.
	 */
	private Integer codiceErrore;
	private Date dataElaborazione;
	private String descrizioneErrore;
	/**
	 * Every new instance starts with "OK", and it changes only through setEsito.
	 */
	private String esito = "OK";
	private String idChiamante;
	private String idChiamata;
	/**
	 * Null until set; the getter returns the stored list itself, not a copy.
	 */
	private List<ResultMessage> returnMessage;

	public Integer getCodiceErrore() {
		return codiceErrore;
	}

	public void setCodiceErrore(Integer codiceErrore) {
		this.codiceErrore = codiceErrore;
	}

	public Date getDataElaborazione() {
		return dataElaborazione;
	}

	public void setDataElaborazione(Date dataElaborazione) {
		this.dataElaborazione = dataElaborazione;
	}

	public String getDescrizioneErrore() {
		return descrizioneErrore;
	}

	public void setDescrizioneErrore(String descrizioneErrore) {
		this.descrizioneErrore = descrizioneErrore;
	}

	public String getEsito() {
		return esito;
	}

	public void setEsito(String esito) {
		this.esito = esito;
	}

	public String getIdChiamante() {
		return idChiamante;
	}

	public void setIdChiamante(String idChiamante) {
		this.idChiamante = idChiamante;
	}

	public String getIdChiamata() {
		return idChiamata;
	}

	public void setIdChiamata(String idChiamata) {
		this.idChiamata = idChiamata;
	}

	public List<ResultMessage> getReturnMessage() {
		return returnMessage;
	}

	public void setReturnMessage(List<ResultMessage> returnMessage) {
		this.returnMessage = returnMessage;
	}
}
