// Stand-in della libreria eltavan.riskEngine.tmd.supplier del produttore (non servita da alcun registro).
package eltavan.riskEngine.tmd.supplier;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import eltavan.riskEngine.dataObject.Titolo;

/**
 * Rendimenti medi annui degli strumenti per il tempo minimo di detenzione, calcolati al primo uso
 * e tenuti fino al cleanUp.
 */
public class GestoreTmd {
	private static final Map<String, Double> RENDIMENTI = new HashMap<>();

	/**
	 * Rendimento medio annuo (0.05 = 5%): 12 volte la media dei rendimenti mensili in percentuale, su 100.
	 */
	public static synchronized double getRendimentoAnnuo(Titolo titolo) {
		return RENDIMENTI.computeIfAbsent(titolo.getCodice(), c -> 12 * Arrays.stream(titolo.getRendimenti()).average().orElse(0) / 100);
	}

	public static synchronized void cleanUp() {
		RENDIMENTI.clear();
	}
}
