// Stand-in della libreria eltavan.riskEngine.tmd.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.tmd.model;

/**
 * Tempo minimo di detenzione di un portafoglio.
 */
public class MisureTmdAggregazione {
	private double tmd;

	/** Media dei tempi dei saldi pesata per controvalore, in anni. */
	public double getTmd() {
		return tmd;
	}

	public void setTmd(double tmd) {
		this.tmd = tmd;
	}
}
