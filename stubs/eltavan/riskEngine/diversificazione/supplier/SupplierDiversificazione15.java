// Stand-in della libreria eltavan.riskEngine.diversificazione.supplier del produttore (non servita da alcun registro).
package eltavan.riskEngine.diversificazione.supplier;

import eltavan.riskEngine.diversificazione.model.SaldoDiversificazione;
import eltavan.utility.RiskEngineException;

public class SupplierDiversificazione15
{
	public static String creaChiave(SaldoDiversificazione p0)
	{
		// GENERATO
		return null;
	}

	public void processRequest(eltavan.riskEngine.dataObject.Messaggio p0) throws RiskEngineException
	{
		// GENERATO
	}
}
