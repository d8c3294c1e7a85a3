// Stand-in della libreria eltavan.riskEngine.suitabilityEngine.supplier del produttore (non servita da alcun registro).
package eltavan.riskEngine.suitabilityEngine.supplier;

import org.apache.log4j.Logger;

import eltavan.riskEngine.isr.supplier.SupplierIsr;
import eltavan.utility.RiskEngineException;

/**
 * Regole dei portafogli modello, dei diagnostici e dell'aderenza (tipi 41, 42, 423, 43).
 */
class RegoleAderenza
{
	private static final Logger LOGGER = Logger.getLogger(RegoleAderenza.class);

	static void elabora(int tipo, Object richiesta) throws RiskEngineException
	{
		// DA SCRIVERE
		throw new RiskEngineException(LOGGER, SupplierIsr.ERR_TIPO_RICHIESTA, "tipo richiesta " + tipo + " non gestito");
	}
}
