// Stand-in della libreria it.eltavan.utility del produttore (non servita da alcun registro).
package it.eltavan.utility;

/**
 * Utilita' sul codice.
 */
public class CodeUtility {
	/**
	 * Segna come usato un parametro che il metodo chiamante non legge: non fa nulla.
	 */
	public static void fakeParamsUsage(Object param) {
		// Nessun effetto: serve solo a dichiarare l'uso del parametro.
	}
}
