// Stand-in della libreria it.eltavan.utility del produttore (non servita da alcun registro).
package it.eltavan.utility;

/**
 * Utilita' sulle stringhe.
 */
public class StringUtil {
	/**
	 * Vero se la stringa non e' null e non e' vuota.
	 */
	public static boolean isStringNotEmpty(String s) {
		return s != null && !s.isEmpty();
	}
}
