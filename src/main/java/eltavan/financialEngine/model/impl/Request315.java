/*
 * Envelope pairing a portfolio with both the basic ParamMifid and the advanced MiFID indicators,
 * plus advanced parameters and caller and call identifiers. Unlike Request313 it carries no
 * operations. All fields start null, and nothing here checks that the two MiFID blocks agree.
 */
package eltavan.financialEngine.model.impl;

/**
 * Richiesta di adeguatezza di un portafoglio con parametri avanzati (elaboraRichiesta315).
 */
public class Request315 {
	private String idChiamante;
	private String idChiamata;
	/**
	 * The basic and advanced MiFID blocks are independent, so setting one leaves the other
	 * untouched and either may be null.
	 */
	private ParamMifid paramMifid;
	private ParamMifidAvanzati paramMifidAvanzati;
	private ParametriAvanzati parametriAvanzati;
	private Portafoglio portafoglio;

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

	public ParamMifid getParamMifid() {
		return paramMifid;
	}

	public void setParamMifid(ParamMifid paramMifid) {
		this.paramMifid = paramMifid;
	}

	public ParamMifidAvanzati getParamMifidAvanzati() {
		return paramMifidAvanzati;
	}

	public void setParamMifidAvanzati(ParamMifidAvanzati paramMifidAvanzati) {
		this.paramMifidAvanzati = paramMifidAvanzati;
	}

	public ParametriAvanzati getParametriAvanzati() {
		return parametriAvanzati;
	}

	public void setParametriAvanzati(ParametriAvanzati parametriAvanzati) {
		this.parametriAvanzati = parametriAvanzati;
	}

	public Portafoglio getPortafoglio() {
		return portafoglio;
	}

	public void setPortafoglio(Portafoglio portafoglio) {
		this.portafoglio = portafoglio;
	}
}
