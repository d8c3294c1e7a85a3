// Stand-in della libreria eltavan.riskEngine.ppe.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.ppe.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Asset allocation: pesi per asset class.
 */
public class AssetAllocation {
	private List<eltavan.riskEngine.ppe.model.AssetAllocationItem> assetAllocationItems = new ArrayList<>();

	public List<eltavan.riskEngine.ppe.model.AssetAllocationItem> getAssetAllocationItems() {
		return assetAllocationItems;
	}
}
