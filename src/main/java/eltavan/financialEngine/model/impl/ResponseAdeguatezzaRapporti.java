package eltavan.financialEngine.model.impl;

import java.util.List;

/**
 * Bean del modello di FinancialEngine: ResponseAdeguatezzaRapporti.
 */
public class ResponseAdeguatezzaRapporti extends Risposta
{
	private List<ResultAdeguatezzaRapporto> adeguatezzaRapporti;
	private ResultAdeguatezza risultato;

	public List<ResultAdeguatezzaRapporto> getAdeguatezzaRapporti()
	{
		return adeguatezzaRapporti;
	}

	public void setAdeguatezzaRapporti(List<ResultAdeguatezzaRapporto> adeguatezzaRapporti)
	{
		this.adeguatezzaRapporti = adeguatezzaRapporti;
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
