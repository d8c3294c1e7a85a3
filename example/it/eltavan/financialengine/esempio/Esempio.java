package it.eltavan.financialengine.esempio;

import it.eltavan.financialengine.FinancialEngine;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

import eltavan.financialEngine.model.impl.MisureAggregazione;
import eltavan.financialEngine.model.impl.Parametri;
import eltavan.financialEngine.model.impl.Portafoglio;
import eltavan.financialEngine.model.impl.Property;
import eltavan.financialEngine.model.impl.ResponseRischioPtf;
import eltavan.financialEngine.model.impl.ResultMessage;
import eltavan.financialEngine.model.impl.RispostaStatisticheNodo;
import eltavan.financialEngine.model.impl.Saldo;

/**
 * Esempio d'uso di FinancialEngine: rischio di mercato di un portafoglio di due saldi (richiesta
 * 21) e statistiche del nodo (richiesta 99). Legge conf/ dalla cartella di lavoro.
 */
public final class Esempio {
	/**
	 * Holds only main and a static helper, so it is never instantiated.
	 */
	private Esempio() {
	}

	public static void main(String[] args) {
		// Sulla console solo avvisi ed errori.
		BasicConfigurator.configure();
		// BasicConfigurator sends every logger to the console; raising the root level to WARN
		// keeps engine info and debug lines out of the printed results.
		Logger.getRootLogger().setLevel(Level.WARN);

		FinancialEngine engine = new FinancialEngine();

		// Due saldi su strumenti dei dati di conf/dati/titoli.csv: un'azione e un'obbligazione.
		Portafoglio ptf = new Portafoglio();
		ptf.setDescrizione("Portafoglio di esempio");
		// Controvalori 60000 and 40000 add up to 100000, so the two saldi weigh 60% and 40% of the
		// portfolio.
		ptf.getSaldi().add(saldo("AZ001", 60000));
		ptf.getSaldi().add(saldo("OB001", 40000));

		// Confidenza 99% e orizzonte di 10 giorni lavorativi; senza, valgono rischio.alfa e rischio.hp.
		Parametri param = new Parametri();
		param.setIdChiamata("esempio-1");
		List<Property> valori = new ArrayList<>();
		valori.add(new Property("alfa", "0.99"));
		valori.add(new Property("hp", "10"));
		param.setParam(valori);

		ResponseRischioPtf rischio = engine.elaboraRichiesta21(ptf, param);
		// Any non-null message list counts as failure here, even an empty one, and the method
		// returns before reading getPtf().
		if (rischio.getReturnMessage() != null) {
			for (ResultMessage msg : rischio.getReturnMessage()) {
				System.out.println("Errore " + msg.getCode() + ": " + msg.getMsg());
			}
			return;
		}
		MisureAggregazione misure = rischio.getPtf().getMisurePtf();
		// "%%" prints a literal percent sign; marketRisk_perc is printed as returned, without
		// rescaling.
		System.out.printf("%s: VaR %.2f EUR (%.2f%%), CVaR %.2f EUR%n", rischio.getPtf().getDescrizione(),
				misure.getMarketRisk(), misure.getMarketRisk_perc(), misure.getConditionalRisk());
		// Per saldo: il VaR del saldo da solo e il suo contributo al VaR del portafoglio.
		for (Saldo s : rischio.getPtf().getSaldi()) {
			System.out.printf("  %s ctv %.2f: VaR %.2f EUR (%.2f%%), contributo %.2f EUR%n", s.getCodRischio(), s.getCtv(),
					s.getMisureSaldo().getMarketRisk(), s.getMisureSaldo().getMarketRisk_perc(), s.getMisureSaldo().getMarginalRisk());
		}

		// Statistiche del nodo: host, sistema operativo, JVM e memoria.
		RispostaStatisticheNodo nodo = engine.elaboraRichiesta99();
		System.out.println("Nodo (esito " + nodo.getEsito() + "):");
		for (Property info : nodo.getInfoList()) {
			System.out.println("  " + info.getKey() + " = " + info.getValue());
		}
	}

	/**
	 * Un saldo dello strumento con quel codice (interno e di rischio) e quel controvalore.
	 */
	private static Saldo saldo(String codice, double ctv) {
		Saldo s = new Saldo();
		// The same code fills both codInterno and codRischio; the loop in main labels each saldo
		// by codRischio.
		s.setCodInterno(codice);
		s.setCodRischio(codice);
		s.setCtv(ctv);
		return s;
	}
}
