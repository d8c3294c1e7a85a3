// Stand-in della libreria eltavan.riskEngine.var.utility del produttore (non servita da alcun registro).
package eltavan.riskEngine.var.utility;

/**
 * Report dei titoli del motore VaR: lo stand-in non ne tiene alcuno, e il cleanUp non ha nulla da pulire.
 */
public class ReportTitoli {
	public static void cleanUp() {
	}
}
