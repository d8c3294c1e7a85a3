// Stand-in della libreria eltavan.riskEngine.suitabilityEngine.supplier del produttore (non servita da alcun registro).
package eltavan.riskEngine.suitabilityEngine.supplier;

import org.apache.log4j.Logger;

import eltavan.riskEngine.isr.supplier.SupplierIsr;
import eltavan.utility.RiskEngineException;

/**
 * Regole della richiesta di adeguatezza (tipo 31).
 */
class RegoleAdeguatezza
{
	private static final Logger LOGGER = Logger.getLogger(RegoleAdeguatezza.class);

	static void elabora31(Object richiesta) throws RiskEngineException
	{
		// DA SCRIVERE
		throw new RiskEngineException(LOGGER, SupplierIsr.ERR_TIPO_RICHIESTA, "tipo richiesta " + 31 + " non gestito");
	}
}
