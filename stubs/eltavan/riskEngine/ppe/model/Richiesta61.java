// Stand-in della libreria eltavan.riskEngine.ppe.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.ppe.model;

import eltavan.riskEngine.suitabilityEngine.model.ParametriMifid;

/**
 * Richiesta di switch (tipo 61): una richiesta di picking 51 con il profilo MiFID del cliente.
 */
public class Richiesta61 {
	private String idChiamante;
	private Richiesta51 richiesta51;
	private String idChiamata;
	private ParametriMifid parametriMifid;

	/**
	 * Richiesta sulla richiesta di picking data, con il suo chiamante e la sua chiamata.
	 */
	public Richiesta61(Richiesta51 richiesta51) {
		this.richiesta51 = richiesta51;
		this.idChiamante = richiesta51.getIdChiamante();
		this.idChiamata = richiesta51.getIdChiamata();
	}

	public String getIdChiamante() {
		return idChiamante;
	}

	public Richiesta51 getRichiesta51() {
		return richiesta51;
	}

	public void setIdChiamata(String idChiamata) {
		this.idChiamata = idChiamata;
	}

	public void setParametriMifid(ParametriMifid parametriMifid) {
		this.parametriMifid = parametriMifid;
	}
}
