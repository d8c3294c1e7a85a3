// Stand-in della libreria it.eltavan.paaengine.model.impl del produttore (non servita da alcun registro).
package it.eltavan.paaengine.model.impl;

public class AssetType
{
	private String codice;

	public String getCodice()
	{
		return codice;
	}
}
