// Stand-in della libreria it.eltavan.paaengine.messaggio del produttore (non servita da alcun registro).
package it.eltavan.paaengine.messaggio;

public class BodyMessaggioType
{
	private RispostaType risposta;
	private RichiestaType richiesta;

	public RispostaType getRisposta()
	{
		return risposta;
	}

	public void setRisposta(RispostaType risposta)
	{
		this.risposta = risposta;
	}

	public void setRichiesta(RichiestaType richiesta)
	{
		this.richiesta = richiesta;
	}
}
