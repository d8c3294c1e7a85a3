// Stand-in della libreria it.eltavan.paaengine.configurazione del produttore (non servita da alcun registro).
package it.eltavan.paaengine.configurazione;

import it.eltavan.ambiente.PromVariablesI;
import it.eltavan.ambiente.variables.PromVariable;

import eltavan.riskEngine.GestoreProperties;

/**
 * Variabili di configurazione del motore PAA.
 */
public interface PAAEngineVariablesI extends PromVariablesI {
	/** Cliente configurato (1, 12, Demo52, BPER, ...); vuoto di default. */
	PromVariable cliente = PromVariable.dichiara("cliente", "");

	/** Nomi dei gestori da pulire al riavvio a caldo, separati da virgole. */
	PromVariable gestoriHotRestart = PromVariable.dichiara("gestoriHotRestart", "");

	/** Registrare i tempi di risposta; letto al caricamento della classe, false se assente. */
	boolean showResponseTime = Boolean.parseBoolean(GestoreProperties.getInstance().getProperty("showResponseTime"));
}
