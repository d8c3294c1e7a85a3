// Stand-in della libreria it.eltavan.paaengine.logic del produttore (non servita da alcun registro).
package it.eltavan.paaengine.logic;

import it.eltavan.paaengine.messaggio.BodyMessaggioType;
import it.eltavan.paaengine.messaggio.Messaggio;

/**
 * Costruzione dei messaggi del motore.
 */
public class GestoreMessaggio {
	/**
	 * Messaggio di uscita per l'input: la sua stessa testata e un corpo vuoto.
	 */
	public static Messaggio creaEmptyOutputM(Messaggio input) {
		Messaggio output = new Messaggio();
		output.setHeaderMessaggio(input.getHeaderMessaggio());
		output.setBodyMessaggio(new BodyMessaggioType());
		return output;
	}
}
