// Stand-in della libreria eltavan.riskEngine.diversificazione.supplier del produttore (non servita da alcun registro).
package eltavan.riskEngine.diversificazione.supplier;

public class SupplierDiversificazione20
{
	public void processRequest(eltavan.riskEngine.dataObject.Messaggio p0)
	{
		// GENERATO
	}
}
