package it.eltavan.financialengine;

import it.eltavan.financialengine.util.GestorePropertiesFE;

import java.util.ArrayList;
import java.util.List;

import eltavan.financialEngine.model.impl.IndicatoriMifid;
import eltavan.financialEngine.model.impl.InfoAggiuntiva;
import eltavan.financialEngine.model.impl.ParamMifid;
import eltavan.financialEngine.model.impl.ParamMifidAvanzati;
import eltavan.financialEngine.model.impl.Parametri;
import eltavan.financialEngine.model.impl.ParametriAvanzati;
import eltavan.financialEngine.model.impl.Portafoglio;
import eltavan.financialEngine.model.impl.PortafoglioTarget;
import eltavan.financialEngine.model.impl.Property;
import eltavan.financialEngine.model.impl.PtfTargetItem;
import eltavan.financialEngine.model.impl.Saldo;
import eltavan.riskEngine.dataObject.Titolo;
import eltavan.riskEngine.rischio.supplier.GestoreDataFeed;

/**
 * Portafogli e parametri di prova, sui codici dei dati in conf/dati/titoli.csv.
 */
final class DatiDiProva {
	private DatiDiProva() {
	}

	/**
	 * Un saldo del titolo con quel codice (interno e di rischio) e quel controvalore.
	 */
	static Saldo saldo(String codice, double ctv) {
		// Every test saldo has bank "01", rapporto "R1", sottorapporto "S" and flagPac 0. With
		// separator "|" its full code is "01|<codice>|S0|R1|TR", as the catalog error in the tests
		// expects.
		Saldo s = new Saldo();
		s.setCodInterno(codice);
		s.setCodRischio(codice);
		s.setCodiceBanca("01");
		s.setCodiceRapporto("R1");
		s.setCodiceSottoRapporto("S");
		s.setCodiceTipoRapporto("TR");
		s.setFlagPac(0);
		// 0 replaces the -1 default, so the saldo counts as given and not illiquid.
		s.setIlliquido(0);
		s.setCtv(ctv);
		// Unit price 10: a ctv of 250 gives qta 25.
		s.setQta(ctv / 10);
		return s;
	}

	static Portafoglio portafoglio(Saldo... saldi) {
		Portafoglio p = new Portafoglio();
		p.setDescrizione("prova");
		for (Saldo s : saldi) {
			// This relies on getSaldi() returning a list that is non-null and can grow.
			p.getSaldi().add(s);
		}
		return p;
	}

	/**
	 * Parametri con le coppie chiave, valore date.
	 */
	static Parametri parametri(String... chiaviValori) {
		Parametri p = new Parametri();
		p.setIdChiamata("test");
		List<Property> lista = new ArrayList<>();
		// Arguments come in key, value pairs. An odd count throws ArrayIndexOutOfBoundsException
		// on the last key.
		for (int i = 0; i < chiaviValori.length; i += 2) {
			lista.add(new Property(chiaviValori[i], chiaviValori[i + 1]));
		}
		p.setParam(lista);
		return p;
	}

	/**
	 * Parametri MiFID del cliente NDG1 con quel profilo e quel servizio: bisogno prevalente 1,
	 * orizzonte prevalente 2 anni, tolleranza al rischio 1.
	 */
	static ParamMifid paramMifid(String profilo, String servizio) {
		ParamMifid p = new ParamMifid();
		p.setNdg("NDG1");
		p.setIdChiamata("test");
		p.setIdChiamante("chiamante");
		p.setCodiceProfilo(profilo);
		p.setServizio(servizio);
		p.setBisognoPrevalente("1");
		p.setHpPrevalente(2);
		p.setTipologiaCliente(1);
		p.setParam(new ArrayList<Property>());
		return p;
	}

	/**
	 * Parametri avanzati dell'intestatario NDG1 dal chiamante "chiamante-av", con il regime di
	 * esecuzione dato se non nullo.
	 */
	static ParametriAvanzati parametriAvanzati(String regime) {
		ParametriAvanzati p = new ParametriAvanzati();
		p.setIdChiamata("test");
		p.setIdChiamante("chiamante-av");
		p.setNdgIntestatario("NDG1");
		if (regime != null) {
			// List.of is wrapped in an ArrayList so the properties can still be added to later.
			p.setProperties(new ArrayList<>(List.of(new InfoAggiuntiva("REGIME_ESECUZIONE", regime))));
		}
		return p;
	}

	/**
	 * Volatilita' media dei titoli di quell'asset class.
	 */
	static double sigma(String assetClass) {
		// getAsDouble throws NoSuchElementException when no security has that asset class.
		return GestoreDataFeed.getTitoli().stream().filter(t -> t.getAssetClass().equals(assetClass)).mapToDouble(Titolo::getVolatilita).average()
				.getAsDouble();
	}

	/**
	 * Portafoglio target "T" con le coppie codice, peso date.
	 */
	static PortafoglioTarget target(Object... codiciPesi) {
		PortafoglioTarget t = new PortafoglioTarget();
		t.setCodice("T");
		for (int i = 0; i < codiciPesi.length; i += 2) {
			// Weights must be Double objects. An int literal such as 1 throws ClassCastException.
			t.getPtfTargetItems().add(new PtfTargetItem((String) codiciPesi[i], (Double) codiciPesi[i + 1], null, null));
		}
		return t;
	}

	/**
	 * Indicatori MiFID di un cliente persona fisica con profilo TOBBMIF e le risposte di conoscenza
	 * (codice, risposta, ...).
	 */
	static IndicatoriMifid indicatori(String profilo, String... risposte) {
		IndicatoriMifid m = new IndicatoriMifid();
		List<InfoAggiuntiva> l = new ArrayList<>();
		l.add(new InfoAggiuntiva("TOBBMIF", profilo));
		// Answers come in code, answer pairs after the TOBBMIF profile entry.
		for (int i = 0; i < risposte.length; i += 2) {
			l.add(new InfoAggiuntiva(risposte[i], risposte[i + 1]));
		}
		m.setIndicatori(l);
		m.setTipoCliente("F");
		return m;
	}

	/**
	 * Parametri MiFID avanzati con il solo intestatario di indicatori(profilo, risposte).
	 */
	static ParamMifidAvanzati mifidAvanzati(String profilo, String... risposte) {
		ParamMifidAvanzati m = new ParamMifidAvanzati();
		m.setMifidIntestatario(indicatori(profilo, risposte));
		return m;
	}

	/**
	 * Configura il cliente (setting cliente); chi lo chiama fa FinancialEngine.cleanUp() dopo.
	 */
	static void cliente(String cliente) {
		// The setting lasts past this call. Without FinancialEngine.cleanUp() it carries into the
		// next test.
		new GestorePropertiesFE().setProperty("cliente", cliente);
	}
}
