// Stand-in della libreria it.eltavan.utility.engines del produttore (non servita da alcun registro).
package it.eltavan.utility.engines;

public class EngineDateUtils
{
	public static int dateToInt(Object p0)
	{
		// GENERATO
		return 0;
	}

	public static Object intToDate(Integer p0)
	{
		// GENERATO
		return null;
	}
}
