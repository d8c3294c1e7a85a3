// Stand-in della libreria eltavan.riskEngine.ppe.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.ppe.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Portafoglio modello del motore PPE: codice ed elementi pesati.
 */
public class PortafoglioModelloPPE {
	private List<PortafoglioItem> assetAllocationItem = new ArrayList<>();
	private String codice;

	public List<PortafoglioItem> getAssetAllocationItem() {
		return assetAllocationItem;
	}

	public String getCodice() {
		return codice;
	}

	public void setCodice(String codice) {
		this.codice = codice;
	}
}
