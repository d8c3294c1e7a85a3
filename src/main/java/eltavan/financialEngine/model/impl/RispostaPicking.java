package eltavan.financialEngine.model.impl;

import java.util.ArrayList;
import java.util.List;

/**
 * Bean del modello di FinancialEngine: RispostaPicking.
 */
public class RispostaPicking extends Risposta
{
	private String esito;
	private Portafoglio ptfOut;
	private List<ResultMessage> returnMessage = new ArrayList<>();
	private Object cashNonAllocato;
	private Statistiche statistiche;
	private String ticketPatrimonioNew;
	private String ticketPatrimonioOld;

	public String getEsito()
	{
		return esito;
	}

	public void setEsito(String esito)
	{
		this.esito = esito;
	}

	public Portafoglio getPtfOut()
	{
		return ptfOut;
	}

	public void setPtfOut(Portafoglio ptfOut)
	{
		this.ptfOut = ptfOut;
	}

	public List<ResultMessage> getReturnMessage()
	{
		return returnMessage;
	}

	public void setReturnMessage(List<ResultMessage> returnMessage)
	{
		this.returnMessage = returnMessage;
	}

	public Object getCashNonAllocato()
	{
		return cashNonAllocato;
	}

	public void setCashNonAllocato(Object cashNonAllocato)
	{
		this.cashNonAllocato = cashNonAllocato;
	}

	public Statistiche getStatistiche()
	{
		return statistiche;
	}

	public void setStatistiche(Statistiche statistiche)
	{
		this.statistiche = statistiche;
	}

	public String getTicketPatrimonioNew()
	{
		return ticketPatrimonioNew;
	}

	public void setTicketPatrimonioNew(String ticketPatrimonioNew)
	{
		this.ticketPatrimonioNew = ticketPatrimonioNew;
	}

	public String getTicketPatrimonioOld()
	{
		return ticketPatrimonioOld;
	}

	public void setTicketPatrimonioOld(String ticketPatrimonioOld)
	{
		this.ticketPatrimonioOld = ticketPatrimonioOld;
	}
}
