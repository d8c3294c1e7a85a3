package eltavan.financialEngine.model.util;

/**
 * Bean del modello di FinancialEngine: FEModelUtils.
 */
public class FEModelUtils
{
	public static eltavan.financialEngine.model.impl.Saldo clone(eltavan.financialEngine.model.impl.Saldo p0)
	{
		// GENERATO
		return null;
	}
}
