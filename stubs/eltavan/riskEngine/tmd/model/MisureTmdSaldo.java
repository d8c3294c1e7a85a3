// Stand-in della libreria eltavan.riskEngine.tmd.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.tmd.model;

/**
 * Tempo minimo di detenzione di un saldo.
 */
public class MisureTmdSaldo {
	private double tmd;

	/** Anni oltre i quali il rendimento atteso copre il VaR: (z*sigma/mu)^2. */
	public double getTmd() {
		return tmd;
	}

	public void setTmd(double tmd) {
		this.tmd = tmd;
	}
}
