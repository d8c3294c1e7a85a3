/*
 * Stand-alone response for portfolio returns that does not extend Risposta, so it repeats the
 * identifiers and the outcome string itself. It has no error code, error description or message
 * list. Its outcome starts as the literal "OK" and changes only when setEsito is called.
 */
package eltavan.financialEngine.model.impl;

import java.util.Date;
import java.util.List;

/**
 * Risposta dei rendimenti di un portafoglio per scenario e per orizzonte; l'esito parte da OK.
 */
public class ResponseRendimentiPtf {
	/**
	 * Null until the producer sets it; it is not filled in at construction.
	 */
	private Date dataElaborazione;
	/**
	 * Starts at "OK" on every new instance; setting null replaces it, leaving no outcome at all.
	 */
	private String esito = "OK";
	private String idChiamante;
	private String idChiamata;
	private RendimentiStorici rendimentiStorici;
	/**
	 * Aggregated returns kept as InfoAggiuntiva entries rather than as a typed object.
	 */
	private List<InfoAggiuntiva> rendimentoAggregato;

	public Date getDataElaborazione() {
		return dataElaborazione;
	}

	public void setDataElaborazione(Date dataElaborazione) {
		this.dataElaborazione = dataElaborazione;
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

	public RendimentiStorici getRendimentiStorici() {
		return rendimentiStorici;
	}

	public void setRendimentiStorici(RendimentiStorici rendimentiStorici) {
		this.rendimentiStorici = rendimentiStorici;
	}

	public List<InfoAggiuntiva> getRendimentoAggregato() {
		return rendimentoAggregato;
	}

	public void setRendimentoAggregato(List<InfoAggiuntiva> rendimentoAggregato) {
		this.rendimentoAggregato = rendimentoAggregato;
	}
}
