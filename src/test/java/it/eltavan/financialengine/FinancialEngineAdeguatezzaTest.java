/*
 * JUnit tests that drive FinancialEngine through adequacy requests 31, 312, 313, 314, 315 and 352,
 * plus picking request 622, on small portfolios built by DatiDiProva. They check outcome codes,
 * risk, concentration and appropriateness values, coverages and the title codes echoed back.
 * Expected values are weighted averages of the counter-values by the classes or complexities the
 * tests assume (AZ001 6, OB001 3, OB002 4, MO001 1, PZ001 2, OB003 3, GP001 4, DE001 7). Many
 * tests first pick a client setting through cliente, a global property, and reset it with cleanUp
 * so it does not carry into the next test or loop pass.
 */
package it.eltavan.financialengine;

import static it.eltavan.financialengine.DatiDiProva.mifidAvanzati;
import static it.eltavan.financialengine.DatiDiProva.paramMifid;
import static it.eltavan.financialengine.DatiDiProva.parametriAvanzati;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;

import eltavan.financialEngine.model.impl.CodiceTitolo;
import eltavan.financialEngine.model.impl.InfoAggiuntiva;
import eltavan.financialEngine.model.impl.Operazione;
import eltavan.financialEngine.model.impl.OperazioniGiornata;
import eltavan.financialEngine.model.impl.ParamMifid;
import eltavan.financialEngine.model.impl.ParametriAvanzati;
import eltavan.financialEngine.model.impl.ParametriPicking;
import eltavan.financialEngine.model.impl.Portafoglio;
import eltavan.financialEngine.model.impl.PropertiesBeneficio;
import eltavan.financialEngine.model.impl.Property;
import eltavan.financialEngine.model.impl.Rapporto;
import eltavan.financialEngine.model.impl.Request312;
import eltavan.financialEngine.model.impl.Request313;
import eltavan.financialEngine.model.impl.Request314;
import eltavan.financialEngine.model.impl.Request315;
import eltavan.financialEngine.model.impl.ResponseAdeguatezzaAppropriatezzaPtf;
import eltavan.financialEngine.model.impl.ResponseAdeguatezzaPtf;
import eltavan.financialEngine.model.impl.ResponseAdeguatezzaRapporti;
import eltavan.financialEngine.model.impl.ResponseBeneficioPtf;
import eltavan.financialEngine.model.impl.ResultAdeguatezzaRapporto;
import eltavan.financialEngine.model.impl.ResultControllo;
import eltavan.financialEngine.model.impl.ResultControlloBeneficio;
import eltavan.financialEngine.model.impl.ResultSingoloTit;
import eltavan.financialEngine.model.impl.Saldo;
import it.eltavan.financialengine.util.GestorePropertiesFE;

/**
 * I lavori di adeguatezza (31, 312, 313, 314, 315, 352): controlli di rischio, concentrazione e
 * appropriatezza sui portafogli di prova, gli errori e i valorizzatori dei clienti.
 */
public class FinancialEngineAdeguatezzaTest {
	/**
	 * Tight tolerance for double comparisons, since every expected value is an exact ratio of
	 * small counter-values.
	 */
	private static final double EPS = 1e-9;

	/**
	 * Runs after each test, so the client set through cliente is cleared even when an assertion
	 * fails halfway.
	 */
	@After
	public void pulisci() {
		FinancialEngine.cleanUp();
	}

	// ---------- lavori ----------

	@Test
	public void richiesta31ControllaRischioEConcentrazioneDelPortafoglioDopoLOperazione() {
		// OB001 holds 300 and loses 100, MO001 holds 200 and gains 100, so after the operation
		// OB001 is 200 and MO001 is 300 while the total stays 1000.
		Saldo ob001 = DatiDiProva.saldo("OB001", 300);
		ob001.setCtvDelta(-100);
		Saldo mo001 = DatiDiProva.saldo("MO001", 200);
		mo001.setCtvDelta(100);
		Portafoglio ptf = DatiDiProva.portafoglio(DatiDiProva.saldo("AZ001", 200), ob001, DatiDiProva.saldo("OB002", 200), mo001,
				DatiDiProva.saldo("PZ001", 100));

		// Profile "5" is the threshold each per-title result reports as SOGLIA.
		ResponseAdeguatezzaPtf r = new FinancialEngine().elaboraRichiesta31(ptf, paramMifid("5", "1"));

		assertEquals("2", r.getEsito());
		assertEquals(2, r.getRisultato().getEsito());
		ResultControllo rischio = controllo(r.getRisultato().getResultControlli(), "RISCHIO");
		assertEquals(2, rischio.getEsito());
		// Weighted on post-operation values: (1200 + 600 + 800 + 300 + 200) / 1000 = 3.1.
		assertEquals((200 * 6 + 200 * 3 + 200 * 4 + 300 * 1 + 100 * 2) / 1000.0, rischio.getValore(), EPS);
		// 0.8 is 800 of 1000, the value left once AZ001 (class 6, above threshold 5) is set aside;
		// AZ001 is the first result and carries esito 2.
		assertEquals(0.8, rischio.getCopertura(), EPS);
		ResultSingoloTit az001 = rischio.getResultTitoli().get(0);
		assertEquals(2, az001.getEsito());
		assertEquals(6, az001.getValore(), EPS);
		assertEquals("5", info(az001.getInfoAggiuntive(), "SOGLIA"));
		assertEquals(0, rischio.getResultTitoli().get(1).getEsito());
		ResultControllo concentrazione = controllo(r.getRisultato().getResultControlli(), "CONCENTRAZIONE");
		assertEquals(2, concentrazione.getEsito());
		// Concentration is the largest weight, MO001's 300 / 1000; MO001 is the fourth title
		// (index 3) and the only one counted in NUMERO_KO.
		assertEquals(0.3, concentrazione.getValore(), EPS);
		assertEquals(0.3, concentrazione.getResultTitoli().get(3).getValore(), EPS);
		assertEquals(2, concentrazione.getResultTitoli().get(3).getEsito());
		assertEquals("1", info(concentrazione.getProperties(), "NUMERO_KO"));
	}

	@Test
	public void richiesta312ConIdDellaChiamataEConRequest312() {
		ParamMifid param = paramMifid("6", "1");
		param.setIdChiamata("id312");
		// Four equal holdings of 250 give a maximum weight of 0.25 and risk (6 + 3 + 4 + 1) / 4 =
		// 3.5, within profile 6, so the outcome is "0"; the call id comes from the MiFID
		// parameters.
		ResponseAdeguatezzaPtf r = new FinancialEngine().elaboraRichiesta312(ptfUguale(), param);
		assertEquals("0", r.getEsito());
		assertEquals("id312", r.getIdChiamata());
		assertEquals(0.25, controllo(r.getRisultato().getResultControlli(), "CONCENTRAZIONE").getValore(), EPS);
		assertEquals(3.5, controllo(r.getRisultato().getResultControlli(), "RISCHIO").getValore(), EPS);

		// Same portfolio through the Request312 overload, whose own call id is echoed; with
		// profile 3, AZ001 (6) and OB002 (4) exceed it, leaving 500 of 1000, hence coverage 0.5
		// and outcome "2".
		Request312 request = new Request312();
		request.setIdChiamata("req312");
		request.setPortafoglio(ptfUguale());
		request.setParamMifid(paramMifid("3", "1"));
		r = new FinancialEngine().elaboraRichiesta312(request);
		assertEquals("2", r.getEsito());
		assertEquals("req312", r.getIdChiamata());
		assertEquals(0.5, controllo(r.getRisultato().getResultControlli(), "RISCHIO").getCopertura(), EPS);
	}

	@Test
	public void richiesta313ConOperazioniDelGiornoECorrenti() {
		// Client 21; the null second argument leaves SEPARATORE_CODICE as configured.
		cliente("21", null);
		// Profile 4; the held 1000 is joined by the day's OB003 purchase of 100 and the current
		// AZ001 purchase of 200, for a total of 1300.
		ResponseAdeguatezzaAppropriatezzaPtf r = new FinancialEngine().elaboraRichiesta313(parametriAvanzati(null), mifidAvanzati("4"),
				ptf313(), operazioniGiornata313(), operazioniCorrenti313());

		assertEquals("2", r.getEsito());
		assertEquals(Integer.valueOf(401), r.getCodiceErrore());
		assertEquals("chiamante-av", r.getIdChiamante());
		ResultControllo rischio = controllo(Arrays.asList(r.getRisultatoAdeguatezza().getResultControlli()), "RISCHIO");
		// 300 OB001, 300 OB002, 200 MO001, 200 PZ001, 100 OB003 comprato in giornata, 200 AZ001 comprato ora
		assertEquals((300 * 3 + 300 * 4 + 200 * 1 + 200 * 2 + 100 * 3 + 200 * 6) / 1300.0, rischio.getValore(), EPS);
		// The current purchase comes last (index 5) and keeps the bank and rapport codes set by
		// DatiDiProva.saldo; its class 6 above profile 4 gives esito 2.
		ResultSingoloTit az001 = rischio.getResultTitoli().get(5);
		assertEquals(2, az001.getEsito());
		assertEquals("AZ001", az001.getCodiceTitolo().getCodInterno());
		assertEquals("01", az001.getCodiceTitolo().getCodiceBanca());
		assertEquals("R1", az001.getCodiceTitolo().getCodiceRapporto());
		// Index 4 is the day's OB003 purchase, whose coverage is its own 100 of 1300.
		assertEquals(100 / 1300.0, rischio.getResultTitoli().get(4).getCopertura(), EPS);
		assertEquals(0, controllo(Arrays.asList(r.getRisultatoAdeguatezza().getResultControlli()), "CONCENTRAZIONE").getEsito());

		// Through the Request313 overload the caller id "altro" set on the request is the one
		// echoed, not "chiamante-av" from the advanced parameters, and profile 6 clears the risk
		// breach, so no error code is set.
		Request313 request = new Request313();
		request.setIdChiamata("req313");
		request.setIdChiamante("altro");
		request.setParametriAvanzati(parametriAvanzati(null));
		request.setParamMifidAvanzati(mifidAvanzati("6"));
		request.setPortafoglio(ptf313());
		request.setOperazioniGiornata(operazioniGiornata313());
		request.setOperazioniCorrenti(operazioniCorrenti313());
		r = new FinancialEngine().elaboraRichiesta313(request);
		assertEquals("0", r.getEsito());
		assertEquals("altro", r.getIdChiamante());
		assertNull(r.getCodiceErrore());
	}

	@Test
	public void clienti313TitoloSelezionatoInGiornataGiaInPortafoglio() {
		// A SELEZIONATO operation of the day on a title already held must add to that holding
		// rather than appear as a separate one.
		OperazioniGiornata og = new OperazioniGiornata();
		og.setOperazioni(new Operazione[] { operazione("SELEZIONATO", DatiDiProva.saldo("OB001", 100)) });
		for (String c : new String[] { "21", "12" }) {
			cliente(c, null);
			// Checked for both clients 21 and 12: OB001 becomes 300 + 100 = 400 of a 700 total.
			ResponseAdeguatezzaAppropriatezzaPtf r = new FinancialEngine().elaboraRichiesta313(parametriAvanzati(null), mifidAvanzati("4"),
					DatiDiProva.portafoglio(DatiDiProva.saldo("OB001", 300), DatiDiProva.saldo("MO001", 300)), og, null);
			// OB001 300 + 100 selezionati, MO001 300
			assertEquals(c, 400 / 700.0, controllo(Arrays.asList(r.getRisultatoAdeguatezza().getResultControlli()), "CONCENTRAZIONE").getValore(),
					EPS);
			// Reset inside the loop, because @After runs only once after the whole test and the
			// next client must start from a clean setting.
			FinancialEngine.cleanUp();
		}
	}

	@Test
	public void richiesta314ConBeneficioDelleOperazioni() {
		// Client 12 with eseguiBeneficio 1, so the response also compares the portfolio before and
		// after the operations.
		cliente("12", null);
		ParametriAvanzati parametri = parametriAvanzati(null);
		parametri.setEseguiBeneficio(1);
		// After selling 200 of AZ001 and buying 200 of OB003, each of the five titles holds 200 of
		// 1000: risk (6 + 3 + 4 + 1 + 3) × 0.2 = 3.4, with AZ001 still beyond profile 5.
		ResponseBeneficioPtf r = new FinancialEngine().elaboraRichiesta314(parametri, mifidAvanzati("5"), ptf314(), null, operazioni314(),
				null);

		// dopo: AZ001 200 (classe 6 oltre il profilo 5), OB001, OB002, MO001, OB003 200 ciascuno
		assertEquals("2", r.getEsito());
		assertEquals(Integer.valueOf(401), r.getCodiceErrore());
		ResultControllo rischio = controllo(Arrays.asList(r.getRisultatoAdeguatezza().getResultControlli()), "RISCHIO");
		assertEquals(3.4, rischio.getValore(), EPS);
		// The AZ001 result echoes rapport R1 from DatiDiProva.saldo.
		assertEquals("AZ001", rischio.getResultTitoli().get(0).getCodiceTitolo().getCodInterno());
		assertEquals("R1", rischio.getResultTitoli().get(0).getCodiceTitolo().getCodiceRapporto());
		// prima: AZ001 400, OB001, OB002, MO001 200: rischio medio 4.0, peso massimo 0.4
		assertEquals("1", r.getEsitoBeneficioAtteso());
		assertEquals(1, r.getRisultatoBeneficioAtteso().getEsito());
		// The benefit controls are read by position, RISCHIO first and CONCENTRAZIONE second.
		ResultControlloBeneficio bRischio = r.getRisultatoBeneficioAtteso().getResultControlli().get(0);
		assertEquals("RISCHIO", bRischio.getCodice());
		assertEquals(1, bRischio.getEsito());
		// Before: (2400 + 600 + 800 + 200) / 1000 = 4.0 and maximum weight 400 / 1000 = 0.4;
		// afterwards they are 3.4 and 0.2, and the benefit outcome is "1".
		assertEquals(4.0, Double.parseDouble(info(bRischio.getProperties(), "VALORE_PRIMA")), EPS);
		assertEquals(3.4, Double.parseDouble(info(bRischio.getProperties(), "VALORE_DOPO")), EPS);
		ResultControlloBeneficio bConcentrazione = r.getRisultatoBeneficioAtteso().getResultControlli().get(1);
		assertEquals(0.4, Double.parseDouble(info(bConcentrazione.getProperties(), "VALORE_PRIMA")), EPS);
		assertEquals(0.2, Double.parseDouble(info(bConcentrazione.getProperties(), "VALORE_DOPO")), EPS);

		// Request314 overload with profile 6, which clears the breach (outcome "0"), and
		// SOGLIA_BENEFICIO 0 in the benefit properties; the benefit outcome is still "1".
		Request314 request = new Request314();
		request.setIdChiamata("req314");
		request.setParametriAvanzati(parametri);
		request.setParamMifidAvanzati(mifidAvanzati("6"));
		request.setPortafoglio(ptf314());
		request.setOperazioniCorrenti(operazioni314());
		PropertiesBeneficio properties = new PropertiesBeneficio();
		properties.setProperties(new ArrayList<>(List.of(new InfoAggiuntiva("SOGLIA_BENEFICIO", "0"))));
		request.setPropertiesBeneficio(properties);
		r = new FinancialEngine().elaboraRichiesta314(request);
		assertEquals("0", r.getEsito());
		assertEquals("1", r.getEsitoBeneficioAtteso());
		// Reset before switching to client 21 within the same test.
		FinancialEngine.cleanUp();

		// il 21 non decide del beneficio: la richiesta 314 lo chiede
		cliente("21", null);
		// Client 21, with eseguiBeneficio not set, still returns benefit outcome "1".
		assertEquals("1", new FinancialEngine().elaboraRichiesta314(parametriAvanzati(null), mifidAvanzati("5"), ptf314(), null, operazioni314(),
				null).getEsitoBeneficioAtteso());
	}

	@Test
	public void richiesta315InRegimeDiAppropriatezza() {
		// Client 21 with regime "1" in the advanced parameters; knowledge answers RC01 3 and RC02
		// 2 average to 2.5, the appropriateness threshold.
		cliente("21", null);
		ResponseAdeguatezzaPtf r = new FinancialEngine().elaboraRichiesta315(ptf315(), paramMifid("7", "1"), parametriAvanzati("1"),
				mifidAvanzati("7", "RC01", "3", "RC02", "2"));

		// conoscenza (3 + 2) / 2 = 2.5: DE001, complessita' 3, non e' appropriato
		assertEquals("2", r.getEsito());
		ResultControllo appropriatezza = controllo(r.getRisultato().getResultControlli(), "APPROPRIATEZZA");
		assertEquals(2, appropriatezza.getEsito());
		// Complexities OB001 1, OB002 2, MO001 1, DE001 3, each weighing 250 of 1000: 7 / 4 =
		// 1.75; only DE001 exceeds 2.5, so coverage is 750 / 1000 = 0.75 and its result (index 3)
		// has esito 2.
		assertEquals((1 + 2 + 1 + 3) / 4.0, appropriatezza.getValore(), EPS);
		assertEquals(0.75, appropriatezza.getCopertura(), EPS);
		assertEquals("2.5", info(appropriatezza.getProperties(), "SOGLIA"));
		assertEquals(2, appropriatezza.getResultTitoli().get(3).getEsito());
		// Risk passes because profile 7 reaches DE001's class 7.
		assertEquals(0, controllo(r.getRisultato().getResultControlli(), "RISCHIO").getEsito());

		// Answers 3 and 3 raise the threshold to 3, which DE001's complexity 3 does not exceed, so
		// the outcome is "0".
		Request315 request = new Request315();
		request.setIdChiamata("req315");
		request.setPortafoglio(ptf315());
		request.setParamMifid(paramMifid("7", "1"));
		request.setParametriAvanzati(parametriAvanzati("1"));
		request.setParamMifidAvanzati(mifidAvanzati("7", "RC01", "3", "RC02", "3"));
		r = new FinancialEngine().elaboraRichiesta315(request);
		assertEquals("0", r.getEsito());
		assertEquals("req315", r.getIdChiamata());
	}

	@Test
	public void richiesta352SuDueRapporti() {
		// Client 0; both rapporti are managed portfolios, P1 with its own profile 4 and P2 with no
		// MiFID parameters of its own, evaluated with request profile 6.
		cliente("0", null);
		Rapporto p1 = rapporto("P1", DatiDiProva.portafoglio(DatiDiProva.saldo("GP001", 300), DatiDiProva.saldo("OB001", 300),
				DatiDiProva.saldo("MO001", 200), DatiDiProva.saldo("PZ001", 200)));
		p1.setParametriMifid(paramMifid("4", "1"));
		Rapporto p2 = rapporto("P2", ptfUguale());

		ResponseAdeguatezzaRapporti r = new FinancialEngine().elaboraRichiesta352(List.of(p1, p2), paramMifid("6", "1"));

		assertEquals("2", r.getEsito());
		ResultAdeguatezzaRapporto r1 = r.getAdeguatezzaRapporti().get(0);
		assertEquals("P1", r1.getCodicePtf());
		assertEquals(2, r1.getEsito());
		ResultControllo concentrazione1 = controllo(r1.getResultControlli(), "CONCENTRAZIONE");
		// P1 totals 1000 with GP001 and OB001 at 300, so concentration is 0.3; classes 4, 3, 1, 2
		// fit profile 4, so its risk passes.
		assertEquals(0.3, concentrazione1.getValore(), EPS);
		// The rapport code reported is codicePtf P1, not the R1 set on the saldi.
		assertEquals("P1", concentrazione1.getResultTitoli().get(0).getCodiceTitolo().getCodiceRapporto());
		assertEquals("GP001", concentrazione1.getResultTitoli().get(0).getCodiceTitolo().getCodRischio());
		assertEquals(0, controllo(r1.getResultControlli(), "RISCHIO").getEsito());
		assertEquals(0, r.getAdeguatezzaRapporti().get(1).getEsito());
		// tutti e otto i saldi insieme (2000): peso massimo 300 / 2000
		ResultControllo complessivo = controllo(r.getRisultato().getResultControlli(), "CONCENTRAZIONE");
		// All eight holdings together total 2000, so the largest weight is 300 / 2000 = 0.15.
		assertEquals(0.15, complessivo.getValore(), EPS);
		assertEquals(0, complessivo.getEsito());
		// Every holding of both portfolios appears in the overall result.
		assertEquals(8, complessivo.getResultTitoli().size());
	}

	// ---------- errori ----------

	@Test
	public void erroriDelleRichieste() {
		// prodotto che nessun catalogo conosce: i valorizzatori rispondono "titolo non in catalogo"
		ResponseAdeguatezzaPtf r = new FinancialEngine().elaboraRichiesta31(DatiDiProva.portafoglio(DatiDiProva.saldo("ZZ999", 100)),
				paramMifid("5", "1"));
		// The message quotes the full code in the form built by Saldo.determinaCodiceCompleto,
		// with "|" as separator and sottorapporto "S" followed by flagPac 0, giving "S0".
		assertEquals("KO", r.getEsito());
		assertEquals("1", r.getReturnMessage().get(0).getCode());
		assertTrue(r.getReturnMessage().get(0).getMsg().contains("titolo non in catalogo \"01|ZZ999|S0|R1|TR\""));

		// profilo di rischio mancante
		r = new FinancialEngine().elaboraRichiesta31(ptfUguale(), paramMifid(null, "1"));
		// A null profile code gives KO with code "5".
		assertEquals("KO", r.getEsito());
		assertEquals("5", r.getReturnMessage().get(0).getCode());

		// parametro obbligatorio del cliente 9 (estraiParametro) assente
		cliente("9", null);
		// Client 9 requires the assicurativiFinanziari parameter, which paramMifid does not add,
		// so the request fails with code "1" naming it; risposta312 adds it for this reason.
		r = new FinancialEngine().elaboraRichiesta31(ptfUguale(), paramMifid("5", "1"));
		assertEquals("KO", r.getEsito());
		assertEquals("1", r.getReturnMessage().get(0).getCode());
		assertTrue(r.getReturnMessage().get(0).getMsg().contains("assicurativiFinanziari"));
	}

	// ---------- clienti ----------

	@Test
	public void clientiCodiciEIdentificativiDella312() {
		// i codici del titolo in risposta seguono il codice composto dei valorizzatori del cliente
		ResultSingoloTit t = titolo312("1", null);
		// Each client composes the title code its own way, so the codes echoed for AZ001 differ:
		// some return the ISIN-like risk code, others the internal, branch, aggregate, bank or
		// rapport codes.
		assertEquals("IT0000000001", t.getCodiceTitolo().getCodRischio());
		assertEquals("AZ001", t.getCodiceTitolo().getCodInterno());
		assertEquals("F1", t.getCodiceTitolo().getCodiceFiliale());
		t = titolo312("2", null);
		assertEquals("AZ001", t.getCodiceTitolo().getCodInterno());
		assertEquals("AG", t.getCodiceTitolo().getCodAggr());
		t = titolo312("3", null);
		assertEquals("IT0000000001", t.getCodiceTitolo().getCodRischio());
		assertEquals("01", t.getCodiceTitolo().getCodiceBanca());
		// Client 6 runs with "-" as code separator; its sottorapporto comes back as "S0", with
		// flagPac appended.
		t = titolo312("6", "-");
		assertEquals("AZ001", t.getCodiceTitolo().getCodInterno());
		assertEquals("S0", t.getCodiceTitolo().getCodiceSottoRapporto());
		t = titolo312("10", null);
		assertEquals("01", t.getCodiceTitolo().getCodiceBanca());
		assertEquals("AZ001", t.getCodiceTitolo().getCodInterno());
		t = titolo312("16", null);
		assertEquals("AZ001", t.getCodiceTitolo().getCodInterno());
		assertEquals("R1", t.getCodiceTitolo().getCodiceRapporto());
		t = titolo312("18", null);
		assertEquals("01", t.getCodiceTitolo().getCodiceBanca());
		assertEquals("TR", t.getCodiceTitolo().getCodiceTipoRapporto());
		t = titolo312("Demo52", null);
		assertEquals("IT0000000001", t.getCodiceTitolo().getCodRischio());
		assertEquals("R1", t.getCodiceTitolo().getCodiceRapporto());

		// identificativi: 0 li riporta dai parametri; 9, 13, 14 passano l'idChiamante e azzerano
		// l'idChiamata presa dalla chiamata
		ResponseAdeguatezzaPtf r = risposta312("0", null);
		// Client 0 echoes both ids from the MiFID parameters, and its first title reports the risk
		// code.
		assertEquals("idc", r.getIdChiamata());
		assertEquals("chi", r.getIdChiamante());
		assertEquals("IT0000000001", r.getRisultato().getResultControlli().get(0).getResultTitoli().get(0).getCodiceTitolo().getCodRischio());
		// Clients 9, 13 and 14 keep the caller id but return a null call id, and report the bank
		// code.
		for (String cliente : new String[] { "9", "13", "14" }) {
			r = risposta312(cliente, null);
			assertNull(cliente, r.getIdChiamata());
			assertEquals(cliente, "chi", r.getIdChiamante());
			assertEquals(cliente, "01", r.getRisultato().getResultControlli().get(0).getResultTitoli().get(0).getCodiceTitolo().getCodiceBanca());
		}
		// An empty client name keeps the call id, as client 0 does.
		assertEquals("idc", risposta312("", null).getIdChiamata());
	}

	// ---------- codici dei saldi nella disposizione del cliente (con la sola setting cliente) ----------

	@Test
	public void codiciCliente0Della31() {
		// rischio|aggregato|rapporto|banca|filiale|sottorapporto|tipo: senza codice interno
		cliente("0", null);
		// Client 0 returns an empty internal code and sottorapporto "S" without flagPac; the list
		// follows the order of codici: internal, risk, bank, branch, rapport, sottorapporto, type,
		// aggregate.
		ResponseAdeguatezzaPtf r = new FinancialEngine().elaboraRichiesta31(ptfCodici(), paramMifid("5", "1"));
		assertEquals(Arrays.asList("", "IT0000000001", "01", "F1", "R1", "S", "TR", "AG"), codici(titolo(r.getRisultato().getResultControlli())));
	}

	@Test
	public void codiciCliente12Della313() {
		// .interno.aggregato.rapporto.sottorapporto.filiale.banca: il 12 non riporta rischio e tipo
		cliente("12", null);
		ResponseAdeguatezzaAppropriatezzaPtf r = new FinancialEngine().elaboraRichiesta313(parametriAvanzati(null), mifidAvanzati("5"),
				ptfCodici(), null, null);
		List<ResultControllo> controlli = Arrays.asList(r.getRisultatoAdeguatezza().getResultControlli());
		// AZ001 400, OB001 300, MO001 300: (2400 + 900 + 300) / 1000 = 3.6.
		assertEquals((400 * 6 + 300 * 3 + 300 * 1) / 1000.0, controllo(controlli, "RISCHIO").getValore(), EPS);
		// Client 12 returns an empty risk code and a null type.
		assertEquals(Arrays.asList("AZ001", "", "01", "F1", "R1", "S", null, "AG"), codici(titolo(controlli)));
	}

	@Test
	public void codiciCliente21Della313E315() {
		// interno.rischio.banca.filiale.aggregato.rapporto.sottorapporto.tipo
		cliente("21", null);
		// Client 21 returns all eight codes as given, in both the 313 and the 315 response.
		List<String> attesi = Arrays.asList("AZ001", "IT0000000001", "01", "F1", "R1", "S", "TR", "AG");
		ResponseAdeguatezzaAppropriatezzaPtf r = new FinancialEngine().elaboraRichiesta313(parametriAvanzati(null), mifidAvanzati("5"),
				ptfCodici(), null, null);
		assertEquals(attesi, codici(titolo(Arrays.asList(r.getRisultatoAdeguatezza().getResultControlli()))));
		ResponseAdeguatezzaPtf r315 = new FinancialEngine().elaboraRichiesta315(ptfCodici(), paramMifid("7", "1"), parametriAvanzati("1"),
				mifidAvanzati("7", "RC01", "2"));
		assertEquals(attesi, codici(titolo(r315.getRisultato().getResultControlli())));
	}

	@Test
	public void codiciCliente18Della622() {
		// interno|rischio|banca|filiale|aggregato|rapporto|sottorapporto|tipo: si vende AZ001 (classe 6 oltre 4)
		cliente("18", null);
		ParametriPicking p = new ParametriPicking();
		p.setIdChiamata("test");
		p.setCodiceProfilo("4");
		// With profile 4 the picking proposes only the sale of AZ001, class 6, for its whole 400,
		// and the proposed saldo keeps the original codes.
		List<Saldo> vendite = new FinancialEngine().elaboraRichiesta622(ptfCodici(), p).getPtfSelezionato().getSaldi();
		assertEquals(1, vendite.size());
		Saldo s = vendite.get(0);
		assertEquals(Arrays.asList("AZ001", "IT0000000001", "01", "F1", "R1", "S", 400.0), Arrays.asList(s.getCodInterno(), s.getCodRischio(),
				s.getCodiceBanca(), s.getCodiceFiliale(), s.getCodiceRapporto(), s.getCodiceSottoRapporto(), s.getCtv()));
	}

	@Test
	public void clientiProfiloGpEArrotondamenti() {
		// GP001 (classe 4) con profilo 3: fuori profilo, ma il cliente 1 passa obbGP=5 come profilo GP
		Portafoglio ptf = DatiDiProva.portafoglio(DatiDiProva.saldo("GP001", 100), DatiDiProva.saldo("MO001", 100));
		// Profile 3 plus obbGP 5; without a client setting GP001 (class 4) breaches profile 3 and
		// the outcome is "2".
		ParamMifid param = paramMifid("3", "1");
		param.getParam().add(new Property("obbGP", "5"));
		assertEquals("2", new FinancialEngine().elaboraRichiesta31(ptf, param).getEsito());
		// Client 1 uses obbGP as the profile for GP001, so its threshold becomes 5 and the risk
		// check passes.
		cliente("1", null);
		ResponseAdeguatezzaPtf r = new FinancialEngine().elaboraRichiesta31(ptf, param);
		ResultControllo rischio = controllo(r.getRisultato().getResultControlli(), "RISCHIO");
		assertEquals(0, rischio.getEsito());
		assertEquals("5", info(rischio.getResultTitoli().get(0).getInfoAggiuntive(), "SOGLIA"));
		// Reset before configuring client 11 in the same test.
		FinancialEngine.cleanUp();

		// il cliente 11 arrotonda i valori (decimalPattern) e riporta il tipo di questionario
		cliente("11", null);
		param = paramMifid("7", "1");
		param.getParam().add(new Property("TIPO_QUESTIONARIO", "Q1"));
		// Three equal holdings weigh 1/3 each; client 11 rounds to 0.33 and returns
		// TIPO_QUESTIONARIO with its value as the first return message.
		r = new FinancialEngine().elaboraRichiesta31(DatiDiProva.portafoglio(DatiDiProva.saldo("AZ001", 100), DatiDiProva.saldo("OB001", 100),
				DatiDiProva.saldo("MO001", 100)), param);
		ResultControllo concentrazione = controllo(r.getRisultato().getResultControlli(), "CONCENTRAZIONE");
		assertEquals(0.33, concentrazione.getValore(), EPS);
		assertEquals(0.33, concentrazione.getResultTitoli().get(0).getValore(), EPS);
		assertEquals("TIPO_QUESTIONARIO", r.getReturnMessage().get(0).getCode());
		assertEquals("Q1", r.getReturnMessage().get(0).getMsg());
	}

	@Test
	public void clientiCatalogoFem() {
		// FEM01 e' solo nel catalogo FEM (properties del saldo); per AZ001 la property vince sui dati
		ResponseAdeguatezzaPtf r = new FinancialEngine().elaboraRichiesta31(ptfFem(), paramMifid("4", "1"));
		assertEquals("0", r.getEsito());
		ResultControllo rischio = controllo(r.getRisultato().getResultControlli(), "RISCHIO");
		assertEquals(2, rischio.getResultTitoli().get(3).getValore(), EPS);
		assertEquals(3, rischio.getResultTitoli().get(4).getValore(), EPS);

		// il cliente 6 vuole il titolo nei dati degli strumenti
		cliente("6", null);
		// Client 6 requires the title in the instrument data, so FEM01 fails with code "1" and its
		// full code joined by "-".
		r = new FinancialEngine().elaboraRichiesta31(ptfFem(), paramMifid("4", "1"));
		assertEquals("KO", r.getEsito());
		assertEquals("1", r.getReturnMessage().get(0).getCode());
		assertTrue(r.getReturnMessage().get(0).getMsg().contains("informazioni mancanti sul titolo 01-FEM01-S0-R1-TR"));
		FinancialEngine.cleanUp();

		// il cliente 26 toglie le properties al saldo originario: FEM01 non e' in nessun catalogo
		cliente("26", null);
		// Client 26 drops the properties of the original saldo, so FEM01 is in no catalogue and
		// the error code is "9999", quoting only "FEM01".
		r = new FinancialEngine().elaboraRichiesta31(ptfFem(), paramMifid("4", "1"));
		assertEquals("KO", r.getEsito());
		assertEquals("9999", r.getReturnMessage().get(0).getCode());
		assertTrue(r.getReturnMessage().get(0).getMsg().contains("titolo non in catalogo \"FEM01\""));
	}

	@Test
	public void clienti313AppropriatezzaEErrori() {
		// 12 in regime di appropriatezza: solo l'esito, codice di errore del controllo APPROPRIATEZZA
		cliente("12", null);
		// Client 12 with knowledge 2 and the DE001 purchase in regime "1": complexity 3 exceeds 2,
		// giving error 403 and only the appropriateness result, with no adequacy result.
		ResponseAdeguatezzaAppropriatezzaPtf r = new FinancialEngine().elaboraRichiesta313(parametriAvanzati(null),
				mifidAvanzati("7", "RC01", "2"), ptfTre(), null, acquistoDe001("1"));
		assertEquals("2", r.getEsito());
		assertEquals(Integer.valueOf(403), r.getCodiceErrore());
		assertEquals(2, r.getRisultatoAppropriatezza().getEsito());
		assertNull(r.getRisultatoAdeguatezza());

		// prodotto sconosciuto (12 non cerca il titolo): errore 4 del motore, esito 2 (scarto)
		r = new FinancialEngine().elaboraRichiesta313(parametriAvanzati(null), mifidAvanzati("7"),
				DatiDiProva.portafoglio(DatiDiProva.saldo("OB001", 100), DatiDiProva.saldo("ZZ999", 100)), null, null);
		// Client 12 does not look up titles, so the unknown ZZ999 comes back as engine error 4
		// with outcome "2" instead of KO.
		assertEquals("2", r.getEsito());
		assertEquals(Integer.valueOf(4), r.getCodiceErrore());

		// vendita oltre la quantita' posseduta: errore 300, esito KO
		r = new FinancialEngine().elaboraRichiesta313(parametriAvanzati(null), mifidAvanzati("7"),
				DatiDiProva.portafoglio(DatiDiProva.saldo("OB001", 250)), null, new ArrayList<>(List.of(operazione("VENDITA", DatiDiProva.saldo(
						"OB001", 500)))));
		// Selling 500 of OB001 when 250 are held gives error 300 and outcome KO.
		assertEquals("KO", r.getEsito());
		assertEquals(Integer.valueOf(300), r.getCodiceErrore());

		// beneficio senza portafoglio iniziale: errore 428, beneficio atteso KO
		ParametriAvanzati parametri = parametriAvanzati(null);
		parametri.setEseguiBeneficio(1);
		// Benefit requested on an empty starting portfolio: overall outcome "2" and benefit
		// outcome KO.
		ResponseBeneficioPtf b = new FinancialEngine().elaboraRichiesta314(parametri, mifidAvanzati("7"), DatiDiProva.portafoglio(), null,
				new ArrayList<>(List.of(operazione("ACQUISTO", DatiDiProva.saldo("OB001", 500)))), null);
		assertEquals("2", b.getEsito());
		assertEquals("KO", b.getEsitoBeneficioAtteso());
		// Reset before configuring client 16 in the same test.
		FinancialEngine.cleanUp();

		// 16 in regime di appropriatezza: risultati del solo controllo APPROPRIATEZZA ed esitoCarige
		cliente("16", null);
		r = new FinancialEngine().elaboraRichiesta313(parametriAvanzati(null), mifidAvanzati("7", "RC01", "2"), ptfTre(), null,
				acquistoDe001("1"));
		// Client 16 returns only the appropriateness control, (1 + 2 + 1 + 3) / 4 = 1.75 over four
		// holdings of 250, and the outcome "2" as the first return message.
		assertEquals(2, r.getRisultatoAppropriatezza().getEsito());
		assertEquals(1, r.getRisultatoAppropriatezza().getResultControlli().size());
		assertEquals(1.75, r.getRisultatoAppropriatezza().getResultControlli().get(0).getValore(), EPS);
		assertEquals("esitoCarige", r.getReturnMessage().get(0).getCode());
		assertEquals("2", r.getReturnMessage().get(0).getMsg());
	}

	// ---------- helper ----------

	private static void cliente(String cliente, String separatore) {
		// The separator property is written only when given, so null keeps the configured
		// separator.
		DatiDiProva.cliente(cliente);
		if (separatore != null) {
			new GestorePropertiesFE().setProperty("SEPARATORE_CODICE", separatore);
		}
	}

	/** AZ001, OB001, OB002, MO001 da 250: pesi 0.25, classi 6, 3, 4, 1. */
	private static Portafoglio ptfUguale() {
		return DatiDiProva.portafoglio(DatiDiProva.saldo("AZ001", 250), DatiDiProva.saldo("OB001", 250), DatiDiProva.saldo("OB002", 250),
				DatiDiProva.saldo("MO001", 250));
	}

	/**
	 * Every operation starts in regime "0"; acquistoDe001 overrides it.
	 */
	private static Operazione operazione(String tipo, Saldo saldo) {
		Operazione op = new Operazione();
		op.setTipoOperazione(tipo);
		op.setRegimeEsecuzione("0");
		op.setSaldo(saldo);
		return op;
	}

	private static Portafoglio ptf313() {
		return DatiDiProva.portafoglio(DatiDiProva.saldo("OB001", 300), DatiDiProva.saldo("OB002", 300), DatiDiProva.saldo("MO001", 200),
				DatiDiProva.saldo("PZ001", 200));
	}

	private static OperazioniGiornata operazioniGiornata313() {
		OperazioniGiornata og = new OperazioniGiornata();
		// The day's purchase reaches 313 next to the current operations, and both add to the held
		// portfolio.
		og.setOperazioni(new Operazione[] { operazione("ACQUISTO", DatiDiProva.saldo("OB003", 100)) });
		return og;
	}

	private static List<Operazione> operazioniCorrenti313() {
		return new ArrayList<>(List.of(operazione("ACQUISTO", DatiDiProva.saldo("AZ001", 200))));
	}

	private static Portafoglio ptf314() {
		return DatiDiProva.portafoglio(DatiDiProva.saldo("AZ001", 400), DatiDiProva.saldo("OB001", 200), DatiDiProva.saldo("OB002", 200),
				DatiDiProva.saldo("MO001", 200));
	}

	/** Vende meta' di AZ001 e compra OB003. */
	private static List<Operazione> operazioni314() {
		return new ArrayList<>(List.of(operazione("VENDITA", DatiDiProva.saldo("AZ001", 200)), operazione("ACQUISTO", DatiDiProva.saldo("OB003",
				200))));
	}

	/** OB001, OB002, MO001 da 250 e l'acquisto di 250 di DE001 (classe 7, complessita' 3). */
	private static Portafoglio ptf315() {
		// DE001 starts at 0 and enters only through its delta of 250 (quantity 25), so the
		// portfolio totals 1000 after the purchase.
		Saldo de001 = DatiDiProva.saldo("DE001", 0);
		de001.setCtvDelta(250);
		de001.setQtaDelta(25);
		return DatiDiProva.portafoglio(DatiDiProva.saldo("OB001", 250), DatiDiProva.saldo("OB002", 250), DatiDiProva.saldo("MO001", 250), de001);
	}

	private static Rapporto rapporto(String codicePtf, Portafoglio ptf) {
		// Names the portfolio by codicePtf, which 352 echoes as the rapport code, and marks it as
		// a managed portfolio.
		Rapporto r = new Rapporto();
		r.setCodicePtf(codicePtf);
		r.setGestionePatrimoniale(true);
		r.setPtf(ptf);
		return r;
	}

	/**
	 * DatiDiProva.saldo sets the risk code equal to the internal one; it is replaced here, and
	 * branch F1 and aggregate AG are added, so every code field holds a distinct value.
	 */
	private static Saldo saldoCompleto(String codInterno, String codRischio, double ctv) {
		Saldo s = DatiDiProva.saldo(codInterno, ctv);
		s.setCodRischio(codRischio);
		s.setCodiceFiliale("F1");
		s.setCodAggr("AG");
		return s;
	}

	/** AZ001 400, OB001 300, MO001 300, con ISIN come codice di rischio, filiale F1 e aggregato AG. */
	private static Portafoglio ptfCodici() {
		return DatiDiProva.portafoglio(saldoCompleto("AZ001", "IT0000000001", 400), saldoCompleto("OB001", "IT0000000101", 300),
				saldoCompleto("MO001", "IT0000000201", 300));
	}

	/** Il primo titolo del controllo RISCHIO. */
	private static CodiceTitolo titolo(List<ResultControllo> controlli) {
		// Relies on RISCHIO being among the controls and on its first title being the first
		// holding, AZ001 in ptfCodici.
		return controllo(controlli, "RISCHIO").getResultTitoli().get(0).getCodiceTitolo();
	}

	/** Interno, rischio, banca, filiale, rapporto, sottorapporto, tipo rapporto e aggregato. */
	private static List<String> codici(CodiceTitolo c) {
		return Arrays.asList(c.getCodInterno(), c.getCodRischio(), c.getCodiceBanca(), c.getCodiceFiliale(), c.getCodiceRapporto(),
				c.getCodiceSottoRapporto(), c.getCodiceTipoRapporto(), c.getCodAggr());
	}

	/** Richiesta 312 del cliente su AZ001, OB001, OB002, MO001 con ISIN come codice di rischio. */
	private static ResponseAdeguatezzaPtf risposta312(String cliente, String separatore) {
		cliente(cliente, separatore);
		ParamMifid param = paramMifid("7", "1");
		param.setIdChiamata("idc");
		param.setIdChiamante("chi");
		// Needed by clients such as 9, which reject the request without it.
		param.getParam().add(new Property("assicurativiFinanziari", "S"));
		Portafoglio ptf = DatiDiProva.portafoglio(saldoCompleto("AZ001", "IT0000000001", 250), saldoCompleto("OB001", "IT0000000101", 250),
				saldoCompleto("OB002", "XS0000000102", 250), saldoCompleto("MO001", "IT0000000201", 250));
		ResponseAdeguatezzaPtf r = new FinancialEngine().elaboraRichiesta312(ptf, param);
		// Cleared before asserting, so a failed check does not leave the client set for the
		// following calls.
		FinancialEngine.cleanUp();
		// The client name is the assertion message, so a failure shows which client broke.
		assertEquals(cliente, "0", r.getEsito());
		return r;
	}

	/** Il risultato RISCHIO di AZ001 nella 312 del cliente. */
	private static ResultSingoloTit titolo312(String cliente, String separatore) {
		return controllo(risposta312(cliente, separatore).getRisultato().getResultControlli(), "RISCHIO").getResultTitoli().get(0);
	}

	/** OB001, OB002, MO001, FEM01 (solo properties: classe 2) da 250 e 100 di AZ001 con classe 3 nelle properties. */
	private static Portafoglio ptfFem() {
		Saldo fem = DatiDiProva.saldo("FEM01", 250);
		// FEM01 is described only by its properties; AZ001's property gives class 3 in place of
		// its data.
		fem.setProperties(new ArrayList<>(List.of(new InfoAggiuntiva("CLASSE_RISCHIO", "2"), new InfoAggiuntiva("COMPLESSITA", "1"))));
		Saldo az001 = DatiDiProva.saldo("AZ001", 100);
		az001.setProperties(new ArrayList<>(List.of(new InfoAggiuntiva("CLASSE_RISCHIO", "3"))));
		return DatiDiProva.portafoglio(DatiDiProva.saldo("OB001", 250), DatiDiProva.saldo("OB002", 250), DatiDiProva.saldo("MO001", 250), fem,
				az001);
	}

	private static Portafoglio ptfTre() {
		return DatiDiProva.portafoglio(DatiDiProva.saldo("OB001", 250), DatiDiProva.saldo("OB002", 250), DatiDiProva.saldo("MO001", 250));
	}

	/** Acquisto di 250 di DE001 (complessita' 3) nel regime dato. */
	private static List<Operazione> acquistoDe001(String regime) {
		Operazione op = operazione("ACQUISTO", DatiDiProva.saldo("DE001", 250));
		// Replaces the regime "0" set by operazione.
		op.setRegimeEsecuzione(regime);
		return new ArrayList<>(List.of(op));
	}

	private static ResultControllo controllo(List<ResultControllo> controlli, String codice) {
		for (ResultControllo c : controlli) {
			if (codice.equals(c.getCodice())) {
				return c;
			}
		}
		// A missing control fails the test with its code instead of a NullPointerException at the
		// caller.
		throw new AssertionError("manca il controllo " + codice);
	}

	private static String info(List<InfoAggiuntiva> infos, String chiave) {
		// Returns the first entry with that key; like controllo, it fails the test when the key is
		// absent.
		for (InfoAggiuntiva i : infos) {
			if (chiave.equals(i.getKey())) {
				return i.getValue();
			}
		}
		throw new AssertionError("manca l'informazione " + chiave);
	}
}
