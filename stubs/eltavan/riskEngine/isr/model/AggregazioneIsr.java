// Stand-in della libreria eltavan.riskEngine.isr.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.isr.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import eltavan.riskEngine.isr.supplier.GestoreIsr;
import eltavan.riskEngine.rischio.supplier.GestoreRischio;
import eltavan.riskEngine.var.IParametriCalcolo;
import eltavan.riskEngine.var.dataObject.Aggregazione;
import eltavan.riskEngine.var.dataObject.Saldo;
import eltavan.riskEngine.var.supplier.SupplierVar;

/**
 * Livello di aggregazione ISR: sotto-aggregazioni, saldi diretti, misure di mercato (Aggregazione),
 * statistiche, misure di credito e coperture. Gli array di copertura hanno quattro quote del
 * controvalore: [0] senza dati, [1] coperta con proxy a massimo rischio, [2] coperta con proxy,
 * [3] coperta dai dati dello strumento; questo motore non usa proxy, quindi [1] e [2] sono zero.
 */
public class AggregazioneIsr extends Aggregazione {
	private List<Aggregazione> aggregazioni = new ArrayList<>();
	private String descrizione;
	private double[] dettaglioCoperturaMKT;
	private double[] dettaglioCoperturaRC;
	private MisureIsrAggregazione misureIsrAggregazione;
	private List<Saldo> saldi = new ArrayList<>();
	private double[] sintesiCopertura;
	private Statistiche statistiche;

	public void add(Saldo saldo) {
		saldi.add(saldo);
	}

	public void add(Aggregazione aggregazione) {
		aggregazioni.add(aggregazione);
	}

	public List<Aggregazione> getAggregazioni() {
		return aggregazioni;
	}

	public String getDescrizione() {
		return descrizione;
	}

	public void setDescrizione(String descrizione) {
		this.descrizione = descrizione;
	}

	/** Quote di copertura di mercato (vedi la classe). */
	public double[] getDettaglioCoperturaMKT() {
		return dettaglioCoperturaMKT;
	}

	/** Quote di copertura di credito (vedi la classe). */
	public double[] getDettaglioCoperturaRC() {
		return dettaglioCoperturaRC;
	}

	public MisureIsrAggregazione getMisureIsrAggregazione() {
		return misureIsrAggregazione;
	}

	public List<Saldo> getSaldi() {
		return saldi;
	}

	/** Quote di copertura sia di mercato sia di credito (vedi la classe). */
	public double[] getSintesiCopertura() {
		return sintesiCopertura;
	}

	public Statistiche getStatistiche() {
		return statistiche;
	}

	public void setStatistiche(Statistiche statistiche) {
		this.statistiche = statistiche;
	}

	/**
	 * I saldi del livello e di tutte le sue sotto-aggregazioni.
	 */
	public List<Saldo> getSaldiTotali() {
		List<Saldo> tutti = new ArrayList<>(saldi);
		for (Aggregazione a : aggregazioni) {
			tutti.addAll(((AggregazioneIsr) a).getSaldiTotali());
		}
		return tutti;
	}

	/**
	 * Tutte le misure: quelle di mercato (SupplierVar) e poi quelle di credito e liquidita' di ogni
	 * saldo e di ogni livello, con i default correlati secondo il raggruppamento.
	 */
	public void calcolaTutteMisureIsr(IParametriCalcolo parametri, String tipologiaRaggruppamento) {
		new SupplierVar().processaPtfVar(this, parametri);
		List<SaldoIsr> misurati = new ArrayList<>();
		for (Saldo s : getSaldiTotali()) {
			SaldoIsr saldo = (SaldoIsr) s;
			saldo.calcolaMisureIsr(parametri);
			if (saldo.getMisureIsrSaldo() != null) {
				misurati.add(saldo);
			}
		}
		Map<String, Double> ulGruppi = ulPerGruppo(misurati, tipologiaRaggruppamento);
		double ulPtf = ulAggregata(ulGruppi);
		for (SaldoIsr s : misurati) {
			s.getMisureIsrSaldo().setContributoRischioCredito((int) Math.round(100 * contributoUl(s, ulGruppi, ulPtf, tipologiaRaggruppamento)));
		}
		calcolaLivelloIsr(this, tipologiaRaggruppamento, ulGruppi, ulPtf);
	}

	private static void calcolaLivelloIsr(AggregazioneIsr livello, String tipologia, Map<String, Double> ulGruppiPtf, double ulPtf) {
		for (Aggregazione a : livello.getAggregazioni()) {
			calcolaLivelloIsr((AggregazioneIsr) a, tipologia, ulGruppiPtf, ulPtf);
		}
		double lgd = GestoreRischio.getInstance().getLgd();
		double ctvTotale = 0;
		double ctvMercato = 0;
		double ctvSintesi = 0;
		double ctv = 0;
		double pdPerCtv = 0;
		double el = 0;
		double liquiditaPerCtv = 0;
		double sommaUl = 0;
		double contributo = 0;
		List<SaldoIsr> misurati = new ArrayList<>();
		for (Saldo s : livello.getSaldiTotali()) {
			SaldoIsr saldo = (SaldoIsr) s;
			ctvTotale += saldo.getCtv();
			ctvMercato += saldo.getMisure() != null ? saldo.getCtv() : 0;
			ctvSintesi += saldo.getMisure() != null && saldo.getMisureIsrSaldo() != null ? saldo.getCtv() : 0;
			if (saldo.getMisureIsrSaldo() != null) {
				double pd = saldo.getTitolo().getPd1y();
				misurati.add(saldo);
				ctv += saldo.getCtv();
				pdPerCtv += pd * saldo.getCtv();
				el += pd * lgd * saldo.getCtv();
				liquiditaPerCtv += saldo.getMisureIsrSaldo().getRischioLiquidita() * saldo.getCtv();
				sommaUl += saldo.getMisureIsrSaldo().getUl1y();
				contributo += contributoUl(saldo, ulGruppiPtf, ulPtf, tipologia);
			}
		}
		livello.dettaglioCoperturaMKT = quote(ctvMercato / ctvTotale);
		livello.dettaglioCoperturaRC = quote(ctv / ctvTotale);
		livello.sintesiCopertura = quote(ctvSintesi / ctvTotale);
		if (misurati.isEmpty()) {
			livello.misureIsrAggregazione = null;
			return;
		}
		double pd = pdPerCtv / ctv;
		double ul = ulAggregata(ulPerGruppo(misurati, tipologia));
		MisureIsrAggregazione m = new MisureIsrAggregazione();
		m.setPd1y((int) Math.round(10000 * pd));
		m.setEl1y_perc(100 * el / ctv);
		m.setEl1y_perc_se((int) Math.round(10000 * el / ctv));
		m.setUl1y(ul);
		m.setUl1y_perc(100 * ul / ctv);
		m.setRischioCreditoTotale(GestoreIsr.classeRischioCredito(pd));
		m.setClasseControparte(GestoreIsr.classeControparte(m.getRischioCreditoTotale()));
		m.setBenefDiversif(sommaUl > 0 ? (int) Math.round(100 * (sommaUl - ul) / sommaUl) : 0);
		m.setCoperturaPortafoglio((int) Math.round(100 * ctv / ctvTotale));
		m.setRischioLiquidita(liquiditaPerCtv / ctv);
		m.setContributoRischioCredito((int) Math.round(100 * contributo));
		livello.misureIsrAggregazione = m;
	}

	/** Quote di copertura [senza dati, proxy massimo rischio, proxy, dati dello strumento]. */
	private static double[] quote(double coperta) {
		return new double[] { 1 - coperta, 0, 0, coperta };
	}

	/** Somma delle perdite inattese dei saldi per gruppo (default perfettamente correlati nel gruppo). */
	private static Map<String, Double> ulPerGruppo(List<SaldoIsr> saldi, String tipologia) {
		Map<String, Double> gruppi = new HashMap<>();
		for (SaldoIsr s : saldi) {
			gruppi.merge(GestoreIsr.chiaveRaggruppamento(s.getTitolo(), tipologia), s.getMisureIsrSaldo().getUl1y(), Double::sum);
		}
		return gruppi;
	}

	/** Perdita inattesa dell'insieme: gruppi indipendenti, sqrt(somma dei quadrati). */
	private static double ulAggregata(Map<String, Double> ulGruppi) {
		double quadrati = 0;
		for (double ul : ulGruppi.values()) {
			quadrati += ul * ul;
		}
		return Math.sqrt(quadrati);
	}

	/** Quota di Euler del saldo nella perdita inattesa del portafoglio: UL_i * UL_gruppo / UL^2. */
	private static double contributoUl(SaldoIsr s, Map<String, Double> ulGruppi, double ulPtf, String tipologia) {
		return ulPtf > 0 ? s.getMisureIsrSaldo().getUl1y() * ulGruppi.get(GestoreIsr.chiaveRaggruppamento(s.getTitolo(), tipologia)) / (ulPtf * ulPtf) : 0;
	}
}
