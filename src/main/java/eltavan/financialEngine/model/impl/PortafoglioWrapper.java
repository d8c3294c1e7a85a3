package eltavan.financialEngine.model.impl;

import java.util.ArrayList;
import java.util.List;

/**
 * Bean del modello di FinancialEngine: PortafoglioWrapper.
 */
public class PortafoglioWrapper
{
	private Object cdg;
	private MisureRischio misurePtf;
	private List<Property> properties = new ArrayList<>();
	private List<SaldoWrapper> saldi = new ArrayList<>();
	private Object tipoPTF;

	public Object getCdg()
	{
		return cdg;
	}

	public void setCdg(Object cdg)
	{
		this.cdg = cdg;
	}

	public MisureRischio getMisurePtf()
	{
		return misurePtf;
	}

	public void setMisurePtf(MisureRischio misurePtf)
	{
		this.misurePtf = misurePtf;
	}

	public List<Property> getProperties()
	{
		return properties;
	}

	public void setProperties(List<Property> properties)
	{
		this.properties = properties;
	}

	public List<SaldoWrapper> getSaldi()
	{
		return saldi;
	}

	public void setSaldi(List<SaldoWrapper> saldi)
	{
		this.saldi = saldi;
	}

	public Object getTipoPTF()
	{
		return tipoPTF;
	}

	public void setTipoPTF(Object tipoPTF)
	{
		this.tipoPTF = tipoPTF;
	}
}
