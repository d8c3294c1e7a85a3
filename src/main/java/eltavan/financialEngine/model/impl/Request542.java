/*
 * Envelope for picking over a caller-supplied list of selectable Item entries, with picking
 * parameters, a portfolio and caller and call identifiers. All fields start null.
 */
package eltavan.financialEngine.model.impl;

/**
 * Richiesta di picking assistito su titoli selezionabili (elaboraRichiesta542).
 */
public class Request542 {
	private String idChiamante;
	private String idChiamata;
	/**
	 * A raw array stored and returned by reference, so edits made through the getter change this
	 * request. Null stays null rather than becoming empty.
	 */
	private Item[] listaTitoliSelezionabili;
	/**
	 * Its numMassimoProdotti and vincoli travel with the request unchanged, and nothing here
	 * checks them against the selectable list.
	 */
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
