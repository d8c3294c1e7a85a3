// Stand-in della libreria eltavan.riskEngine.suitabilityEngine.supplier.controlli del produttore (non servita da alcun registro).
package eltavan.riskEngine.suitabilityEngine.supplier.controlli;

public class ControlloSuitabilityFactory
{
	public static void cleanUp()
	{
		// GENERATO
	}

	public ControlloSuitabilityI getControllo(Object p0)
	{
		// GENERATO
		return null;
	}

	public static ControlloSuitabilityFactory getInstance()
	{
		// GENERATO
		return null;
	}
}
