// Stand-in della libreria eltavan.riskEngine.var.supplier del produttore (non servita da alcun registro).
package eltavan.riskEngine.var.supplier;

import eltavan.riskEngine.isr.model.PtfIsr;

public class SupplierVar
{
	public void processaPtfVar(PtfIsr p0, Object p1)
	{
		// GENERATO
	}
}
