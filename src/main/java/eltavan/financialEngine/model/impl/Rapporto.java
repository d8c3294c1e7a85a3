package eltavan.financialEngine.model.impl;

/**
 * Bean del modello di FinancialEngine: Rapporto.
 */
public class Rapporto
{
	private String codicePtf;
	private Object lastDatePtf;
	private ParamMifid parametriMifid;
	private Portafoglio ptf;
	private Portafoglio ptfConstituents;
	private Object gestionePatrimoniale;
	private Object gestionePatrimonialeTradizionale;
	private Object polizza;

	public String getCodicePtf()
	{
		return codicePtf;
	}

	public void setCodicePtf(String codicePtf)
	{
		this.codicePtf = codicePtf;
	}

	public Object getLastDatePtf()
	{
		return lastDatePtf;
	}

	public void setLastDatePtf(Object lastDatePtf)
	{
		this.lastDatePtf = lastDatePtf;
	}

	public ParamMifid getParametriMifid()
	{
		return parametriMifid;
	}

	public void setParametriMifid(ParamMifid parametriMifid)
	{
		this.parametriMifid = parametriMifid;
	}

	public Portafoglio getPtf()
	{
		return ptf;
	}

	public void setPtf(Portafoglio ptf)
	{
		this.ptf = ptf;
	}

	public Portafoglio getPtfConstituents()
	{
		return ptfConstituents;
	}

	public void setPtfConstituents(Portafoglio ptfConstituents)
	{
		this.ptfConstituents = ptfConstituents;
	}

	public Object isGestionePatrimoniale()
	{
		return gestionePatrimoniale;
	}

	public void setGestionePatrimoniale(Object gestionePatrimoniale)
	{
		this.gestionePatrimoniale = gestionePatrimoniale;
	}

	public Object isGestionePatrimonialeTradizionale()
	{
		return gestionePatrimonialeTradizionale;
	}

	public void setGestionePatrimonialeTradizionale(Object gestionePatrimonialeTradizionale)
	{
		this.gestionePatrimonialeTradizionale = gestionePatrimonialeTradizionale;
	}

	public Object isPolizza()
	{
		return polizza;
	}

	public void setPolizza(Object polizza)
	{
		this.polizza = polizza;
	}
}
