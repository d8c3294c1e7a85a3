// Stand-in della libreria eltavan.riskEngine.suitabilityEngineGP.supplier del produttore (non servita da alcun registro).
package eltavan.riskEngine.suitabilityEngineGP.supplier;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

import eltavan.riskEngine.dataObject.Messaggio;
import eltavan.riskEngine.isr.supplier.SupplierIsr;
import eltavan.riskEngine.suitabilityEngine.model.ParametriMifid;
import eltavan.riskEngine.suitabilityEngine.model.RisultatoControlloCompleto;
import eltavan.riskEngine.suitabilityEngine.model.SaldoSuitability;
import eltavan.riskEngine.suitabilityEngine.supplier.controlli.ControlloSuitabilityFactory;
import eltavan.riskEngine.suitabilityEngineGP.model.Rapporto;
import eltavan.riskEngine.suitabilityEngineGP.model.Richiesta35;
import eltavan.utility.RiskEngineException;

/**
 * Motore di adeguatezza delle gestioni patrimoniali: elabora le richieste sui rapporti.
 * <p>
 * Tipo 35: i controlli RISCHIO e CONCENTRAZIONE sul portafoglio dopo l'operazione (somma) di ogni
 * rapporto, con il profilo MiFID del rapporto (quello della richiesta se il rapporto non ne ha):
 * risultati ed esito del rapporto. Poi gli stessi controlli sui portafogli di tutti i rapporti
 * insieme, con il profilo della richiesta: risultati della richiesta. Esito della richiesta:
 * il peggiore tra quello complessivo e quelli dei rapporti (0 adeguato, 2 non adeguato).
 */
public class SupplierSuitabilityGP {
	private static final Logger LOGGER = Logger.getLogger(SupplierSuitabilityGP.class);

	/**
	 * Elabora la richiesta del messaggio secondo il tipo della testata; un tipo senza regola
	 * risponde RiskEngineException "tipo richiesta N non gestito".
	 */
	public void processRequest(Messaggio messaggio) throws RiskEngineException {
		int tipo = messaggio.getTestata().getTipoRichiesta();
		if (tipo != 35 || !(messaggio.getRichiesta() instanceof Richiesta35)) {
			throw new RiskEngineException(LOGGER, SupplierIsr.ERR_TIPO_RICHIESTA, "tipo richiesta " + tipo + " non gestito");
		}
		Richiesta35 richiesta = (Richiesta35) messaggio.getRichiesta();
		ControlloSuitabilityFactory controlli = ControlloSuitabilityFactory.getInstance();
		List<SaldoSuitability> tutti = new ArrayList<>();
		int esito = 0;
		for (Rapporto rapporto : richiesta.getRapporti()) {
			List<SaldoSuitability> saldi = ControlloSuitabilityFactory.saldi(rapporto.getPtfSomma());
			ParametriMifid mifid = rapporto.getParametriMifid() != null ? rapporto.getParametriMifid() : richiesta.getParametriMifid();
			List<RisultatoControlloCompleto> risultati = controlli.eseguiControlli(saldi, mifid, false);
			rapporto.getRisultatiControlli().addAll(risultati);
			rapporto.setEsito(ControlloSuitabilityFactory.esitoPeggiore(risultati));
			esito = Math.max(esito, rapporto.getEsito());
			tutti.addAll(saldi);
		}
		List<RisultatoControlloCompleto> risultati = controlli.eseguiControlli(tutti, richiesta.getParametriMifid(), false);
		richiesta.getRisultatiControlli().addAll(risultati);
		richiesta.setEsito(Math.max(esito, ControlloSuitabilityFactory.esitoPeggiore(risultati)));
	}
}
