/*
 * Envelope asking for a model portfolio by code and tipologia for a client described by
 * ParamMifid, plus caller and call identifiers.
 */
package eltavan.financialEngine.model.impl;

/**
 * Richiesta del portafoglio modello di un cliente (elaboraRichiesta412).
 */
public class Request412 {
	/**
	 * Primitive int, so an unset code reads 0 and cannot be told from an explicit 0. Rapporto, by
	 * contrast, keeps its portfolio code as a String.
	 */
	private int codicePtf;
	private String idChiamante;
	private String idChiamata;
	private ParamMifid paramMifid;
	private String tipologia;

	public int getCodicePtf() {
		return codicePtf;
	}

	public void setCodicePtf(int codicePtf) {
		this.codicePtf = codicePtf;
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

	public String getTipologia() {
		return tipologia;
	}

	public void setTipologia(String tipologia) {
		this.tipologia = tipologia;
	}
}
