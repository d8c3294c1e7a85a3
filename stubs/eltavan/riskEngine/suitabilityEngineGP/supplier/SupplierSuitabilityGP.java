// Stand-in della libreria eltavan.riskEngine.suitabilityEngineGP.supplier del produttore (non servita da alcun registro).
package eltavan.riskEngine.suitabilityEngineGP.supplier;

import org.apache.log4j.Logger;

import eltavan.riskEngine.dataObject.Messaggio;
import eltavan.riskEngine.isr.supplier.SupplierIsr;
import eltavan.utility.RiskEngineException;

/**
 * Motore di adeguatezza delle gestioni patrimoniali: elabora le richieste sui rapporti.
 */
public class SupplierSuitabilityGP
{
	private static final Logger LOGGER = Logger.getLogger(SupplierSuitabilityGP.class);

	/**
	 * Elabora la richiesta del messaggio secondo il tipo della testata; un tipo senza regola
	 * risponde RiskEngineException "tipo richiesta N non gestito".
	 */
	public void processRequest(Messaggio messaggio) throws RiskEngineException
	{
		int tipo = messaggio.getTestata().getTipoRichiesta();
		switch (tipo) {
			default:
				throw new RiskEngineException(LOGGER, SupplierIsr.ERR_TIPO_RICHIESTA, "tipo richiesta " + tipo + " non gestito");
		}
	}
}
