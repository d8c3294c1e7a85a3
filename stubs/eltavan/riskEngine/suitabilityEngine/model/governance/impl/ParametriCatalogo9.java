// Stand-in della libreria eltavan.riskEngine.suitabilityEngine.model.governance.impl del produttore (non servita da alcun registro).
package eltavan.riskEngine.suitabilityEngine.model.governance.impl;

public class ParametriCatalogo9
{
	public static String getCodiceIsinInCatalogo(String p0)
	{
		// GENERATO
		return null;
	}
}
