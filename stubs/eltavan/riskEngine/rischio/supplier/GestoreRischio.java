// Stand-in della libreria eltavan.riskEngine.rischio.supplier del produttore (non servita da alcun registro).
package eltavan.riskEngine.rischio.supplier;

import eltavan.riskEngine.var.ParametriCalcolo;

public class GestoreRischio
{
	private ParametriCalcolo parametriCalcoloDefault;

	public static void cleanUp()
	{
		// GENERATO
	}

	public static GestoreRischio getInstance()
	{
		// GENERATO
		return null;
	}

	public ParametriCalcolo getParametriCalcoloDefault()
	{
		return parametriCalcoloDefault;
	}
}
