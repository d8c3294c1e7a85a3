// Stand-in della libreria eltavan.riskEngine.isr.supplier del produttore (non servita da alcun registro).
package eltavan.riskEngine.isr.supplier;

import eltavan.utility.RiskEngineException;

public class SupplierIsr
{
	public void processRequest(eltavan.riskEngine.dataObject.Messaggio p0) throws RiskEngineException
	{
		// GENERATO
	}
}
