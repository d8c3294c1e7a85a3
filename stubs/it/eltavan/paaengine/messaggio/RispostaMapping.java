// Stand-in della libreria it.eltavan.paaengine.messaggio del produttore (non servita da alcun registro).
package it.eltavan.paaengine.messaggio;

public class RispostaMapping
{
	private AssetAllocationType assetAllocation;

	public AssetAllocationType getAssetAllocation()
	{
		return assetAllocation;
	}
}
