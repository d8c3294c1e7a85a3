// Stand-in della libreria it.eltavan.paaengine.model.impl del produttore (non servita da alcun registro).
package it.eltavan.paaengine.model.impl;

import java.util.Map;

public class ParametriProdotto
{
	private ParametriProdottoKey id;
	private Map<String, String> parametriProdottoMap;

	public ParametriProdottoKey getId()
	{
		return id;
	}

	public void setParametriProdottoMap(Map<String, String> parametriProdottoMap)
	{
		this.parametriProdottoMap = parametriProdottoMap;
	}
}
