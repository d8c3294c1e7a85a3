package eltavan.financialEngine.model.impl;

/**
 * Richiesta di picking assistito su titoli selezionabili con parametri avanzati (elaboraRichiesta5432 e 563).
 */
public class Request5432 {
	private String idChiamante;
	private String idChiamata;
	private Item[] listaTitoliSelezionabili;
	private ParamMifidAvanzati paramMifidAvanzati;
	private ParametriAvanzati parametriAvanzati;
	private ParametriPicking parametriPicking;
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

	public Item[] getListaTitoliSelezionabili() {
		return listaTitoliSelezionabili;
	}

	public void setListaTitoliSelezionabili(Item[] listaTitoliSelezionabili) {
		this.listaTitoliSelezionabili = listaTitoliSelezionabili;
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

	public ParametriPicking getParametriPicking() {
		return parametriPicking;
	}

	public void setParametriPicking(ParametriPicking parametriPicking) {
		this.parametriPicking = parametriPicking;
	}

	public Portafoglio getPortafoglio() {
		return portafoglio;
	}

	public void setPortafoglio(Portafoglio portafoglio) {
		this.portafoglio = portafoglio;
	}
}
