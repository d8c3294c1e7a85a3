// Stand-in della libreria eltavan.riskEngine.var.utility del produttore (non servita da alcun registro).
package eltavan.riskEngine.var.utility;

import java.util.Set;
import java.util.TreeSet;

import org.apache.log4j.Logger;

/**
 * Report dei codici senza dati di rischio: ciascuno e' segnalato nel log una volta sola, fino al cleanUp.
 */
public class ReportTitoli {
	private static final Logger LOGGER = Logger.getLogger(ReportTitoli.class);

	private static final Set<String> MANCANTI = new TreeSet<>();

	/**
	 * Registra un codice che i dati dei titoli non hanno.
	 */
	public static synchronized void segnalaTitoloMancante(String codice) {
		if (MANCANTI.add(String.valueOf(codice))) {
			LOGGER.warn("Titolo senza dati di rischio: " + codice);
		}
	}

	public static synchronized void cleanUp() {
		MANCANTI.clear();
	}
}
