// Stand-in della libreria eltavan.riskEngine.suitabilityEngine.supplier del produttore (non servita da alcun registro).
package eltavan.riskEngine.suitabilityEngine.supplier;

import eltavan.utility.RiskEngineException;

public class SupplierSuitability
{
	public void processRequest(eltavan.riskEngine.dataObject.Messaggio p0) throws RiskEngineException
	{
		// GENERATO
	}
}
