// Stand-in della libreria eltavan.riskEngine.tmd.supplier del produttore (non servita da alcun registro).
package eltavan.riskEngine.tmd.supplier;

public class GestoreTmd
{
	public static void cleanUp()
	{
		// GENERATO
	}
}
