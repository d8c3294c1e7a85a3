// Stand-in della libreria eltavan.riskEngine.ppe.supplier del produttore (non servita da alcun registro).
package eltavan.riskEngine.ppe.supplier;

import org.apache.log4j.Logger;

import eltavan.riskEngine.dataObject.Messaggio;
import eltavan.riskEngine.isr.supplier.SupplierIsr;
import eltavan.riskEngine.suitabilityEngine.supplier.RegolePicking;
import eltavan.utility.RiskEngineException;

/**
 * Motore PPE nella variante Esperia: elabora le richieste di picking (tipo 51) con le regole del
 * motore di adeguatezza.
 */
public class SupplierPPEEsperia {
	private static final Logger LOGGER = Logger.getLogger(SupplierPPEEsperia.class);

	/**
	 * Elabora la richiesta del messaggio secondo il tipo della testata; un tipo senza regola
	 * risponde RiskEngineException "tipo richiesta N non gestito".
	 */
	public void processRequest(Messaggio messaggio) throws RiskEngineException {
		int tipo = messaggio.getTestata().getTipoRichiesta();
		switch (tipo) {
			case 51:
				RegolePicking.elabora(tipo, messaggio.getRichiesta());
				break;
			default:
				throw new RiskEngineException(LOGGER, SupplierIsr.ERR_TIPO_RICHIESTA, "tipo richiesta " + tipo + " non gestito");
		}
	}
}
