package it.eltavan.financialengine.util;

import static org.junit.Assert.assertEquals;

import it.eltavan.financialengine.FinancialEngine;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.junit.After;
import org.junit.Test;

import eltavan.riskEngine.GestoreInizializzazione;
import eltavan.riskEngine.GestoreProperties;

/**
 * Le properties dei motori: lette da conf/ini, cambiate con setProperty, con default per i nomi sconosciuti.
 */
public class GestorePropertiesFETest {
	@After
	public void pulisci() {
		FinancialEngine.cleanUp();
	}

	@Test
	public void valoreDelFileIni() throws IOException {
		Properties file = new Properties();
		// Reads the file directly under the configuration folder, to compare it with what the
		// engine loaded.
		try (InputStream in = new FileInputStream(GestoreInizializzazione.CONF_PATH + "/ini/financialengine.properties")) {
			file.load(in);
		}
		assertEquals(file.getProperty("decimalPattern"), GestoreProperties.getInstance().getProperty("decimalPattern"));
	}

	@Test
	public void setPropertyCambiaIlValore() {
		// Impostato prima della lettura dei file: i file non lo sovrascrivono.
		new GestorePropertiesFE().setProperty("decimalPattern", "#0.0");
		assertEquals("#0.0", GestoreProperties.getInstance().getProperty("decimalPattern"));

		// Impostato dopo la lettura dei file.
		new GestorePropertiesFE().setProperty("decimalPattern", "#0.000");
		assertEquals("#0.000", GestoreProperties.getInstance().getProperty("decimalPattern"));
	}

	@Test
	public void defaultPerNomeSconosciuto() {
		GestorePropertiesFE gestore = new GestorePropertiesFE();
		// Forces the first load of the property files before the lookups below.
		GestoreProperties.getInstance();
		// An unknown name gives back the default passed in.
		assertEquals("nessuno", gestore.getProperty("proprietaInesistente", "nessuno"));
		// A name that is defined ignores the default and gives the loaded value.
		assertEquals(GestoreProperties.getInstance().getProperty("decimalPattern"), gestore.getProperty("decimalPattern", "nessuno"));
	}
}
