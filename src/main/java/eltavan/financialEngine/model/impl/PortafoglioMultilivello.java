package eltavan.financialEngine.model.impl;

import java.util.ArrayList;
import java.util.List;

/**
 * Bean del modello di FinancialEngine: PortafoglioMultilivello.
 */
public class PortafoglioMultilivello
{
	private List<PortafoglioMultilivello> aggregazioni = new ArrayList<>();
	private String descrizione;
	private List<Property> param;
	private List<eltavan.financialEngine.model.impl.Saldo> saldi = new ArrayList<>();
	private MisureAggregazione misurePtf;

	public List<PortafoglioMultilivello> getAggregazioni()
	{
		return aggregazioni;
	}

	public void setAggregazioni(List<PortafoglioMultilivello> aggregazioni)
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

	public List<Property> getParam()
	{
		return param;
	}

	public void setParam(List<Property> param)
	{
		this.param = param;
	}

	public List<eltavan.financialEngine.model.impl.Saldo> getSaldi()
	{
		return saldi;
	}

	public void setSaldi(List<eltavan.financialEngine.model.impl.Saldo> saldi)
	{
		this.saldi = saldi;
	}

	public MisureAggregazione getMisurePtf()
	{
		return misurePtf;
	}

	public void setMisurePtf(MisureAggregazione misurePtf)
	{
		this.misurePtf = misurePtf;
	}
}
