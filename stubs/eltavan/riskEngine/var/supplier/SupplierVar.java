// Stand-in della libreria eltavan.riskEngine.var.supplier del produttore (non servita da alcun registro).
package eltavan.riskEngine.var.supplier;

import java.util.ArrayList;
import java.util.List;

import org.ojalgo.random.Normal;

import eltavan.riskEngine.isr.model.AggregazioneIsr;
import eltavan.riskEngine.isr.model.Statistiche;
import eltavan.riskEngine.rischio.supplier.GestoreRischio;
import eltavan.riskEngine.var.IParametriCalcolo;
import eltavan.riskEngine.var.dataObject.Aggregazione;
import eltavan.riskEngine.var.dataObject.Misure;
import eltavan.riskEngine.var.dataObject.Saldo;

/**
 * Motore VaR parametrico (normale). Ipotesi di correlazione: due strumenti diversi hanno tutti la
 * stessa correlazione rho (GestoreRischio, setting rischio.correlazione). Con s_i = sigma_i * ctv_i
 * la deviazione di un insieme di saldi e' sqrt(rho * (sum s)^2 + (1 - rho) * sum s^2).
 */
public class SupplierVar {
	/** Giorni lavorativi in un anno: l'orizzonte hp e' in giorni, la volatilita' dei dati e' annua. */
	public static final double GIORNI_ANNO = 252;

	private static final Normal NORMALE = Normal.standard();

	/**
	 * Misure di mercato di ogni saldo, con VaR e CVaR componenti dentro il portafoglio, e di ogni
	 * livello di aggregazione (radice compresa) con le sue statistiche.
	 */
	public void processaPtfVar(AggregazioneIsr ptf, IParametriCalcolo parametri) {
		List<Saldo> saldi = misurati(ptf.getSaldiTotali(), parametri);
		double rho = GestoreRischio.getInstance().getCorrelazione();
		double somma = sommaS(saldi);
		double sigmaPtf = deviazione(saldi, rho);
		double radT = Math.sqrt(orizzonteAnni(parametri));
		double z = NORMALE.getQuantile(parametri.getAlfa());
		double fattoreCVar = NORMALE.getDensity(z) / (1 - parametri.getAlfa());
		for (Saldo s : saldi) {
			double si = s.getTitolo().getVolatilita() * s.getCtv();
			double contributo = si * (rho * somma + (1 - rho) * si) / sigmaPtf;
			Misure m = s.getMisure();
			m.setMarginalVar(z * radT * contributo);
			m.setMarginalVarp(100 * m.getMarginalVar() / s.getCtv());
			m.setMCVar(radT * fattoreCVar * contributo);
			m.setMCVarp(100 * m.getMCVar() / s.getCtv());
		}
		calcolaLivello(ptf, parametri, rho);
	}

	private void calcolaLivello(AggregazioneIsr livello, IParametriCalcolo parametri, double rho) {
		for (Aggregazione a : livello.getAggregazioni()) {
			calcolaLivello((AggregazioneIsr) a, parametri, rho);
		}
		List<Saldo> tutti = livello.getSaldiTotali();
		List<Saldo> saldi = new ArrayList<>();
		double ctvTotale = 0;
		for (Saldo s : tutti) {
			ctvTotale += s.getCtv();
			if (s.getMisure() != null) {
				saldi.add(s);
			}
		}
		double ctv = 0;
		double sommaVar = 0;
		double componenteVar = 0;
		double componenteCVar = 0;
		for (Saldo s : saldi) {
			ctv += s.getCtv();
			sommaVar += s.getMisure().getVar();
			componenteVar += s.getMisure().getMarginalVar();
			componenteCVar += s.getMisure().getMCVar();
		}
		if (saldi.isEmpty()) {
			livello.setMisure(null);
			livello.setStatistiche(null);
			return;
		}
		Misure m = misure(deviazione(saldi, rho) / ctv, ctv, parametri);
		m.setMarginalVar(componenteVar);
		m.setMarginalVarp(100 * componenteVar / ctv);
		m.setMCVar(componenteCVar);
		m.setMCVarp(100 * componenteCVar / ctv);
		livello.setMisure(m);
		Statistiche st = new Statistiche();
		st.setBeneficio(sommaVar - m.getVar());
		st.setCoperturaPerc(100 * ctv / ctvTotale);
		livello.setStatistiche(st);
	}

	/**
	 * Misure di mercato, senza i contributi, di un controvalore ctv con volatilita' annua sigma (0.20 =
	 * 20%): VaR z*sigma*ctv*sqrt(t), CVaR sigma*ctv*sqrt(t)*phi(z)/(1-alfa), le loro percentuali del
	 * controvalore, la volatilita' giornaliera e il VaR al 95% in percentuale.
	 */
	public static Misure misure(double sigma, double ctv, IParametriCalcolo parametri) {
		double radT = Math.sqrt(orizzonteAnni(parametri));
		double z = NORMALE.getQuantile(parametri.getAlfa());
		double fattoreCVar = NORMALE.getDensity(z) / (1 - parametri.getAlfa());
		Misure m = new Misure();
		m.setVar(z * sigma * ctv * radT);
		m.setVarp(100 * z * sigma * radT);
		m.setCVar(sigma * ctv * radT * fattoreCVar);
		m.setCVarp(100 * sigma * radT * fattoreCVar);
		m.setVola(sigma / Math.sqrt(GIORNI_ANNO));
		m.setMVarC(100 * NORMALE.getQuantile(0.95) * sigma * radT);
		return m;
	}

	/** Calcola le misure di ogni saldo e ritorna quelli che le hanno (strumento nei dati). */
	private static List<Saldo> misurati(List<Saldo> saldi, IParametriCalcolo parametri) {
		List<Saldo> misurati = new ArrayList<>();
		for (Saldo s : saldi) {
			s.calcolaMisureRischio(parametri);
			if (s.getMisure() != null) {
				misurati.add(s);
			}
		}
		return misurati;
	}

	private static double sommaS(List<Saldo> saldi) {
		double somma = 0;
		for (Saldo s : saldi) {
			somma += s.getTitolo().getVolatilita() * s.getCtv();
		}
		return somma;
	}

	/** Deviazione standard annua (in divisa) dei saldi, con correlazione costante rho. */
	private static double deviazione(List<Saldo> saldi, double rho) {
		double quadrati = 0;
		for (Saldo s : saldi) {
			quadrati += Math.pow(s.getTitolo().getVolatilita() * s.getCtv(), 2);
		}
		return Math.sqrt(rho * Math.pow(sommaS(saldi), 2) + (1 - rho) * quadrati);
	}

	/** Orizzonte in anni: hp giorni lavorativi su 252. */
	private static double orizzonteAnni(IParametriCalcolo parametri) {
		return parametri.getHp() / GIORNI_ANNO;
	}
}
