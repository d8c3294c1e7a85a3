package eltavan.financialEngine.model.impl;

import java.util.List;

/**
 * Bean del modello di FinancialEngine: Metaportafoglio.
 */
public class Metaportafoglio
{
	private List<Metaportafoglio> aggregazioni;
	private String descrizione;
	private List<Portafoglio> portafogli;
	private MisureAggregazione misureAggr;

	public List<Metaportafoglio> getAggregazioni()
	{
		return aggregazioni;
	}

	public void setAggregazioni(List<Metaportafoglio> aggregazioni)
	{
		this.aggregazioni = aggregazioni;
	}

	public String getDescrizione()
	{
		return descrizione;
	}

	public void setDescrizione(String descrizione)
	{
		this.descrizione = descrizione;
	}

	public List<Portafoglio> getPortafogli()
	{
		return portafogli;
	}

	public void setPortafogli(List<Portafoglio> portafogli)
	{
		this.portafogli = portafogli;
	}

	public MisureAggregazione getMisureAggr()
	{
		return misureAggr;
	}

	public void setMisureAggr(MisureAggregazione misureAggr)
	{
		this.misureAggr = misureAggr;
	}
}
