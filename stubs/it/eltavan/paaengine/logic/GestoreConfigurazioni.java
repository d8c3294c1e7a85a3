// Stand-in della libreria it.eltavan.paaengine.logic del produttore (non servita da alcun registro).
package it.eltavan.paaengine.logic;

public class GestoreConfigurazioni
{
	private Object parametriProdottoKeys;

	public static GestoreConfigurazioni getInstance()
	{
		// GENERATO
		return null;
	}

	public Object getParametriProdottoKeys()
	{
		return parametriProdottoKeys;
	}
}
