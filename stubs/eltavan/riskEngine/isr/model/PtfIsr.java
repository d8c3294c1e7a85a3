// Stand-in della libreria eltavan.riskEngine.isr.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.isr.model;

public class PtfIsr extends AggregazioneIsr
{
	public void calcolaTutteMisureIsr(Object p0, Object p1)
	{
		// GENERATO
	}
}
