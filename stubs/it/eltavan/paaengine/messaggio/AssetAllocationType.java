// Stand-in della libreria it.eltavan.paaengine.messaggio del produttore (non servita da alcun registro).
package it.eltavan.paaengine.messaggio;

import java.util.ArrayList;
import java.util.List;

public class AssetAllocationType
{
	private List<it.eltavan.paaengine.model.impl.AssetAllocationItem> assetAllocationItem = new ArrayList<>();
	private String codice;

	public void getCapitaleTotale()
	{
		// GENERATO
	}

	public List<it.eltavan.paaengine.model.impl.AssetAllocationItem> getAssetAllocationItem()
	{
		return assetAllocationItem;
	}

	public String getCodice()
	{
		return codice;
	}
}
