// Stand-in della libreria it.eltavan.paaengine.logic del produttore (non servita da alcun registro).
package it.eltavan.paaengine.logic;

import java.util.List;
import java.util.TreeMap;

import eltavan.riskEngine.GestoreProperties;
import it.eltavan.ambiente.variables.PromVariable;

/**
 * Configurazioni del motore PAA, lette dalle settings a ogni chiamata.
 */
public class GestoreConfigurazioni {
	private static final GestoreConfigurazioni INSTANCE = new GestoreConfigurazioni();

	public static GestoreConfigurazioni getInstance() {
		return INSTANCE;
	}

	/**
	 * I campi chiave dei prodotti, dalla setting parametriProdottoKeys (lista separata da virgole):
	 * posizione nella lista ("01", "02", ...) -> nome del campo (CODICE_INTERNO, CODICE_ISIN,
	 * CODICE_ADEGUATEZZA, CODICE_MAF, CODICE_SOTTOPRODOTTO). Null se la setting manca.
	 */
	public TreeMap<String, String> getParametriProdottoKeys() {
		String valore = GestoreProperties.getInstance().getProperty("parametriProdottoKeys");
		if (valore == null) {
			return null;
		}
		List<String> campi = new PromVariable("parametriProdottoKeys", valore).getListValues();
		TreeMap<String, String> chiavi = new TreeMap<>();
		for (int i = 0; i < campi.size(); i++) {
			chiavi.put(String.format("%02d", i + 1), campi.get(i));
		}
		return chiavi;
	}
}
