// Stand-in della libreria eltavan.riskEngine.suitabilityEngine.supplier del produttore (non servita da alcun registro).
package eltavan.riskEngine.suitabilityEngine.supplier;

import org.apache.log4j.Logger;

import eltavan.riskEngine.dataObject.Messaggio;
import eltavan.riskEngine.isr.supplier.SupplierIsr;
import eltavan.utility.RiskEngineException;

/**
 * Motore di adeguatezza e picking: elabora le richieste di adeguatezza, portafoglio modello,
 * aderenza, picking e strategie.
 */
public class SupplierSuitability {
	private static final Logger LOGGER = Logger.getLogger(SupplierSuitability.class);

	/**
	 * Elabora la richiesta del messaggio secondo il tipo della testata; un tipo senza regola
	 * risponde RiskEngineException "tipo richiesta N non gestito".
	 */
	public void processRequest(Messaggio messaggio) throws RiskEngineException {
		int tipo = messaggio.getTestata().getTipoRichiesta();
		switch (tipo) {
			case 21:
				new SupplierIsr().processRequest(messaggio);
				break;
			case 31:
				RegoleAdeguatezza.elabora31(messaggio.getRichiesta());
				break;
			case 41:
			case 42:
			case 423:
			case 43:
				RegoleAderenza.elabora(tipo, messaggio.getRichiesta());
				break;
			case 51:
			case 60:
			case 61:
			case 62:
				RegolePicking.elabora(tipo, messaggio.getRichiesta());
				break;
			case 53:
			case 54:
			case 55:
			case 56:
				RegoleSostituti.elabora(tipo, messaggio.getRichiesta());
				break;
			default:
				throw new RiskEngineException(LOGGER, SupplierIsr.ERR_TIPO_RICHIESTA, "tipo richiesta " + tipo + " non gestito");
		}
	}
}
