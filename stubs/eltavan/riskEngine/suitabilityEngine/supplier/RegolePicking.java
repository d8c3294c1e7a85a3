// Stand-in della libreria eltavan.riskEngine.suitabilityEngine.supplier del produttore (non servita da alcun registro).
package eltavan.riskEngine.suitabilityEngine.supplier;

import org.apache.log4j.Logger;

import eltavan.riskEngine.isr.supplier.SupplierIsr;
import eltavan.utility.RiskEngineException;

/**
 * Regole del picking, dello switch-out e delle strategie (tipi 51, 60, 61, 62).
 */
class RegolePicking
{
	private static final Logger LOGGER = Logger.getLogger(RegolePicking.class);

	static void elabora(int tipo, Object richiesta) throws RiskEngineException
	{
		// DA SCRIVERE
		throw new RiskEngineException(LOGGER, SupplierIsr.ERR_TIPO_RICHIESTA, "tipo richiesta " + tipo + " non gestito");
	}
}
