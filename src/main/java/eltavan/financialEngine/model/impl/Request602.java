/*
 * Holds the caller and call identifiers and one picking parameter object for a strategy-family
 * request. Unlike the Request542 line of requests, it extends no other class, so these three
 * fields are all it carries.
 */
package eltavan.financialEngine.model.impl;

/**
 * Richiesta delle famiglie di strategie (elaboraRichiesta602).
 */
public class Request602 {
	/**
	 * Caller identifier; it has no default, so it stays null unless set.
	 */
	private String idChiamante;
	private String idChiamata;
	private ParametriPicking parametriPicking;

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

	public ParametriPicking getParametriPicking() {
		return parametriPicking;
	}

	public void setParametriPicking(ParametriPicking parametriPicking) {
		this.parametriPicking = parametriPicking;
	}
}
