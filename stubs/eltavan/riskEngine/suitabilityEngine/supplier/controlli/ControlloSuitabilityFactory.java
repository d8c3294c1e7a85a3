// Stand-in della libreria eltavan.riskEngine.suitabilityEngine.supplier.controlli del produttore (non servita da alcun registro).
package eltavan.riskEngine.suitabilityEngine.supplier.controlli;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import eltavan.riskEngine.isr.model.AggregazioneIsr;
import eltavan.riskEngine.suitabilityEngine.model.ParametriMifid;
import eltavan.riskEngine.suitabilityEngine.model.RisultatoControlloCompleto;
import eltavan.riskEngine.suitabilityEngine.model.SaldoSuitability;
import eltavan.riskEngine.var.dataObject.Saldo;
import eltavan.utility.RiskEngineException;

/**
 * I controlli di adeguatezza, per codice, con il codice di errore di ciascuno.
 */
public class ControlloSuitabilityFactory {
	/** Classe di rischio del prodotto contro il profilo di rischio del cliente. */
	public static final String CONTROLLO_RISCHIO = "RISCHIO";
	/** Peso del prodotto nel portafoglio risultante contro la soglia SOGLIA_CONCENTRAZIONE. */
	public static final String CONTROLLO_CONCENTRAZIONE = "CONCENTRAZIONE";
	/** Complessita' del prodotto contro le risposte di conoscenza del cliente (appropriatezza). */
	public static final String CONTROLLO_APPROPRIATEZZA = "APPROPRIATEZZA";

	private static ControlloSuitabilityFactory instance;

	private final Map<String, ControlloSuitabilityI> controlli = new LinkedHashMap<>();

	private ControlloSuitabilityFactory() {
		controlli.put(CONTROLLO_RISCHIO, new ControlloSuitabilityI(CONTROLLO_RISCHIO, false, 401));
		controlli.put(CONTROLLO_CONCENTRAZIONE, new ControlloSuitabilityI(CONTROLLO_CONCENTRAZIONE, false, 402));
		controlli.put(CONTROLLO_APPROPRIATEZZA, new ControlloSuitabilityI(CONTROLLO_APPROPRIATEZZA, true, 403));
	}

	public static synchronized ControlloSuitabilityFactory getInstance() {
		if (instance == null) {
			instance = new ControlloSuitabilityFactory();
		}
		return instance;
	}

	/**
	 * Dimentica l'istanza e i suoi controlli.
	 */
	public static synchronized void cleanUp() {
		instance = null;
	}

	/**
	 * Il controllo con quel codice, null se il codice non e' di un controllo.
	 */
	public ControlloSuitabilityI getControllo(String codice) {
		return controlli.get(codice);
	}

	/**
	 * Esegue sul portafoglio i controlli di adeguatezza (RISCHIO, CONCENTRAZIONE) e, con
	 * appropriatezza, APPROPRIATEZZA: un risultato per controllo, in quest'ordine.
	 */
	public List<RisultatoControlloCompleto> eseguiControlli(List<SaldoSuitability> somma, ParametriMifid mifid, boolean appropriatezza)
			throws RiskEngineException {
		List<RisultatoControlloCompleto> risultati = new ArrayList<>();
		for (ControlloSuitabilityI c : controlli.values()) {
			if (!c.isCheckAppropriatezza() || appropriatezza) {
				risultati.add(c.esegui(somma, mifid));
			}
		}
		return risultati;
	}

	/**
	 * I saldi di un portafoglio come saldi di adeguatezza; lista vuota per un portafoglio null.
	 */
	public static List<SaldoSuitability> saldi(AggregazioneIsr ptf) {
		List<SaldoSuitability> saldi = new ArrayList<>();
		if (ptf != null) {
			for (Saldo s : ptf.getSaldi()) {
				saldi.add((SaldoSuitability) s);
			}
		}
		return saldi;
	}

	/**
	 * L'esito peggiore (il piu' alto) dei risultati complessivi; 0 senza risultati.
	 */
	public static int esitoPeggiore(List<RisultatoControlloCompleto> risultati) {
		int esito = ControlloSuitabilityI.ESITO_OK;
		for (RisultatoControlloCompleto r : risultati) {
			esito = Math.max(esito, r.getRisultatoComplessivo().getEsito());
		}
		return esito;
	}

	/**
	 * Il codice di errore del primo controllo non superato, null se tutti sono superati.
	 */
	public String primoCodiceErrore(List<RisultatoControlloCompleto> risultati) {
		for (RisultatoControlloCompleto r : risultati) {
			if (r.getRisultatoComplessivo().getEsito() != ControlloSuitabilityI.ESITO_OK) {
				return String.valueOf(getControllo(r.getCodice()).getCodiceErrore());
			}
		}
		return null;
	}
}
