// Stand-in della libreria eltavan.riskEngine.rischio.supplier del produttore (non servita da alcun registro).
package eltavan.riskEngine.rischio.supplier;

import it.eltavan.utility.engines.StackGestori;

import eltavan.riskEngine.GestoreProperties;
import eltavan.riskEngine.var.ParametriCalcolo;

/**
 * Parametri del motore di rischio letti dalle settings (sezione risk engine) al primo uso e tenuti
 * fino al cleanUp (registrato in StackGestori come "GestoreRischio").
 */
public class GestoreRischio {
	private static GestoreRischio instance;

	private final double alfa;
	private final int hp;
	private final int numScenari;
	private final String divisa;
	private final double correlazione;
	private final double lgd;

	private GestoreRischio() {
		GestoreProperties p = GestoreProperties.getInstance();
		alfa = Double.parseDouble(p.getProperty("rischio.alfa", "0.99"));
		hp = Integer.parseInt(p.getProperty("rischio.hp", "20"));
		numScenari = Integer.parseInt(p.getProperty("rischio.numScenari", "1000"));
		divisa = p.getProperty("rischio.divisa", "EUR");
		correlazione = Double.parseDouble(p.getProperty("rischio.correlazione", "0.3"));
		lgd = Double.parseDouble(p.getProperty("rischio.lgd", "0.45"));
	}

	public static synchronized GestoreRischio getInstance() {
		if (instance == null) {
			instance = new GestoreRischio();
			StackGestori.getInstance().registra("GestoreRischio", GestoreRischio::cleanUp);
		}
		return instance;
	}

	public static synchronized void cleanUp() {
		instance = null;
	}

	/**
	 * Nuovi parametri di calcolo con i valori di default (confidenza, orizzonte in giorni, scenari,
	 * divisa): il chiamante puo' modificarli senza toccare i default.
	 */
	public ParametriCalcolo getParametriCalcoloDefault() {
		ParametriCalcolo p = new ParametriCalcolo();
		p.setAlfa(alfa);
		p.setHp(hp);
		p.setNumScenari(numScenari);
		p.setDivisa(divisa);
		return p;
	}

	/** Correlazione costante tra due strumenti diversi. */
	public double getCorrelazione() {
		return correlazione;
	}

	/** Loss given default unica. */
	public double getLgd() {
		return lgd;
	}
}
