// Stand-in della libreria eltavan.riskEngine del produttore (non servita da alcun registro).
package eltavan.riskEngine;

import it.eltavan.ambiente.GestoreConfigurazione;
import it.eltavan.financialengine.util.GestorePropertiesFE;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Properties dei motori: al primo uso legge i file CONF_PATH/ini/*.properties, li consegna a
 * GestorePropertiesFE e da allora le passa a lui ogni lettura.
 */
public class GestoreProperties {
	private static GestoreProperties instance;

	private final InitPropertiesI sorgente;

	private GestoreProperties() {
		GestorePropertiesFE fe = new GestorePropertiesFE();
		Properties letti = leggiCartella(new File(GestoreInizializzazione.CONF_PATH, "ini"));
		Properties prop = letti != null ? letti : new Properties();
		// Un valore gia' impostato (setProperty) non e' sovrascritto dai file.
		for (String nome : prop.stringPropertyNames()) {
			if (!GestoreConfigurazione.getVariable(nome).isEmptyVariable()) {
				prop.remove(nome);
			}
		}
		fe.initProperties(prop);
		sorgente = fe;
	}

	/**
	 * Le properties dei file *.properties della cartella, letti in ordine di nome; null se la
	 * cartella manca o non si legge. Un file illeggibile lancia IllegalStateException.
	 */
	public static Properties leggiCartella(File cartella) {
		File[] files = cartella.listFiles((d, n) -> n.endsWith(".properties"));
		if (files == null) {
			return null;
		}
		Arrays.sort(files);
		Properties prop = new Properties();
		for (File f : files) {
			try (InputStream in = new FileInputStream(f)) {
				prop.load(in);
			} catch (IOException e) {
				throw new IllegalStateException("Impossibile leggere " + f, e);
			}
		}
		return prop;
	}

	public static synchronized GestoreProperties getInstance() {
		if (instance == null) {
			instance = new GestoreProperties();
		}
		return instance;
	}

	/**
	 * Dimentica le properties: il prossimo uso rilegge i file.
	 */
	public static synchronized void cleanUp() {
		instance = null;
		GestoreConfigurazione.cleanUp();
	}

	public String getProperty(String propName) {
		return sorgente.getProperty(propName);
	}

	/**
	 * La property senza spazi ai lati; valoreDefault se manca o e' vuota.
	 */
	public String getProperty(String propName, String valoreDefault) {
		String valore = getProperty(propName);
		return valore == null || valore.isBlank() ? valoreDefault : valore.trim();
	}

	/**
	 * Le coppie di una lista di settings "chiave:valore,chiave:valore", nel loro ordine; le voci
	 * senza ':' sono saltate, una lista null da' una mappa vuota.
	 */
	public static Map<String, String> coppie(String lista) {
		Map<String, String> coppie = new LinkedHashMap<>();
		for (String voce : lista == null ? new String[0] : lista.split(",")) {
			int i = voce.indexOf(':');
			if (i > 0) {
				coppie.put(voce.substring(0, i).trim(), voce.substring(i + 1).trim());
			}
		}
		return coppie;
	}
}
