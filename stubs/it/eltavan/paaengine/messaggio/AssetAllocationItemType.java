// Stand-in della libreria it.eltavan.paaengine.messaggio del produttore (non servita da alcun registro).
package it.eltavan.paaengine.messaggio;

public class AssetAllocationItemType
{
	private String codice;
	private double peso;

	public String getCodice()
	{
		return codice;
	}

	public double getPeso()
	{
		return peso;
	}
}
