// Stand-in della libreria eltavan.riskEngine.ppe.configurazione del produttore (non servita da alcun registro).
package eltavan.riskEngine.ppe.configurazione;

import it.eltavan.ambiente.PromVariablesI;
import it.eltavan.ambiente.variables.PromVariable;

import eltavan.riskEngine.GestoreProperties;

/**
 * Variabili di configurazione del motore PPE (picking).
 */
public interface PPEVariablesI extends PromVariablesI {
	/** Lunghezza massima dei messaggi di risposta; letta al caricamento, 255 se assente. */
	int MAX_MSG_SIZE = Integer.parseInt(GestoreProperties.getInstance().getProperty("MAX_MSG_SIZE", "255"));

	/** Modello di servizio che prende il posto del modello 0. */
	PromVariable RIMAPPA_MODELLO_SERVIZIO_0 = PromVariable.dichiara("RIMAPPA_MODELLO_SERVIZIO_0", "1");

	/** Restituire il testo di debug della richiesta 54; letto al caricamento, false se assente. */
	boolean showDebug54 = Boolean.parseBoolean(GestoreProperties.getInstance().getProperty("showDebug54", "false"));
}
