package eltavan.financialEngine.model.impl;

import java.util.List;

/**
 * Bean del modello di FinancialEngine: ResultControllo.
 */
public class ResultControllo
{
	private Object codice;
	private String descrizione;
	private List<InfoAggiuntiva> properties;
	private List<ResultSingoloTit> resultTitoli;
	private Double valore;
	private Object copertura;
	private Object esito;

	public Object getCodice()
	{
		return codice;
	}

	public void setCodice(Object codice)
	{
		this.codice = codice;
	}

	public String getDescrizione()
	{
		return descrizione;
	}

	public void setDescrizione(String descrizione)
	{
		this.descrizione = descrizione;
	}

	public List<InfoAggiuntiva> getProperties()
	{
		return properties;
	}

	public void setProperties(List<InfoAggiuntiva> properties)
	{
		this.properties = properties;
	}

	public List<ResultSingoloTit> getResultTitoli()
	{
		return resultTitoli;
	}

	public void setResultTitoli(List<ResultSingoloTit> resultTitoli)
	{
		this.resultTitoli = resultTitoli;
	}

	public Double getValore()
	{
		return valore;
	}

	public void setValore(Double valore)
	{
		this.valore = valore;
	}

	public Object getCopertura()
	{
		return copertura;
	}

	public void setCopertura(Object copertura)
	{
		this.copertura = copertura;
	}

	public Object getEsito()
	{
		return esito;
	}

	public void setEsito(Object esito)
	{
		this.esito = esito;
	}
}
