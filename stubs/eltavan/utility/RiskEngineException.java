// Stand-in della libreria eltavan.utility del produttore (non servita da alcun registro).
package eltavan.utility;

import org.apache.log4j.Logger;

/**
 * Errore dei motori: codice e descrizione, registrati sul logger ricevuto.
 */
public class RiskEngineException extends Exception {
	private final int codice;
	private final String descrizione;

	public RiskEngineException(Logger logger, int codice, String descrizione) {
		super(descrizione);
		this.codice = codice;
		this.descrizione = descrizione;
		logger.error("Errore " + codice + ": " + descrizione);
	}

	public int getCodice() {
		return codice;
	}

	public String getDescrizione() {
		return descrizione;
	}
}
