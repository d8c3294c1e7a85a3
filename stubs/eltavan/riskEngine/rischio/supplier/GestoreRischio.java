// Stand-in della libreria eltavan.riskEngine.rischio.supplier del produttore (non servita da alcun registro).
package eltavan.riskEngine.rischio.supplier;

import it.eltavan.utility.engines.StackGestori;

import eltavan.riskEngine.GestoreProperties;
import eltavan.riskEngine.var.ParametriCalcolo;

/**
 * Parametri del motore di rischio letti dalle settings (sezione risk engine) al primo uso e tenuti
 * fino al cleanUp (registrato in StackGestori come "GestoreRischio").
 */
public class GestoreRischio
{
	private static GestoreRischio instance;

	private final double alfa;
	private final int hp;
	private final int numScenari;
	private final String divisa;
	private final double correlazione;
	private final double lgd;

	private GestoreRischio()
	{
		alfa = Double.parseDouble(leggi("rischio.alfa", "0.99"));
		hp = Integer.parseInt(leggi("rischio.hp", "20"));
		numScenari = Integer.parseInt(leggi("rischio.numScenari", "1000"));
		divisa = leggi("rischio.divisa", "EUR");
		correlazione = Double.parseDouble(leggi("rischio.correlazione", "0.3"));
		lgd = Double.parseDouble(leggi("rischio.lgd", "0.45"));
	}

	private static String leggi(String nome, String valoreDefault)
	{
		String valore = GestoreProperties.getInstance().getProperty(nome);
		return valore != null ? valore.trim() : valoreDefault;
	}

	public static synchronized GestoreRischio getInstance()
	{
		if (instance == null) {
			instance = new GestoreRischio();
			StackGestori.getInstance().registra("GestoreRischio", GestoreRischio::cleanUp);
		}
		return instance;
	}

	public static synchronized void cleanUp()
	{
		instance = null;
	}

	/**
	 * Nuovi parametri di calcolo con i valori di default (confidenza, orizzonte in giorni, scenari,
	 * divisa): il chiamante puo' modificarli senza toccare i default.
	 */
	public ParametriCalcolo getParametriCalcoloDefault()
	{
		ParametriCalcolo p = new ParametriCalcolo();
		p.setAlfa(alfa);
		p.setHp(hp);
		p.setNumScenari(numScenari);
		p.setDivisa(divisa);
		return p;
	}

	/** Correlazione costante tra due strumenti diversi. */
	public double getCorrelazione()
	{
		return correlazione;
	}

	/** Loss given default unica. */
	public double getLgd()
	{
		return lgd;
	}
}
