// Stand-in della libreria eltavan.riskEngine.rischio.supplier del produttore (non servita da alcun registro).
package eltavan.riskEngine.rischio.supplier;

import it.eltavan.utility.engines.StackGestori;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import eltavan.riskEngine.GestoreInizializzazione;
import eltavan.riskEngine.dataObject.Titolo;

/**
 * Dati degli strumenti: legge CONF_PATH/dati/titoli.csv al primo uso e li tiene fino al cleanUp
 * (registrato in StackGestori come "GestoreDataFeed").
 */
public class GestoreDataFeed {
	private static Map<String, Titolo> titoli;

	private static synchronized Map<String, Titolo> titoli() {
		if (titoli == null) {
			Map<String, Titolo> mappa = new LinkedHashMap<>();
			try {
				for (String riga : Files.readAllLines(Paths.get(GestoreInizializzazione.CONF_PATH, "dati", "titoli.csv"), StandardCharsets.UTF_8)) {
					if (riga.isBlank() || riga.startsWith("#")) {
						continue;
					}
					String[] c = riga.split(";");
					String[] r = c[10].trim().split("\\s+");
					double[] rendimenti = new double[r.length];
					for (int i = 0; i < r.length; i++) {
						rendimenti[i] = Double.parseDouble(r[i]);
					}
					mappa.put(c[0], new Titolo(c[0], c[1], c[2], c[3], Double.parseDouble(c[4]), Double.parseDouble(c[5]),
							Integer.parseInt(c[6]), Integer.parseInt(c[7]), Integer.parseInt(c[8]), c[9], rendimenti));
				}
			} catch (IOException e) {
				throw new IllegalStateException("Dati dei titoli non leggibili", e);
			}
			titoli = mappa;
			StackGestori.getInstance().registra("GestoreDataFeed", GestoreDataFeed::cleanUp);
		}
		return titoli;
	}

	/**
	 * Il titolo con quel codice (o codice ISIN), null se i dati non lo hanno.
	 */
	public static Titolo getTitolo(String codice) {
		if (codice == null) {
			return null;
		}
		Titolo t = titoli().get(codice);
		if (t == null) {
			for (Titolo altro : titoli().values()) {
				if (codice.equals(altro.getIsin())) {
					return altro;
				}
			}
		}
		return t;
	}

	/**
	 * Tutti i titoli dei dati, nell'ordine del file.
	 */
	public static Collection<Titolo> getTitoli() {
		return Collections.unmodifiableCollection(titoli().values());
	}

	public static synchronized void cleanUp() {
		titoli = null;
	}
}
