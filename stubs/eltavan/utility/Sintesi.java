// Stand-in della libreria eltavan.utility del produttore (non servita da alcun registro).
package eltavan.utility;

public class Sintesi
{
	public static void cleanUp()
	{
		// GENERATO
	}
}
