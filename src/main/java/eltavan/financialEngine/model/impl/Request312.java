/*
 * Envelope for a single portfolio with the client's MiFID parameters and the caller and call
 * identifiers. All four fields start null, and setters store the given objects without copying.
 */
package eltavan.financialEngine.model.impl;

/**
 * Richiesta di adeguatezza di un portafoglio (elaboraRichiesta312).
 */
public class Request312 {
	private String idChiamante;
	private String idChiamata;
	/**
	 * Plain ParamMifid, not the advanced holder used by the later request types.
	 */
	private ParamMifid paramMifid;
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

	public ParamMifid getParamMifid() {
		return paramMifid;
	}

	public void setParamMifid(ParamMifid paramMifid) {
		this.paramMifid = paramMifid;
	}

	public Portafoglio getPortafoglio() {
		return portafoglio;
	}

	public void setPortafoglio(Portafoglio portafoglio) {
		this.portafoglio = portafoglio;
	}
}
