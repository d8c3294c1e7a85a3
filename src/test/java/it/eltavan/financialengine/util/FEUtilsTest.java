/*
 * Tests FEUtils against settings written through GestorePropertiesFE.setProperty; the client
 * checks and the rounding both read those shared settings.
 */
package it.eltavan.financialengine.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import it.eltavan.financialengine.FinancialEngine;

import org.junit.After;
import org.junit.Test;

/**
 * FEUtils attraverso le settings: cliente configurato e arrotondamento secondo decimalPattern.
 */
public class FEUtilsTest {
	@After
	public void pulisci() {
		// Each test writes shared settings, so this reset keeps a value from one test from
		// changing the next.
		FinancialEngine.cleanUp();
	}

	@Test
	public void isCliente12ConIlCodice12OConIlNomeDelClienteMPS() {
		// The codes "12" and "MPS" must each count as client 12 and never as client 1.
		new GestorePropertiesFE().setProperty("cliente", "12");
		assertTrue(FEUtils.isCliente12());
		assertFalse(FEUtils.isCliente1());

		new GestorePropertiesFE().setProperty("cliente", "MPS");
		assertTrue(FEUtils.isCliente12());
		assertFalse(FEUtils.isCliente1());
	}

	@Test
	public void roundDoubleSegueDecimalPattern() {
		new GestorePropertiesFE().setProperty("decimalPattern", "#0.000");

		// Delta 0 demands exact equality: with "#0.000", 2.71828 becomes 2.718 and -1.2345678
		// becomes -1.235.
		assertEquals(2.718, FEUtils.roundDouble(Double.valueOf(2.71828)), 0d);
		assertEquals(-1.235, FEUtils.roundDouble(Double.valueOf(-1.2345678)), 0d);
	}

	@Test
	public void roundDoubleLasciaNaNInfinitoNullEIlValoreSenzaPattern() {
		// NaN, the infinities and null must come back unchanged.
		assertTrue(FEUtils.roundDouble(Double.valueOf(Double.NaN)).isNaN());
		assertEquals(Double.POSITIVE_INFINITY, FEUtils.roundDouble(Double.valueOf(Double.POSITIVE_INFINITY)), 0d);
		assertEquals(Double.NEGATIVE_INFINITY, FEUtils.roundDouble(Double.valueOf(Double.NEGATIVE_INFINITY)), 0d);
		assertNull(FEUtils.roundDouble(null));

		// An empty pattern leaves the value unrounded.
		new GestorePropertiesFE().setProperty("decimalPattern", "");
		assertEquals(2.71828, FEUtils.roundDouble(Double.valueOf(2.71828)), 0d);
	}
}
