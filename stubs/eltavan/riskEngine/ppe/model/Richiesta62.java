// Stand-in della libreria eltavan.riskEngine.ppe.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.ppe.model;

import eltavan.riskEngine.isr.model.PtfIsr;
import eltavan.riskEngine.suitabilityEngine.model.ParametriMifid;

/**
 * Richiesta di switch out (tipo 62): portafoglio, target e importo investibile; in risposta il
 * portafoglio di switch out.
 */
public class Richiesta62 {
	private String idChiamante;
	private PtfIsr ptfSwitchOut;
	private String idChiamata;
	private Double importoInvestibile;
	private ParametriMifid parametriMifid;
	private PtfIsr ptfInput;
	private eltavan.riskEngine.ppe.model.PortafoglioTarget ptfTarget;

	public String getIdChiamante() {
		return idChiamante;
	}

	public void setIdChiamante(String idChiamante) {
		this.idChiamante = idChiamante;
	}

	public PtfIsr getPtfSwitchOut() {
		return ptfSwitchOut;
	}

	public void setIdChiamata(String idChiamata) {
		this.idChiamata = idChiamata;
	}

	public void setImportoInvestibile(Double importoInvestibile) {
		this.importoInvestibile = importoInvestibile;
	}

	public void setParametriMifid(ParametriMifid parametriMifid) {
		this.parametriMifid = parametriMifid;
	}

	public void setPtfInput(PtfIsr ptfInput) {
		this.ptfInput = ptfInput;
	}

	public void setPtfTarget(eltavan.riskEngine.ppe.model.PortafoglioTarget ptfTarget) {
		this.ptfTarget = ptfTarget;
	}

	public void setPtfSwitchOut(PtfIsr ptfSwitchOut) {
		this.ptfSwitchOut = ptfSwitchOut;
	}

	public ParametriMifid getParametriMifid() {
		return parametriMifid;
	}

	public PtfIsr getPtfInput() {
		return ptfInput;
	}
}
