// Stand-in della libreria it.eltavan.paaengine.messaggio del produttore (non servita da alcun registro).
package it.eltavan.paaengine.messaggio;

public class SoluzioniType
{
	private AssetAllocationType assetAllocation;
	private it.eltavan.paaengine.messaggio.Statistiche statistiche;

	public AssetAllocationType getAssetAllocation()
	{
		return assetAllocation;
	}

	public it.eltavan.paaengine.messaggio.Statistiche getStatistiche()
	{
		return statistiche;
	}

	public void setStatistiche(it.eltavan.paaengine.messaggio.Statistiche statistiche)
	{
		this.statistiche = statistiche;
	}
}
