// Stand-in della libreria it.eltavan.paaengine.messaggio del produttore (non servita da alcun registro).
package it.eltavan.paaengine.messaggio;

import it.eltavan.paaengine.model.impl.ParametriProdottoKey;

public class StrumentoType
{
	private double capitale;
	private ParametriProdottoKey chiave;

	public void setCapitale(double capitale)
	{
		this.capitale = capitale;
	}

	public void setChiave(ParametriProdottoKey chiave)
	{
		this.chiave = chiave;
	}
}
