package eltavan.financialEngine.model.impl;

/**
 * Bean del modello di FinancialEngine: RispostaSwitchOut.
 */
public class RispostaSwitchOut extends Risposta
{
	private Portafoglio ptfSelezionato;

	public Portafoglio getPtfSelezionato()
	{
		return ptfSelezionato;
	}

	public void setPtfSelezionato(Portafoglio ptfSelezionato)
	{
		this.ptfSelezionato = ptfSelezionato;
	}
}
