// Stand-in della libreria eltavan.riskEngine.diversificazione.supplier del produttore (non servita da alcun registro).
package eltavan.riskEngine.diversificazione.supplier;

import eltavan.riskEngine.dataObject.Messaggio;
import eltavan.riskEngine.diversificazione.model.Richiesta26;
import eltavan.utility.RiskEngineException;

/**
 * Servizio di diversificazione con contributi: le stesse misure di SupplierDiversificazione15, e il
 * portafoglio valutato della richiesta e' l'originale, con l'albero dei costituenti.
 */
public class SupplierDiversificazione20 extends SupplierDiversificazione15 {
	@Override
	public void processRequest(Messaggio messaggio) throws RiskEngineException {
		super.processRequest(messaggio);
		Richiesta26 richiesta = (Richiesta26) messaggio.getRichiesta();
		richiesta.setPtf(richiesta.getPtfOriginale());
	}
}
