package it.eltavan.financialengine;

import static it.eltavan.financialengine.DatiDiProva.cliente;
import static it.eltavan.financialengine.DatiDiProva.mifidAvanzati;
import static it.eltavan.financialengine.DatiDiProva.portafoglio;
import static it.eltavan.financialengine.DatiDiProva.saldo;
import static it.eltavan.financialengine.DatiDiProva.sigma;
import static it.eltavan.financialengine.DatiDiProva.target;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;

import eltavan.financialEngine.model.impl.ClusterInfo;
import eltavan.financialEngine.model.impl.FamigliaStrategie;
import eltavan.financialEngine.model.impl.FamigliaStrategieEstesa;
import eltavan.financialEngine.model.impl.Item;
import eltavan.financialEngine.model.impl.ParametriAvanzati;
import eltavan.financialEngine.model.impl.ParametriPicking;
import eltavan.financialEngine.model.impl.Portafoglio;
import eltavan.financialEngine.model.impl.PortafoglioTarget;
import eltavan.financialEngine.model.impl.Property;
import eltavan.financialEngine.model.impl.PtfTargetItem;
import eltavan.financialEngine.model.impl.Request513;
import eltavan.financialEngine.model.impl.Request602;
import eltavan.financialEngine.model.impl.ResultControllo;
import eltavan.financialEngine.model.impl.ResultMessage;
import eltavan.financialEngine.model.impl.ResultSingoloTit;
import eltavan.financialEngine.model.impl.Risposta;
import eltavan.financialEngine.model.impl.RispostaPicking;
import eltavan.financialEngine.model.impl.RispostaPickingAdeguatezza;
import eltavan.financialEngine.model.impl.RispostaStrategia;
import eltavan.financialEngine.model.impl.RispostaStrategiaEstesa;
import eltavan.financialEngine.model.impl.RispostaSwitchOut;
import eltavan.financialEngine.model.impl.Saldo;
import eltavan.financialEngine.model.impl.Vincolo;
import eltavan.riskEngine.GestoreProperties;
import eltavan.riskEngine.dataObject.Titolo;
import eltavan.riskEngine.isr.supplier.SupplierIsr;
import eltavan.riskEngine.ppe.supplier.SupplierPPE;
import eltavan.riskEngine.rischio.supplier.GestoreDataFeed;
import eltavan.riskEngine.suitabilityEngine.supplier.RegolePicking;
import eltavan.riskEngine.suitabilityEngine.supplier.controlli.ControlloSuitabilityI;

/**
 * Picking (51, 512, 513, 51312, 612), switch out (622) e strategie (602, 609). Portafoglio AZ001
 * (AZ_EUR) 60000 e OB001 (OBB_GOV) 40000, importo investibile 10000: patrimonio P = 110000. Per
 * asset class si vende (titoli in essere, fino al minimo) o si compra (in essere, poi dai dati di
 * conf/dati/titoli.csv, fino al massimo) il divario peso target x P - controvalore; la liquidita'
 * non spesa e' cashNonAllocato. Diagnostica sul portafoglio risultante: aderenza 1 - ½Σ|w - t|,
 * TEV √Σ(dᵢσᵢ)² (σ media delle volatilita' della classe nei dati), con matrice identita' √Σdᵢ².
 * Strategie: le famiglie della sezione "picking" delle settings con rischio non oltre il profilo.
 */
public class FinancialEnginePickingTest {
	/**
	 * Money amounts are in the tens of thousands, so 1e-6 is far below one cent.
	 */
	private static final double EPS = 1e-6;
	/**
	 * P = 110000, the base for target weights and PERC constraints.
	 */
	private static final double P = 60000 + 40000 + 10000;

	private final FinancialEngine engine = new FinancialEngine();

	@After
	public void pulisci() {
		// Several tests switch client with cliente(c), and that state is reset here.
		FinancialEngine.cleanUp();
	}

	private static Portafoglio ptf() {
		return portafoglio(saldo("AZ001", 60000), saldo("OB001", 40000));
	}

	/** Target AZ_EUR 40%, OBB_GOV 40%, MON 20%; importo 10000; profilo 4. */
	private static ParametriPicking picking(Vincolo... vincoli) {
		ParametriPicking p = new ParametriPicking();
		p.setIdChiamata("test");
		p.setIdChiamante("chiamante");
		p.setCodiceProfilo("4");
		// The weights sum to 1. At P they ask for 44000, 44000 and 22000.
		p.setPtfModello(target("AZ_EUR", 0.4, "OBB_GOV", 0.4, "MON", 0.2));
		p.setImportoInvestibile(10000.0);
		p.setVincoli(vincoli);
		return p;
	}

	private static Vincolo vincolo(String codice, Double min, Double max, String unita) {
		Item item = new Item();
		item.setAttributo("CODICE");
		item.setValore(codice);
		return vincolo(item, min, max, unita);
	}

	private static Vincolo vincolo(Item item, Double min, Double max, String unita) {
		Vincolo v = new Vincolo();
		// List.of alone is immutable; the ArrayList copy can be modified.
		v.setItems(new ArrayList<>(List.of(item)));
		v.setMin(min);
		v.setMax(max);
		v.setUnita(unita);
		return v;
	}

	/** Controvalore mosso sul titolo (codice interno del saldo in uscita), 0 se non c'e'. */
	private static double operazione(RispostaPicking r, String codice) {
		// Sales come out negative. Several outgoing balances on one code are added together.
		double ctv = 0;
		for (Saldo s : r.getPtfOut().getSaldi()) {
			if (codice.equals(s.getCodInterno())) {
				ctv += s.getCtv();
			}
		}
		return ctv;
	}

	/** Pesi per asset class del portafoglio risultante, dai controvalori per classe. */
	private static Map<String, Double> pesi(Object... classiCtv) {
		Map<String, Double> pesi = new LinkedHashMap<>();
		double totale = 0;
		// Arguments alternate class and amount. The amounts must be Double, or the cast fails;
		// hence 15000.0 rather than 15000.
		for (int i = 0; i < classiCtv.length; i += 2) {
			totale += (Double) classiCtv[i + 1];
		}
		for (int i = 0; i < classiCtv.length; i += 2) {
			pesi.put((String) classiCtv[i], (Double) classiCtv[i + 1] / totale);
		}
		return pesi;
	}

	private static Map<String, Double> targetStandard() {
		Map<String, Double> t = new LinkedHashMap<>();
		t.put("AZ_EUR", 0.4);
		t.put("OBB_GOV", 0.4);
		t.put("MON", 0.2);
		return t;
	}

	private static double aderenza(Map<String, Double> w, Map<String, Double> t) {
		double somma = 0;
		for (String c : t.keySet()) {
			// Only target classes count. A class missing from w counts as weight 0, and classes
			// outside the target are ignored.
			somma += Math.abs(w.getOrDefault(c, 0.0) - t.get(c));
		}
		return 1 - somma / 2;
	}

	private static void assertKo(Risposta r, int codice) {
		assertEquals("KO", r.getEsito());
		// Only the first return message is checked.
		assertEquals(String.valueOf(codice), r.getReturnMessage().get(0).getCode());
	}

	/**
	 * 51: vende AZ_EUR oltre il 40%, compra OB001 fino al 40% e MO001 (dai dati) fino al massimo di
	 * 15000 del vincolo; il resto della liquidita' resta non allocato.
	 */
	@Test
	public void elaboraRichiesta51() {
		RispostaPicking r = engine.elaboraRichiesta51(ptf(), picking(vincolo("MO001", null, 15000.0, "EUR")));

		// az = 44000 − 60000 = −16000 (a sale), ob = 4000, mo = min(22000, 15000) = 15000. Cash =
		// 10000 + 16000 − 4000 − 15000 = 7000.
		double az = 0.4 * P - 60000;
		double ob = 0.4 * P - 40000;
		double mo = Math.min(0.2 * P, 15000);
		assertEquals("OK", r.getEsito());
		assertEquals(3, r.getPtfOut().getSaldi().size());
		assertEquals(az, operazione(r, "AZ001"), EPS);
		assertEquals(ob, operazione(r, "OB001"), EPS);
		assertEquals(mo, operazione(r, "MO001"), EPS);
		assertEquals(10000 - az - ob - mo, r.getCashNonAllocato(), EPS);

		// Weights are taken over invested amounts only (total 103000), without the unallocated
		// cash. The result is about 0.427, 0.427 and 0.146, for an aderenza of ≈ 0.946.
		Map<String, Double> w = pesi("AZ_EUR", 60000 + az, "OBB_GOV", 40000 + ob, "MON", mo);
		Map<String, Double> t = targetStandard();
		double identita = 0;
		double tev = 0;
		for (String c : t.keySet()) {
			double d = w.get(c) - t.get(c);
			identita += d * d;
			tev += d * d * sigma(c) * sigma(c);
		}
		assertEquals(aderenza(w, t), r.getStatistiche().getAderenza(), EPS);
		assertEquals(Math.sqrt(identita), r.getStatistiche().getAderenzaIdentita(), EPS);
		assertEquals(Math.sqrt(tev), r.getStatistiche().getTev(), EPS);
	}

	/** 512: con al piu' 2 prodotti nessun titolo nuovo, e la quota di MON resta liquidita'. */
	@Test
	public void elaboraRichiesta512() {
		ParametriPicking param = picking();
		// Two products are already held, so MO001 cannot enter. Cash = 10000 + 16000 − 4000 =
		// 22000.
		param.setNumMassimoProdotti(2);
		RispostaPicking r = engine.elaboraRichiesta512(ptf(), param);

		double az = 0.4 * P - 60000;
		double ob = 0.4 * P - 40000;
		assertEquals("OK", r.getEsito());
		assertEquals(2, r.getPtfOut().getSaldi().size());
		assertEquals(az, operazione(r, "AZ001"), EPS);
		assertEquals(ob, operazione(r, "OB001"), EPS);
		assertEquals(10000 - az - ob, r.getCashNonAllocato(), EPS);
	}

	/**
	 * 513 (Request513): il minimo del 50% di P su AZ001 ferma la vendita; con meno liquidita' MO001
	 * riceve solo quello che resta.
	 */
	@Test
	public void elaboraRichiesta513() {
		RispostaPicking r = engine.elaboraRichiesta513(request513());

		// The minimum is 0.5·P = 55000, so only 5000 is sold. mo = min(22000, 10000 + 5000 − 4000)
		// = 11000, and cash ends at 0.
		double az = 0.5 * P - 60000;
		double ob = 0.4 * P - 40000;
		double mo = Math.min(0.2 * P, 10000 - az - ob);
		assertEquals("OK", r.getEsito());
		assertEquals("busta", r.getIdChiamante());
		assertEquals(az, operazione(r, "AZ001"), EPS);
		assertEquals(ob, operazione(r, "OB001"), EPS);
		assertEquals(mo, operazione(r, "MO001"), EPS);
		assertEquals(10000 - az - ob - mo, r.getCashNonAllocato(), EPS);
	}

	/** Richiesta 513 con minimo del 50% di P su AZ001, profilo 4 dagli indicatori MiFID. */
	private static Request513 request513() {
		Request513 request = new Request513();
		request.setIdChiamante("busta");
		request.setIdChiamata("test");
		request.setPortafoglio(ptf());
		// A PERC amount is a fraction of P, not of the current holding.
		request.setParametriPicking(picking(vincolo("AZ001", 0.5, null, "PERC")));
		request.setParametriAvanzati(new ParametriAvanzati());
		request.setParamMifidAvanzati(mifidAvanzati("4"));
		return request;
	}

	/**
	 * 612: la classe OBB_CORP, che il portafoglio non ha, si compra nel primo titolo della classe nei
	 * dati; la risposta ha le sole operazioni, senza misure.
	 */
	@Test
	public void elaboraRichiesta612() {
		ParametriPicking param = picking();
		param.setPtfModello(target("AZ_EUR", 0.4, "OBB_GOV", 0.4, "OBB_CORP", 0.2));
		RispostaPicking r = engine.elaboraRichiesta612(ptf(), param);

		// "First" follows the order of GestoreDataFeed.getTitoli().
		String primoObbCorp = GestoreDataFeed.getTitoli().stream().filter(t -> t.getAssetClass().equals("OBB_CORP")).findFirst().get()
				.getCodice();
		double az = 0.4 * P - 60000;
		double ob = 0.4 * P - 40000;
		assertEquals("OK", r.getEsito());
		assertEquals(az, operazione(r, "AZ001"), EPS);
		assertEquals(ob, operazione(r, "OB001"), EPS);
		// 10000 + 16000 − 4000 = 22000 is available, so the whole 0.2·P = 22000 is bought.
		assertEquals(Math.min(0.2 * P, 10000 - az - ob), operazione(r, primoObbCorp), EPS);
		assertNull(r.getPtfOut().getMisurePtf());
	}

	/** Una classe del target senza alcuno strumento: esito KO, il motivo, la sua quota non allocata. */
	@Test
	public void pickingKoSenzaStrumentiPerUnaClasse() {
		ParametriPicking param = picking();
		param.setPtfModello(target("AZ_EUR", 0.4, "OBB_GOV", 0.4, "IMMOBILIARE", 0.2));
		RispostaPicking r = engine.elaboraRichiesta51(ptf(), param);

		assertEquals("KO", r.getEsito());
		assertTrue(r.getPtfOut().getDescrizione().contains("IMMOBILIARE"));
		// The 22000 meant for IMMOBILIARE stays in cash.
		assertEquals(10000 - (0.4 * P - 60000) - (0.4 * P - 40000), r.getCashNonAllocato(), EPS);
	}

	/**
	 * 51312: il portafoglio risultante passa i controlli di adeguatezza; con profilo 4 RISCHIO non
	 * supera AZ001 (classe 6), valore complessivo = classe media pesata sul controvalore.
	 */
	@Test
	public void elaboraRichiesta51312() {
		RispostaPickingAdeguatezza r = engine.elaboraRichiesta51312(ptf(), picking(vincolo("MO001", null, 15000.0, "EUR")));

		double az = 60000 + 0.4 * P - 60000;
		double ob = 40000 + 0.4 * P - 40000;
		double mo = 15000;
		assertEquals("OK", r.getEsito());
		assertEquals(10000 - (az - 60000) - (ob - 40000) - mo, r.getRispostaPicking().getCashNonAllocato(), EPS);
		assertEquals(2, r.getRispostaPickingAdeguatezza().getRisultato().getEsito());
		ResultControllo rischio = r.getRispostaPickingAdeguatezza().getRisultato().getResultControlli().get(0);
		assertEquals("RISCHIO", rischio.getCodice());
		assertEquals(2, rischio.getEsito());
		// (6·44000 + 3·44000 + 1·15000) / 103000 ≈ 3.99, which is below profile 4. The check still
		// fails on the single title AZ001.
		assertEquals((6 * az + 3 * ob + 1 * mo) / (az + ob + mo), rischio.getValore(), EPS);
		assertEquals(3, rischio.getResultTitoli().size());
		for (ResultSingoloTit t : rischio.getResultTitoli()) {
			// Per title, a class above profile 4 gives esito 2 and anything else 0.
			assertEquals(t.getValore() > 4 ? 2 : 0, t.getEsito());
		}
	}

	/**
	 * 622 (valorizzatori del cliente 18, il solo che la valorizza): si vendono le posizioni il cui
	 * prodotto ha classe di rischio oltre il profilo 4, AZ001 (6) e AZ002 (7), per intero.
	 */
	@Test
	public void elaboraRichiesta622() {
		cliente("18");
		Portafoglio ptf = ptf();
		// AZ002 (class 7) is added, so two positions exceed the profile.
		ptf.getSaldi().add(saldo("AZ002", 5000));
		RispostaSwitchOut r = engine.elaboraRichiesta622(ptf, picking());

		assertEquals("OK", r.getEsito());
		Map<String, Double> vendite = new LinkedHashMap<>();
		for (Saldo s : r.getPtfSelezionato().getSaldi()) {
			vendite.put(s.getCodInterno(), s.getCtv());
		}
		Map<String, Double> attese = new LinkedHashMap<>();
		for (Saldo s : ptf.getSaldi()) {
			// Expected sales are full holdings whose class in the data feed is above 4.
			if (GestoreDataFeed.getTitolo(s.getCodInterno()).getClasseRischio() > 4) {
				attese.put(s.getCodInterno(), s.getCtv());
			}
		}
		assertEquals(attese, vendite);
	}

	/** Le famiglie delle settings con rischio non oltre il profilo, in ordine di priorita'. */
	private static List<String> famiglieAttese(int profilo) {
		GestoreProperties settings = GestoreProperties.getInstance();
		List<String[]> famiglie = new ArrayList<>();
		for (String codice : settings.getProperty("strategie").split(",")) {
			String[] campi = settings.getProperty("strategia." + codice).split(";");
			// Settings format: fields separated by ";", with field 1 the risk class, field 2 the
			// priority and field 3 the groups.
			if (Integer.parseInt(campi[1]) <= profilo) {
				famiglie.add(new String[] { codice, campi[2] });
			}
		}
		// List.sort is stable, so equal priorities keep the order of the strategie property.
		famiglie.sort(Comparator.comparingInt(f -> Integer.parseInt(f[1])));
		List<String> codici = new ArrayList<>();
		famiglie.forEach(f -> codici.add(f[0]));
		return codici;
	}

	private static List<String> codici(RispostaStrategia r) {
		List<String> codici = new ArrayList<>();
		for (FamigliaStrategie f : r.getListaFamigliaStrategie()) {
			codici.add(f.getCodiceFamigliaStrategie());
		}
		return codici;
	}

	/** 602, e 602 con Request602 (identificativi della busta). */
	@Test
	public void elaboraRichiesta602() {
		RispostaStrategia r = engine.elaboraRichiesta602(picking());
		assertEquals("OK", r.getEsito());
		assertEquals(famiglieAttese(4), codici(r));
		assertEquals(Integer.valueOf(1), r.getListaFamigliaStrategie().get(0).getPriorita());

		Request602 request = new Request602();
		request.setIdChiamante("busta");
		request.setIdChiamata("test");
		request.setParametriPicking(picking());
		// Profile 7 is set on the request's own ParametriPicking after the copy is built.
		request.getParametriPicking().setCodiceProfilo("7");
		RispostaStrategia tutte = engine.elaboraRichiesta602(request);
		assertEquals("busta", tutte.getIdChiamante());
		assertEquals(famiglieAttese(7), codici(tutte));
	}

	/** 609: famiglie estese, gruppi per asset class con i titoli della classe entro il profilo 3. */
	@Test
	public void elaboraRichiesta609() {
		ParametriPicking param = picking();
		param.setCodiceProfilo("3");
		RispostaStrategiaEstesa r = engine.elaboraRichiesta609(param);

		assertEquals("OK", r.getEsito());
		List<String> codici = new ArrayList<>();
		r.getListaFamigliaStrategieEstesa().forEach(f -> codici.add(f.getCodiceFamigliaStrategie()));
		assertEquals(famiglieAttese(3), codici);
		FamigliaStrategieEstesa prima = r.getListaFamigliaStrategieEstesa().get(0);
		// Groups are comma-separated entries of the form class:min-max.
		String[] gruppi = GestoreProperties.getInstance().getProperty("strategia." + prima.getCodiceFamigliaStrategie()).split(";")[3].split(",");
		assertEquals(gruppi.length, prima.getListaProdottiTarget().length);
		for (int i = 0; i < gruppi.length; i++) {
			ClusterInfo ci = prima.getListaProdottiTarget()[i];
			String classe = gruppi[i].split(":")[0];
			List<String> titoli = new ArrayList<>();
			for (Titolo t : GestoreDataFeed.getTitoli()) {
				// Titles are expected in data-feed order, filtered by class and by risk class ≤ 3.
				if (t.getAssetClass().equals(classe) && t.getClasseRischio() <= 3) {
					titoli.add(t.getCodice());
				}
			}
			assertEquals(classe, ci.getIdCluster());
			assertEquals(Double.valueOf(gruppi[i].split(":")[1].split("-")[0]), ci.getMin());
			assertEquals(Double.valueOf(gruppi[i].split(":")[1].split("-")[1]), ci.getMax());
			assertEquals(titoli, ci.getListaProdottiTarget());
		}
	}

	/**
	 * Errori delle regole: vincoli che non possono valere insieme, target assente, profilo di rischio
	 * mancante per le strategie.
	 */
	@Test
	public void erroriDelleRegole() {
		Vincolo minimo = vincolo("AZ001", 0.6, null, "PERC");
		// The minimum 0.6·P = 66000 exceeds the 50000 maximum, so no allocation meets both.
		Vincolo massimo = vincolo("AZ001", null, 50000.0, "EUR");
		assertKo(engine.elaboraRichiesta51(ptf(), picking(minimo, massimo)), RegolePicking.ERR_VINCOLI);

		ParametriPicking senzaTarget = picking();
		senzaTarget.setPtfModello(null);
		assertKo(engine.elaboraRichiesta512(ptf(), senzaTarget), SupplierPPE.ERR_TARGET_VUOTO);

		ParametriPicking senzaProfilo = picking();
		senzaProfilo.setCodiceProfilo(null);
		assertKo(engine.elaboraRichiesta602(senzaProfilo), ControlloSuitabilityI.ERR_PARAMETRO_MIFID);
	}

	/** Pesi del portafoglio di elaboraRichiesta51 (massimo 15000 su MO001): AZ_EUR, OBB_GOV, MON. */
	private static Map<String, Double> pesiConMassimoMO001() {
		// The weights of elaboraRichiesta51 after the sale: 44000, 44000 and the 15000 cap.
		return pesi("AZ_EUR", 0.4 * P, "OBB_GOV", 0.4 * P, "MON", 15000.0);
	}

	private static ParametriPicking pickingCliente() {
		ParametriPicking p = picking(vincolo("MO001", null, 15000.0, "EUR"));
		// richiesto dai valorizzatori del cliente 9
		p.setParam(new ArrayList<>(List.of(new Property("assicurativiFinanziari", "1"))));
		return p;
	}

	/**
	 * valorizzaVincoli dei clienti 0, 1, 13, 14, 16, 18, 21 e Demo52: un item ISIN vale per il
	 * prodotto del saldo costruito dai codici dell'item, non per il suo valore; il massimo di 15000
	 * su MO001 tiene (liquidita' non allocata come in elaboraRichiesta51), mentre per i valorizzatori
	 * di base il valore dell'item e' un prodotto sconosciuto.
	 */
	@Test
	public void clientiVincoliIsinDaiCodiciDelSaldo() {
		Item item = new Item();
		item.setAttributo("ISIN");
		item.setValore("XX0000000000");
		item.setCodInterno("MO001");
		item.setCodRischio("MO001");
		item.setCodiceBanca("01");
		item.setCodiceRapporto("R1");
		item.setCodiceSottoRapporto("S");
		item.setCodiceTipoRapporto("TR");
		Vincolo isin = vincolo(item, null, 15000.0, "EUR");
		// Without a client's valorizer, the item's value is looked up as a title and is unknown.
		assertKo(engine.elaboraRichiesta51(ptf(), picking(isin)), SupplierIsr.ERR_TITOLI_SCONOSCIUTI);
		for (String c : new String[] { "0", "1", "13", "14", "16", "18", "21", "Demo52" }) {
			cliente(c);
			RispostaPicking r = engine.elaboraRichiesta51(ptf(), picking(isin));
			// The client code labels the failure. Cash is 7000, as in elaboraRichiesta51.
			assertEquals(c, 10000 - (0.4 * P - 60000) - (0.4 * P - 40000) - 15000, r.getCashNonAllocato(), EPS);
		}
	}

	/** I saldi in uscita dei clienti 1, 14 e 18 riportano il tipo rapporto dell'ottava parte del codice. */
	@Test
	public void clientiTipoRapportoNeiSaldiInUscita() {
		for (String c : new String[] { "1", "14", "18" }) {
			cliente(c);
			for (Saldo s : engine.elaboraRichiesta51(ptf(), picking()).getPtfOut().getSaldi()) {
				assertEquals(c, "TR", s.getCodiceTipoRapporto());
			}
		}
	}

	/**
	 * valorizzaDiagnostici dei clienti 6, 9, 13, 14, 16 e 18: le statistiche portano anche la
	 * mappatura del portafoglio risultante, i pesi per asset class, con il codice del target.
	 */
	@Test
	public void clientiDiagnosticiConMappatura() {
		for (String c : new String[] { "6", "9", "13", "14", "16", "18" }) {
			cliente(c);
			PortafoglioTarget mappatura = engine.elaboraRichiesta51(ptf(), pickingCliente()).getStatistiche().getPtf();
			// "T" is the code of the target built by the picking parameters.
			assertEquals(c, "T", mappatura.getCodice());
			Map<String, Double> pesi = new LinkedHashMap<>();
			for (PtfTargetItem item : mappatura.getPtfTargetItems()) {
				pesi.put(item.getCodice(), item.getValore());
			}
			assertEquals(c, pesiConMassimoMO001(), pesi);
		}
	}

	/**
	 * valorizzaRispostaPickingAdeguatezza dei clienti 13, 14, 16 e 18: messaggio ALLINEAMENTO con
	 * l'indice di allineamento, l'aderenza dei pesi per bisogno (settings aderenza.bisogni); il
	 * cliente 9 lo lascia vuoto quando il test di adeguatezza e' KO (qui: RISCHIO su AZ001).
	 */
	@Test
	public void clientiAllineamentoNelPickingAdeguatezza() {
		Map<String, String> bisogni = new LinkedHashMap<>();
		for (String voce : GestoreProperties.getInstance().getProperty("aderenza.bisogni").split(",")) {
			bisogni.put(voce.split(":")[0], voce.split(":")[1]);
		}
		Map<String, Double> w = new LinkedHashMap<>();
		Map<String, Double> t = new LinkedHashMap<>();
		// Classes are summed by need, so two classes with the same need merge into one weight.
		pesiConMassimoMO001().forEach((classe, peso) -> w.merge(bisogni.get(classe), peso, Double::sum));
		targetStandard().forEach((classe, peso) -> t.merge(bisogni.get(classe), peso, Double::sum));
		for (String c : new String[] { "13", "14", "16", "18" }) {
			cliente(c);
			ResultMessage m = ultimoMessaggio(engine.elaboraRichiesta51312(ptf(), pickingCliente()));
			assertEquals(c, "ALLINEAMENTO", m.getCode());
			assertEquals(c, aderenza(w, t), Double.parseDouble(m.getMsg()), EPS);
		}
		cliente("9");
		ResultMessage m = ultimoMessaggio(engine.elaboraRichiesta51312(ptf(), pickingCliente()));
		// Client 9's adequacy test is KO here, so the last message has an empty code and text.
		assertEquals("", m.getCode());
		assertEquals("", m.getMsg());
	}

	private static ResultMessage ultimoMessaggio(Risposta r) {
		return r.getReturnMessage().get(r.getReturnMessage().size() - 1);
	}

	/**
	 * valorizzaRispostaStrategia: il cliente 6 aggiunge i suoi valori fissi, il 9 toglie
	 * l'identificativo della chiamata; il 16 rimappa il modello di servizio del cliente (richiesta 60).
	 */
	@Test
	public void clientiStrategie() {
		cliente("6");
		FamigliaStrategie f = engine.elaboraRichiesta602(pickingCliente()).getListaFamigliaStrategie().get(0);
		assertEquals(famiglieAttese(4).get(0), f.getCodiceFamigliaStrategie());
		assertEquals("1402", f.getSegmento());
		assertEquals("CNP", f.getCodiceCompagnia());
		assertEquals(75, f.getEtaMassima());

		cliente("9");
		RispostaStrategia r9 = engine.elaboraRichiesta602(pickingCliente());
		assertEquals(famiglieAttese(4), codici(r9));
		assertNull(r9.getIdChiamata());

		cliente("16");
		ParametriPicking param = pickingCliente();
		param.setServizio("EVOLUTA");
		RispostaStrategia r16 = engine.elaboraRichiesta602(param);
		assertEquals("OK", r16.getEsito());
		assertEquals(famiglieAttese(4), codici(r16));
	}

	/**
	 * Cliente 0: il parametro ctvMassimoRinnovo limita gli acquisti (valorizzaRichiesta51) e il
	 * portafoglio in uscita dice se l'aderenza migliora (valorizzaRispostaPicking). Cliente 9: senza
	 * il parametro assicurativiFinanziari la richiesta e' errata.
	 */
	@Test
	public void clienti0e9Picking() {
		cliente("0");
		ParametriPicking param = picking();
		param.setParam(new ArrayList<>(List.of(new Property("ctvMassimoRinnovo", "10000"))));
		RispostaPicking r = engine.elaboraRichiesta51(ptf(), param);
		double az = 0.4 * P - 60000;
		double ob = 0.4 * P - 40000;
		// Purchases are capped at 10000 in total, and the sale does not count toward the cap. ob =
		// 4000 leaves mo = 6000, so cash = 10000 + 16000 − 4000 − 6000 = 16000.
		double mo = 10000 - ob;
		assertEquals(10000 - az - ob - mo, r.getCashNonAllocato(), EPS);
		// Before the trade aderenza is 1 − (0.2 + 0 + 0.2)/2 = 0.8. After it is ≈ 0.864 (weights
		// 44000, 44000, 6000 over 94000).
		boolean migliora = aderenza(pesi("AZ_EUR", 60000 + az, "OBB_GOV", 40000 + ob, "MON", mo), targetStandard())
				> aderenza(pesi("AZ_EUR", 60000.0, "OBB_GOV", 40000.0), targetStandard());
		Property migliorativa = r.getPtfOut().getParam().get(0);
		assertEquals("MIGLIORATIVA_ADERENZA", migliorativa.getKey());
		assertEquals(migliora ? "1" : "0", migliorativa.getValue());

		cliente("9");
		// Client 9 refuses a request without assicurativiFinanziari, with code 1.
		assertKo(engine.elaboraRichiesta51(ptf(), picking()), 1);
	}

	/** valorizzaRichiesta513 dei clienti 16 e 21: gli identificativi vengono dai parametri avanzati. */
	@Test
	public void clienti513IdentificativiDaiParametriAvanzati() {
		for (String c : new String[] { "16", "21" }) {
			cliente(c);
			Request513 request = request513();
			// The caller identifier is set only in the advanced parameters, while the request
			// keeps "busta".
			request.getParametriAvanzati().setIdChiamante("avanzati");
			RispostaPicking r = engine.elaboraRichiesta513(request);
			assertEquals(c, "OK", r.getEsito());
			assertEquals(c, "avanzati", r.getIdChiamante());
		}
	}
}
