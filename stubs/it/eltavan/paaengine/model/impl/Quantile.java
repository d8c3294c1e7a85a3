// Stand-in della libreria it.eltavan.paaengine.model.impl del produttore (non servita da alcun registro).
package it.eltavan.paaengine.model.impl;

public class Quantile
{
	private Object numeroQuantile;
	private Object valore;

	public Object getNumeroQuantile()
	{
		return numeroQuantile;
	}

	public Object getValore()
	{
		return valore;
	}
}
