// Stand-in della libreria it.eltavan.utility del produttore (non servita da alcun registro).
package it.eltavan.utility;

import org.apache.log4j.Logger;

public class NullLogger
{
	public static Logger getLogger(String p0)
	{
		// GENERATO
		return null;
	}
}
