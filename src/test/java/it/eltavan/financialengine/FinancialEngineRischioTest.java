package it.eltavan.financialengine;

import static it.eltavan.financialengine.DatiDiProva.parametri;
import static it.eltavan.financialengine.DatiDiProva.portafoglio;
import static it.eltavan.financialengine.DatiDiProva.saldo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import it.eltavan.financialengine.util.GestorePropertiesFE;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;

import eltavan.financialEngine.model.impl.InfoAggiuntiva;
import eltavan.financialEngine.model.impl.MisureAggiuntiveEnum;
import eltavan.financialEngine.model.impl.MisureAggregazione;
import eltavan.financialEngine.model.impl.MisureRischio;
import eltavan.financialEngine.model.impl.MisureSaldo;
import eltavan.financialEngine.model.impl.Metaportafoglio;
import eltavan.financialEngine.model.impl.Parametri;
import eltavan.financialEngine.model.impl.Portafoglio;
import eltavan.financialEngine.model.impl.PortafoglioMultilivello;
import eltavan.financialEngine.model.impl.PortafoglioWrapper;
import eltavan.financialEngine.model.impl.Property;
import eltavan.financialEngine.model.impl.Request212;
import eltavan.financialEngine.model.impl.ResponseDiversificazione;
import eltavan.financialEngine.model.impl.ResponseRischioMetaPtf;
import eltavan.financialEngine.model.impl.ResponseRischioPtf;
import eltavan.financialEngine.model.impl.RispostaRischioPortafoglioMultilivello;
import eltavan.financialEngine.model.impl.RispostaStatisticheNodo;
import eltavan.financialEngine.model.impl.Saldo;
import eltavan.financialEngine.model.impl.SaldoWrapper;
import eltavan.riskEngine.GestoreInizializzazione;
import eltavan.riskEngine.GestoreProperties;

/**
 * Lavori di rischio e di servizio di FinancialEngine: catalogo, clean-up (00), riavvio PPE (006),
 * statistiche del nodo (99), rischio di mercato (21, 212) e diversificazione (26, 262). I valori
 * attesi sono ricalcolati dai dati di conf/dati/titoli.csv e dai parametri passati.
 */
public class FinancialEngineRischioTest {
	/** Quantili della normale standard a 95% e 99%. */
	private static final double Z95 = 1.6448536269514722;
	private static final double Z99 = 2.3263478740408408;

	/** Volatilita' annue dei dati di conf/dati/titoli.csv. */
	private static final Map<String, Double> VOLATILITA = Map.of("AZ001", 0.22, "AZ002", 0.25, "AZ003", 0.20, "OB001", 0.06,
			"OB002", 0.09, "MO001", 0.01, "GP001", 0.12);

	/**
	 * JUnit builds a new test instance for each method, so every test gets its own engine; shared
	 * state lives in statics and is reset by cleanUp.
	 */
	private final FinancialEngine engine = new FinancialEngine();

	/**
	 * Runs after every test so cached settings, risk parameters and client setup don't leak into
	 * the next test.
	 */
	@After
	public void pulisci() {
		FinancialEngine.cleanUp();
	}

	@Test
	public void caricaCatalogoTitoliRispondeOK() {
		assertEquals("OK", engine.caricaCatalogoTitoli(new String[][] { { "AZ001", "IT0000000001" } }));
	}

	/**
	 * Le settings restano in memoria finche' elaboraRichiesta00 non le libera: un file di settings
	 * aggiunto in CONF_PATH/ini vale dalla chiamata successiva.
	 */
	@Test
	public void richiesta00RileggeLeSettingsCambiate() throws IOException {
		Portafoglio ptf = portafoglio(saldo("AZ001", 100000));
		Parametri param = parametri("alfa", "0.99");
		// hp is read from the settings files rather than hard-coded, so the test follows whatever
		// conf/ini holds.
		int hpFile = Integer.parseInt(setting("rischio.hp"));
		double varFile = var("AZ001", 100000, Z99, hpFile);
		assertRel(varFile, engine.elaboraRichiesta21(ptf, param).getPtf().getMisurePtf().getMarketRisk());

		File prova = new File(GestoreInizializzazione.CONF_PATH, "ini/zz-prova-richiesta00.properties");
		try {
			// The content is plain ASCII; ISO-8859-1 is the encoding java.util.Properties assumes
			// when loading from a stream.
			Files.write(prova.toPath(), "rischio.hp=5\n".getBytes(StandardCharsets.ISO_8859_1));
			// The new file is not picked up yet, because the settings already loaded stay in
			// memory.
			assertRel(varFile, engine.elaboraRichiesta21(ptf, param).getPtf().getMisurePtf().getMarketRisk());
			engine.elaboraRichiesta00();
			assertRel(var("AZ001", 100000, Z99, 5), engine.elaboraRichiesta21(ptf, param).getPtf().getMisurePtf().getMarketRisk());
		} finally {
			// Must run even when an assertion fails, or hp=5 would stay in the ini folder for
			// every later test.
			Files.deleteIfExists(prova.toPath());
		}
	}

	/**
	 * Il riavvio a caldo pulisce i gestori di gestoriHotRestart (qui i parametri di rischio) e
	 * rilegge dai file le settings PPE; con un file di settings illeggibile risponde KO.
	 */
	@Test
	public void richiesta006RiavvioACaldo() throws IOException {
		GestorePropertiesFE settings = new GestorePropertiesFE();
		Portafoglio ptf = portafoglio(saldo("AZ001", 100000));
		Parametri param = parametri("alfa", "0.99");
		int hpFile = Integer.parseInt(setting("rischio.hp"));
		String rimappaFile = setting("RIMAPPA_MODELLO_SERVIZIO_0");
		engine.elaboraRichiesta21(ptf, param);

		// These overrides go to the in-memory settings only; the files on disk are unchanged.
		settings.setProperty("rischio.hp", "5");
		settings.setProperty("RIMAPPA_MODELLO_SERVIZIO_0", "7");
		// Only the manager named here is cleared by 006, so the risk parameters pick up hp=5 only
		// after the restart.
		settings.setProperty("gestoriHotRestart", "GestoreRischio");
		// I parametri di rischio in uso restano quelli letti finche' il gestore non e' pulito.
		assertRel(var("AZ001", 100000, Z99, hpFile), engine.elaboraRichiesta21(ptf, param).getPtf().getMisurePtf().getMarketRisk());

		assertEquals("OK", engine.elaboraRichiesta006());
		assertRel(var("AZ001", 100000, Z99, 5), engine.elaboraRichiesta21(ptf, param).getPtf().getMisurePtf().getMarketRisk());
		// 006 reloads the PPE settings from the files, so the in-memory value 7 is lost and the
		// file value comes back.
		assertEquals(rimappaFile, settings.getProperty("RIMAPPA_MODELLO_SERVIZIO_0"));

		// Una voce *.properties che non si puo' leggere (una cartella) fa fallire il caricamento PPE.
		File illeggibile = new File(GestoreInizializzazione.CONF_PATH, "ini/zz-prova-illeggibile.properties");
		try {
			// assertTrue also fails if a leftover directory from an earlier run already exists.
			assertTrue(illeggibile.mkdir());
			assertEquals("KO", engine.elaboraRichiesta006());
		} finally {
			// deleteIfExists can remove the directory because it is empty.
			Files.deleteIfExists(illeggibile.toPath());
		}
	}

	@Test
	public void richiesta99StatisticheDelNodo() {
		RispostaStatisticheNodo risposta = engine.elaboraRichiesta99();

		assertEquals("OK", risposta.getEsito());
		assertNotNull(risposta.getIdChiamata());
		Map<String, String> info = new HashMap<>();
		for (Property p : risposta.getInfoList()) {
			info.put(p.getKey(), p.getValue());
		}
		assertEquals(System.getProperty("java.version"), info.get("javaVersion"));
		assertEquals(System.getProperty("os.name"), info.get("osName"));
		assertEquals(String.valueOf(Runtime.getRuntime().availableProcessors()), info.get("availableProcessors"));
	}

	/**
	 * VaR = z*sigma*ctv*sqrt(hp/252) per saldo; i VaR componenti sommano al VaR del portafoglio e il
	 * beneficio di diversificazione e' la somma dei VaR dei saldi meno quello del portafoglio. La 212
	 * su un Portafoglio risponde lo stesso.
	 */
	@Test
	public void richiesta21Portafoglio() {
		// With alfa 0.95 and hp 10: AZ001 VaR = 1.6449*0.22*60000*sqrt(10/252) ≈ 4325, OB001 ≈
		// 786, and the standalone sum is ≈ 5112.
		Portafoglio ptf = portafoglio(saldo("AZ001", 60000), saldo("OB001", 40000));
		Parametri param = parametri("alfa", "0.95", "hp", "10");

		ResponseRischioPtf risposta = engine.elaboraRichiesta21(ptf, param);

		assertNull(risposta.getReturnMessage());
		MisureAggregazione m = risposta.getPtf().getMisurePtf();
		double sommaVar = 0;
		double sommaComponenti = 0;
		for (Saldo s : risposta.getPtf().getSaldi()) {
			double attesa = var(s.getCodRischio(), s.getCtv(), Z95, 10);
			assertRel(attesa, s.getMisureSaldo().getMarketRisk());
			assertRel(100 * attesa / s.getCtv(), s.getMisureSaldo().getMarketRisk_perc());
			sommaVar += attesa;
			sommaComponenti += s.getMisureSaldo().getMarginalRisk();
		}
		assertEquals(2, risposta.getPtf().getSaldi().size());
		// Component VaRs form an additive split of the portfolio VaR.
		assertRel(m.getMarketRisk(), sommaComponenti);
		assertRel(sommaVar - m.getMarketRisk(), m.getMarketDiversificationRisk());
		// Strict inequality: it holds only if the data do not make the two codes perfectly
		// correlated.
		assertTrue(m.getMarketRisk() < sommaVar);
		assertEquals(100.0, m.getMarketCoverage(), 1e-9);
		// PD a un anno di OB001 (0.0020) in punti base.
		assertEquals(20, risposta.getPtf().getSaldi().get(1).getMisureSaldo().getDefaultProbability());

		assertRel(m.getMarketRisk(), engine.elaboraRichiesta212(ptf, param).getPtf().getMisurePtf().getMarketRisk());
	}

	/**
	 * Senza parametri valgono rischio.alfa e rischio.hp delle settings; un parametro malformato e'
	 * ignorato e non tocca gli altri.
	 */
	@Test
	public void richiesta21ParametriAssentiOMalformati() {
		String alfa = setting("rischio.alfa");
		String hp = setting("rischio.hp");
		Portafoglio ptf = portafoglio(saldo("AZ002", 50000));

		// parametri() with no entries makes the engine fall back to rischio.alfa and rischio.hp.
		double senza = engine.elaboraRichiesta21(ptf, parametri()).getPtf().getMisurePtf().getMarketRisk();
		double espliciti = engine.elaboraRichiesta21(ptf, parametri("alfa", alfa, "hp", hp)).getPtf().getMisurePtf().getMarketRisk();
		double malformato = engine.elaboraRichiesta21(ptf, parametri("alfa", "0.95", "hp", "dieci")).getPtf().getMisurePtf().getMarketRisk();

		assertRel(espliciti, senza);
		// The malformed hp falls back to the settings value, while the valid alfa 0.95 is still
		// applied.
		assertRel(var("AZ002", 50000, Z95, Integer.parseInt(hp)), malformato);
	}

	/**
	 * Metaportafoglio a due livelli: la sotto-aggregazione e' misurata da sola, la radice su tutti i
	 * saldi, con i VaR componenti che sommano al suo VaR.
	 */
	@Test
	public void richiesta21Metaportafoglio() {
		Portafoglio p1 = portafoglio(saldo("OB002", 70000));
		Portafoglio p2 = portafoglio(saldo("AZ002", 30000));
		Metaportafoglio figlio = new Metaportafoglio();
		figlio.setDescrizione("figlio");
		figlio.setPortafogli(new ArrayList<>(List.of(p2)));
		Metaportafoglio radice = new Metaportafoglio();
		radice.setDescrizione("radice");
		radice.setPortafogli(new ArrayList<>(List.of(p1)));
		radice.setAggregazioni(new ArrayList<>(List.of(figlio)));

		ResponseRischioMetaPtf risposta = engine.elaboraRichiesta21(radice, parametri("alfa", "0.99", "hp", "20"));

		assertNull(risposta.getReturnMessage());
		Metaportafoglio out = risposta.getMetaPtf();
		Metaportafoglio outFiglio = out.getAggregazioni().get(0);
		assertEquals("radice", out.getDescrizione());
		assertEquals("figlio", outFiglio.getDescrizione());
		double varFiglio = var("AZ002", 30000, Z99, 20);
		assertRel(varFiglio, outFiglio.getMisureAggr().getMarketRisk());
		Saldo saldoFiglio = outFiglio.getPortafogli().get(0).getSaldi().get(0);
		Saldo saldoRadice = out.getPortafogli().get(0).getSaldi().get(0);
		assertEquals("AZ002", saldoFiglio.getCodRischio());
		assertRel(varFiglio, saldoFiglio.getMisureSaldo().getMarketRisk());
		MisureAggregazione m = out.getMisureAggr();
		// The child's saldo keeps its standalone VaR as marketRisk, but its marginalRisk is its
		// component in the root.
		assertRel(m.getMarketRisk(), saldoRadice.getMisureSaldo().getMarginalRisk() + saldoFiglio.getMisureSaldo().getMarginalRisk());
		// Benefit = standalone VaR of both saldi minus the root VaR measured on all of them.
		assertRel(var("OB002", 70000, Z99, 20) + varFiglio - m.getMarketRisk(), m.getMarketDiversificationRisk());
	}

	/**
	 * PortafoglioMultilivello in una Request212 (gli id dell'involucro passano ai parametri), servito
	 * dal supplier di SupplierFactory: saldi e sotto-aggregazione misurati, e i CVaR componenti dei
	 * saldi sommano al CVaR della radice.
	 */
	@Test
	public void richiesta212Multilivello() {
		PortafoglioMultilivello figlio = new PortafoglioMultilivello();
		figlio.setDescrizione("figlio");
		figlio.getSaldi().add(saldo("AZ003", 50000));
		PortafoglioMultilivello radice = new PortafoglioMultilivello();
		radice.setDescrizione("radice");
		radice.getSaldi().add(saldo("MO001", 50000));
		radice.getAggregazioni().add(figlio);
		Request212 request = new Request212();
		request.setIdChiamata("id-212");
		request.setIdChiamante("chiamante");
		request.setPortafoglioMultilivello(radice);
		request.setParametri(parametri("alfa", "0.95", "hp", "10"));

		RispostaRischioPortafoglioMultilivello risposta = engine.elaboraRichiesta212(request);

		assertNull(risposta.getReturnMessage());
		// The engine copies the envelope ids into the Parametri of the request, so they are read
		// back from there.
		assertEquals("id-212", request.getParametri().getIdChiamata());
		assertEquals("chiamante", request.getParametri().getIdChiamante());
		PortafoglioMultilivello out = risposta.getMetaPtf();
		PortafoglioMultilivello outFiglio = out.getAggregazioni().get(0);
		assertEquals("figlio", outFiglio.getDescrizione());
		assertRel(var("AZ003", 50000, Z95, 10), outFiglio.getMisurePtf().getMarketRisk());
		Saldo saldoRadice = out.getSaldi().get(0);
		Saldo saldoFiglio = outFiglio.getSaldi().get(0);
		assertEquals("MO001", saldoRadice.getCodInterno());
		// il codice di base in cinque parti: banca|interno|procedura|rapporto|tipo rapporto
		assertEquals("TR", saldoRadice.getCodiceTipoRapporto());
		assertRel(var("MO001", 50000, Z95, 10), saldoRadice.getMisureSaldo().getMarketRisk());
		// In 212 marginalRisk holds CVaR components, so they sum to conditionalRisk rather than
		// marketRisk.
		assertRel(out.getMisurePtf().getConditionalRisk(),
				saldoRadice.getMisureSaldo().getMarginalRisk() + saldoFiglio.getMisureSaldo().getMarginalRisk());
	}

	/**
	 * Un codice che i dati non hanno: da solo la risposta e' l'errore 4 del motore; accanto a un
	 * titolo noto il portafoglio e' misurato sulla parte coperta.
	 */
	@Test
	public void richiesta21CodiceSenzaDati() {
		// With no covered saldo there is nothing to measure: ptf stays null and only the error
		// message is set.
		ResponseRischioPtf errore = engine.elaboraRichiesta21(portafoglio(saldo("XX999", 25000)), parametri("alfa", "0.95", "hp", "10"));

		assertNull(errore.getPtf());
		assertEquals("4", errore.getReturnMessage().get(0).getCode());
		String msg = errore.getReturnMessage().get(0).getMsg();
		assertTrue(msg, msg.startsWith("Errore nella chiamata RiskEngine: ") && msg.contains("XX999"));

		ResponseRischioPtf parziale = engine.elaboraRichiesta21(portafoglio(saldo("XX999", 25000), saldo("AZ001", 75000)),
				parametri("alfa", "0.95", "hp", "10"));

		MisureAggregazione m = parziale.getPtf().getMisurePtf();
		// Coverage in percent by ctv: 75000 / 100000 * 100 = 75.
		assertEquals(75.0, m.getMarketCoverage(), 1e-9);
		assertRel(var("AZ001", 75000, Z95, 10), m.getMarketRisk());
		// The uncovered saldo (index 0) gets zero VaR instead of failing the whole request.
		assertEquals(0.0, parziale.getPtf().getSaldi().get(0).getMisureSaldo().getMarketRisk(), 0.0);
	}

	/**
	 * Diversificazione (26) di un saldo semplice e di una GP di un gestore terzo con due costituenti:
	 * concentrazione di Herfindahl sui pesi per controvalore, VaR del saldo semplice, concentrazione
	 * aggregata della GP come somma di quella dei costituenti e perdita attesa della GP presa dai
	 * costituenti.
	 */
	@Test
	public void richiesta26Diversificazione() {
		// quantile fails the test if the settings hold an alfa other than 0.95 or 0.99.
		double z = quantile(setting("rischio.alfa"));
		int hp = Integer.parseInt(setting("rischio.hp"));
		double lgd = Double.parseDouble(setting("rischio.lgd"));
		SaldoWrapper gp = saldoWrapper("GP001", 60000);
		// Marks the GP as third-party, which makes the engine work on its constituents.
		gp.setTerzi(true);
		gp.setSaldiConstituents(new ArrayList<>(List.of(saldoWrapper("AZ001", 20000), saldoWrapper("OB001", 40000))));
		SaldoWrapper mo = saldoWrapper("MO001", 40000);

		ResponseDiversificazione risposta = engine.elaboraRichiesta26(wrapper(gp, mo));

		assertEquals("OK", risposta.getEsito());
		MisureRischio mPtf = risposta.getPtf().getMisurePtf();
		// Weights use the top-level saldi only: GP 60000 and MO001 40000 of 100000 give 0.6 and
		// 0.4, so H = 0.52.
		assertRel(0.6 * 0.6 + 0.4 * 0.4, misura(mPtf, MisureAggiuntiveEnum.INDICECONCENTRAZIONE));
		// Normalised by the single-position floor: with N = 2, (1 - 0.52) / 0.5 = 0.96.
		assertRel((1 - 0.52) / (1 - 1.0 / 2), misura(mPtf, MisureAggiuntiveEnum.INDICATOREDIVERSIFICAZIONE));

		MisureSaldo mMo = risposta.getPtf().getSaldi().get(1).getMisureSaldo();
		assertRel(100 * var("MO001", 40000, z, hp) / 40000, mMo.getMarketRisk_perc());
		assertRel(0.4 * 0.4, misura(mMo, MisureAggiuntiveEnum.CONTRIBUTOCONCENTRAZIONE));

		SaldoWrapper gpOut = risposta.getPtf().getSaldi().get(0);
		MisureSaldo mGp = gpOut.getMisureSaldo();
		assertEquals("true", mGp.getMisuraAggiuntiva(MisureAggiuntiveEnum.ISCOPERTOAGGR).getValue());
		// A constituent's weight is taken on the portfolio total: 20000 / 100000 = 0.2,
		// contributing 0.04.
		assertRel(0.2 * 0.2, misura(gpOut.getSaldiConstituents().get(0).getMisureSaldo(), MisureAggiuntiveEnum.CONTRIBUTOCONCENTRAZIONE));
		// 0.04 + 0.16 = 0.20, not the 0.36 the GP would give as a single 0.6 weight.
		assertRel(0.2 * 0.2 + 0.4 * 0.4, misura(mGp, MisureAggiuntiveEnum.CONTRIBUTOCONCENTRAZIONE_AGGR));
		// PD di AZ001 0, di OB001 0.0020: EL% = 100 * lgd * somma(pd * ctv) / ctv della GP.
		assertRel(100 * lgd * 0.0020 * 40000 / 60000, mGp.getExpectedLoss_perc());
	}

	/**
	 * Diversificazione con contributi (262): indicatori per chiave, classe di rischio e divisa;
	 * contributi w(1-w) che sommano all'indicatore; il beneficio di mercato rapportato alla somma
	 * dei VaR dei saldi. Con CALCOLA_CONTRIBUTO_CONCENTRAZIONE=false niente contributi.
	 */
	@Test
	public void richiesta262Contributi() {
		double z = quantile(setting("rischio.alfa"));
		int hp = Integer.parseInt(setting("rischio.hp"));
		PortafoglioWrapper ptf = wrapper(saldoWrapper("AZ001", 60000), saldoWrapper("OB001", 40000));
		// le properties dei saldi che la chiave della 26 legge
		ptf.getSaldi().get(0).setProperties(new ArrayList<>(List.of(new InfoAggiuntiva("contratto", "C1"), new InfoAggiuntiva("cdgIntTitolo", "T1"))));

		ResponseDiversificazione risposta = engine.elaboraRichiesta262(ptf);

		assertEquals("OK", risposta.getEsito());
		MisureRischio m = risposta.getPtf().getMisurePtf();
		// Weights 0.6 and 0.4: H = 0.52, and (1 - 0.52) / (1 - 1/2) = 0.96.
		assertRel(0.96, misura(m, MisureAggiuntiveEnum.INDICATOREDIVERSIFICAZIONE));
		// Classi di rischio 6 e 3, una sola divisa (EUR).
		assertRel(0.96, misura(m, MisureAggiuntiveEnum.DIVERSIFICAZIONERC));
		assertEquals(0.0, misura(m, MisureAggiuntiveEnum.DIVERSIFICAZIONENS), 1e-12);
		assertEquals("ALTA", m.getMisuraAggiuntiva(MisureAggiuntiveEnum.CLASSEAPPARTENENZA).getValue());
		double sommaContributi = 0;
		for (SaldoWrapper s : risposta.getPtf().getSaldi()) {
			// Non-normalised contribution w(1-w): 0.6 * 0.4 = 0.24 for both saldi; normalised,
			// each is 0.48, and together they make 0.96.
			assertRel(0.24, misura(s.getMisureSaldo(), MisureAggiuntiveEnum.C_DIV_NONNORM));
			sommaContributi += misura(s.getMisureSaldo(), MisureAggiuntiveEnum.C_DIV);
		}
		assertRel(misura(m, MisureAggiuntiveEnum.INDICATOREDIVERSIFICAZIONE), sommaContributi);
		double sommaVar = var("AZ001", 60000, z, hp) + var("OB001", 40000, z, hp);
		// The normalised benefit is the raw benefit divided by the sum of standalone VaRs, so the
		// ratio gives that sum back.
		assertRel(sommaVar, misura(m, MisureAggiuntiveEnum.BENEFICIODIVERSIFICAZIONE_NONNORM) / misura(m, MisureAggiuntiveEnum.BENEFICIODIVERSIFICAZIONE));

		// The key is given in lower case; the engine matches property names in upper case, as the
		// SCONOSCIUTA message below shows.
		ptf.getProperties().add(new Property("calcola_contributo_concentrazione", "false"));
		for (SaldoWrapper s : engine.elaboraRichiesta262(ptf).getPtf().getSaldi()) {
			// Turning the flag off removes every additional measure from the saldi, not just the
			// contributions.
			assertTrue(s.getMisureSaldo().getMisureAgg().isEmpty());
		}
	}

	/**
	 * Errori della diversificazione: 26 risponde KO con il codice del motore (portafoglio vuoto, 3);
	 * 262 risponde KO 9999 per ogni errore, qui una proprieta' di portafoglio sconosciuta.
	 */
	@Test
	public void richiesta26E262Errori() {
		ResponseDiversificazione vuoto = engine.elaboraRichiesta26(wrapper());
		assertEquals("KO", vuoto.getEsito());
		assertEquals("3", vuoto.getReturnMessage().get(0).getCode());

		PortafoglioWrapper ptf = wrapper(saldoWrapper("AZ001", 60000));
		ptf.getProperties().add(new Property("sconosciuta", "1"));
		ResponseDiversificazione errore = engine.elaboraRichiesta262(ptf);
		assertEquals("KO", errore.getEsito());
		assertEquals("9999", errore.getReturnMessage().get(0).getCode());
		assertTrue(errore.getReturnMessage().get(0).getMsg().contains("SCONOSCIUTA"));
	}

	/** Il valore di una setting dei file di CONF_PATH/ini, come la leggono i motori. */
	private static String setting(String nome) {
		return GestoreProperties.getInstance().getProperty(nome);
	}

	/** VaR parametrico del saldo da solo: z * sigma * ctv * sqrt(hp / 252). */
	private static double var(String codice, double ctv, double z, int hp) {
		// 252.0 forces floating-point division; with hp / 252 in integers, any hp below 252 would
		// give zero.
		return z * VOLATILITA.get(codice) * ctv * Math.sqrt(hp / 252.0);
	}

	private static double quantile(String alfa) {
		switch (alfa) {
			case "0.95":
				return Z95;
			case "0.99":
				return Z99;
			default:
				// fail always throws; the return is only there so the method compiles.
				fail("nessun quantile nel test per alfa " + alfa);
				return 0;
		}
	}

	private static void assertRel(double atteso, double valore) {
		// Relative tolerance 1e-6 plus an absolute 1e-9, so an expected value of 0 does not
		// require exact equality.
		assertEquals(atteso, valore, Math.abs(atteso) * 1e-6 + 1e-9);
	}

	private static double misura(MisureRischio m, MisureAggiuntiveEnum chiave) {
		return Double.parseDouble(m.getMisuraAggiuntiva(chiave).getValue());
	}

	private static double misura(MisureSaldo m, MisureAggiuntiveEnum chiave) {
		return Double.parseDouble(m.getMisuraAggiuntiva(chiave).getValue());
	}

	private static SaldoWrapper saldoWrapper(String codice, double ctv) {
		SaldoWrapper s = new SaldoWrapper();
		s.setCodRischio(codice);
		s.setCodInterno(codice);
		s.setCtv(ctv);
		s.setQta(ctv / 10);
		s.setAssetManager("GESTORE");
		return s;
	}

	private static PortafoglioWrapper wrapper(SaldoWrapper... saldi) {
		PortafoglioWrapper p = new PortafoglioWrapper();
		p.setCdg("CDG");
		p.setTipoPTF("PTF");
		// Mutable lists, because tests add properties to the portfolio after building it.
		p.setProperties(new ArrayList<>());
		p.setSaldi(new ArrayList<>(List.of(saldi)));
		return p;
	}
}
