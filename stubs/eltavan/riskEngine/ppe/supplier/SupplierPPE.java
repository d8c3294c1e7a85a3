// Stand-in della libreria eltavan.riskEngine.ppe.supplier del produttore (non servita da alcun registro).
package eltavan.riskEngine.ppe.supplier;

import org.apache.log4j.Logger;

import eltavan.riskEngine.dataObject.Messaggio;
import eltavan.riskEngine.isr.supplier.SupplierIsr;
import eltavan.utility.RiskEngineException;

/**
 * Motore PPE: elabora le richieste di aderenza semplificata.
 */
public class SupplierPPE
{
	private static final Logger LOGGER = Logger.getLogger(SupplierPPE.class);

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
