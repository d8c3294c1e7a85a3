/*
 * Checks the order in which operations are sorted: purchases and SWRS come first, then the rest,
 * including an operation with no type, and ties keep the order they arrived in.
 */
package it.eltavan.financialengine;

import static org.junit.Assert.assertArrayEquals;

import java.util.Arrays;

import org.junit.Test;

import eltavan.financialEngine.model.impl.Operazione;

/**
 * L'ordine in cui i valorizzatori applicano le operazioni della giornata.
 */
public class OperazioniComparatorTest {
	private static Operazione operazione(String tipo) {
		Operazione o = new Operazione();
		o.setTipoOperazione(tipo);
		return o;
	}

	@Test
	public void acquistiESwrsPrimaDelleAltreNellOrdineDato() {
		Operazione vendita = operazione("VENDITA");
		Operazione acquisto1 = operazione("ACQUISTO");
		Operazione swrr = operazione("SWRR");
		Operazione swrs = operazione("SWRS");
		Operazione senzaTipo = operazione(null);
		Operazione acquisto2 = operazione("ACQUISTO");
		Operazione[] operazioni = { vendita, acquisto1, swrr, swrs, senzaTipo, acquisto2 };

		// Arrays.sort on objects is stable, so the expected order relies on it: the two ACQUISTO
		// entries and SWRS stay in input order ahead of the rest.
		Arrays.sort(operazioni, new OperazioniComparator());

		assertArrayEquals(new Operazione[] { acquisto1, swrs, acquisto2, vendita, swrr, senzaTipo }, operazioni);
	}
}
