// Stand-in della libreria eltavan.riskEngine.suitabilityEngine.configurazione del produttore (non servita da alcun registro).
package eltavan.riskEngine.suitabilityEngine.configurazione;

import it.eltavan.ambiente.variables.PromVariable;

public class SEVariablesI
{
	public static final Double EXT_INF = null; // GENERATO
	public static final Double EXT_SUP = null; // GENERATO
	public static final PromVariable MOD_CAT_PREF = null; // GENERATO
}
