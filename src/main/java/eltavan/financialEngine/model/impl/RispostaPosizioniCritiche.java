package eltavan.financialEngine.model.impl;

/**
 * Bean del modello di FinancialEngine: RispostaPosizioniCritiche.
 */
public class RispostaPosizioniCritiche extends Risposta
{
	private String esito;
	private Portafoglio ptfSelezionato;

	public String getEsito()
	{
		return esito;
	}

	public void setEsito(String esito)
	{
		this.esito = esito;
	}

	public Portafoglio getPtfSelezionato()
	{
		return ptfSelezionato;
	}

	public void setPtfSelezionato(Portafoglio ptfSelezionato)
	{
		this.ptfSelezionato = ptfSelezionato;
	}
}
