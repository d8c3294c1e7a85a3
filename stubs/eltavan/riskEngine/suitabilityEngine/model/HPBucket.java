// Stand-in della libreria eltavan.riskEngine.suitabilityEngine.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.suitabilityEngine.model;

/**
 * Fascia di orizzonte temporale (1 breve, 2 medio, 3 lungo) con la quota del patrimonio (0-1).
 */
public class HPBucket {
	private String codice;
	private double perc;

	public HPBucket(String codice, double perc) {
		this.codice = codice;
		this.perc = perc;
	}
}
