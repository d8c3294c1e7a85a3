// Stand-in della libreria eltavan.riskEngine.ppe.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.ppe.model;

public class Richiesta56 extends Richiesta54
{
	public Richiesta56()
	{
	}

	public Richiesta56(Richiesta54 p0)
	{
		// GENERATO
	}
}
