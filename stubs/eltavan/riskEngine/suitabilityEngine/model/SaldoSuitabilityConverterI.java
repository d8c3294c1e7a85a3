// Stand-in della libreria eltavan.riskEngine.suitabilityEngine.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.suitabilityEngine.model;

public class SaldoSuitabilityConverterI
{
	public String toCodiceCompleto(SaldoSuitability p0)
	{
		// GENERATO
		return null;
	}

	public SaldoSuitability toSaldoSuitability(String p0, String p1, String p2, String p3, String p4, String p5, String p6, String p7)
	{
		// GENERATO
		return null;
	}
}
