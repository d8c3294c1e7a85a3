/*
 * Drives FinancialEngine's substitute (532, 533), assisted picking (542, 543, 5432, 563) and
 * critical-position (552, 553) requests over two fixed 50000 portfolios and checks the answers
 * against values recomputed in the test, chiefly the largest amount that keeps a holding at or
 * under the 0.25 concentration threshold. Each test picks a client with DatiDiProva.cliente,
 * builds its requests with the helpers at the bottom, calls a fresh FinancialEngine and finds
 * output saldi by code. FinancialEngine.cleanUp runs after every test and also inside the loops
 * that switch client, so each client's answer is computed after a reset.
 */
package it.eltavan.financialengine;

import static it.eltavan.financialengine.DatiDiProva.cliente;
import static it.eltavan.financialengine.DatiDiProva.indicatori;
import static it.eltavan.financialengine.DatiDiProva.mifidAvanzati;
import static it.eltavan.financialengine.DatiDiProva.parametriAvanzati;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;

import eltavan.financialEngine.model.impl.InfoAggiuntiva;
import eltavan.financialEngine.model.impl.Item;
import eltavan.financialEngine.model.impl.ItemExtended;
import eltavan.financialEngine.model.impl.ItemExtended12;
import eltavan.financialEngine.model.impl.ParamMifidAvanzati;
import eltavan.financialEngine.model.impl.ParamMifidAvanzatiPicking;
import eltavan.financialEngine.model.impl.ParametriAvanzati;
import eltavan.financialEngine.model.impl.ParametriAvanzatiPicking;
import eltavan.financialEngine.model.impl.ParametriPicking;
import eltavan.financialEngine.model.impl.Portafoglio;
import eltavan.financialEngine.model.impl.Property;
import eltavan.financialEngine.model.impl.Request533;
import eltavan.financialEngine.model.impl.Request542;
import eltavan.financialEngine.model.impl.Request5432;
import eltavan.financialEngine.model.impl.Request553;
import eltavan.financialEngine.model.impl.RispostaPickingAssistito;
import eltavan.financialEngine.model.impl.RispostaPosizioniCritiche;
import eltavan.financialEngine.model.impl.RispostaSostituti;
import eltavan.financialEngine.model.impl.Saldo;
import eltavan.financialEngine.model.impl.TitoloSostituti;
import eltavan.financialEngine.model.impl.VerificaProdotto;
import eltavan.financialEngine.model.impl.Vincolo;

/**
 * Sostituti (532, 533), picking assistito (542, 543, 5432, 563) e posizioni critiche (552, 553)
 * attraverso FinancialEngine. Dati degli strumenti (conf/dati/titoli.csv): classe di rischio /
 * complessita' AZ001 6/2, AZ002 7/2, AZ003 5/1, DE001 7/3 (AZ_EUR tranne AZ002), OB001 3/1, OB002
 * 4/2 (unico OBB_CORP), MO001 1/1, PZ001 2/1; soglia di concentrazione 0.25.
 */
public class FinancialEngineSostitutiTest {
	/**
	 * Absolute tolerance for ctv values and for numeric properties parsed back from strings.
	 */
	private static final double EPS = 1e-6;
	/**
	 * Concentration threshold used by massimo; posizioniCritiche552 also expects it back as the
	 * SOGLIA property "0.25".
	 */
	private static final double SOGLIA = 0.25;
	/** Quantile normale al 99% e orizzonte di 20 giorni su 252 (settings del motore di rischio). */
	private static final double Z99 = 2.3263478740408408;
	/**
	 * Holding period in years: 20/252 ≈ 0.0794, whose square root ≈ 0.2817 scales the annual VaR
	 * in the market-risk checks.
	 */
	private static final double ANNI_HP = 20.0 / 252;
	/** AZ003: volatilita' 0.20, somma dei 12 rendimenti mensili 5.3%, quindi rendimento annuo 0.053. */
	private static final double TMD_AZ003 = Math.pow(Z99 * 0.20 / 0.053, 2);

	/**
	 * cleanUp is static, so it resets the engine between tests even though each test builds its
	 * own FinancialEngine instances.
	 */
	@After
	public void pulisci() {
		FinancialEngine.cleanUp();
	}

	@Test
	public void sostituti532() {
		// Profile "5" on the picking parameters sets the risk class limit that the instruments are
		// checked against.
		RispostaSostituti r = new FinancialEngine().elaboraRichiesta532(ptfA(), parametriPicking("5"));

		// classe 5: AZ001 (6) e DE001 (7) falliscono il rischio; della loro asset class solo AZ003 (5) lo supera
		assertEquals("OK", r.getEsito());
		// Only AZ001 (class 6) and DE001 (class 7) exceed profile 5; OB001 3, MO001 1 and OB002 4
		// pass, so exactly two entries come back, in portfolio order.
		assertEquals(2, r.getPtfSostitutivi().size());
		assertSostituti(r.getPtfSostitutivi().get(0), "AZ001", "AZ003");
		assertSostituti(r.getPtfSostitutivi().get(1), "DE001", "AZ003");

		// FN900 al posto di DE001, solo nel catalogo preferenziale (properties: AZ_EUR, classe 7)
		Saldo fn900 = DatiDiProva.saldo("FN900", 5000);
		// FN900 is not in titoli.csv, so its asset class and risk class are given only through
		// these saldo properties.
		fn900.setProperties(new ArrayList<>(List.of(new InfoAggiuntiva("ASSET_CLASS", "AZ_EUR"), new InfoAggiuntiva("CLASSE_RISCHIO", "7"))));
		Portafoglio ptf = ptfA();
		// Index 1 is DE001 with 5000, so swapping in FN900 of 5000 keeps the total at 50000 and
		// the same position in the output.
		ptf.getSaldi().set(1, fn900);
		assertSostituti(new FinancialEngine().elaboraRichiesta532(ptf, parametriPicking("5")).getPtfSostitutivi().get(1), "FN900", "AZ003");
	}

	@Test
	public void sostitutiRequest533SenzaCandidatiKO() {
		// Client 21 and regime 1 from parametriAvanzati("1") add the appropriateness check on
		// complexity against knowledge 1.
		cliente("21");
		Request533 req = new Request533();
		req.setIdChiamata("test");
		req.setIdChiamante("chiamante");
		req.setPortafoglio(ptfB());
		// A null profile code leaves the risk profile to the advanced MiFID parameters, here "5".
		req.setParametriPicking(parametriPicking(null));
		req.setParametriAvanzati(parametriAvanzati("1"));
		req.setParamMifidAvanzati(mifidAvanzati("5", "RC01", "1", "RC02", "1"));

		RispostaSostituti r = new FinancialEngine().elaboraRichiesta533(req);

		// regime 1: anche appropriatezza, conoscenza 1; OB002 (complessita' 2) non ha un altro OBB_CORP
		assertEquals("KO", r.getEsito());
		// The request carries "chiamante", yet the answer reports "chiamante-av", the caller id of
		// the advanced parameters.
		assertEquals("chiamante-av", r.getIdChiamante());
		assertEquals(2, r.getPtfSostitutivi().size());
		assertSostituti(r.getPtfSostitutivi().get(0), "AZ001", "AZ003");
		// No names after the code means an empty substitute list is expected for OB002; a position
		// without any substitute makes the whole answer KO.
		assertSostituti(r.getPtfSostitutivi().get(1), "OB002");
	}

	@Test
	public void massimoAllocabileRequest542() {
		Request542 req = new Request542();
		req.setIdChiamata("test");
		req.setPortafoglio(ptfA());
		req.setParametriPicking(parametriPicking("5"));
		// Selectable items use the base composite code, so the engine must extract the instrument
		// code from the second part.
		req.setListaTitoliSelezionabili(new Item[] { item(codiceBase("AZ003")), item(codiceBase("OB001")), item(codiceBase("AZ002")) });

		RispostaPickingAssistito r = new FinancialEngine().elaboraRichiesta542(req);

		assertEquals("OK", r.getEsito());
		assertEquals(3, r.getPtfOut().getSaldi().size());
		// massimo(50000, 0) = floor((12500 - 0) / 0.75 * 100) / 100 = 16666.66 for AZ003, which is
		// not held; OB001 already has 12000, giving (12500 - 12000) / 0.75 → 666.66; AZ002 is
		// class 7 over 5, so 0.
		assertEquals(massimo(50000, 0), saldoOut(r.getPtfOut(), "AZ003").getCtv(), EPS);
		assertEquals(massimo(50000, 12000), saldoOut(r.getPtfOut(), "OB001").getCtv(), EPS);
		assertEquals(0, saldoOut(r.getPtfOut(), "AZ002").getCtv(), EPS);
	}

	@Test
	public void massimoAllocabile543() {
		// Client 12 is the one whose 543 entry point takes MiFID profiles and a
		// product-verification list instead of Item codes.
		cliente("12");
		ParametriAvanzatiPicking parametri = new ParametriAvanzatiPicking();
		parametri.setIdChiamata("test");
		parametri.setIdChiamante("chiamante");
		ParamMifidAvanzatiPicking mifid = new ParamMifidAvanzatiPicking();
		mifid.setMifidIntestatario(new ArrayList<>(List.of(indicatori("5"))));
		mifid.setMifidOrdinante(indicatori("5"));
		VerificaProdotto verifica = new VerificaProdotto();
		verifica.setVerificaProdotto(new ArrayList<>(List.of(verifica("AZ003"), verifica("DE001"), verifica("OB001"))));

		// The fourth argument is passed as null; the instruments to evaluate come from the
		// VerificaProdotto list.
		RispostaPickingAssistito r = new FinancialEngine().elaboraRichiesta543(parametri, mifid, ptfA(), null, verifica);

		assertEquals("chiamante", r.getIdChiamante());
		Saldo az003 = saldoOut(r.getPtfOut(), "AZ003");
		assertEquals(massimo(50000, 0), az003.getCtv(), EPS);
		assertEquals("1", az003.getProperty("ALLOCABILE"));
		// "S" is the sub-account code set on the verification item, carried into the output saldo.
		assertEquals("S", az003.getCodiceSottoRapporto());
		// Expected VaR of the allocated amount: 2.3263 * 0.20 * 16666.66 * 0.2817 ≈ 2184.6,
		// checked to within one cent.
		assertEquals(Z99 * 0.20 * az003.getCtv() * Math.sqrt(ANNI_HP), az003.getMisureSaldo().getMarketRisk(), 0.01);
		assertEquals(massimo(50000, 12000), saldoOut(r.getPtfOut(), "OB001").getCtv(), EPS);
		Saldo de001 = saldoOut(r.getPtfOut(), "DE001");
		assertEquals(0, de001.getCtv(), EPS);
		assertEquals("0", de001.getProperty("ALLOCABILE"));
		// DE001 is refused with a reason naming its class 7 against profile 5, and ALLOCABILE "0"
		// marks it as not allocable.
		assertEquals("classe di rischio 7 oltre 5", de001.getProperty("RISCHIO"));

		// senza ordinante: la richiesta si costruisce e da' gli stessi massimi
		mifid.setMifidOrdinante(null);
		r = new FinancialEngine().elaboraRichiesta543(parametri, mifid, ptfA(), null, verifica);
		assertEquals(massimo(50000, 0), saldoOut(r.getPtfOut(), "AZ003").getCtv(), EPS);
	}

	@Test
	public void massimoAllocabileRequest5432LimitatoDallImportoInvestibile() {
		ParametriPicking pp = parametriPicking(null);
		// A 5000 investable amount is below the 16666.66 concentration cap, so it is the binding
		// limit for AZ003.
		pp.setImportoInvestibile(5000d);
		Request5432 req = request5432(ptfA(), pp, parametriAvanzati(null), mifidAvanzati("5"), item(codiceBase("AZ003")), item(codiceBase("OB001")));

		RispostaPickingAssistito r = new FinancialEngine().elaboraRichiesta5432(req);

		// AZ003 si fermerebbe a 16666.66 per la concentrazione: vale l'importo investibile
		assertEquals("OK", r.getEsito());
		assertEquals(5000, saldoOut(r.getPtfOut(), "AZ003").getCtv(), EPS);
		// OB001's cap of 666.66 is already under 5000, so the investable amount leaves it
		// unchanged.
		assertEquals(massimo(50000, 12000), saldoOut(r.getPtfOut(), "OB001").getCtv(), EPS);
	}

	@Test
	public void massimoAllocabile563Request5432() {
		cliente("21");
		// Client 21 items must use the dotted codice21 layout rather than the pipe-separated base
		// code.
		Request5432 req = request5432(ptfA(), parametriPicking(null), parametriAvanzati("1"), mifidAvanzati("5", "RC01", "1"),
				item(codice21("AZ003")), item(codice21("OB002")));

		RispostaPickingAssistito r = new FinancialEngine().elaboraRichiesta563(req);

		assertEquals("OK", r.getEsito());
		Saldo az003 = saldoOut(r.getPtfOut(), "AZ003");
		double x = massimo(50000, 0);
		assertEquals(x, az003.getCtv(), EPS);
		// Reported concentration is the new weight: 16666.66 / 66666.66 ≈ 0.25, the threshold
		// itself.
		assertEquals(x / (50000 + x), Double.parseDouble(az003.getProperty("CONCENTRAZIONE")), EPS);
		// OB002 (11000 in portafoglio) ha complessita' 2 oltre la conoscenza 1
		Saldo ob002 = saldoOut(r.getPtfOut(), "OB002");
		// OB002 has complexity 2 over knowledge 1, so nothing may be added despite its 11000
		// holding.
		assertEquals(0, ob002.getCtv(), EPS);

		// un vincolo di al piu' 5000 su AZ003
		Item codice = new Item();
		codice.setAttributo("CODICE");
		codice.setValore("AZ003");
		Vincolo vincolo = new Vincolo();
		vincolo.setItems(new ArrayList<>(List.of(codice)));
		vincolo.setMax(5000d);
		req.getParametriPicking().setVincoli(new Vincolo[] { vincolo });
		// A constraint matched on attribute CODICE with max 5000 caps AZ003 the same way the
		// investable amount did.
		assertEquals(5000, saldoOut(new FinancialEngine().elaboraRichiesta563(req).getPtfOut(), "AZ003").getCtv(), EPS);
		// These two checks read ob002 from the first 563 answer, not from the rerun:
		// APPROPRIATEZZA holds the complexity 2 and CONCENTRAZIONE the current weight 11000/50000
		// = 0.22.
		assertEquals(2, Double.parseDouble(ob002.getProperty("APPROPRIATEZZA")), EPS);
		assertEquals(11000.0 / 50000, Double.parseDouble(ob002.getProperty("CONCENTRAZIONE")), EPS);
	}

	@Test
	public void posizioniCritiche552() {
		// Total 50000: OB001's 20000 weighs 0.4, over 0.25, while no other position exceeds 0.2.
		Portafoglio ptf = DatiDiProva.portafoglio(DatiDiProva.saldo("AZ001", 10000), DatiDiProva.saldo("DE001", 5000),
				DatiDiProva.saldo("OB001", 20000), DatiDiProva.saldo("MO001", 10000), DatiDiProva.saldo("OB002", 5000));

		RispostaPosizioniCritiche r = new FinancialEngine().elaboraRichiesta552(ptf, parametriPicking("5"));

		assertEquals("OK", r.getEsito());
		List<Saldo> critici = r.getPtfSelezionato().getSaldi();
		assertEquals(3, critici.size());
		// Each critical row holds the failed check, the measured value and the threshold; AZ001
		// and DE001 fail on risk class, OB001 on concentration, and OB002 (class 4, weight 0.1) is
		// not listed.
		assertCritico(critici.get(0), "AZ001", 10000, "RISCHIO", 6, "5");
		assertCritico(critici.get(1), "DE001", 5000, "RISCHIO", 7, "5");
		assertCritico(critici.get(2), "OB001", 20000, "CONCENTRAZIONE", 20000.0 / 50000, "0.25");
	}

	@Test
	public void posizioniCriticheRequest553() {
		cliente("21");
		Request553 req = new Request553();
		req.setIdChiamata("test");
		req.setIdChiamante("chiamante");
		req.setPortafoglio(ptfB());
		req.setParametriPicking(parametriPicking(null));
		req.setParametriAvanzati(parametriAvanzati("1"));
		req.setParamMifidAvanzati(mifidAvanzati("5", "RC01", "1", "RC02", "1"));

		RispostaPosizioniCritiche r = new FinancialEngine().elaboraRichiesta553(req);

		assertEquals("OK", r.getEsito());
		assertEquals("chiamante-av", r.getIdChiamante());
		// ptfB weights stay at or under 0.24, so no concentration rows; AZ001 yields two rows,
		// risk class 6 and complexity 2, while OB002 fails only appropriateness.
		List<Saldo> critici = r.getPtfSelezionato().getSaldi();
		assertEquals(3, critici.size());
		assertCritico(critici.get(0), "AZ001", 10000, "RISCHIO", 6, "5");
		assertCritico(critici.get(1), "AZ001", 10000, "APPROPRIATEZZA", 2, "1");
		assertCritico(critici.get(2), "OB002", 12000, "APPROPRIATEZZA", 2, "1");
	}

	@Test
	public void portafoglioVuotoEProfiloMancanteDannoKO() {
		// An empty portfolio gives KO with engine code 3 and a fixed message.
		RispostaPosizioniCritiche vuoto = new FinancialEngine().elaboraRichiesta552(DatiDiProva.portafoglio(), parametriPicking("5"));
		assertEquals("KO", vuoto.getEsito());
		assertEquals("3", vuoto.getReturnMessage().get(0).getCode());
		assertEquals("Errore nella chiamata posizioni critiche: portafoglio vuoto", vuoto.getReturnMessage().get(0).getMsg());

		// 543 senza intestatari: nessun profilo MiFID con cui eseguire i controlli
		cliente("12");
		ParametriAvanzatiPicking parametri = new ParametriAvanzatiPicking();
		parametri.setIdChiamata("test");
		ParamMifidAvanzatiPicking mifid = new ParamMifidAvanzatiPicking();
		mifid.setMifidOrdinante(indicatori("5"));
		VerificaProdotto verifica = new VerificaProdotto();
		verifica.setVerificaProdotto(new ArrayList<>(List.of(verifica("AZ003"))));
		RispostaPickingAssistito senzaProfilo = new FinancialEngine().elaboraRichiesta543(parametri, mifid, ptfA(), null, verifica);
		assertEquals("KO", senzaProfilo.getEsito());
		assertEquals("5", senzaProfilo.getReturnMessage().get(0).getCode());
	}

	/**
	 * Il codice dei titoli in essere secondo il cliente: 0 e 1 il codice di rischio, 3 banca|interno|rischio,
	 * 21 interno e aggregato.
	 */
	@Test
	public void clientiSostituti532() {
		// Each pair is a client and the code it gives the held AZ001 in the substitutes list: the
		// risk code for 0 and 1, bank|internal|risk for 3, internal code followed by the aggregate
		// code for 21.
		String[][] casi = { { "0", "AZ001" }, { "1", "AZ001" }, { "3", "01|IT0000000001|AZ001" }, { "21", "IT0000000001....GP001" } };
		for (String[] caso : casi) {
			cliente(caso[0]);
			Saldo az001 = DatiDiProva.saldo("AZ001", 10000);
			az001.setCodInterno("IT0000000001");
			// Only client 21 builds its code from the aggregate, so only there is codAggr set.
			if ("21".equals(caso[0])) {
				az001.setCodAggr("GP001");
			}
			Portafoglio ptf = DatiDiProva.portafoglio(az001, DatiDiProva.saldo("OB001", 12000), DatiDiProva.saldo("MO001", 12000),
					DatiDiProva.saldo("OB002", 11000), DatiDiProva.saldo("PZ001", 5000));

			RispostaSostituti r = new FinancialEngine().elaboraRichiesta532(ptf, parametriPicking("5"));

			// In this portfolio only AZ001 (class 6) fails profile 5, since OB001, MO001, OB002
			// and PZ001 are classes 3, 1, 4 and 2.
			assertEquals(caso[0], 1, r.getPtfSostitutivi().size());
			assertSostituti(r.getPtfSostitutivi().get(0), caso[1], "AZ003");
			// Resets the engine before the next client of the loop is selected.
			FinancialEngine.cleanUp();
		}
	}

	/**
	 * Gli override della richiesta 54 e della sua risposta: l'id del chiamante, il codice dei titoli
	 * selezionabili, le misure del saldo, il TMD, il ctv51 e le properties del massimo allocabile.
	 */
	@Test
	public void clientiPickingAssistito542() {
		double x = massimo(50000, 0);
		// VaR of the AZ003 cap x = 16666.66 over 20 days at 99%, as for 543.
		double var = Z99 * 0.20 * x * Math.sqrt(ANNI_HP);

		RispostaPickingAssistito r0 = pickingAssistito("0", "AZ003");
		assertEquals(x, saldoOut(r0.getPtfOut(), "AZ003").getCtv(), EPS);
		// Client 0 copies the item's ctv51 of 123 into a property, formatted as a double.
		assertEquals("123.0", saldoOut(r0.getPtfOut(), "AZ003").getProperty("ctv51"));

		RispostaPickingAssistito r2 = pickingAssistito("2", "AZ003");
		assertEquals("chiamante", r2.getIdChiamante());
		// Client 2 returns the caller id from the picking parameters but no call id.
		assertNull(r2.getIdChiamata());
		assertEquals(var, saldoOut(r2.getPtfOut(), "AZ003").getMisureSaldo().getMarketRisk(), 0.01);

		// Client 6 reads the composite code with '-' separators, so the base code is rewritten as
		// 01-AZ003-S0-R1-TR.
		RispostaPickingAssistito r6 = pickingAssistito("6", codiceBase("AZ003").replace('|', '-'));
		// Client 6 adds the risk class as a property, formatted as a double.
		assertEquals("5.0", saldoOut(r6.getPtfOut(), "AZ003").getProperty("RISCHIO"));
		assertEquals(x / (50000 + x), Double.parseDouble(saldoOut(r6.getPtfOut(), "AZ003").getProperty("CONCENTRAZIONE")), EPS);

		for (String cliente : new String[] { "9", "13", "16" }) {
			RispostaPickingAssistito r = pickingAssistito(cliente, "AZ003");
			assertEquals(cliente, "chiamante", r.getIdChiamante());
			// Clients 9, 13 and 16 put AZ003's TMD in the holding period: (2.3263 * 0.20 /
			// 0.053)^2 ≈ 77.07.
			assertEquals(cliente, TMD_AZ003, saldoOut(r.getPtfOut(), "AZ003").getMisureSaldo().getHoldingPeriod(), 1e-6);
		}

		RispostaPickingAssistito r18 = pickingAssistito("18", "AZ003");
		// Client 18 reports the same TMD as a property instead.
		assertEquals(TMD_AZ003, Double.parseDouble(saldoOut(r18.getPtfOut(), "AZ003").getProperty("TMD")), 1e-6);

		// 14 non ha un estrattore del codice dall'item: il titolo selezionabile resta senza codice
		RispostaPickingAssistito r14 = pickingAssistito("14", "AZ003");
		assertEquals("KO", r14.getEsito());
		assertEquals("chiamante", r14.getIdChiamante());
		// With no code taken from the item the engine answers code 4, the same code as for an
		// instrument without data in 212.
		assertEquals("4", r14.getReturnMessage().get(0).getCode());
	}

	/** 542 dei valorizzatori di base e del cliente 6 con un codice senza la terza parte (sottorapporto e PAC). */
	@Test
	public void pickingAssistito542ConCodiceSenzaTerzaParte() {
		// The base code with only bank and internal code, and client 6's dashed form of it, must
		// still give the full AZ003 maximum.
		for (String[] c : new String[][] { { "", "01|AZ003" }, { "6", "01-AZ003" } }) {
			RispostaPickingAssistito r = pickingAssistito(c[0], c[1]);
			assertEquals(c[0], "OK", r.getEsito());
			assertEquals(c[0], massimo(50000, 0), saldoOut(r.getPtfOut(), "AZ003").getCtv(), EPS);
		}
	}

	@Test
	public void cliente16Request5432PrendeIlChiamanteDaiParametriAvanzati() {
		cliente("16");
		// itemCompleto carries every code, so client 16 needs no extraction from the item value.
		Request5432 req = request5432(ptfA(), parametriPicking(null), parametriAvanzati(null), mifidAvanzati("5"), itemCompleto("AZ003"));

		RispostaPickingAssistito r = new FinancialEngine().elaboraRichiesta5432(req);

		assertEquals("chiamante-av", r.getIdChiamante());
		assertEquals(massimo(50000, 0), saldoOut(r.getPtfOut(), "AZ003").getCtv(), EPS);
	}

	// ---------- helper ----------

	/** Il massimo aggiungibile a un titolo con gia' in portafoglio su un totale: (s T - c) / (1 - s), al centesimo per difetto. */
	private static double massimo(double totale, double gia) {
		// Adding x to a holding c in total T gives weight (c + x)/(T + x); setting it to s gives x
		// = (sT - c)/(1 - s), floored to cents so the weight never exceeds s; e.g. T 50000, c
		// 12000 → 666.666... → 666.66.
		return Math.floor((SOGLIA * totale - gia) / (1 - SOGLIA) * 100) / 100;
	}

	/** AZ001 10000, DE001 5000, OB001 12000, MO001 12000, OB002 11000: totale 50000, pesi fino a 0.24. */
	private static Portafoglio ptfA() {
		// Total 10000 + 5000 + 12000 + 12000 + 11000 = 50000.
		return DatiDiProva.portafoglio(DatiDiProva.saldo("AZ001", 10000), DatiDiProva.saldo("DE001", 5000), DatiDiProva.saldo("OB001", 12000),
				DatiDiProva.saldo("MO001", 12000), DatiDiProva.saldo("OB002", 11000));
	}

	/** AZ001 10000, OB002 12000, OB001 12000, MO001 12000, PZ001 4000: totale 50000, pesi fino a 0.24. */
	private static Portafoglio ptfB() {
		// Total 10000 + 12000 + 12000 + 12000 + 4000 = 50000.
		return DatiDiProva.portafoglio(DatiDiProva.saldo("AZ001", 10000), DatiDiProva.saldo("OB002", 12000), DatiDiProva.saldo("OB001", 12000),
				DatiDiProva.saldo("MO001", 12000), DatiDiProva.saldo("PZ001", 4000));
	}

	private static ParametriPicking parametriPicking(String profilo) {
		ParametriPicking p = new ParametriPicking();
		p.setIdChiamata("test");
		p.setIdChiamante("chiamante");
		// A null profile code hands the risk profile over to the advanced MiFID parameters.
		p.setCodiceProfilo(profilo);
		p.setServizio("1");
		p.setParam(new ArrayList<>(List.of(new Property("assicurativiFinanziari", "1"))));
		return p;
	}

	private static Request5432 request5432(Portafoglio ptf, ParametriPicking pp, ParametriAvanzati av, ParamMifidAvanzati mifid, Item... items) {
		Request5432 req = new Request5432();
		req.setIdChiamata("test");
		req.setIdChiamante("chiamante");
		req.setPortafoglio(ptf);
		req.setParametriPicking(pp);
		req.setParametriAvanzati(av);
		req.setParamMifidAvanzati(mifid);
		req.setListaTitoliSelezionabili(items);
		return req;
	}

	/** Il codice composto di un saldo di DatiDiProva per i valorizzatori di base: banca|interno|sottorapporto+PAC|rapporto|tipo. */
	private static String codiceBase(String codice) {
		// For AZ003 this gives 01|AZ003|S0|R1|TR; the third part joins sub-account S and PAC 0.
		return "01|" + codice + "|S0|R1|TR";
	}

	/** Lo stesso per il cliente 21: interno.rischio.banca.filiale.aggregato.rapporto.sottorapporto.tipo. */
	private static String codice21(String codice) {
		// For AZ003 this gives AZ003.AZ003.01...R1.S.TR, with branch and aggregate left empty.
		return codice + "." + codice + ".01...R1.S.TR";
	}

	private static Item item(String valore) {
		Item i = new Item();
		// The attribute is ISIN while the value is a composite code, so results depend on how each
		// client reads the value.
		i.setAttributo("ISIN");
		i.setValore(valore);
		return i;
	}

	/** Item con tutti i codici (rischio, banca, filiale, rapporto...) e ctv51 123. */
	private static ItemExtended itemCompleto(String codice) {
		ItemExtended i = new ItemExtended();
		i.setAttributo("ISIN");
		i.setValore(codice);
		i.setCodRischio(codice);
		i.setCodiceBanca("01");
		i.setCodiceFiliale("F");
		i.setCodiceRapporto("R1");
		i.setCodiceSottoRapporto("S");
		i.setCodiceTipoRapporto("TR");
		// 123 is the value client 0 is expected to echo as the ctv51 property.
		i.setCtv51(123d);
		return i;
	}

	private static ItemExtended12 verifica(String codice) {
		ItemExtended12 i = new ItemExtended12();
		i.setAttributo("ISIN");
		// The verification item has no value field set; the instrument is identified by its
		// internal and risk codes.
		i.setCodInterno(codice);
		i.setCodRischio(codice);
		i.setCodiceBanca("01");
		i.setCodiceRapporto("R1");
		i.setCodiceSottoRapporto("S");
		i.setCodiceTipoRapporto("TR");
		return i;
	}

	/** 542 sul portafoglio A, profilo 5, con il cliente dato e il solo titolo selezionabile dato. */
	private static RispostaPickingAssistito pickingAssistito(String cliente, String valore) {
		cliente(cliente);
		// The item keeps every code of itemCompleto; only its value is replaced by the code layout
		// under test.
		ItemExtended item = itemCompleto("AZ003");
		item.setValore(valore);
		RispostaPickingAssistito r = new FinancialEngine().elaboraRichiesta542(ptfA(), parametriPicking("5"), new Item[] { item });
		// Cleans up right away so the next call with another client starts from a reset engine.
		FinancialEngine.cleanUp();
		return r;
	}

	/** Il saldo in uscita del titolo: codice interno o di rischio uguale al codice. */
	private static Saldo saldoOut(Portafoglio ptf, String codice) {
		for (Saldo s : ptf.getSaldi()) {
			// Matching the internal or the risk code lets the helper find both held and newly
			// allocated saldi.
			if (codice.equals(s.getCodInterno()) || codice.equals(s.getCodRischio())) {
				return s;
			}
		}
		// A missing code fails the test at once instead of leading to a null dereference later.
		throw new AssertionError("nessun saldo " + codice + " in uscita");
	}

	private static void assertSostituti(TitoloSostituti t, String codice, String... sostituti) {
		assertEquals(codice, t.getCodice());
		// List equality, so both the order and the count of substitutes must match.
		assertEquals(Arrays.asList(sostituti), t.getTitoliSostitutivi());
	}

	private static void assertCritico(Saldo s, String codice, double ctv, String controllo, double valore, String soglia) {
		assertEquals(codice, s.getCodInterno());
		assertEquals(ctv, s.getCtv(), EPS);
		assertEquals(controllo, s.getProperty("CONTROLLO"));
		assertEquals(valore, Double.parseDouble(s.getProperty("VALORE")), EPS);
		assertEquals(soglia, s.getProperty("SOGLIA"));
		// Exactly three properties, CONTROLLO, VALORE and SOGLIA, so any extra property added to a
		// critical saldo fails the check.
		assertEquals(3, s.getProperties().size());
	}
}
