package eltavan.financialEngine.model.impl;

import java.util.List;

/**
 * Bean del modello di FinancialEngine: ResultAdeguatezzaRapporto.
 */
public class ResultAdeguatezzaRapporto
{
	private String codicePtf;
	private Object esito;
	private List<ResultControllo> resultControlli;

	public String getCodicePtf()
	{
		return codicePtf;
	}

	public void setCodicePtf(String codicePtf)
	{
		this.codicePtf = codicePtf;
	}

	public Object getEsito()
	{
		return esito;
	}

	public void setEsito(Object esito)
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
