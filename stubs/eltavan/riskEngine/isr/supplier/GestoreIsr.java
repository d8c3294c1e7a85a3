// Stand-in della libreria eltavan.riskEngine.isr.supplier del produttore (non servita da alcun registro).
package eltavan.riskEngine.isr.supplier;

import it.eltavan.utility.engines.StackGestori;

import eltavan.riskEngine.GestoreProperties;
import eltavan.riskEngine.dataObject.Titolo;

/**
 * Raggruppamento ISR (setting isr.tipologiaRaggruppamento, letto al primo uso e tenuto fino al
 * cleanUp; registrato in StackGestori come "GestoreIsr") e scale delle classi di credito. Nel
 * raggruppamento i default sono perfettamente correlati dentro un gruppo e indipendenti tra gruppi.
 */
public class GestoreIsr {
	/** Gruppi per asset class dello strumento. */
	private static final String PER_ASSET_CLASS = "ASSET_CLASS";
	/** Gruppi per divisa dello strumento. */
	private static final String PER_DIVISA = "DIVISA";

	/** PD massima (a un anno) delle classi di credito 1-6; sopra l'ultima e' classe 7. */
	private static final double[] SOGLIE_PD = { 0.0001, 0.0005, 0.001, 0.005, 0.02, 0.10 };
	private static final String[] RATING = { "AAA", "AA", "A", "BBB", "BB", "B", "CCC" };

	private static GestoreIsr instance;

	private final String tipologiaRaggruppamentoDefault;

	private GestoreIsr() {
		tipologiaRaggruppamentoDefault = GestoreProperties.getInstance().getProperty("isr.tipologiaRaggruppamento", PER_ASSET_CLASS);
	}

	public static synchronized GestoreIsr getInstance() {
		if (instance == null) {
			instance = new GestoreIsr();
			StackGestori.getInstance().registra("GestoreIsr", GestoreIsr::cleanUp);
		}
		return instance;
	}

	public static synchronized void cleanUp() {
		instance = null;
	}

	/**
	 * Il raggruppamento chiesto, quello di default se la richiesta non ne indica uno.
	 */
	public String getTipologiaRaggruppamento(String richiesto) {
		return richiesto != null && !richiesto.isEmpty() ? richiesto : tipologiaRaggruppamentoDefault;
	}

	public String getTipologiaRaggruppamentoDefault() {
		return tipologiaRaggruppamentoDefault;
	}

	/**
	 * Il gruppo dello strumento: asset class, divisa o (TITOLO e ogni altro valore) il suo codice.
	 */
	public static String chiaveRaggruppamento(Titolo titolo, String tipologia) {
		if (PER_ASSET_CLASS.equalsIgnoreCase(tipologia)) {
			return titolo.getAssetClass();
		}
		return PER_DIVISA.equalsIgnoreCase(tipologia) ? titolo.getDivisa() : titolo.getCodice();
	}

	/**
	 * Classe di rischio di credito da 1 a 7 della PD a un anno.
	 */
	public static int classeRischioCredito(double pd) {
		for (int i = 0; i < SOGLIE_PD.length; i++) {
			if (pd <= SOGLIE_PD[i]) {
				return i + 1;
			}
		}
		return SOGLIE_PD.length + 1;
	}

	/**
	 * Rating della classe di credito (1 = AAA ... 7 = CCC).
	 */
	public static String classeControparte(int classe) {
		return RATING[classe - 1];
	}
}
