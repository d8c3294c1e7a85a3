// Stand-in della libreria eltavan.riskEngine.var.dataObject del produttore (non servita da alcun registro).
package eltavan.riskEngine.var.dataObject;

public class Saldo
{
	private Misure misure;

	public Misure getMisure()
	{
		return misure;
	}
}
