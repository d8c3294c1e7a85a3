// Stand-in della libreria eltavan.riskEngine.suitabilityEngine.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.suitabilityEngine.model;

import java.util.HashMap;
import java.util.Map;

public class RisultatoControlloCompleto
{
	private Object codice;
	private Map<String, RisultatoControllo> controlliPerTitolo = new HashMap<>();
	private RisultatoControllo risultatoComplessivo;

	public Object getCodice()
	{
		return codice;
	}

	public Map<String, RisultatoControllo> getControlliPerTitolo()
	{
		return controlliPerTitolo;
	}

	public RisultatoControllo getRisultatoComplessivo()
	{
		return risultatoComplessivo;
	}
}
