// Stand-in della libreria eltavan.riskEngine.tmd.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.tmd.model;

public class MisureTmdAggregazione
{
	private Object tmd;

	public Object getTmd()
	{
		return tmd;
	}
}
