package eltavan.financialEngine.model.impl;

import java.util.List;

/**
 * Parametri di una richiesta di rischio: identificativi della chiamata e parametri di calcolo chiave-valore.
 */
public class Parametri {
	/**
	 * These ids are set apart from any idChiamante or idChiamata on the enclosing request. Nothing
	 * here copies one into the other.
	 */
	private String idChiamante;
	private String idChiamata;
	private List<Property> param;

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

	public List<Property> getParam() {
		return param;
	}

	public void setParam(List<Property> param) {
		this.param = param;
	}
}
