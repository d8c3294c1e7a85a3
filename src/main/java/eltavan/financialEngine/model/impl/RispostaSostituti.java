package eltavan.financialEngine.model.impl;

import java.util.List;

/**
 * Bean del modello di FinancialEngine: RispostaSostituti.
 */
public class RispostaSostituti extends Risposta
{
	private String esito;
	private List<TitoloSostituti> ptfSostitutivi;

	public String getEsito()
	{
		return esito;
	}

	public void setEsito(String esito)
	{
		this.esito = esito;
	}

	public List<TitoloSostituti> getPtfSostitutivi()
	{
		return ptfSostitutivi;
	}

	public void setPtfSostitutivi(List<TitoloSostituti> ptfSostitutivi)
	{
		this.ptfSostitutivi = ptfSostitutivi;
	}
}
