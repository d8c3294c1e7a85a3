// Stand-in della libreria it.eltavan.utility del produttore (non servita da alcun registro).
package it.eltavan.utility;

public class CodeUtility
{
	public static void fakeParamsUsage(Object p0)
	{
		// GENERATO
	}
}
