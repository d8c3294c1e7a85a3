// Stand-in della libreria eltavan.riskEngine.suitabilityEngine.configurazione del produttore (non servita da alcun registro).
package eltavan.riskEngine.suitabilityEngine.configurazione;

import it.eltavan.ambiente.PromVariablesI;
import it.eltavan.ambiente.variables.PromVariable;

import eltavan.riskEngine.GestoreProperties;

/**
 * Variabili di configurazione del motore di adeguatezza.
 */
public interface SEVariablesI extends PromVariablesI {
	/** Modalita' del catalogo preferenziale: con FEM le properties dei saldi fanno da catalogo. */
	PromVariable MOD_CAT_PREF = PromVariable.dichiara("MOD_CAT_PREF", "");

	/**
	 * Modelli di servizio, "codiceMotore:codiceCliente" separati da virgole (es. 1:BASE,2:EVOLUTA).
	 */
	PromVariable MODELLI_SERVIZIO = PromVariable.dichiara("MODELLI_SERVIZIO", "");

	/**
	 * Separatore delle parti del codice composto dei saldi (SaldoSuitability), letto a ogni uso;
	 * senza valore vale quello del cliente configurato (SaldoSuitability.getSeparatore).
	 */
	PromVariable SEPARATORE_CODICE = PromVariable.dichiara("SEPARATORE_CODICE", null);

	/** Soglia del controllo di concentrazione: peso massimo di un prodotto nel portafoglio (0.25 = 25%). */
	PromVariable SOGLIA_CONCENTRAZIONE = PromVariable.dichiara("SOGLIA_CONCENTRAZIONE", "0.25");

	/** Tolleranza sotto lo zero di una quantita' finale considerata nulla; letta al caricamento. */
	Double EXT_INF = Double.valueOf(GestoreProperties.getInstance().getProperty("EXT_INF", "1.0E-4"));

	/** Tolleranza sopra lo zero di una quantita' finale considerata nulla; letta al caricamento. */
	Double EXT_SUP = Double.valueOf(GestoreProperties.getInstance().getProperty("EXT_SUP", "1.0E-4"));
}
