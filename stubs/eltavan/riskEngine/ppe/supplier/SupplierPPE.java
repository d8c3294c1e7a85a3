// Stand-in della libreria eltavan.riskEngine.ppe.supplier del produttore (non servita da alcun registro).
package eltavan.riskEngine.ppe.supplier;

public class SupplierPPE
{
	public void processRequest(eltavan.riskEngine.dataObject.Messaggio p0)
	{
		// GENERATO
	}
}
