// Stand-in della libreria eltavan.riskEngine.suitabilityEngine.supplier.controlli del produttore (non servita da alcun registro).
package eltavan.riskEngine.suitabilityEngine.supplier.controlli;

public class ControlloSuitabilityI
{
	private boolean checkAppropriatezza;

	public boolean isCheckAppropriatezza()
	{
		return checkAppropriatezza;
	}
}
