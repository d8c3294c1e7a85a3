/*
 * Returns information about the processing node as a list of Property entries, together with an
 * outcome and a call identifier.
 */
package eltavan.financialEngine.model.impl;

import java.util.List;

/**
 * Risposta con le informazioni del nodo di elaborazione.
 */
public class RispostaStatisticheNodo {
	/**
	 * Has no default, unlike the other response outcomes, so it stays null until set.
	 */
	private String esito;
	private String idChiamata;
	private List<Property> infoList;

	public String getEsito() {
		return esito;
	}

	public void setEsito(String esito) {
		this.esito = esito;
	}

	public String getIdChiamata() {
		return idChiamata;
	}

	public void setIdChiamata(String idChiamata) {
		this.idChiamata = idChiamata;
	}

	public List<Property> getInfoList() {
		return infoList;
	}

	public void setInfoList(List<Property> infoList) {
		this.infoList = infoList;
	}
}
