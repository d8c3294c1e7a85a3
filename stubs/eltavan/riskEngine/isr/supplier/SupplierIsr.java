// Stand-in della libreria eltavan.riskEngine.isr.supplier del produttore (non servita da alcun registro).
package eltavan.riskEngine.isr.supplier;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

import eltavan.riskEngine.dataObject.Messaggio;
import eltavan.riskEngine.isr.model.PtfIsr;
import eltavan.riskEngine.isr.model.Richiesta21;
import eltavan.riskEngine.var.dataObject.Saldo;
import eltavan.utility.RiskEngineException;

/**
 * Servizio ISR (indicatori sintetici di rischio): elabora la richiesta 21 calcolando tutte le misure
 * del suo portafoglio.
 */
public class SupplierIsr {
	private static final Logger LOGGER = Logger.getLogger(SupplierIsr.class);

	/** Tipo di richiesta gestito. */
	private static final int TIPO_RICHIESTA = 21;
	/** Codice di errore: richiesta di tipo non gestito. */
	public static final int ERR_TIPO_RICHIESTA = 2;
	/** Codice di errore: portafoglio vuoto. */
	public static final int ERR_PTF_VUOTO = 3;
	/** Codice di errore: nessuno strumento del portafoglio ha dati di rischio. */
	public static final int ERR_TITOLI_SCONOSCIUTI = 4;

	public void processRequest(Messaggio messaggio) throws RiskEngineException {
		int tipo = messaggio.getTestata() != null ? messaggio.getTestata().getTipoRichiesta() : 0;
		if (tipo != TIPO_RICHIESTA || !(messaggio.getRichiesta() instanceof Richiesta21)) {
			throw new RiskEngineException(LOGGER, ERR_TIPO_RICHIESTA, "tipo di richiesta non gestito dal servizio ISR: " + tipo);
		}
		Richiesta21 richiesta = (Richiesta21) messaggio.getRichiesta();
		PtfIsr ptf = richiesta.getPtfIsr();
		List<Saldo> saldi = ptf != null ? ptf.getSaldiTotali() : new ArrayList<Saldo>();
		if (saldi.isEmpty()) {
			throw new RiskEngineException(LOGGER, ERR_PTF_VUOTO, "portafoglio vuoto: nessun saldo da valutare");
		}
		List<String> sconosciuti = new ArrayList<>();
		for (Saldo s : saldi) {
			if (s.getTitolo() == null) {
				sconosciuti.add(s.getCodiceCatalogo());
			}
		}
		if (sconosciuti.size() == saldi.size()) {
			throw new RiskEngineException(LOGGER, ERR_TITOLI_SCONOSCIUTI, "nessuno strumento del portafoglio ha dati di rischio: " + sconosciuti);
		}
		ptf.calcolaTutteMisureIsr(richiesta.getParametriCalcolo(), GestoreIsr.getInstance().getTipologiaRaggruppamento(richiesta.getTipologiaRaggruppamento()));
	}
}
