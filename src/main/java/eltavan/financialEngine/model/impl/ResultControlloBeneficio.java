package eltavan.financialEngine.model.impl;

import java.util.List;

/**
 * Bean del modello di FinancialEngine: ResultControlloBeneficio.
 */
public class ResultControlloBeneficio
{
	private Object codice;
	private Object esito;
	private List<InfoAggiuntiva> properties;

	public Object getCodice()
	{
		return codice;
	}

	public void setCodice(Object codice)
	{
		this.codice = codice;
	}

	public Object getEsito()
	{
		return esito;
	}

	public void setEsito(Object esito)
	{
		this.esito = esito;
	}

	public List<InfoAggiuntiva> getProperties()
	{
		return properties;
	}

	public void setProperties(List<InfoAggiuntiva> properties)
	{
		this.properties = properties;
	}
}
