// Stand-in della libreria it.eltavan.paaengine.model.impl del produttore (non servita da alcun registro).
package it.eltavan.paaengine.model.impl;

public class ParametriProdottoKey
{
	private String codiceAdeguatezza;
	private String codiceInterno;
	private String codiceIsin;
	private String codiceMaf;
	private String codiceSottoprodotto;

	public void setCodiceAdeguatezza(String codiceAdeguatezza)
	{
		this.codiceAdeguatezza = codiceAdeguatezza;
	}

	public void setCodiceInterno(String codiceInterno)
	{
		this.codiceInterno = codiceInterno;
	}

	public void setCodiceIsin(String codiceIsin)
	{
		this.codiceIsin = codiceIsin;
	}

	public void setCodiceMaf(String codiceMaf)
	{
		this.codiceMaf = codiceMaf;
	}

	public void setCodiceSottoprodotto(String codiceSottoprodotto)
	{
		this.codiceSottoprodotto = codiceSottoprodotto;
	}
}
