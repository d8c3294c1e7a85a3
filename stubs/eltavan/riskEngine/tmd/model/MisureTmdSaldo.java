// Stand-in della libreria eltavan.riskEngine.tmd.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.tmd.model;

public class MisureTmdSaldo
{
	private double tmd;

	public double getTmd()
	{
		return tmd;
	}
}
