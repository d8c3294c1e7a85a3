/*
 * Stand-alone request for a model portfolio, carrying the caller and call identifiers, one MiFID
 * parameter object and a free list of extra information. It inherits nothing, and every field is
 * null until its setter runs.
 */
package eltavan.financialEngine.model.impl;

import java.util.List;

/**
 * Richiesta del portafoglio modello per asset allocation con le sue statistiche (elaboraRichiesta701).
 */
public class Request701 {
	private String idChiamante;
	private String idChiamata;
	/**
	 * A single ParamMifid object, not the advanced variant that Request5432 carries.
	 */
	private ParamMifid param;
	/**
	 * Extra key/value style entries; the getter hands back the stored list itself, so changes made
	 * through it change this request.
	 */
	private List<InfoAggiuntiva> properties;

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

	public ParamMifid getParam() {
		return param;
	}

	public void setParam(ParamMifid param) {
		this.param = param;
	}

	public List<InfoAggiuntiva> getProperties() {
		return properties;
	}

	public void setProperties(List<InfoAggiuntiva> properties) {
		this.properties = properties;
	}
}
