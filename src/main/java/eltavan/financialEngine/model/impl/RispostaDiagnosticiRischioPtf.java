package eltavan.financialEngine.model.impl;

import java.util.ArrayList;
import java.util.List;

/**
 * Bean del modello di FinancialEngine: RispostaDiagnosticiRischioPtf.
 */
public class RispostaDiagnosticiRischioPtf extends Risposta
{
	private RispostaDiagnosticiPtf diagnostici;
	private String esito;
	private List<ResultMessage> returnMessage = new ArrayList<>();
	private ResponseRischioPtf rischioPtf1;
	private ResponseRischioPtf rischioPtf2;
	private Object tev;

	public RispostaDiagnosticiPtf getDiagnostici()
	{
		return diagnostici;
	}

	public void setDiagnostici(RispostaDiagnosticiPtf diagnostici)
	{
		this.diagnostici = diagnostici;
	}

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

	public ResponseRischioPtf getRischioPtf1()
	{
		return rischioPtf1;
	}

	public void setRischioPtf1(ResponseRischioPtf rischioPtf1)
	{
		this.rischioPtf1 = rischioPtf1;
	}

	public ResponseRischioPtf getRischioPtf2()
	{
		return rischioPtf2;
	}

	public void setRischioPtf2(ResponseRischioPtf rischioPtf2)
	{
		this.rischioPtf2 = rischioPtf2;
	}

	public Object getTev()
	{
		return tev;
	}

	public void setTev(Object tev)
	{
		this.tev = tev;
	}
}
