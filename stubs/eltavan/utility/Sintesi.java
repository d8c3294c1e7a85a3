// Stand-in della libreria eltavan.utility del produttore (non servita da alcun registro).
package eltavan.utility;

/**
 * Cache statica delle sintesi del motore di rischio.
 */
public class Sintesi {
	/**
	 * Svuota la cache: lo stand-in non tiene sintesi in memoria, quindi non c'e' nulla da svuotare.
	 */
	public static void cleanUp() {
		// Nessuno stato da liberare.
	}
}
