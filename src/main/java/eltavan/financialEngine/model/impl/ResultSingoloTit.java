package eltavan.financialEngine.model.impl;

import java.util.List;

/**
 * Bean del modello di FinancialEngine: ResultSingoloTit.
 */
public class ResultSingoloTit
{
	private String descrizione;
	private List<InfoAggiuntiva> infoAggiuntive;
	private Double valore;
	private Object codice;
	private CodiceTitolo codiceTitolo;
	private Object copertura;
	private Object esito;

	public String getDescrizione()
	{
		return descrizione;
	}

	public void setDescrizione(String descrizione)
	{
		this.descrizione = descrizione;
	}

	public List<InfoAggiuntiva> getInfoAggiuntive()
	{
		return infoAggiuntive;
	}

	public void setInfoAggiuntive(List<InfoAggiuntiva> infoAggiuntive)
	{
		this.infoAggiuntive = infoAggiuntive;
	}

	public Double getValore()
	{
		return valore;
	}

	public void setValore(Double valore)
	{
		this.valore = valore;
	}

	public Object getCodice()
	{
		return codice;
	}

	public void setCodice(Object codice)
	{
		this.codice = codice;
	}

	public CodiceTitolo getCodiceTitolo()
	{
		return codiceTitolo;
	}

	public void setCodiceTitolo(CodiceTitolo codiceTitolo)
	{
		this.codiceTitolo = codiceTitolo;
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
