// Stand-in della libreria eltavan.riskEngine.dataObject del produttore (non servita da alcun registro).
package eltavan.riskEngine.dataObject;

public class Messaggio
{
	private Object richiesta;
	private Testata testata;

	public void setRichiesta(Object richiesta)
	{
		this.richiesta = richiesta;
	}

	public void setTestata(Testata testata)
	{
		this.testata = testata;
	}
}
