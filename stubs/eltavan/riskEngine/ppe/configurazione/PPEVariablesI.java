// Stand-in della libreria eltavan.riskEngine.ppe.configurazione del produttore (non servita da alcun registro).
package eltavan.riskEngine.ppe.configurazione;

import it.eltavan.ambiente.variables.PromVariable;

public class PPEVariablesI
{
	public static final int MAX_MSG_SIZE = 0; // GENERATO
	public static final PromVariable RIMAPPA_MODELLO_SERVIZIO_0 = null; // GENERATO
	public static final boolean showDebug54 = false; // GENERATO
}
