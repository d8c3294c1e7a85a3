// Stand-in della libreria it.eltavan.utility del produttore (non servita da alcun registro).
package it.eltavan.utility;

import org.apache.log4j.Hierarchy;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.RootLogger;

/**
 * Logger log4j che non scrive nulla: i suoi logger stanno in una gerarchia propria, spenta.
 */
public class NullLogger {
	private static final Hierarchy GERARCHIA = new Hierarchy(new RootLogger(Level.OFF));

	static {
		GERARCHIA.setThreshold(Level.OFF);
	}

	/**
	 * Il logger di quel nome, che scarta ogni messaggio.
	 */
	public static Logger getLogger(String nome) {
		return GERARCHIA.getLogger(nome);
	}
}
