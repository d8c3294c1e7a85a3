/*
 * Envelope holding two portfolios to compare, a flagBisogni string, the client's ParamMifid and
 * the caller and call identifiers. All fields start null. The two portfolio fields are separate
 * references and may even point to the same object, since nothing here checks.
 */
package eltavan.financialEngine.model.impl;

/**
 * Richiesta dei diagnostici di due portafogli (elaboraRichiesta422).
 */
public class Request422 {
	/**
	 * A String rather than a boolean, so its accepted values are decided by whatever reads it, not
	 * here.
	 */
	private String flagBisogni;
	private String idChiamante;
	private String idChiamata;
	private ParamMifid paramMifid;
	private Portafoglio portafoglio1;
	private Portafoglio portafoglio2;

	public String getFlagBisogni() {
		return flagBisogni;
	}

	public void setFlagBisogni(String flagBisogni) {
		this.flagBisogni = flagBisogni;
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

	public ParamMifid getParamMifid() {
		return paramMifid;
	}

	public void setParamMifid(ParamMifid paramMifid) {
		this.paramMifid = paramMifid;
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
}
