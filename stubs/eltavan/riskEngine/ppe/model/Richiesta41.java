// Stand-in della libreria eltavan.riskEngine.ppe.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.ppe.model;

import eltavan.riskEngine.suitabilityEngine.model.RichiestaSuitability;
import java.util.ArrayList;
import java.util.List;

/**
 * Richiesta del portafoglio modello (tipo 41): codice e tipologia del modello; in risposta i
 * portafogli target per asset class e per bisogni.
 */
public class Richiesta41 extends RichiestaSuitability {
	private List<eltavan.riskEngine.ppe.model.PortafoglioTarget> listaPtfTargetAC = new ArrayList<>();
	private List<eltavan.riskEngine.ppe.model.PortafoglioTarget> listaPtfTargetBisogni = new ArrayList<>();
	private String tipologiaPtfModello;
	private String codicePtfModello;

	public List<eltavan.riskEngine.ppe.model.PortafoglioTarget> getListaPtfTargetAC() {
		return listaPtfTargetAC;
	}

	public List<eltavan.riskEngine.ppe.model.PortafoglioTarget> getListaPtfTargetBisogni() {
		return listaPtfTargetBisogni;
	}

	public String getTipologiaPtfModello() {
		return tipologiaPtfModello;
	}

	public void setTipologiaPtfModello(String tipologiaPtfModello) {
		this.tipologiaPtfModello = tipologiaPtfModello;
	}

	public void setCodicePtfModello(String codicePtfModello) {
		this.codicePtfModello = codicePtfModello;
	}
}
