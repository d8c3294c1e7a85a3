// Stand-in della libreria it.eltavan.paaengine.logic del produttore (non servita da alcun registro).
package it.eltavan.paaengine.logic;

import it.eltavan.paaengine.messaggio.AssetAllocationType;
import it.eltavan.paaengine.messaggio.BodyMessaggioType;
import it.eltavan.paaengine.messaggio.Messaggio;
import it.eltavan.paaengine.messaggio.ParametriPTFModelloType;
import it.eltavan.paaengine.messaggio.RichiestaStatisticheType;
import it.eltavan.paaengine.messaggio.RispostaMapping;
import it.eltavan.paaengine.messaggio.RispostaPTFModello;
import it.eltavan.paaengine.messaggio.RispostaStatisticheType;
import it.eltavan.paaengine.messaggio.RispostaType;
import it.eltavan.paaengine.messaggio.SoluzioniType;
import it.eltavan.paaengine.messaggio.Statistiche;
import it.eltavan.paaengine.messaggio.StrumentoType;
import it.eltavan.paaengine.model.impl.AssetAllocationItem;
import it.eltavan.paaengine.model.impl.AssetType;
import it.eltavan.paaengine.model.impl.ParametriProdottoKey;
import it.eltavan.paaengine.model.impl.Quantile;
import it.eltavan.paaengine.model.impl.StatisticheItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.apache.log4j.Logger;
import org.ojalgo.random.Normal;

import eltavan.riskEngine.GestoreProperties;
import eltavan.riskEngine.dataObject.Titolo;
import eltavan.riskEngine.rischio.supplier.GestoreDataFeed;
import eltavan.utility.RiskEngineException;

/**
 * Chiamate del motore PAA, una regola semplice ciascuna, sui dati degli strumenti (GestoreDataFeed):
 * mapping per asset class e per divisa, rendimenti mensili del portafoglio, statistiche CER
 * (momenti dei rendimenti mensili portati sull'orizzonte, quantili normali) e portafoglio modello
 * dalle settings.
 * Rendimenti come frazioni (0.05 = 5%). Strumento sconosciuto, portafoglio vuoto o parametro
 * mancante: RiskEngineException, o IllegalArgumentException che la contiene dove la chiamata non
 * dichiara eccezioni.
 */
public class GestoreChiamate {
	private static final Logger LOGGER = Logger.getLogger(GestoreChiamate.class);
	private static final GestoreChiamate INSTANCE = new GestoreChiamate();

	private static final int PORTAFOGLIO_VUOTO = 100;
	private static final int STRUMENTO_SCONOSCIUTO = 101;
	private static final int PARAMETRO_MANCANTE = 102;

	/** Livelli (in %) dei quantili normali delle statistiche. */
	private static final int[] QUANTILI = { 5, 50, 95 };
	private static final int MESI_ANNO = 12;
	/** Coda (5%) dell'expected shortfall. */
	private static final double CODA_ES = 0.05;
	private static final Normal NORMALE = Normal.standard();

	public static GestoreChiamate getInstance() {
		return INSTANCE;
	}

	/**
	 * Mapping per asset class: il peso di ogni asset class sul capitale del portafoglio.
	 */
	public void creaRispostaMapping(Messaggio output, Messaggio input) {
		creaMapping(output, input, Titolo::getAssetClass);
	}

	/**
	 * Mapping valutario: il peso di ogni divisa sul capitale del portafoglio.
	 */
	public void creaRispostaMappingValutario(Messaggio output, Messaggio input) {
		creaMapping(output, input, Titolo::getDivisa);
	}

	/**
	 * Rendimenti del portafoglio per scenario (un mese dei dati storici ciascuno): somma dei capitali
	 * per i rendimenti degli strumenti. Capitali in pesi danno rendimenti, in controvalori importi.
	 */
	public void creaRendimentiPortafoglio(List<StrumentoType> strumenti, Map<String, String> param, List<String> scenari) {
		try {
			capitaleTotale(strumenti);
			for (double r : serie(strumenti, 1d)) {
				scenari.add(Double.toString(r));
			}
		} catch (RiskEngineException e) {
			throw new IllegalArgumentException(e.getDescrizione(), e);
		}
	}

	/**
	 * Statistiche CER del portafoglio della richiesta, per ogni anno fino all'orizzonte temporale.
	 */
	public void creaRispostaStatistiche(Messaggio output, Messaggio input) throws RiskEngineException {
		RichiestaStatisticheType richiesta = input.getBodyMessaggio().getRichiesta().getRichiestaStatistiche();
		if (richiesta.getOrizzonteTemporale() <= 0) {
			throw new RiskEngineException(LOGGER, PARAMETRO_MANCANTE, "Orizzonte temporale mancante");
		}
		List<StrumentoType> strumenti = richiesta.getPortafoglio().getStrumento();
		RispostaStatisticheType risposta = new RispostaStatisticheType();
		risposta.setStatistiche(statistiche(serie(strumenti, capitaleTotale(strumenti)), orizzontiAnnuali(richiesta.getOrizzonteTemporale())));
		risposta(output).setRispostaStatistiche(risposta);
	}

	/**
	 * Statistiche CER del portafoglio per ogni orizzonte dei parametri (chiavi che contengono "HP",
	 * valori in mesi come gli scenari dei rendimenti), nella risposta statistiche dell'output.
	 */
	public void creaRispostaStatistichePerPTF(Messaggio output, List<StrumentoType> strumenti, Map<String, String> param) {
		List<Integer> mesi = new ArrayList<>();
		for (Map.Entry<String, String> e : param.entrySet()) {
			if (e.getKey().contains("HP")) {
				mesi.add(Integer.parseInt(e.getValue()));
			}
		}
		Collections.sort(mesi);
		try {
			if (mesi.isEmpty()) {
				throw new RiskEngineException(LOGGER, PARAMETRO_MANCANTE, "Nessun orizzonte (HP) nei parametri");
			}
			Statistiche statistiche = statistiche(serie(strumenti, capitaleTotale(strumenti)), mesi);
			output.getBodyMessaggio().getRisposta().getRispostaStatistiche().setStatistiche(statistiche);
		} catch (RiskEngineException e) {
			throw new IllegalArgumentException(e.getDescrizione(), e);
		}
	}

	/**
	 * Portafoglio modello del profilo: la setting ptfModello.&lt;tolleranza al rischio&gt;, lista di
	 * assetClass:peso separata da virgole.
	 */
	public void creaRispostaPTFModello(Messaggio output, Messaggio input) {
		ParametriPTFModelloType parametri = input.getBodyMessaggio().getRichiesta().getRichiestaPTFModello().getParametriPTFModello();
		Integer profilo = parametri.getTolleranzaRischio();
		String modello = GestoreProperties.getInstance().getProperty("ptfModello." + profilo);
		if (modello == null) {
			String descrizione = "Portafoglio modello non configurato per la tolleranza al rischio " + profilo;
			throw new IllegalArgumentException(descrizione, new RiskEngineException(LOGGER, PARAMETRO_MANCANTE, descrizione));
		}
		Map<String, Double> pesi = new LinkedHashMap<>();
		for (String voce : modello.split(",")) {
			String[] classePeso = voce.split(":");
			pesi.put(classePeso[0].trim(), Double.parseDouble(classePeso[1].trim()));
		}
		AssetAllocationType aa = allocazione(pesi);
		aa.setCodice(String.valueOf(profilo));
		SoluzioniType soluzioni = new SoluzioniType();
		soluzioni.setAssetAllocation(aa);
		RispostaPTFModello ptfModello = new RispostaPTFModello();
		ptfModello.setSoluzioni(soluzioni);
		risposta(output).setRispostaPTFModello(ptfModello);
	}

	/**
	 * Statistiche CER di un'asset allocation per ogni anno fino a <code>anni</code>: ogni asset class
	 * rende la media dei rendimenti degli strumenti di quella classe.
	 */
	public Statistiche creaRispostaStatistichePerAA(AssetAllocationType aa, int anni) {
		try {
			if (anni <= 0) {
				throw new RiskEngineException(LOGGER, PARAMETRO_MANCANTE, "Orizzonte delle statistiche mancante");
			}
			double[] serie = null;
			for (AssetAllocationItem voce : aa.getAssetAllocationItem()) {
				double[] classe = serieAssetClass(voce.getAssetType().getCodice());
				if (serie == null) {
					serie = new double[classe.length];
				}
				for (int i = 0; i < serie.length; i++) {
					serie[i] += voce.getPeso() * classe[i];
				}
			}
			if (serie == null) {
				throw new RiskEngineException(LOGGER, PORTAFOGLIO_VUOTO, "Asset allocation vuota");
			}
			return statistiche(serie, orizzontiAnnuali(anni));
		} catch (RiskEngineException e) {
			throw new IllegalArgumentException(e.getDescrizione(), e);
		}
	}

	private static void creaMapping(Messaggio output, Messaggio input, Function<Titolo, String> dimensione) {
		List<StrumentoType> strumenti = input.getBodyMessaggio().getRichiesta().getRichiestaMapping().getPortafoglio().getStrumento();
		try {
			double totale = capitaleTotale(strumenti);
			Map<String, Double> pesi = new LinkedHashMap<>();
			for (StrumentoType s : strumenti) {
				pesi.merge(dimensione.apply(titolo(s)), s.getCapitale() / totale, Double::sum);
			}
			AssetAllocationType aa = allocazione(pesi);
			aa.setCapitaleTotale(totale);
			RispostaMapping mapping = new RispostaMapping();
			mapping.setAssetAllocation(aa);
			risposta(output).setRispostaMapping(mapping);
		} catch (RiskEngineException e) {
			throw new IllegalArgumentException(e.getDescrizione(), e);
		}
	}

	/**
	 * Somma dei capitali; errore se il portafoglio e' vuoto o a capitale nullo.
	 */
	private static double capitaleTotale(List<StrumentoType> strumenti) throws RiskEngineException {
		double totale = 0d;
		for (StrumentoType s : strumenti) {
			totale += s.getCapitale();
		}
		if (totale == 0d) {
			throw new RiskEngineException(LOGGER, PORTAFOGLIO_VUOTO, "Portafoglio vuoto");
		}
		return totale;
	}

	/**
	 * Rendimenti mensili del portafoglio: somma di capitale / divisore per rendimento dello strumento.
	 */
	private static double[] serie(List<StrumentoType> strumenti, double divisore) throws RiskEngineException {
		double[] serie = null;
		for (StrumentoType s : strumenti) {
			double[] r = titolo(s).getRendimenti();
			if (serie == null) {
				serie = new double[r.length];
			}
			for (int i = 0; i < serie.length; i++) {
				serie[i] += s.getCapitale() / divisore * r[i] / 100d;
			}
		}
		return serie;
	}

	/**
	 * Rendimenti mensili medi degli strumenti di un'asset class.
	 */
	private static double[] serieAssetClass(String assetClass) throws RiskEngineException {
		double[] serie = null;
		int n = 0;
		for (Titolo t : GestoreDataFeed.getTitoli()) {
			if (t.getAssetClass().equals(assetClass)) {
				if (serie == null) {
					serie = new double[t.getRendimenti().length];
				}
				for (int i = 0; i < serie.length; i++) {
					serie[i] += t.getRendimenti()[i] / 100d;
				}
				n++;
			}
		}
		if (serie == null) {
			throw new RiskEngineException(LOGGER, STRUMENTO_SCONOSCIUTO, "Nessuno strumento per l'asset class " + assetClass);
		}
		for (int i = 0; i < serie.length; i++) {
			serie[i] /= n;
		}
		return serie;
	}

	/**
	 * Lo strumento della chiave, cercato per codice interno, ISIN o codice adeguatezza.
	 */
	private static Titolo titolo(StrumentoType strumento) throws RiskEngineException {
		ParametriProdottoKey k = strumento.getChiave();
		for (String codice : new String[] { k.getCodiceInterno(), k.getCodiceIsin(), k.getCodiceAdeguatezza() }) {
			Titolo t = GestoreDataFeed.getTitolo(codice);
			if (t != null) {
				return t;
			}
		}
		throw new RiskEngineException(LOGGER, STRUMENTO_SCONOSCIUTO, "Strumento sconosciuto: codice interno " + k.getCodiceInterno()
				+ ", ISIN " + k.getCodiceIsin() + ", codice adeguatezza " + k.getCodiceAdeguatezza());
	}

	private static List<Integer> orizzontiAnnuali(int anni) {
		List<Integer> mesi = new ArrayList<>();
		for (int anno = 1; anno <= anni; anno++) {
			mesi.add(anno * MESI_ANNO);
		}
		return mesi;
	}

	/**
	 * Una voce per orizzonte (in mesi): con media m e volatilita' s dei rendimenti mensili, sull'orizzonte
	 * di n mesi media n*m, volatilita' s*sqrt(n) e quantili media + z*volatilita'; rendimento composto
	 * (1+m)^n - 1, minimo e massimo n volte il mese peggiore e migliore, asimmetria g1/sqrt(n) e curtosi
	 * in eccesso g2/n della somma di n mesi, expected shortfall al 5% media - volatilita'*phi(z)/0.05,
	 * indice di efficienza media/volatilita'.
	 */
	private static Statistiche statistiche(double[] serie, List<Integer> orizzonti) {
		double media = 0d;
		for (double r : serie) {
			media += r;
		}
		media /= serie.length;
		double varianza = 0d;
		for (double r : serie) {
			varianza += (r - media) * (r - media);
		}
		double vola = Math.sqrt(varianza / (serie.length - 1));
		double min = Double.MAX_VALUE;
		double max = -Double.MAX_VALUE;
		double m3 = 0d;
		double m4 = 0d;
		for (double r : serie) {
			min = Math.min(min, r);
			max = Math.max(max, r);
			m3 += Math.pow(r - media, 3) / serie.length;
			m4 += Math.pow(r - media, 4) / serie.length;
		}
		double m2 = varianza / serie.length;
		double asimmetria = m3 / Math.pow(m2, 1.5);
		double curtosi = m4 / (m2 * m2) - 3d;
		double zCoda = NORMALE.getQuantile(CODA_ES);
		Statistiche statistiche = new Statistiche();
		for (int mesi : orizzonti) {
			StatisticheItem voce = new StatisticheItem();
			Calendar data = Calendar.getInstance();
			data.add(Calendar.MONTH, mesi);
			voce.setData(data.getTime());
			double mediaOrizzonte = media * mesi;
			double volaOrizzonte = vola * Math.sqrt(mesi);
			voce.setMedia(mediaOrizzonte);
			voce.setVola(volaOrizzonte);
			voce.setMediaAnnualizzata(media * MESI_ANNO);
			voce.setVolaAnnualizzata(vola * Math.sqrt(MESI_ANNO));
			voce.setRendimento(Math.pow(1d + media, mesi) - 1d);
			voce.setMinimo(min * mesi);
			voce.setMassimo(max * mesi);
			voce.setAsimmetria(asimmetria / Math.sqrt(mesi));
			voce.setCurtosi(curtosi / mesi);
			voce.setExpFall(mediaOrizzonte - volaOrizzonte * NORMALE.getDensity(zCoda) / CODA_ES);
			voce.setIndEff(mediaOrizzonte / volaOrizzonte);
			for (int livello : QUANTILI) {
				Quantile q = new Quantile();
				q.setNumeroQuantile(livello);
				q.setValore(mediaOrizzonte + NORMALE.getQuantile(livello / 100d) * volaOrizzonte);
				voce.getQuantileList().add(q);
			}
			statistiche.getStatisticheItem().add(voce);
		}
		return statistiche;
	}

	private static AssetAllocationType allocazione(Map<String, Double> pesi) {
		AssetAllocationType aa = new AssetAllocationType();
		for (Map.Entry<String, Double> e : pesi.entrySet()) {
			AssetType tipo = new AssetType();
			tipo.setCodice(e.getKey());
			AssetAllocationItem voce = new AssetAllocationItem();
			voce.setAssetType(tipo);
			voce.setCodice(e.getKey());
			voce.setPeso(e.getValue());
			aa.getAssetAllocationItem().add(voce);
		}
		return aa;
	}

	private static RispostaType risposta(Messaggio output) {
		BodyMessaggioType body = output.getBodyMessaggio();
		if (body.getRisposta() == null) {
			body.setRisposta(new RispostaType());
		}
		return body.getRisposta();
	}
}
