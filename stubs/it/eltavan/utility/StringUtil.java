// Stand-in della libreria it.eltavan.utility del produttore (non servita da alcun registro).
package it.eltavan.utility;

public class StringUtil
{
	public static boolean isStringNotEmpty(String p0)
	{
		// GENERATO
		return false;
	}
}
