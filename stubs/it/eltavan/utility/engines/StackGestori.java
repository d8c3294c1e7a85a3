// Stand-in della libreria it.eltavan.utility.engines del produttore (non servita da alcun registro).
package it.eltavan.utility.engines;

import java.util.List;

public class StackGestori
{
	public void cleanUp()
	{
		// GENERATO
	}

	public static StackGestori getInstance()
	{
		// GENERATO
		return null;
	}

	public void hotCleanUp(List<String> p0)
	{
		// GENERATO
	}
}
