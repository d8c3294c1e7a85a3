// Stand-in della libreria eltavan.riskEngine.suitabilityEngineGP.supplier del produttore (non servita da alcun registro).
package eltavan.riskEngine.suitabilityEngineGP.supplier;

public class SupplierSuitabilityGP
{
	public void processRequest(eltavan.riskEngine.dataObject.Messaggio p0)
	{
		// GENERATO
	}
}
