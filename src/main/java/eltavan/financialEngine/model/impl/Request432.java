/*
 * Envelope for an adherence check between portfolio1 and portfolio2, with a tipoAderenza string
 * and picking parameters that also carry a codiceTipoAderenza. Nothing here reconciles the two
 * codes, and all fields start null.
 */
package eltavan.financialEngine.model.impl;

/**
 * Richiesta di verifica dell'aderenza tra due portafogli (elaboraRichiesta432).
 */
public class Request432 {
	private String idChiamante;
	private String idChiamata;
	private ParametriPicking parametriPicking;
	/**
	 * Both slots share one type, so passing the portfolios in swapped order still compiles.
	 */
	private Portafoglio portafoglio1;
	private Portafoglio portafoglio2;
	/**
	 * A plain String with no allowed set of values defined here.
	 */
	private String tipoAderenza;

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

	public Portafoglio getPortafoglio1() {
		return portafoglio1;
	}

	public void setPortafoglio1(Portafoglio portafoglio1) {
		this.portafoglio1 = portafoglio1;
	}

	public Portafoglio getPortafoglio2() {
		return portafoglio2;
	}

	public void setPortafoglio2(Portafoglio portafoglio2) {
		this.portafoglio2 = portafoglio2;
	}

	public String getTipoAderenza() {
		return tipoAderenza;
	}

	public void setTipoAderenza(String tipoAderenza) {
		this.tipoAderenza = tipoAderenza;
	}
}
