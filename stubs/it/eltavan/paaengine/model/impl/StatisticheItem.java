// Stand-in della libreria it.eltavan.paaengine.model.impl del produttore (non servita da alcun registro).
package it.eltavan.paaengine.model.impl;

import java.util.ArrayList;
import java.util.List;

public class StatisticheItem
{
	private Object asimmetria;
	private Object curtosi;
	private Object data;
	private Object expFall;
	private Object indEff;
	private Object massimo;
	private Object media;
	private Object mediaAnnualizzata;
	private Object minimo;
	private List<it.eltavan.paaengine.model.impl.Quantile> quantileList = new ArrayList<>();
	private Object rendimento;
	private Object vola;
	private Object volaAnnualizzata;

	public Object getAsimmetria()
	{
		return asimmetria;
	}

	public Object getCurtosi()
	{
		return curtosi;
	}

	public Object getData()
	{
		return data;
	}

	public Object getExpFall()
	{
		return expFall;
	}

	public Object getIndEff()
	{
		return indEff;
	}

	public Object getMassimo()
	{
		return massimo;
	}

	public Object getMedia()
	{
		return media;
	}

	public Object getMediaAnnualizzata()
	{
		return mediaAnnualizzata;
	}

	public Object getMinimo()
	{
		return minimo;
	}

	public List<it.eltavan.paaengine.model.impl.Quantile> getQuantileList()
	{
		return quantileList;
	}

	public Object getRendimento()
	{
		return rendimento;
	}

	public Object getVola()
	{
		return vola;
	}

	public Object getVolaAnnualizzata()
	{
		return volaAnnualizzata;
	}
}
