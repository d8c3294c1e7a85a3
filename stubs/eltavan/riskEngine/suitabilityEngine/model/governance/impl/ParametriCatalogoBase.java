// Stand-in della libreria eltavan.riskEngine.suitabilityEngine.model.governance.impl del produttore (non servita da alcun registro).
package eltavan.riskEngine.suitabilityEngine.model.governance.impl;

public class ParametriCatalogoBase
{
	public void init(Object p0)
	{
		// GENERATO
	}
}
