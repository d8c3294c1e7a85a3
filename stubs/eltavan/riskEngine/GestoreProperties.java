// Stand-in della libreria eltavan.riskEngine del produttore (non servita da alcun registro).
package eltavan.riskEngine;

import it.eltavan.ambiente.GestoreConfigurazione;
import it.eltavan.financialengine.util.GestorePropertiesFE;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Properties;

/**
 * Properties dei motori: al primo uso legge i file CONF_PATH/ini/*.properties, li consegna a
 * GestorePropertiesFE e da allora le passa a lui ogni lettura.
 */
public class GestoreProperties
{
	private static GestoreProperties instance;

	private final InitPropertiesI sorgente;

	private GestoreProperties()
	{
		GestorePropertiesFE fe = new GestorePropertiesFE();
		Properties prop = new Properties();
		File[] files = new File(GestoreInizializzazione.CONF_PATH, "ini").listFiles((d, n) -> n.endsWith(".properties"));
		if (files != null) {
			Arrays.sort(files);
			for (File f : files) {
				try (InputStream in = new FileInputStream(f)) {
					prop.load(in);
				} catch (IOException e) {
					throw new IllegalStateException("Impossibile leggere " + f, e);
				}
			}
		}
		// Un valore gia' impostato (setProperty) non e' sovrascritto dai file.
		for (String nome : prop.stringPropertyNames()) {
			if (!GestoreConfigurazione.getVariable(nome).isEmptyVariable()) {
				prop.remove(nome);
			}
		}
		fe.initProperties(prop);
		sorgente = fe;
	}

	public static synchronized GestoreProperties getInstance()
	{
		if (instance == null) {
			instance = new GestoreProperties();
		}
		return instance;
	}

	/**
	 * Dimentica le properties: il prossimo uso rilegge i file.
	 */
	public static synchronized void cleanUp()
	{
		instance = null;
		GestoreConfigurazione.cleanUp();
	}

	public String getProperty(String propName)
	{
		return sorgente.getProperty(propName);
	}
}
