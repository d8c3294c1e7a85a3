// Stand-in della libreria eltavan.riskEngine.suitabilityEngine.model.governance.impl del produttore (non servita da alcun registro).
package eltavan.riskEngine.suitabilityEngine.model.governance.impl;

import java.util.HashMap;
import java.util.Map;

import eltavan.riskEngine.dataObject.Titolo;
import eltavan.riskEngine.rischio.supplier.GestoreDataFeed;

/**
 * Parametri di un prodotto nel catalogo, per chiave. Le chiavi lette dai controlli sono le costanti
 * qui sotto: un prodotto dei dati degli strumenti le ha tutte; un prodotto del catalogo
 * preferenziale ha le properties del suo saldo.
 */
public class ParametriCatalogoBase {
	public static final String CODICE = "CODICE";
	public static final String ISIN = "ISIN";
	public static final String ASSET_CLASS = "ASSET_CLASS";
	public static final String DIVISA = "DIVISA";
	/** Classe di rischio da 1 a 7. */
	public static final String CLASSE_RISCHIO = "CLASSE_RISCHIO";
	/** Complessita' da 1 (bassa) a 3 (alta). */
	public static final String COMPLESSITA = "COMPLESSITA";
	/** Classe di liquidita' da 1 (liquido) a 3 (illiquido). */
	public static final String CLASSE_LIQUIDITA = "CLASSE_LIQUIDITA";
	/** Famiglia: TITOLO, FONDO, GP, PZ. */
	public static final String FAMIGLIA = "FAMIGLIA";

	private final Map<String, String> parametri = new HashMap<>();

	/**
	 * Prende i parametri del prodotto dalla mappa chiave -> valore, al posto dei precedenti.
	 */
	public void init(Map<String, String> properties) {
		parametri.clear();
		if (properties != null) {
			parametri.putAll(properties);
		}
	}

	/**
	 * Il parametro con quella chiave, null se il prodotto non lo ha.
	 */
	public String getParametro(String chiave) {
		return parametri.get(chiave);
	}

	/**
	 * Tutti i parametri del prodotto, chiave -> valore.
	 */
	public Map<String, String> getParametri() {
		return parametri;
	}

	/**
	 * Vero per un prodotto della famiglia delle gestioni patrimoniali.
	 */
	public boolean isFamigliaGP() {
		return "GP".equals(getParametro(FAMIGLIA));
	}

	/**
	 * Vero per un prodotto della famiglia delle polizze.
	 */
	public boolean isFamigliaPZ() {
		return "PZ".equals(getParametro(FAMIGLIA));
	}

	/**
	 * Il codice ISIN, nei dati degli strumenti, del prodotto con quel codice interno; null se i dati
	 * non lo hanno.
	 */
	public static String getCodiceIsinInCatalogo(String codInterno) {
		Titolo t = GestoreDataFeed.getTitolo(codInterno);
		return t == null ? null : t.getIsin();
	}
}
