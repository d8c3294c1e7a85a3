package eltavan.financialEngine.model.impl;

import java.util.ArrayList;
import java.util.List;

/**
 * Bean del modello di FinancialEngine: ResponseAdeguatezzaAppropriatezzaPtf.
 */
public class ResponseAdeguatezzaAppropriatezzaPtf extends Risposta
{
	private List<ResultMessage> returnMessage = new ArrayList<>();
	private ResultAdeguatezza12 risultatoAdeguatezza;
	private ResultAppropriatezza risultatoAppropriatezza;

	public List<ResultMessage> getReturnMessage()
	{
		return returnMessage;
	}

	public void setReturnMessage(List<ResultMessage> returnMessage)
	{
		this.returnMessage = returnMessage;
	}

	public ResultAdeguatezza12 getRisultatoAdeguatezza()
	{
		return risultatoAdeguatezza;
	}

	public void setRisultatoAdeguatezza(ResultAdeguatezza12 risultatoAdeguatezza)
	{
		this.risultatoAdeguatezza = risultatoAdeguatezza;
	}

	public ResultAppropriatezza getRisultatoAppropriatezza()
	{
		return risultatoAppropriatezza;
	}

	public void setRisultatoAppropriatezza(ResultAppropriatezza risultatoAppropriatezza)
	{
		this.risultatoAppropriatezza = risultatoAppropriatezza;
	}
}
