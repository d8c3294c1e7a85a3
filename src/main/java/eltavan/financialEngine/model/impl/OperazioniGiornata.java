package eltavan.financialEngine.model.impl;

/**
 * Bean del modello di FinancialEngine: OperazioniGiornata.
 */
public class OperazioniGiornata
{
	private Operazione[] operazioni;

	public Operazione[] getOperazioni()
	{
		return operazioni;
	}

	public void setOperazioni(Operazione[] operazioni)
	{
		this.operazioni = operazioni;
	}
}
