/*
 * Stand-alone response for CER statistics with identifiers and an outcome string, and no error or
 * message fields. A new instance reports "OK" until setEsito is called.
 */
package eltavan.financialEngine.model.impl;

/**
 * Risposta delle statistiche CER di un portafoglio; l'esito parte da OK.
 */
public class RispostaStatisticheCER {
	/**
	 * Starts at "OK" on every instance.
	 */
	private String esito = "OK";
	private String idChiamante;
	private String idChiamata;
	private StatisticheCER statistiche;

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

	public StatisticheCER getStatistiche() {
		return statistiche;
	}

	public void setStatistiche(StatisticheCER statistiche) {
		this.statistiche = statistiche;
	}
}
