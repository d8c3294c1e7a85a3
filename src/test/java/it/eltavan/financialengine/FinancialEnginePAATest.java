/*
 * These tests recompute the expected results of FinancialEngine's asset allocation jobs on their
 * own and compare them with what the engine returns. Covered are MVO, mapping by asset class and
 * by currency, job 222, jobs 700 and 702 for CER statistics, and job 701 for the model portfolio.
 * Expected figures come from the monthly percent returns in conf/dati/titoli.csv: rendimentiMedi
 * averages those returns per code or per asset class, and the series are blended with fixed
 * weights. mediaVola then gives the mean and sample volatility that the horizon scalings are built
 * on. Each test uses its own engine, and FinancialEngine.cleanUp runs after every test.
 */
package it.eltavan.financialengine;

import static it.eltavan.financialengine.DatiDiProva.paramMifid;
import static it.eltavan.financialengine.DatiDiProva.parametri;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import eltavan.financialEngine.model.impl.FrequenzaSS;
import eltavan.financialEngine.model.impl.InfoAggiuntiva;
import eltavan.financialEngine.model.impl.ParamMifid;
import eltavan.financialEngine.model.impl.PortafoglioMultilivello;
import eltavan.financialEngine.model.impl.PortafoglioTarget;
import eltavan.financialEngine.model.impl.Portafoglio;
import eltavan.financialEngine.model.impl.PtfTargetItem;
import eltavan.financialEngine.model.impl.RequestMVO;
import eltavan.financialEngine.model.impl.ResponseRendimentiPtf;
import eltavan.financialEngine.model.impl.RispostaPtfModello;
import eltavan.financialEngine.model.impl.RispostaStatisticheCER;
import eltavan.financialEngine.model.impl.StatisticheCERItem;
import it.eltavan.financialengine.util.GestorePropertiesFE;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;

/**
 * Lavori di asset allocation e ottimizzazione attraverso FinancialEngine: MVO, mapping per asset class e
 * per divisa, rendimenti del portafoglio (222), statistiche CER (700, 702) e portafoglio modello (701).
 * I valori attesi sono ricalcolati dai rendimenti mensili (in %) di conf/dati/titoli.csv.
 */
public class FinancialEnginePAATest {
	/**
	 * Default tolerance; the MVO check uses 1e-5 and the quantile and higher-moment checks use
	 * 1e-8 instead.
	 */
	private static final double EPS = 1e-9;
	/** Quantile normale al 5%. */
	private static final double Z5 = -1.6448536269514722;

	private final FinancialEngine engine = new FinancialEngine();

	@After
	public void pulisci() {
		// Runs after every test, including richiesta701, which writes a ptfModello property before
		// calling the engine.
		FinancialEngine.cleanUp();
	}

	@Test
	public void mvoMinimaVarianzaConPesiASommaUno() {
		// Symmetric 3x3 covariance matrix for the three indices A, B and C named in richiestaMVO.
		double[][] v = { { 0.04, 0.006, 0.002 }, { 0.006, 0.09, 0.009 }, { 0.002, 0.009, 0.0225 } };
		RequestMVO r = richiestaMVO(v);
		double[] w = engine.elaboraRichiestaMVO(r).getSoluzione();

		// forma chiusa w = V^-1 1 / 1' V^-1 1 (regola di Cramer per V x = 1)
		double[] x = new double[3];
		double somma = 0d;
		for (int i = 0; i < 3; i++) {
			// Builds V_i by copying V and replacing column i with ones; the clone keeps v itself
			// unchanged for det3(v) and for later iterations.
			double[][] vi = new double[3][];
			for (int k = 0; k < 3; k++) {
				vi[k] = v[k].clone();
				vi[k][i] = 1d;
			}
			// Cramer's rule gives x_i = det(V_i) / det(V), the solution of V x = 1.
			x[i] = det3(vi) / det3(v);
			somma += x[i];
		}
		// The equality constraint A w = B set in richiestaMVO forces the weights to sum to 1.
		assertEquals(1d, w[0] + w[1] + w[2], 1e-6);
		for (int i = 0; i < 3; i++) {
			// Dividing x by its sum gives V^-1 1 / 1' V^-1 1, the minimum variance weights.
			assertEquals(x[i] / somma, w[i], 1e-5);
		}

		// vincoli incompatibili (somma = 1 e somma <= 0.5): nessuna soluzione
		r.setG(new double[][] { { 1, 1, 1 } });
		// With G w <= H requiring sum <= 0.5 and A w = B requiring sum = 1, the request has no
		// solution, and the engine is expected to return a null solution.
		r.setH(new double[] { 0.5 });
		assertNull(engine.elaboraRichiestaMVO(r).getSoluzione());
	}

	@Test
	public void ptfInAssetTypeEInValuta() {
		PortafoglioMultilivello ptf = new PortafoglioMultilivello();
		// Total 1000, so each weight is the balance divided by 1000.
		ptf.getSaldi().addAll(Arrays.asList(DatiDiProva.saldo("AZ001", 300), DatiDiProva.saldo("AZ003", 100), DatiDiProva.saldo("OB003", 600)));

		Map<String, Double> perClasse = pesi(engine.elaboraPtfInAssetType(ptf, parametri()));
		assertEquals(2, perClasse.size());
		// AZ001 and AZ003 both fall in AZ_EUR, so their 300 + 100 add up to 0.4.
		assertEquals((300d + 100d) / 1000d, perClasse.get("AZ_EUR"), EPS);
		assertEquals(600d / 1000d, perClasse.get("OBB_GOV"), EPS);

		Map<String, Double> perValuta = pesi(engine.elaboraPtfInValuta(ptf, parametri()));
		assertEquals(2, perValuta.size());
		assertEquals((300d + 100d) / 1000d, perValuta.get("EUR"), EPS);
		// OB003 is expected to map to USD and to OBB_GOV above, while both AZ codes map to EUR.
		assertEquals(600d / 1000d, perValuta.get("USD"), EPS);
	}

	@Test
	public void richiesta222RendimentiPerScenarioEOrizzonte() throws IOException {
		double[] serie = seriePortafoglio();
		// Two horizons, 3 and 12 months, each expected to produce one aggregate entry in order.
		ResponseRendimentiPtf r = engine.elaboraRichiesta222(parametri("HP1", "3", "HP2", "12"), portafoglio());

		assertEquals("OK", r.getEsito());
		List<InfoAggiuntiva> rend = r.getRendimentiStorici().getRendimento();
		assertEquals(serie.length, rend.size());
		double somma = 0d;
		int peggiore = 0;
		for (int i = 0; i < serie.length; i++) {
			// The engine returns each monthly value as a string, parsed back here for comparison.
			assertEquals(serie[i], Double.parseDouble(rend.get(i).getValue()), EPS);
			somma += serie[i];
			// The strict < keeps the first index when several months tie for the minimum.
			peggiore = serie[i] < serie[peggiore] ? i : peggiore;
		}
		assertEquals(somma / serie.length, r.getRendimentiStorici().getRendimentoMedio(), EPS);
		// The worst-month key is the index as a string, e.g. "4" for the fifth month.
		assertEquals(String.valueOf(peggiore), r.getRendimentiStorici().getRendimentoPeggiore().getKey());
		assertEquals("HP_3", r.getRendimentoAggregato().get(0).getKey());
		// The 3-month aggregate is the plain sum of the first three monthly returns, not a
		// compounded value.
		assertEquals(serie[0] + serie[1] + serie[2], Double.parseDouble(r.getRendimentoAggregato().get(0).getValue()), EPS);
		// The second aggregate is expected to equal the sum of the whole series.
		assertEquals(somma, Double.parseDouble(r.getRendimentoAggregato().get(1).getValue()), EPS);
	}

	/** Senza orizzonti, o con un orizzonte oltre gli scenari: la serie intera e la sua media. */
	@Test
	public void richiesta222SenzaOrizzontiOOltreGliScenari() throws IOException {
		double[] serie = seriePortafoglio();
		// An empty horizon list, then a second horizon of 1000 months, far beyond the series
		// length.
		for (String[] hp : new String[][] { {}, { "HP1", "3", "HP2", "1000" } }) {
			ResponseRendimentiPtf r = engine.elaboraRichiesta222(parametri(hp), portafoglio());
			assertEquals(serie.length, r.getRendimentiStorici().getRendimento().size());
			assertEquals(Arrays.stream(serie).average().getAsDouble(), r.getRendimentiStorici().getRendimentoMedio(), EPS);
		}
	}

	@Test
	public void richiesta700StatisticheAnnuali() throws IOException {
		// mv[0] is the monthly mean and mv[1] the sample standard deviation.
		double[] mv = mediaVola(seriePortafoglio());
		RispostaStatisticheCER r = engine.elaboraRichiesta700(portafoglio(), paramMifid(null, "1"));

		assertEquals("OK", r.getEsito());
		List<StatisticheCERItem> voci = r.getStatistiche().getStatisticheItemList();
		assertEquals(2, voci.size());
		StatisticheCERItem secondoAnno = voci.get(1);
		// The second yearly item covers 24 months: its mean is 24 times the monthly mean and its
		// annualized mean is 12 times.
		assertEquals(24 * mv[0], secondoAnno.getMedia(), EPS);
		assertEquals(12 * mv[0], secondoAnno.getMediaAnnualizzata(), EPS);
		assertEquals(mv[1] * Math.sqrt(24), secondoAnno.getVola(), EPS);
		assertEquals(Integer.valueOf(5), secondoAnno.getQuantileList().get(0).getNumeroQuantile());
		// Normal 5% quantile of the 24-month sum: mean + Z5 * vol, with Z5 about -1.645.
		assertEquals(24 * mv[0] + Z5 * mv[1] * Math.sqrt(24), secondoAnno.getQuantileList().get(0).getValore(), 1e-8);
	}

	@Test
	public void richiesta701PortafoglioModelloEStatistiche() throws IOException {
		// Model portfolio for client type 9: 30% MON, 70% OBB_GOV.
		new GestorePropertiesFE().setProperty("ptfModello.9", "MON:0.30,OBB_GOV:0.70");
		// Column 2 is the asset class, so each series averages every instrument of that class.
		double[] mon = rendimentiMedi(2, "MON");
		double[] gov = rendimentiMedi(2, "OBB_GOV");
		double[] serie = new double[mon.length];
		for (int i = 0; i < serie.length; i++) {
			serie[i] = 0.3 * mon[i] + 0.7 * gov[i];
		}
		double[] mv = mediaVola(serie);

		ParamMifid mifid = paramMifid(null, "1");
		// Client type 9 selects the ptfModello.9 property written above.
		mifid.setTipologiaCliente(9);
		// An hpStatistiche value of 1 is expected to yield exactly one yearly statistics item.
		RispostaPtfModello r = engine.elaboraRichiesta701(mifid, Arrays.asList(new InfoAggiuntiva("hpStatistiche", "1")));

		assertEquals("OK", r.getEsito());
		assertEquals("9", r.getPtfTargetList()[0].getCodice());
		Map<String, Double> pesi = pesi(r);
		assertEquals(0.30, pesi.get("MON"), EPS);
		assertEquals(0.70, pesi.get("OBB_GOV"), EPS);
		StatisticheCERItem anno = r.getStatistiche().getStatisticheItemList().get(0);
		assertEquals(1, r.getStatistiche().getStatisticheItemList().size());
		assertEquals(12 * mv[0], anno.getMedia(), EPS);
		assertEquals(mv[1] * Math.sqrt(12), anno.getVola(), EPS);
	}

	@Test
	public void richiesta702StatistichePerOrizzonte() throws IOException {
		double[] serie = seriePortafoglio();
		double[] mv = mediaVola(serie);
		RispostaStatisticheCER r = engine.elaboraRichiesta702(portafoglio(), parametri("HP1", "6", "HP2", "24"));

		assertEquals("OK", r.getEsito());
		assertEquals(2, r.getStatistiche().getStatisticheItemList().size());
		// The first item belongs to the 6-month horizon; the 24-month item is only counted.
		StatisticheCERItem sei = r.getStatistiche().getStatisticheItemList().get(0);
		double media = 6 * mv[0];
		double vola = mv[1] * Math.sqrt(6);
		double min = Arrays.stream(serie).min().getAsDouble();
		double max = Arrays.stream(serie).max().getAsDouble();
		// phi is the standard normal density at Z5, used by the normal expected shortfall.
		double phi = Math.exp(-Z5 * Z5 / 2) / Math.sqrt(2 * Math.PI);
		assertEquals(media, sei.getMedia(), EPS);
		assertEquals(vola, sei.getVola(), EPS);
		// The compounded return over six months, e.g. a mean of 0.01 gives 1.01^6 - 1 ≈ 0.0615.
		assertEquals(Math.pow(1 + mv[0], 6) - 1, sei.getRendimento(), EPS);
		assertEquals(6 * min, sei.getMinimo(), EPS);
		assertEquals(6 * max, sei.getMassimo(), EPS);
		// The efficiency index is the mean divided by the volatility at the same horizon.
		assertEquals(media / vola, sei.getIndEff(), 1e-8);
		// Normal expected shortfall at 5%: mean - vol * phi(Z5) / 0.05.
		assertEquals(media - vola * phi / 0.05, sei.getExpFall(), 1e-8);
		// asimmetria e curtosi in eccesso della somma di 6 mesi
		double m2 = 0d, m3 = 0d, m4 = 0d;
		for (double x : serie) {
			// These central moments divide by n, unlike the n - 1 used by mediaVola.
			m2 += Math.pow(x - mv[0], 2) / serie.length;
			m3 += Math.pow(x - mv[0], 3) / serie.length;
			m4 += Math.pow(x - mv[0], 4) / serie.length;
		}
		// For a sum of six independent months, skewness scales by 1/sqrt(6) and excess kurtosis by
		// 1/6.
		assertEquals(m3 / Math.pow(m2, 1.5) / Math.sqrt(6), sei.getAsimmetria(), 1e-8);
		assertEquals((m4 / (m2 * m2) - 3) / 6, sei.getCurtosi(), 1e-8);
	}

	/**
	 * Strumento sconosciuto: il mapping non ha try/catch e l'errore arriva al chiamante; 222 e 700
	 * lasciano vuoto il risultato, 702 la lista delle statistiche, tutti e tre con esito KO. 701
	 * senza hpStatistiche: KO.
	 */
	@Test
	public void erroriDeiLavori() {
		PortafoglioMultilivello multilivello = new PortafoglioMultilivello();
		multilivello.getSaldi().add(DatiDiProva.saldo("XX999", 100));
		// Direct mapping of an unknown code raises IllegalArgumentException to the caller.
		assertThrows(IllegalArgumentException.class, () -> engine.elaboraPtfInAssetType(multilivello, parametri()));

		Portafoglio ptf = DatiDiProva.portafoglio(DatiDiProva.saldo("XX999", 100));
		ResponseRendimentiPtf r222 = engine.elaboraRichiesta222(parametri("HP1", "3"), ptf);
		// Comparing lists checks both the KO outcome and the null result in one assertion.
		assertEquals(Arrays.asList("KO", null), Arrays.asList(r222.getEsito(), r222.getRendimentiStorici()));
		RispostaStatisticheCER r700 = engine.elaboraRichiesta700(ptf, paramMifid(null, "1"));
		assertEquals(Arrays.asList("KO", null), Arrays.asList(r700.getEsito(), r700.getStatistiche()));
		RispostaStatisticheCER r702 = engine.elaboraRichiesta702(ptf, parametri("HP1", "6"));
		assertEquals("KO", r702.getEsito());
		// For 702 the statistics object is still present, but its item list is empty.
		assertTrue(r702.getStatistiche().getStatisticheItemList().isEmpty());

		// Without an hpStatistiche entry, job 701 is expected to fail and to leave the target list
		// null.
		RispostaPtfModello r = engine.elaboraRichiesta701(paramMifid(null, "1"), Arrays.asList(new InfoAggiuntiva("altro", "1")));
		assertEquals("KO", r.getEsito());
		assertNull(r.getPtfTargetList());
	}

	/** 250 di AZ001 e 750 di OB001. */
	private static Portafoglio portafoglio() {
		// Total 1000, so the weights are 0.25 and 0.75, matching seriePortafoglio.
		return DatiDiProva.portafoglio(DatiDiProva.saldo("AZ001", 250), DatiDiProva.saldo("OB001", 750));
	}

	/** Rendimenti mensili (frazioni) del portafoglio(): pesi 0.25 e 0.75. */
	private static double[] seriePortafoglio() throws IOException {
		// Column 0 is the instrument code, so each call averages only the rows with that code.
		double[] az = rendimentiMedi(0, "AZ001");
		double[] ob = rendimentiMedi(0, "OB001");
		double[] serie = new double[az.length];
		for (int i = 0; i < serie.length; i++) {
			serie[i] = 0.25 * az[i] + 0.75 * ob[i];
		}
		return serie;
	}

	/**
	 * Media dei rendimenti mensili (frazioni) delle righe di titoli.csv la cui colonna vale il valore
	 * dato (0 codice, 2 asset class).
	 */
	private static double[] rendimentiMedi(int colonna, String valore) throws IOException {
		double[] somma = null;
		int n = 0;
		// The path is resolved against the working directory, so tests must run from the project
		// root.
		for (String riga : Files.readAllLines(Paths.get("conf/dati/titoli.csv"))) {
			String[] campi = riga.split(";");
			// Skips lines starting with # and rows with 10 or fewer fields; field 10 holds
			// whitespace-separated percent returns.
			if (!riga.startsWith("#") && campi.length > 10 && campi[colonna].equals(valore)) {
				String[] r = campi[10].trim().split("\\s+");
				// The first matching row fixes the array length; if no row matches, somma stays
				// null and the division loop throws NullPointerException.
				somma = somma == null ? new double[r.length] : somma;
				for (int i = 0; i < r.length; i++) {
					// Converts percent to fraction, e.g. 1.5 becomes 0.015.
					somma[i] += Double.parseDouble(r[i]) / 100d;
				}
				n++;
			}
		}
		for (int i = 0; i < somma.length; i++) {
			somma[i] /= n;
		}
		return somma;
	}

	/** Media e deviazione standard campionaria. */
	private static double[] mediaVola(double[] serie) {
		double media = Arrays.stream(serie).average().getAsDouble();
		double ss = 0d;
		for (double x : serie) {
			ss += (x - media) * (x - media);
		}
		// Uses n - 1: for {0.01, 0.03} the mean is 0.02, ss is 0.0002 and the volatility is
		// sqrt(0.0002) ≈ 0.0141.
		return new double[] { media, Math.sqrt(ss / (serie.length - 1)) };
	}

	private static Map<String, Double> pesi(RispostaPtfModello r) {
		Map<String, Double> pesi = new HashMap<>();
		for (PortafoglioTarget t : r.getPtfTargetList()) {
			for (PtfTargetItem item : t.getPtfTargetItems()) {
				// If a code appears in more than one target, the later weight overwrites the
				// earlier one.
				pesi.put(item.getCodice(), item.getValore());
			}
		}
		return pesi;
	}

	private static RequestMVO richiestaMVO(double[][] varcov) {
		RequestMVO r = new RequestMVO();
		r.setIndexList(new String[] { "A", "B", "C" });
		// Sets the objective to minimization, so the expected solution is the closed-form minimum
		// variance portfolio.
		r.setFlgObiettivoMin(true);
		r.setFrequenzaSS(FrequenzaSS.FREQUENZA_SS_MONTH);
		r.setVarcov(varcov);
		// Equality constraint 1·w = 1 through A and B; the inequality pair G and H is left unset
		// until the infeasible case.
		r.setA(new double[][] { { 1, 1, 1 } });
		r.setB(new double[] { 1 });
		return r;
	}

	private static double det3(double[][] m) {
		// Cofactor expansion along the first row.
		return m[0][0] * (m[1][1] * m[2][2] - m[1][2] * m[2][1]) - m[0][1] * (m[1][0] * m[2][2] - m[1][2] * m[2][0])
				+ m[0][2] * (m[1][0] * m[2][1] - m[1][1] * m[2][0]);
	}
}
