package eltavan.financialEngine.model.impl;

import java.util.List;

/**
 * Bean del modello di FinancialEngine: StatisticheCERItem.
 */
public class StatisticheCERItem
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
	private List<eltavan.financialEngine.model.impl.Quantile> quantileList;
	private Object rendimento;
	private Object vola;
	private Object volaAnnualizzata;

	public Object getAsimmetria()
	{
		return asimmetria;
	}

	public void setAsimmetria(Object asimmetria)
	{
		this.asimmetria = asimmetria;
	}

	public Object getCurtosi()
	{
		return curtosi;
	}

	public void setCurtosi(Object curtosi)
	{
		this.curtosi = curtosi;
	}

	public Object getData()
	{
		return data;
	}

	public void setData(Object data)
	{
		this.data = data;
	}

	public Object getExpFall()
	{
		return expFall;
	}

	public void setExpFall(Object expFall)
	{
		this.expFall = expFall;
	}

	public Object getIndEff()
	{
		return indEff;
	}

	public void setIndEff(Object indEff)
	{
		this.indEff = indEff;
	}

	public Object getMassimo()
	{
		return massimo;
	}

	public void setMassimo(Object massimo)
	{
		this.massimo = massimo;
	}

	public Object getMedia()
	{
		return media;
	}

	public void setMedia(Object media)
	{
		this.media = media;
	}

	public Object getMediaAnnualizzata()
	{
		return mediaAnnualizzata;
	}

	public void setMediaAnnualizzata(Object mediaAnnualizzata)
	{
		this.mediaAnnualizzata = mediaAnnualizzata;
	}

	public Object getMinimo()
	{
		return minimo;
	}

	public void setMinimo(Object minimo)
	{
		this.minimo = minimo;
	}

	public List<eltavan.financialEngine.model.impl.Quantile> getQuantileList()
	{
		return quantileList;
	}

	public void setQuantileList(List<eltavan.financialEngine.model.impl.Quantile> quantileList)
	{
		this.quantileList = quantileList;
	}

	public Object getRendimento()
	{
		return rendimento;
	}

	public void setRendimento(Object rendimento)
	{
		this.rendimento = rendimento;
	}

	public Object getVola()
	{
		return vola;
	}

	public void setVola(Object vola)
	{
		this.vola = vola;
	}

	public Object getVolaAnnualizzata()
	{
		return volaAnnualizzata;
	}

	public void setVolaAnnualizzata(Object volaAnnualizzata)
	{
		this.volaAnnualizzata = volaAnnualizzata;
	}
}
