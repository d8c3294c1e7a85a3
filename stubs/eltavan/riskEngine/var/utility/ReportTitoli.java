// Stand-in della libreria eltavan.riskEngine.var.utility del produttore (non servita da alcun registro).
package eltavan.riskEngine.var.utility;

public class ReportTitoli
{
	public static void cleanUp()
	{
		// GENERATO
	}
}
