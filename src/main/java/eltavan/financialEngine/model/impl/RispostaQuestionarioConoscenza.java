package eltavan.financialEngine.model.impl;

/**
 * Bean del modello di FinancialEngine: RispostaQuestionarioConoscenza.
 */
public class RispostaQuestionarioConoscenza
{
	private Object codice;
	private Object risposta;

	public Object getCodice()
	{
		return codice;
	}

	public void setCodice(Object codice)
	{
		this.codice = codice;
	}

	public Object getRisposta()
	{
		return risposta;
	}

	public void setRisposta(Object risposta)
	{
		this.risposta = risposta;
	}
}
