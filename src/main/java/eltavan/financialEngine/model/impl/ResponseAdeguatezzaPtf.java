package eltavan.financialEngine.model.impl;

import java.util.ArrayList;
import java.util.List;

/**
 * Bean del modello di FinancialEngine: ResponseAdeguatezzaPtf.
 */
public class ResponseAdeguatezzaPtf extends Risposta
{
	private List<ResultMessage> returnMessage = new ArrayList<>();
	private ResultAdeguatezza risultato;

	public List<ResultMessage> getReturnMessage()
	{
		return returnMessage;
	}

	public void setReturnMessage(List<ResultMessage> returnMessage)
	{
		this.returnMessage = returnMessage;
	}

	public ResultAdeguatezza getRisultato()
	{
		return risultato;
	}

	public void setRisultato(ResultAdeguatezza risultato)
	{
		this.risultato = risultato;
	}
}
