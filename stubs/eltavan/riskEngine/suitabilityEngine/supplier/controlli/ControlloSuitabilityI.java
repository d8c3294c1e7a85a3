// Stand-in della libreria eltavan.riskEngine.suitabilityEngine.supplier.controlli del produttore (non servita da alcun registro).
package eltavan.riskEngine.suitabilityEngine.supplier.controlli;

/**
 * Un controllo di adeguatezza: il suo codice e se e' un controllo di appropriatezza.
 */
public class ControlloSuitabilityI
{
	private final String codice;
	private final boolean checkAppropriatezza;

	ControlloSuitabilityI(String codice, boolean checkAppropriatezza)
	{
		this.codice = codice;
		this.checkAppropriatezza = checkAppropriatezza;
	}

	public String getCodice()
	{
		return codice;
	}

	public boolean isCheckAppropriatezza()
	{
		return checkAppropriatezza;
	}
}
