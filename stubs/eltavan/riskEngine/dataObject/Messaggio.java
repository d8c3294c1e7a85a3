// Stand-in della libreria eltavan.riskEngine.dataObject del produttore (non servita da alcun registro).
package eltavan.riskEngine.dataObject;

/**
 * Messaggio per i motori: una testata e la richiesta da elaborare.
 */
public class Messaggio {
	private Object richiesta;
	private Testata testata;

	public Object getRichiesta() {
		return richiesta;
	}

	public void setRichiesta(Object richiesta) {
		this.richiesta = richiesta;
	}

	public Testata getTestata() {
		return testata;
	}

	public void setTestata(Testata testata) {
		this.testata = testata;
	}
}
