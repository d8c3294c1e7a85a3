package eltavan.financialEngine.model.impl;

import java.util.ArrayList;
import java.util.List;

/**
 * Bean del modello di FinancialEngine: RispostaPickingAssistito.
 */
public class RispostaPickingAssistito extends Risposta
{
	private String esito;
	private List<ResultMessage> returnMessage = new ArrayList<>();
	private Portafoglio ptfOut;

	public String getEsito()
	{
		return esito;
	}

	public void setEsito(String esito)
	{
		this.esito = esito;
	}

	public List<ResultMessage> getReturnMessage()
	{
		return returnMessage;
	}

	public void setReturnMessage(List<ResultMessage> returnMessage)
	{
		this.returnMessage = returnMessage;
	}

	public Portafoglio getPtfOut()
	{
		return ptfOut;
	}

	public void setPtfOut(Portafoglio ptfOut)
	{
		this.ptfOut = ptfOut;
	}
}
