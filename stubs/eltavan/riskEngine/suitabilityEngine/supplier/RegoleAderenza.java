// Stand-in della libreria eltavan.riskEngine.suitabilityEngine.supplier del produttore (non servita da alcun registro).
package eltavan.riskEngine.suitabilityEngine.supplier;

import it.eltavan.ambiente.variables.PromVariable;

import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.log4j.Logger;

import eltavan.riskEngine.GestoreProperties;
import eltavan.riskEngine.isr.model.PtfIsr;
import eltavan.riskEngine.isr.supplier.GestoreIsr;
import eltavan.riskEngine.isr.supplier.SupplierIsr;
import eltavan.riskEngine.ppe.model.AssetAllocation;
import eltavan.riskEngine.ppe.model.PortafoglioTarget;
import eltavan.riskEngine.ppe.model.Richiesta41;
import eltavan.riskEngine.ppe.model.Richiesta42;
import eltavan.riskEngine.ppe.model.Richiesta43;
import eltavan.riskEngine.ppe.supplier.SupplierPPE;
import eltavan.riskEngine.rischio.supplier.GestoreRischio;
import eltavan.riskEngine.suitabilityEngine.supplier.controlli.ControlloSuitabilityI;
import eltavan.utility.RiskEngineException;

/**
 * Regole dei portafogli modello, dei diagnostici e dell'aderenza (tipi 41, 42, 423, 43). Le misure
 * (pesi, aderenza, TEV, bisogni) sono quelle di SupplierPPE.
 */
class RegoleAderenza {
	private static final Logger LOGGER = Logger.getLogger(RegoleAderenza.class);

	/** Aderenza minima al portafoglio modello (0.8 = 80%). */
	private static final PromVariable SOGLIA_ADERENZA = PromVariable.dichiara("sogliaAderenza", "0.80");

	/** Miglioramento minimo dell'aderenza perche' un'operazione sia migliorativa. */
	private static final PromVariable SOGLIA_ADERENZA_MIGLIORATIVA = PromVariable.dichiara("sogliaAderenzaMigliorativa", "0.05");

	/** Nome della regola di aderenza (richiesta 43). */
	static final String ALGORITMO = "ADERENZA_AC: 1 - SOMMA(|w - target|)/2";

	private static final int OK = 0;
	private static final int MIGL = 1;
	private static final int KO = 2;

	static void elabora(int tipo, Object richiesta) throws RiskEngineException {
		switch (tipo) {
			case 41:
				elabora41((Richiesta41) richiesta);
				break;
			case 42:
				elabora42((Richiesta42) richiesta, false);
				break;
			case 423:
				elabora42((Richiesta42) richiesta, true);
				break;
			case 43:
				elabora43((Richiesta43) richiesta);
				break;
			default:
				throw new RiskEngineException(LOGGER, SupplierIsr.ERR_TIPO_RICHIESTA, "tipo richiesta " + tipo + " non gestito");
		}
	}

	/**
	 * Portafogli modello del profilo di rischio del cliente, uno per modello di servizio
	 * (MODELLI_SERVIZIO) che ne ha uno nel setting aderenza.ptfModello.servizio.profilo
	 * (assetClass:peso,...): tipologia "1" li mette per asset class in listaPtfTargetAC, "2" per
	 * bisogno in listaPtfTargetBisogni; codice servizio-profilo, segmento il servizio. Profilo mancante
	 * o senza modelli: RiskEngineException.
	 */
	private static void elabora41(Richiesta41 richiesta) throws RiskEngineException {
		String profilo = richiesta.getParametriMifid() != null ? richiesta.getParametriMifid().getRischio() : null;
		if (profilo == null || profilo.isBlank()) {
			throw new RiskEngineException(LOGGER, ControlloSuitabilityI.ERR_PARAMETRO_MIFID, "profilo di rischio del cliente mancante");
		}
		profilo = profilo.trim();
		String tipologia = richiesta.getTipologiaPtfModello();
		int trovati = 0;
		for (String servizio : GestoreSuitability.getInstance().getModelliServizioMap().keySet()) {
			String setting = GestoreProperties.getInstance().getProperty("aderenza.ptfModello." + servizio + "." + profilo);
			if (setting == null || setting.isBlank()) {
				continue;
			}
			trovati++;
			Map<String, Double> pesi = new LinkedHashMap<>();
			GestoreProperties.coppie(setting).forEach((classe, peso) -> pesi.put(classe, Double.parseDouble(peso)));
			if ("1".equals(tipologia)) {
				richiesta.getListaPtfTargetAC().add(target(servizio + "-" + profilo, servizio, pesi));
			} else if ("2".equals(tipologia)) {
				richiesta.getListaPtfTargetBisogni().add(target(servizio + "-" + profilo, servizio, SupplierPPE.pesiPerBisogno(pesi)));
			}
		}
		if (trovati == 0) {
			throw new RiskEngineException(LOGGER, SupplierPPE.ERR_TARGET_VUOTO, "nessun portafoglio modello per il profilo " + profilo);
		}
	}

	private static PortafoglioTarget target(String codice, String segmento, Map<String, Double> pesi) {
		PortafoglioTarget t = new PortafoglioTarget();
		t.setCodice(codice);
		t.setSegmento(segmento);
		t.setAssetAllocationItems(SupplierPPE.mappatura(pesi));
		return t;
	}

	/**
	 * Diagnostici: asset allocation dei due portafogli, aderenza del primo al secondo, TEV della
	 * differenza, esitoAD (0 se l'aderenza raggiunge sogliaAderenza, 2 altrimenti); con flagBisogni
	 * "1" anche l'indice di allineamento (aderenza dei pesi per bisogno). Con il rischio (423) anche
	 * le misure di rischio dei due portafogli, con i parametri di default.
	 */
	private static void elabora42(Richiesta42 richiesta, boolean rischio) throws RiskEngineException {
		Map<String, Double> pesi1 = SupplierPPE.pesiPerAssetClass(richiesta.getPortafoglio1());
		Map<String, Double> pesi2 = SupplierPPE.pesiPerAssetClass(richiesta.getPortafoglio2());
		richiesta.setAssetAllocation1(assetAllocation(pesi1));
		richiesta.setAssetAllocation2(assetAllocation(pesi2));
		double aderenza = SupplierPPE.aderenza(pesi1, pesi2);
		richiesta.setAderenza(aderenza);
		richiesta.setTev(Math.sqrt(SupplierPPE.tevQuadro(pesi1, pesi2)));
		richiesta.setEsitoAD(aderenza >= soglia(SOGLIA_ADERENZA) ? OK : KO);
		if ("1".equals(richiesta.getFlagBisogni())) {
			richiesta.setIndiceAllineamento(SupplierPPE.aderenza(SupplierPPE.pesiPerBisogno(pesi1), SupplierPPE.pesiPerBisogno(pesi2)));
		}
		if (rischio) {
			String raggruppamento = GestoreIsr.getInstance().getTipologiaRaggruppamentoDefault();
			for (PtfIsr ptf : new PtfIsr[] { richiesta.getPortafoglio1(), richiesta.getPortafoglio2() }) {
				ptf.calcolaTutteMisureIsr(GestoreRischio.getInstance().getParametriCalcoloDefault(), raggruppamento);
			}
		}
	}

	private static AssetAllocation assetAllocation(Map<String, Double> pesi) {
		AssetAllocation aa = new AssetAllocation();
		aa.getAssetAllocationItems().addAll(SupplierPPE.mappatura(pesi));
		return aa;
	}

	/**
	 * Verifica di aderenza di un'operazione: aderenza al portafoglio modello del portafoglio
	 * risultante (portafoglio3) e di quello attuale (portafoglio1). Controllo sul modello OK quando
	 * la risultante raggiunge sogliaAderenza; migliorativo OK quando la risultante e' piu' vicina
	 * dell'attuale di almeno sogliaAderenzaMigliorativa (aderenzaMigliorativa = il miglioramento);
	 * controllo di aderenza 0 (OK), 1 (MIGL) o 2 (KO) di conseguenza. Con un target dei bisogni, lo
	 * stesso sui pesi per bisogno (allineamentoBisogni, esitoControlloBisogni); senza, mappaturaBisogni
	 * null. Esito il peggiore dei due controlli; mappature i pesi del portafoglio risultante.
	 */
	private static void elabora43(Richiesta43 richiesta) throws RiskEngineException {
		double soglia = soglia(SOGLIA_ADERENZA);
		double sogliaMigliorativa = soglia(SOGLIA_ADERENZA_MIGLIORATIVA);
		Map<String, Double> modello = SupplierPPE.pesiTarget(richiesta.getPtfTarget(), "portafoglio modello");
		Map<String, Double> attuale = SupplierPPE.pesiPerAssetClass(richiesta.getPortafoglio1());
		Map<String, Double> risultante = SupplierPPE.pesiPerAssetClass(richiesta.getPortafoglio3());

		double aderenza = SupplierPPE.aderenza(risultante, modello);
		double miglioramento = aderenza - SupplierPPE.aderenza(attuale, modello);
		boolean okModello = aderenza >= soglia;
		boolean okMigliorativa = miglioramento > 0 && miglioramento >= sogliaMigliorativa;
		richiesta.setAderenza(aderenza);
		richiesta.setAderenzaMigliorativa(miglioramento);
		richiesta.setSogliaAderenza(soglia);
		richiesta.setSogliaAderenzaMigliorativa(sogliaMigliorativa);
		richiesta.setAlgoritmo(ALGORITMO);
		richiesta.setEsitoControlloAderenzaPtfModello(okModello ? OK : KO);
		richiesta.setEsitoControlloAderenzaMigliorativa(okMigliorativa ? OK : KO);
		richiesta.setEsitoControlloAderenza(okModello ? OK : okMigliorativa ? MIGL : KO);
		richiesta.setMappaturaAA(SupplierPPE.mappatura(risultante));

		PortafoglioTarget targetBisogni = richiesta.getPtfTargetBisogni();
		if (targetBisogni == null || targetBisogni.getAssetAllocationItems() == null) {
			richiesta.setMappaturaBisogni(null);
			richiesta.setEsitoControlloBisogni(OK);
		} else {
			Map<String, Double> bisogni = SupplierPPE.pesiTarget(targetBisogni, "portafoglio dei bisogni");
			Map<String, Double> bisogniRisultante = SupplierPPE.pesiPerBisogno(risultante);
			double allineamento = SupplierPPE.aderenza(bisogniRisultante, bisogni);
			double miglioramentoBisogni = allineamento - SupplierPPE.aderenza(SupplierPPE.pesiPerBisogno(attuale), bisogni);
			richiesta.setAllineamentoBisogni(allineamento);
			richiesta.setEsitoControlloBisogni(allineamento >= soglia ? OK
					: miglioramentoBisogni > 0 && miglioramentoBisogni >= sogliaMigliorativa ? MIGL : KO);
			richiesta.setMappaturaBisogni(SupplierPPE.mappatura(SupplierPPE.ordina(bisogniRisultante, bisogni.keySet())));
		}
		richiesta.setEsito(Math.max(richiesta.getEsitoControlloAderenza(), richiesta.getEsitoControlloBisogni()));
	}

	private static double soglia(PromVariable variabile) {
		return Double.parseDouble(variabile.getValue().trim());
	}
}
