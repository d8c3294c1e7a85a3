// Stand-in della libreria eltavan.riskEngine.diversificazione.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.diversificazione.model;

import eltavan.riskEngine.isr.model.AggregazioneIsr;
import java.util.HashMap;
import java.util.Map;

public class PtfDiversificazione extends AggregazioneIsr
{
	private Object cdg;
	private MisureDiversificazione misureDiversificazione;
	private Map<PropertyPtfEnum, String> properties = new HashMap<>();
	private Object tipoPTF;

	public String getProperty(PropertyPtfEnum p0)
	{
		// GENERATO
		return null;
	}

	public Object getCdg()
	{
		return cdg;
	}

	public void setCdg(Object cdg)
	{
		this.cdg = cdg;
	}

	public MisureDiversificazione getMisureDiversificazione()
	{
		return misureDiversificazione;
	}

	public Map<PropertyPtfEnum, String> getProperties()
	{
		return properties;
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
