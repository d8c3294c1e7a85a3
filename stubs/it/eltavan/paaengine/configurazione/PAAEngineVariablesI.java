// Stand-in della libreria it.eltavan.paaengine.configurazione del produttore (non servita da alcun registro).
package it.eltavan.paaengine.configurazione;

import it.eltavan.ambiente.variables.PromVariable;

public class PAAEngineVariablesI
{
	public static final PromVariable cliente = null; // GENERATO
	public static final PromVariable gestoriHotRestart = null; // GENERATO
	public static final boolean showResponseTime = false; // GENERATO
}
