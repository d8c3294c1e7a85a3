// Stand-in della libreria eltavan.riskEngine.suitabilityEngine.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.suitabilityEngine.model;

public class HPBucket
{
	public HPBucket()
	{
	}

	public HPBucket(String p0, double p1)
	{
		// GENERATO
	}
}
