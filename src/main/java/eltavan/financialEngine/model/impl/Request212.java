/*
 * Request envelope with caller and call identifiers at the top level, a Parametri block carrying
 * its own copies of the same identifiers plus key-value params, and the root node of a multilevel
 * portfolio tree. All fields start null.
 */
package eltavan.financialEngine.model.impl;

/**
 * Richiesta di rischio su un portafoglio multilivello (elaboraRichiesta212).
 */
public class Request212 {
	private String idChiamante;
	private String idChiamata;
	private Parametri parametri;
	/**
	 * Root of the tree; child nodes hang off its aggregazioni list.
	 */
	private PortafoglioMultilivello portafoglioMultilivello;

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

	public Parametri getParametri() {
		return parametri;
	}

	public void setParametri(Parametri parametri) {
		this.parametri = parametri;
	}

	public PortafoglioMultilivello getPortafoglioMultilivello() {
		return portafoglioMultilivello;
	}

	public void setPortafoglioMultilivello(PortafoglioMultilivello portafoglioMultilivello) {
		this.portafoglioMultilivello = portafoglioMultilivello;
	}
}
