// Stand-in della libreria eltavan.riskEngine del produttore (non servita da alcun registro).
package eltavan.riskEngine;

/**
 * Punto di partenza dei motori: la cartella di configurazione.
 */
public class GestoreInizializzazione {
	/** Cartella di configurazione: la system property conf.path, di default "conf". */
	public static final String CONF_PATH = System.getProperty("conf.path", "conf");
}
