// Stand-in della libreria eltavan.riskEngine.tmd.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.tmd.model;

import eltavan.riskEngine.isr.model.AggregazioneIsr;

public class PtfTmd extends AggregazioneIsr
{
	private MisureTmdAggregazione misureTmdAggregazione;

	public MisureTmdAggregazione getMisureTmdAggregazione()
	{
		return misureTmdAggregazione;
	}
}
