// Stand-in della libreria eltavan.riskEngine.suitabilityEngine.supplier del produttore (non servita da alcun registro).
package eltavan.riskEngine.suitabilityEngine.supplier;

import org.apache.log4j.Logger;

import eltavan.riskEngine.isr.supplier.SupplierIsr;
import eltavan.utility.RiskEngineException;

/**
 * Regole dei sostituti, del picking assistito e delle posizioni critiche (tipi 53, 54, 55, 56).
 */
class RegoleSostituti
{
	private static final Logger LOGGER = Logger.getLogger(RegoleSostituti.class);

	static void elabora(int tipo, Object richiesta) throws RiskEngineException
	{
		// DA SCRIVERE
		throw new RiskEngineException(LOGGER, SupplierIsr.ERR_TIPO_RICHIESTA, "tipo richiesta " + tipo + " non gestito");
	}
}
