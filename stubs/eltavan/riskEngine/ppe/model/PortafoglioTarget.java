// Stand-in della libreria eltavan.riskEngine.ppe.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.ppe.model;

import java.util.List;

/**
 * Portafoglio target: codice, tipo, segmento e pesi per asset class o bisogno.
 */
public class PortafoglioTarget {
	private List<eltavan.riskEngine.ppe.model.AssetAllocationItem> assetAllocationItems;
	private String codice;
	private String segmento;
	private String tipo;

	public List<eltavan.riskEngine.ppe.model.AssetAllocationItem> getAssetAllocationItems() {
		return assetAllocationItems;
	}

	public void setAssetAllocationItems(List<eltavan.riskEngine.ppe.model.AssetAllocationItem> assetAllocationItems) {
		this.assetAllocationItems = assetAllocationItems;
	}

	public String getCodice() {
		return codice;
	}

	public void setCodice(String codice) {
		this.codice = codice;
	}

	public String getSegmento() {
		return segmento;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	public void setSegmento(String segmento) {
		this.segmento = segmento;
	}
}
