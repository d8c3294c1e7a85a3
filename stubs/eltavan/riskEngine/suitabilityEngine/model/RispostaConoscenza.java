// Stand-in della libreria eltavan.riskEngine.suitabilityEngine.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.suitabilityEngine.model;

public class RispostaConoscenza
{
	private Object codice;
	private Object risposta;

	public RispostaConoscenza()
	{
		// GENERATO
	}

	public RispostaConoscenza(String p0, String p1)
	{
		// GENERATO
	}

	public void setCodice(Object codice)
	{
		this.codice = codice;
	}

	public void setRisposta(Object risposta)
	{
		this.risposta = risposta;
	}
}
