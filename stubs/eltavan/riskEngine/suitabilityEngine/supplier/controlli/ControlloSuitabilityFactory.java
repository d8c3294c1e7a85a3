// Stand-in della libreria eltavan.riskEngine.suitabilityEngine.supplier.controlli del produttore (non servita da alcun registro).
package eltavan.riskEngine.suitabilityEngine.supplier.controlli;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * I controlli di adeguatezza, per codice.
 */
public class ControlloSuitabilityFactory
{
	/** Classe di rischio del prodotto contro il profilo di rischio del cliente. */
	public static final String CONTROLLO_RISCHIO = "RISCHIO";
	/** Peso del prodotto nel portafoglio risultante contro la soglia SOGLIA_CONCENTRAZIONE. */
	public static final String CONTROLLO_CONCENTRAZIONE = "CONCENTRAZIONE";
	/** Complessita' del prodotto contro le risposte di conoscenza del cliente (appropriatezza). */
	public static final String CONTROLLO_APPROPRIATEZZA = "APPROPRIATEZZA";

	private static ControlloSuitabilityFactory instance;

	private final Map<String, ControlloSuitabilityI> controlli = new LinkedHashMap<>();

	private ControlloSuitabilityFactory()
	{
		controlli.put(CONTROLLO_RISCHIO, new ControlloSuitabilityI(CONTROLLO_RISCHIO, false));
		controlli.put(CONTROLLO_CONCENTRAZIONE, new ControlloSuitabilityI(CONTROLLO_CONCENTRAZIONE, false));
		controlli.put(CONTROLLO_APPROPRIATEZZA, new ControlloSuitabilityI(CONTROLLO_APPROPRIATEZZA, true));
	}

	public static synchronized ControlloSuitabilityFactory getInstance()
	{
		if (instance == null) {
			instance = new ControlloSuitabilityFactory();
		}
		return instance;
	}

	/**
	 * Dimentica l'istanza e i suoi controlli.
	 */
	public static synchronized void cleanUp()
	{
		instance = null;
	}

	/**
	 * Il controllo con quel codice, null se il codice non e' di un controllo.
	 */
	public ControlloSuitabilityI getControllo(String codice)
	{
		return controlli.get(codice);
	}
}
