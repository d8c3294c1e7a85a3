// Stand-in della libreria eltavan.riskEngine.suitabilityEngine.supplier del produttore (non servita da alcun registro).
package eltavan.riskEngine.suitabilityEngine.supplier;

import java.util.List;

import org.apache.log4j.Logger;

import eltavan.riskEngine.isr.model.PtfIsr;
import eltavan.riskEngine.isr.supplier.SupplierIsr;
import eltavan.riskEngine.suitabilityEngine.model.Richiesta31;
import eltavan.riskEngine.suitabilityEngine.model.Richiesta313;
import eltavan.riskEngine.suitabilityEngine.model.Richiesta314;
import eltavan.riskEngine.suitabilityEngine.model.RichiestaSuitability;
import eltavan.riskEngine.suitabilityEngine.model.RisultatoControllo;
import eltavan.riskEngine.suitabilityEngine.model.RisultatoControlloCompleto;
import eltavan.riskEngine.suitabilityEngine.supplier.controlli.ControlloSuitabilityFactory;
import eltavan.riskEngine.suitabilityEngine.supplier.controlli.ControlloSuitabilityI;
import eltavan.utility.RiskEngineException;

/**
 * Regole della richiesta di adeguatezza (tipo 31: Richiesta31, Richiesta313 e Richiesta314).
 * <p>
 * Sul portafoglio dopo l'operazione (somma) si eseguono RISCHIO e CONCENTRAZIONE e, con
 * checkAppropriatezza, APPROPRIATEZZA (ControlloSuitabilityI.esegui). Esito della richiesta:
 * l'esito peggiore dei controlli (0 adeguato, 2 non adeguato), 0 con forceOK. Per Richiesta313:
 * esitoAppropriatezza = esito di APPROPRIATEZZA, primoCodiceErrore = codice di errore del primo
 * controllo non superato. Per Richiesta314 con eseguiBeneficio: per ogni controllo il beneficio e'
 * la variazione del valore complessivo tra il portafoglio prima e dopo le operazioni.
 */
class RegoleAdeguatezza {
	/** Codice di errore: una vendita porta la quantita' finale sotto zero (segnalata dai valorizzatori). */
	static final int ERR_QUANTITA_NEGATIVA = 300;
	/** Codice di errore: beneficio non calcolabile, nessun prodotto nel portafoglio prima delle operazioni. */
	static final int ERR_BENEFICIO_PTF_VUOTO = 428;
	/** Esito di beneficio: il controllo migliora. */
	static final int BENEFICIO_MIGLIORA = 1;
	/** Esito di beneficio: il controllo non cambia. */
	static final int BENEFICIO_NEUTRO = 0;
	/** Esito di beneficio: il controllo peggiora. */
	static final int BENEFICIO_PEGGIORA = -1;

	private static final Logger LOGGER = Logger.getLogger(RegoleAdeguatezza.class);

	private RegoleAdeguatezza() {
	}

	static void elabora31(Object richiesta) throws RiskEngineException {
		if (richiesta instanceof Richiesta31) {
			Richiesta31 r = (Richiesta31) richiesta;
			List<RisultatoControlloCompleto> risultati = controlla(r, r.getPtfSomma());
			r.getRisultatiControlli().addAll(risultati);
			r.setEsito(esito(r, risultati));
		} else if (richiesta instanceof Richiesta313) {
			Richiesta313 r = (Richiesta313) richiesta;
			List<RisultatoControlloCompleto> risultati = controlla(r, r.getPtfSomma());
			r.getRisultatiControlli().addAll(risultati);
			r.setEsito(esito(r, risultati));
			r.setPrimoCodiceErrore(ControlloSuitabilityFactory.getInstance().primoCodiceErrore(risultati));
			for (RisultatoControlloCompleto c : risultati) {
				if (ControlloSuitabilityFactory.CONTROLLO_APPROPRIATEZZA.equals(c.getCodice())) {
					r.setEsitoAppropriatezza(c.getRisultatoComplessivo().getEsito());
				}
			}
			if (r instanceof Richiesta314 && r.isEseguiBeneficio()) {
				beneficio((Richiesta314) r, risultati);
			}
		} else {
			throw new RiskEngineException(LOGGER, SupplierIsr.ERR_TIPO_RICHIESTA, "tipo richiesta 31 con una richiesta "
					+ (richiesta == null ? "assente" : richiesta.getClass().getSimpleName()) + " non gestita");
		}
	}

	/**
	 * I controlli della richiesta sul portafoglio; una quantita' finale negativa segnalata dai
	 * valorizzatori (informazione aggiuntiva "300") e' l'errore 300.
	 */
	private static List<RisultatoControlloCompleto> controlla(RichiestaSuitability r, PtfIsr somma) throws RiskEngineException {
		if (r.getInfoAggiuntive().containsKey(String.valueOf(ERR_QUANTITA_NEGATIVA))) {
			throw new RiskEngineException(LOGGER, ERR_QUANTITA_NEGATIVA, "quantita' finale negativa dopo le operazioni");
		}
		return ControlloSuitabilityFactory.getInstance().eseguiControlli(ControlloSuitabilityFactory.saldi(somma), r.getParametriMifid(),
				r.isCheckAppropriatezza());
	}

	private static int esito(RichiestaSuitability r, List<RisultatoControlloCompleto> risultati) {
		return r.isForceOK() ? ControlloSuitabilityI.ESITO_OK : ControlloSuitabilityFactory.esitoPeggiore(risultati);
	}

	/**
	 * Beneficio di ogni controllo: valore = valore complessivo dopo - prima; esito 1 se diminuisce
	 * (migliora), -1 se cresce, 0 se non cambia; informazioni VALORE_PRIMA e VALORE_DOPO. Esito
	 * globale: -1 se un controllo peggiora, altrimenti 1 se uno migliora, altrimenti 0.
	 */
	private static void beneficio(Richiesta314 r, List<RisultatoControlloCompleto> dopo) throws RiskEngineException {
		if (ControlloSuitabilityFactory.saldi(r.getPtfOriginale()).stream().noneMatch(s -> s.getCtv() > 0)) {
			throw new RiskEngineException(LOGGER, ERR_BENEFICIO_PTF_VUOTO, "beneficio non calcolabile: portafoglio prima delle operazioni vuoto");
		}
		List<RisultatoControlloCompleto> prima = controlla(r, r.getPtfOriginale());
		int globale = BENEFICIO_NEUTRO;
		for (int i = 0; i < dopo.size(); i++) {
			double valorePrima = prima.get(i).getRisultatoComplessivo().getValore();
			double valoreDopo = dopo.get(i).getRisultatoComplessivo().getValore();
			double variazione = valoreDopo - valorePrima;
			int esito = Math.abs(variazione) < 1e-9 ? BENEFICIO_NEUTRO : variazione < 0 ? BENEFICIO_MIGLIORA : BENEFICIO_PEGGIORA;
			RisultatoControllo b = new RisultatoControllo();
			b.setCodice(dopo.get(i).getCodice());
			b.setValore(variazione);
			b.setEsito(esito);
			b.setDescrizione("beneficio " + b.getCodice() + ": da " + valorePrima + " a " + valoreDopo);
			b.getExtraInfoTitolo().put("VALORE_PRIMA", String.valueOf(valorePrima));
			b.getExtraInfoTitolo().put("VALORE_DOPO", String.valueOf(valoreDopo));
			r.getRisultatiControlliBeneficio().add(b);
			if (esito == BENEFICIO_PEGGIORA || globale == BENEFICIO_PEGGIORA) {
				globale = BENEFICIO_PEGGIORA;
			} else if (esito == BENEFICIO_MIGLIORA) {
				globale = BENEFICIO_MIGLIORA;
			}
		}
		r.setEsitoBeneficioGlobale(globale);
	}
}
