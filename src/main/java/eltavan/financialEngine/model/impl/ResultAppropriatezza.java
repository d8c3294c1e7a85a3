package eltavan.financialEngine.model.impl;

import java.util.List;

/**
 * Bean del modello di FinancialEngine: ResultAppropriatezza.
 */
public class ResultAppropriatezza
{
	private int esito;
	private List<ResultControllo> resultControlli;

	public int getEsito()
	{
		return esito;
	}

	public void setEsito(int esito)
	{
		this.esito = esito;
	}

	public List<ResultControllo> getResultControlli()
	{
		return resultControlli;
	}

	public void setResultControlli(List<ResultControllo> resultControlli)
	{
		this.resultControlli = resultControlli;
	}
}
