// Stand-in della libreria eltavan.riskEngine.var.dataObject del produttore (non servita da alcun registro).
package eltavan.riskEngine.var.dataObject;

/**
 * Livello di aggregazione del motore VaR: le sue misure di mercato.
 */
public class Aggregazione {
	private Misure misure;

	public Misure getMisure() {
		return misure;
	}

	public void setMisure(Misure misure) {
		this.misure = misure;
	}
}
