package it.eltavan.financialengine;

import static it.eltavan.financialengine.DatiDiProva.cliente;
import static it.eltavan.financialengine.DatiDiProva.paramMifid;
import static it.eltavan.financialengine.DatiDiProva.portafoglio;
import static it.eltavan.financialengine.DatiDiProva.saldo;
import static it.eltavan.financialengine.DatiDiProva.sigma;
import static it.eltavan.financialengine.DatiDiProva.target;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import it.eltavan.financialengine.util.GestorePropertiesFE;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;

import eltavan.financialEngine.model.impl.ParamMifid;
import eltavan.financialEngine.model.impl.ParametriPicking;
import eltavan.financialEngine.model.impl.PortafoglioTarget;
import eltavan.financialEngine.model.impl.Portafoglio;
import eltavan.financialEngine.model.impl.Property;
import eltavan.financialEngine.model.impl.PtfTargetItem;
import eltavan.financialEngine.model.impl.Request412;
import eltavan.financialEngine.model.impl.Request422;
import eltavan.financialEngine.model.impl.Request432;
import eltavan.financialEngine.model.impl.ResultMessage;
import eltavan.financialEngine.model.impl.Risposta;
import eltavan.financialEngine.model.impl.RispostaDiagnosticiPtf;
import eltavan.financialEngine.model.impl.RispostaDiagnosticiRischioPtf;
import eltavan.financialEngine.model.impl.RispostaPtfModello;
import eltavan.financialEngine.model.impl.RispostaVerificaAderenza;
import eltavan.financialEngine.model.impl.Saldo;

/**
 * Portafogli modello (412), diagnostici (422, 423) e aderenza (432, 442). Gli attesi sono ricalcolati
 * dai portafogli, dai target, dalle settings della sezione "portafogli modello" e dai dati di
 * conf/dati/titoli.csv: pesi per asset class = ctv della classe / ctv totale, aderenza =
 * 1 - ½Σ|w1 - w2|, TEV = √Σ(Δwᵢ·σᵢ)² con σ della classe la media delle volatilita' dei suoi strumenti.
 */
public class FinancialEngineAderenzaTest {
	/**
	 * Tolerance for weights and aderenza derived through floating-point sums and divisions.
	 */
	private static final double EPS = 1e-9;

	private final FinancialEngine engine = new FinancialEngine();

	@After
	public void pulisci() {
		// FinancialEngine.cleanUp is static, so it runs after every test to keep state left by one
		// test (such as the client picked with cliente) from reaching the next.
		FinancialEngine.cleanUp();
	}

	/** Target del modello (per asset class) e dei bisogni usati dalle verifiche di aderenza. */
	private static ParametriPicking picking(boolean conBisogni) {
		ParametriPicking p = new ParametriPicking();
		p.setIdChiamata("test");
		p.setCodiceProfilo("4");
		// Both targets sum to 1. The expected aderenza values in the doc comments are computed
		// against these weights.
		p.setPtfModello(target("AZ_EUR", 0.3, "OBB_GOV", 0.4, "OBB_CORP", 0.2, "MON", 0.1));
		if (conBisogni) {
			// Without needs targets, the engine leaves the needs mapping null, as checked in
			// verificaAderenzaMigliorativaEKo.
			p.setPtfBisogni(target("LI", 0.1, "PR", 0.6, "CR", 0.3));
		}
		return p;
	}

	private static Saldo conDelta(Saldo s, double delta) {
		s.setCtvDelta(delta);
		// The quantity delta is a tenth of the value delta, e.g. -20000 gives -2000.
		s.setQtaDelta(delta / 10);
		return s;
	}

	/** ctv 50000 AZ001 (AZ_EUR), 30000 OB001 (OBB_GOV), 20000 MO001 (MON). */
	private static Portafoglio ptf1() {
		return portafoglio(saldo("AZ001", 50000), saldo("OB001", 30000), saldo("MO001", 20000));
	}

	/** ctv 30000 AZ003 (AZ_EUR), 50000 OB003 (OBB_GOV), 20000 GP001 (BIL). */
	private static Portafoglio ptf2() {
		return portafoglio(saldo("AZ003", 30000), saldo("OB003", 50000), saldo("GP001", 20000));
	}

	private static Map<String, Double> pesi(List<PtfTargetItem> items) {
		Map<String, Double> m = new LinkedHashMap<>();
		for (PtfTargetItem i : items) {
			m.put(i.getCodice(), i.getValore());
		}
		return m;
	}

	/**
	 * Parses a setting shaped "CODE:weight,CODE:weight". A missing property or an entry without
	 * ':' throws, and a repeated code keeps its last weight.
	 */
	private static Map<String, Double> pesi(String setting) {
		Map<String, Double> m = new LinkedHashMap<>();
		for (String voce : new GestorePropertiesFE().getProperty(setting).split(",")) {
			m.put(voce.split(":")[0], Double.valueOf(voce.split(":")[1]));
		}
		return m;
	}

	private static void assertPesi(Map<String, Double> attesi, Map<String, Double> pesi) {
		// Key sets must match exactly, so an extra or missing class fails even if its weight would
		// be 0. Set equality ignores order, so Map.of and LinkedHashMap compare fine.
		assertEquals(attesi.keySet(), pesi.keySet());
		for (String c : attesi.keySet()) {
			assertEquals(c, attesi.get(c), pesi.get(c), EPS);
		}
	}

	private static String codiceErrore(Risposta r) {
		assertEquals("KO", r.getEsito());
		// Only the first message's code is checked, and only after the response is confirmed KO.
		return r.getReturnMessage().get(0).getCode();
	}

	private static String messaggio(Risposta r, String codice) {
		for (ResultMessage m : r.getReturnMessage()) {
			if (codice.equals(m.getCode())) {
				return m.getMsg();
			}
		}
		// Returns null when no message carries the code, so callers that parse the result fail on
		// absence.
		return null;
	}

	/**
	 * Profilo 4: un modello per ogni modello di servizio che ne ha uno nelle settings; per asset class
	 * i pesi delle settings, per bisogno le loro somme (MON -> LI, obbligazioni e bilanciati -> PR,
	 * azioni -> CR).
	 */
	@Test
	public void ptfModelloDelProfiloPerAssetClassEPerBisogno() {
		RispostaPtfModello r = engine.elaboraRichiesta412(7, "1", paramMifid("4", "1"));

		assertEquals("OK", r.getEsito());
		// Profile 4 has a model under both service model 1 and service model 2 in the settings,
		// hence two entries.
		assertEquals(2, r.getPtfTargetList().length);
		PortafoglioTarget base = r.getPtfTargetList()[0];
		assertEquals("1-4", base.getCodice());
		assertEquals("1", base.getModelloServizio());
		assertEquals("1", base.getTipo());
		assertPesi(pesi("aderenza.ptfModello.1.4"), pesi(base.getPtfTargetItems()));
		assertEquals("2", r.getPtfTargetList()[1].getModelloServizio());
		assertPesi(pesi("aderenza.ptfModello.2.4"), pesi(r.getPtfTargetList()[1].getPtfTargetItems()));

		Request412 req = new Request412();
		req.setCodicePtf(7);
		req.setTipologia("2");
		req.setParamMifid(paramMifid("4", "1"));
		req.setIdChiamante("chi-412");
		// Tipologia "2" asks for the model by need instead of by asset class, and comes back with
		// tipo "2".
		RispostaPtfModello rb = engine.elaboraRichiesta412(req);

		Map<String, Double> w = pesi("aderenza.ptfModello.1.4");
		Map<String, Double> attesi = new LinkedHashMap<>();
		attesi.put("LI", w.get("MON"));
		// The setting must hold every class named here. A missing one unboxes null and throws
		// NullPointerException.
		attesi.put("PR", w.get("OBB_GOV") + w.get("OBB_CORP") + w.get("BIL"));
		attesi.put("CR", w.get("AZ_EUR") + w.get("AZ_USA"));
		assertEquals("chi-412", rb.getIdChiamante());
		assertEquals("2", rb.getPtfTargetList()[0].getTipo());
		assertPesi(attesi, pesi(rb.getPtfTargetList()[0].getPtfTargetItems()));
	}

	/**
	 * Pesi 0.5/0.3/0.2 (AZ_EUR, OBB_GOV, MON) contro 0.3/0.5/0.2 (AZ_EUR, OBB_GOV, BIL): aderenza
	 * 1 - ½(0.2 + 0.2 + 0.2 + 0.2) = 0.6.
	 */
	@Test
	public void diagnosticiAderenzaEAssetAllocationDeiDuePortafogli() {
		Request422 req = new Request422();
		req.setParamMifid(paramMifid("4", "1"));
		req.setPortafoglio1(ptf1());
		req.setPortafoglio2(ptf2());
		req.setFlagBisogni("1");
		RispostaDiagnosticiPtf r = engine.elaboraRichiesta422(req);

		assertEquals("OK", r.getEsito());
		// Per class: AZ_EUR |0.5-0.3|, OBB_GOV |0.3-0.5|, MON |0.2-0|, BIL |0-0.2|.
		assertEquals(1 - 0.5 * (0.2 + 0.2 + 0.2 + 0.2), r.getAderenza(), EPS);
		assertPesi(Map.of("AZ_EUR", 0.5, "OBB_GOV", 0.3, "MON", 0.2), pesi(r.getMappaturaACptf1()));
		assertPesi(Map.of("AZ_EUR", 0.3, "OBB_GOV", 0.5, "BIL", 0.2), pesi(r.getMappaturaACptf2()));
		assertNotNull(r.getMappaturaBisogniPtf1());

		// flagBisogni "0" skips the needs mapping.
		assertNull(engine.elaboraRichiesta422(paramMifid("4", "1"), ptf1(), ptf2(), "0").getMappaturaBisogniPtf1());
	}

	@Test
	public void diagnosticiRischioTevDellaDifferenzaEMisureDeiPortafogli() {
		RispostaDiagnosticiRischioPtf r = engine.elaboraRichiesta423(paramMifid("4", "1"), ptf1(), ptf2(), "0");

		// Δw is ptf1 minus ptf2. MON and BIL each appear in only one portfolio, so their full 0.2
		// counts.
		double tev = Math.sqrt(Math.pow(0.2 * sigma("AZ_EUR"), 2) + Math.pow(-0.2 * sigma("OBB_GOV"), 2)
				+ Math.pow(0.2 * sigma("MON"), 2) + Math.pow(-0.2 * sigma("BIL"), 2));
		assertEquals("OK", r.getEsito());
		assertEquals(tev, r.getTev(), EPS);
		assertEquals(0.6, r.getDiagnostici().getAderenza(), EPS);
		assertTrue(r.getRischioPtf1().getPtf().getMisurePtf().getMarketRisk() > 0);
		assertTrue(r.getRischioPtf2().getPtf().getMisurePtf().getMarketRisk() > 0);
	}

	/**
	 * Attuale 60000 AZ001, 30000 OB001, 10000 MO001; operazione -20000 AZ001, +5000 OB001, +15000
	 * OB002: risultante 0.4/0.35/0.15/0.1 (AZ_EUR, OBB_GOV, OBB_CORP, MON). Contro il modello
	 * 0.3/0.4/0.2/0.1 aderenza 1 - ½(0.1 + 0.05 + 0.05) = 0.9, attuale 1 - ½(0.3 + 0.1 + 0.2) = 0.7;
	 * bisogni 0.1/0.5/0.4 (LI, PR, CR) contro 0.1/0.6/0.3: 0.9.
	 */
	@Test
	public void verificaAderenzaDelPortafoglioRisultante() {
		Request432 req = new Request432();
		req.setParametriPicking(picking(true));
		req.setPortafoglio1(portafoglio(conDelta(saldo("AZ001", 60000), -20000), conDelta(saldo("OB001", 30000), 5000),
				conDelta(saldo("OB002", 0), 15000), saldo("MO001", 10000)));
		req.setTipoAderenza("AD");
		RispostaVerificaAderenza r = engine.elaboraRichiesta432(req);

		// Thresholds are read from the same settings the engine uses, so the test follows
		// configuration changes.
		double soglia = Double.parseDouble(new GestorePropertiesFE().getProperty("sogliaAderenza"));
		double sogliaMigliorativa = Double.parseDouble(new GestorePropertiesFE().getProperty("sogliaAderenzaMigliorativa"));
		assertEquals("OK", r.getEsito());
		assertEquals(0.9, r.getAderenza(), EPS);
		// The improvement is resulting aderenza minus current: 0.9 - 0.7.
		assertEquals(0.9 - 0.7, r.getAderenzaMigliorativa(), EPS);
		assertEquals(soglia, r.getSogliaAderenza(), EPS);
		assertEquals(sogliaMigliorativa, r.getSogliaAderenzaMigliorativa(), EPS);
		assertEquals("OK", r.getEsitoControlloAderenza());
		assertEquals("OK", r.getEsitoControlloAderenzaPtfModello());
		assertEquals("OK", r.getEsitoControlloAderenzaMigliorativa());
		assertEquals("OK", r.getEsitoControlloBisogni());
		assertTrue(r.getAlgoritmo().startsWith("ADERENZA_AC"));
		assertPesi(Map.of("AZ_EUR", 0.4, "OBB_GOV", 0.35, "OBB_CORP", 0.15, "MON", 0.1), pesi(r.getMappaturaACptf1()));
		assertPesi(Map.of("LI", 0.1, "PR", 0.5, "CR", 0.4), pesi(r.getMappaturaBisogniPtf1()));
	}

	/**
	 * Attuale 80000 AZ001, 20000 OB001 (aderenza 0.5). Verso 60000/40000: 0.7, sotto soglia ma
	 * migliorativa (+0.2), MIGL. Verso 90000/10000: 0.4, peggiore, KO. Senza target dei bisogni la
	 * mappatura per bisogno non e' calcolata.
	 */
	@Test
	public void verificaAderenzaMigliorativaEKo() {
		RispostaVerificaAderenza migl = engine.elaboraRichiesta432(picking(false),
				portafoglio(conDelta(saldo("AZ001", 80000), -20000), conDelta(saldo("OB001", 20000), 20000)), null, "AD");
		assertEquals("MIGL", migl.getEsito());
		assertEquals(0.7, migl.getAderenza(), EPS);
		assertEquals(0.7 - 0.5, migl.getAderenzaMigliorativa(), EPS);
		assertEquals("KO", migl.getEsitoControlloAderenzaPtfModello());
		assertEquals("OK", migl.getEsitoControlloAderenzaMigliorativa());
		assertEquals("MIGL", migl.getEsitoControlloAderenza());
		assertNull(migl.getMappaturaBisogniPtf1());

		RispostaVerificaAderenza ko = engine.elaboraRichiesta432(picking(false),
				portafoglio(conDelta(saldo("AZ001", 80000), 10000), conDelta(saldo("OB001", 20000), -10000)), null, "AD");
		assertEquals("KO", ko.getEsito());
		assertEquals(0.4, ko.getAderenza(), EPS);
		assertEquals("KO", ko.getEsitoControlloAderenzaMigliorativa());
	}

	/**
	 * Pesi 0.5/0.3/0.2 (AZ_EUR, OBB_GOV, MON) contro il modello 0.3/0.4/0.2/0.1 (con OBB_CORP):
	 * aderenza 1 - ½(0.2 + 0.1 + 0.1 + 0.2) = 0.7; per bisogno 0.2/0.3/0.5 contro il modello
	 * 0.1/0.6/0.3 (LI, PR, CR).
	 */
	@Test
	public void aderenzaSemplificataAlModelloEBisogni() {
		RispostaVerificaAderenza r = engine.elaboraRichiesta442(picking(true), ptf1());

		// ptf1 minus the model per class: AZ_EUR +0.2, OBB_GOV -0.1, MON +0.1, OBB_CORP -0.2.
		// Signs vanish once squared.
		double tevQuadro = Math.pow(0.2 * sigma("AZ_EUR"), 2) + Math.pow(-0.1 * sigma("OBB_GOV"), 2)
				+ Math.pow(0.1 * sigma("MON"), 2) + Math.pow(-0.2 * sigma("OBB_CORP"), 2);
		assertEquals("OK", r.getEsito());
		assertEquals(0.7, r.getAderenza(), EPS);
		assertEquals(tevQuadro, r.getTevQuadro(), EPS);
		assertPesi(Map.of("LI", 0.2, "PR", 0.3, "CR", 0.5), pesi(r.getMappaturaBisogniPtf1()));
		assertPesi(Map.of("LI", 0.1, "PR", 0.6, "CR", 0.3), pesi(r.getMappaturaPtfModelloBisogni()));
	}

	/**
	 * Profilo mancante (5), prodotto sconosciuto (4: nel secondo portafoglio, che i valorizzatori non
	 * cercano in catalogo), target senza elementi (6), portafoglio vuoto (3).
	 */
	@Test
	public void erroriDelMotore() {
		assertEquals("5", codiceErrore(engine.elaboraRichiesta412(7, "1", paramMifid(null, "1"))));
		// XX999 sits in the second portfolio, which the pricing does not look up in the catalogue,
		// yet it still yields code 4.
		assertEquals("4", codiceErrore(engine.elaboraRichiesta422(paramMifid("4", "1"), ptf1(), portafoglio(saldo("XX999", 1000)), "0")));
		ParametriPicking senzaElementi = picking(false);
		// target() with no items triggers code 6 before any aderenza is computed.
		senzaElementi.setPtfModello(target());
		assertEquals("6", codiceErrore(engine.elaboraRichiesta432(senzaElementi, ptf1(), null, "AD")));
		// An empty portfolio yields code 3.
		assertEquals("3", codiceErrore(engine.elaboraRichiesta442(picking(false), portafoglio())));
	}

	/**
	 * 9, 13, Demo52 tengono solo il modello del servizio del cliente (9 senza id di chiamata); 16
	 * converte il servizio del cliente (EVOLUTA) in quello del motore (2).
	 */
	@Test
	public void clientiPtfModelloFiltratiPerServizio() {
		for (String c : new String[] { "9", "13", "Demo52" }) {
			cliente(c);
			RispostaPtfModello r = engine.elaboraRichiesta412(7, "1", paramMifid("4", "1"));
			assertEquals(c, 1, r.getPtfTargetList().length);
			assertEquals(c, "1-4", r.getPtfTargetList()[0].getCodice());
			assertEquals(c, "9".equals(c) ? null : "test", r.getIdChiamata());
		}
		cliente("16");
		RispostaPtfModello r16 = engine.elaboraRichiesta412(7, "1", paramMifid("4", "EVOLUTA"));
		assertEquals(1, r16.getPtfTargetList().length);
		assertEquals("2", r16.getPtfTargetList()[0].getModelloServizio());
	}

	/**
	 * 0: esito dell'aderenza come messaggio (0.6 < soglia: 2). 9: codicePtf numerico obbligatorio;
	 * 9, 13, 16 sul 423: saldi tolti, idChiamante, indice di allineamento dei bisogni (chiesto con
	 * flagBisogni 1: pesi 0.2/0.3/0.5 contro 0/0.7/0.3 danno 0.6) e 9 senza id di chiamata.
	 */
	@Test
	public void clientiDiagnostici() {
		cliente("0");
		// 0.6 is below the aderenza threshold, so ESITO_ADERENZA reports "2".
		assertEquals("2", messaggio(engine.elaboraRichiesta422(paramMifid("4", "1"), ptf1(), ptf2(), "0"), "ESITO_ADERENZA"));

		cliente("9");
		// Client 9 requires a numeric codicePtf parameter; without it the request fails with code
		// 1.
		assertEquals("1", codiceErrore(engine.elaboraRichiesta422(paramMifid("4", "1"), ptf1(), ptf2(), "0")));
		for (String c : new String[] { "9", "13", "16" }) {
			cliente(c);
			ParamMifid m = paramMifid("4", "1");
			// Wrapping in ArrayList keeps the list modifiable, which List.of alone is not.
			m.setParam(new ArrayList<>(List.of(new Property("codicePtf", "12"), new Property("assicurativiFinanziari", "S"))));
			RispostaDiagnosticiRischioPtf r = engine.elaboraRichiesta423(m, ptf1(), ptf2(), "1");
			assertEquals(c, "OK", r.getEsito());
			assertNull(c, r.getRischioPtf1().getPtf().getSaldi());
			assertEquals(c, "chiamante", r.getIdChiamante());
			// Needs 0.2/0.3/0.5 against 0/0.7/0.3 give 1 - ½(0.2 + 0.4 + 0.2) = 0.6.
			assertEquals(c, 0.6, Double.parseDouble(messaggio(r, "ALLINEAMENTO")), EPS);
			assertEquals(c, "9".equals(c) ? null : "test", r.getIdChiamata());
		}
	}

	/**
	 * Acquisti su un portafoglio senza controvalore: l'aderenza dell'attuale non e' definita, quindi
	 * il miglioramento e' -1 di base e NaN per il 6; il 21 aggiunge l'allineamento ai bisogni
	 * (0.2/0.6/0.2 contro 0.1/0.6/0.3: 0.9).
	 */
	@Test
	public void clientiVerificaAderenza() {
		Portafoglio acquisti = portafoglio(conDelta(saldo("AZ001", 0), 20000), conDelta(saldo("OB001", 0), 60000),
				conDelta(saldo("MO001", 0), 20000));
		// With a current ctv of 0, the resulting weights are 0.2/0.6/0.2, but the current aderenza
		// is undefined. The base client reports -1 for the improvement.
		assertEquals(-1, engine.elaboraRichiesta432(picking(true), acquisti, null, "AD").getAderenzaMigliorativa(), EPS);

		cliente("6");
		assertTrue(Double.isNaN(engine.elaboraRichiesta432(picking(true), acquisti, null, "AD").getAderenzaMigliorativa()));

		cliente("21");
		RispostaVerificaAderenza r21 = engine.elaboraRichiesta432(picking(true), acquisti, null, "AD");
		// Needs 0.2/0.6/0.2 against 0.1/0.6/0.3 give 1 - ½(0.1 + 0 + 0.1) = 0.9.
		assertEquals(0.9, r21.getAllinamentoBisogni(), EPS);
	}
}
