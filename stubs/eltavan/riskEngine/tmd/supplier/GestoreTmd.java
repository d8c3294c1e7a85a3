// Stand-in della libreria eltavan.riskEngine.tmd.supplier del produttore (non servita da alcun registro).
package eltavan.riskEngine.tmd.supplier;

/**
 * Gestore del tempo minimo di detenzione: lo stand-in calcola i rendimenti dove servono
 * (SaldoTmd) e il cleanUp non ha nulla da pulire.
 */
public class GestoreTmd {
	public static void cleanUp() {
	}
}
