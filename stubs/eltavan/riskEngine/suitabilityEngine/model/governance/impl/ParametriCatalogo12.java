// Stand-in della libreria eltavan.riskEngine.suitabilityEngine.model.governance.impl del produttore (non servita da alcun registro).
package eltavan.riskEngine.suitabilityEngine.model.governance.impl;

public class ParametriCatalogo12
{
	private boolean famigliaGP;
	private boolean famigliaPZ;

	public boolean isFamigliaGP()
	{
		return famigliaGP;
	}

	public boolean isFamigliaPZ()
	{
		return famigliaPZ;
	}
}
