// Stand-in della libreria it.eltavan.paaengine.model.impl del produttore (non servita da alcun registro).
package it.eltavan.paaengine.model.impl;

import it.eltavan.paaengine.logic.GestoreConfigurazioni;

import java.util.Map;
import java.util.TreeMap;

/**
 * Parametri di un prodotto, per nome. La chiave del prodotto e' fatta dai parametri che portano il
 * nome dei campi chiave configurati (CODICE_INTERNO, CODICE_ISIN, ...).
 */
public class ParametriProdotto {
	private Map<String, String> parametriProdottoMap;

	/**
	 * La chiave del prodotto, letta dai parametri al momento della chiamata.
	 */
	public ParametriProdottoKey getId() {
		ParametriProdottoKey id = new ParametriProdottoKey();
		TreeMap<String, String> campi = GestoreConfigurazioni.getInstance().getParametriProdottoKeys();
		if (campi == null || parametriProdottoMap == null) {
			return id;
		}
		for (String campo : campi.values()) {
			String valore = parametriProdottoMap.get(campo);
			if ("CODICE_INTERNO".equalsIgnoreCase(campo)) {
				id.setCodiceInterno(valore);
			} else if ("CODICE_ISIN".equalsIgnoreCase(campo)) {
				id.setCodiceIsin(valore);
			} else if ("CODICE_ADEGUATEZZA".equalsIgnoreCase(campo)) {
				id.setCodiceAdeguatezza(valore);
			} else if ("CODICE_MAF".equalsIgnoreCase(campo)) {
				id.setCodiceMaf(valore);
			} else if ("CODICE_SOTTOPRODOTTO".equalsIgnoreCase(campo)) {
				id.setCodiceSottoprodotto(valore);
			}
		}
		return id;
	}

	public void setParametriProdottoMap(Map<String, String> parametriProdottoMap) {
		this.parametriProdottoMap = parametriProdottoMap;
	}
}
