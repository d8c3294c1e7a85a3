// Stand-in della libreria eltavan.riskEngine.diversificazione.supplier del produttore (non servita da alcun registro).
package eltavan.riskEngine.diversificazione.supplier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

import eltavan.riskEngine.dataObject.InfoAggiuntivaRE;
import eltavan.riskEngine.dataObject.Messaggio;
import eltavan.riskEngine.dataObject.Titolo;
import eltavan.riskEngine.diversificazione.model.MisureDiversificazione;
import eltavan.riskEngine.diversificazione.model.MisureDiversificazioneSaldo;
import eltavan.riskEngine.diversificazione.model.PropertyPtfEnum;
import eltavan.riskEngine.diversificazione.model.PropertySaldoEnum;
import eltavan.riskEngine.diversificazione.model.PtfDiversificazione;
import eltavan.riskEngine.diversificazione.model.Richiesta26;
import eltavan.riskEngine.diversificazione.model.SaldoDiversificazione;
import eltavan.riskEngine.isr.supplier.GestoreIsr;
import eltavan.riskEngine.isr.supplier.SupplierIsr;
import eltavan.riskEngine.rischio.supplier.GestoreRischio;
import eltavan.riskEngine.var.IParametriCalcolo;
import eltavan.riskEngine.var.dataObject.Misure;
import eltavan.riskEngine.var.dataObject.Saldo;
import eltavan.riskEngine.var.supplier.SupplierVar;
import eltavan.utility.RiskEngineException;

/**
 * Servizio di diversificazione: misure di rischio (con i parametri e il raggruppamento di default) del
 * portafoglio aggregato, dell'originale e di quello a livello zero, e per questi ultimi le misure di
 * diversificazione. Pesi per controvalore; concentrazione = indice di Herfindahl H = somma w^2;
 * diversificazione = 1 - H, normalizzata dividendo per 1 - 1/N (N gruppi; 0 con un solo gruppo).
 */
public class SupplierDiversificazione15 {
	private static final Logger LOGGER = Logger.getLogger(SupplierDiversificazione15.class);

	/**
	 * Chiave del saldo: codiceInterno_contratto_cdgIntTitolo, la stessa chiave univoca con cui le
	 * risposte cercano i saldi e le aggregazioni.
	 */
	public static String creaChiave(SaldoDiversificazione saldo) {
		String contratto = "";
		String cdgIntTitolo = "";
		for (InfoAggiuntivaRE info : saldo.getProperties()) {
			contratto = "contratto".equals(info.getKey()) ? info.getValue() : contratto;
			cdgIntTitolo = "cdgIntTitolo".equals(info.getKey()) ? info.getValue() : cdgIntTitolo;
		}
		return saldo.getCodiceInterno() + "_" + contratto + "_" + cdgIntTitolo;
	}

	public void processRequest(Messaggio messaggio) throws RiskEngineException {
		if (!(messaggio.getRichiesta() instanceof Richiesta26)) {
			throw new RiskEngineException(LOGGER, SupplierIsr.ERR_TIPO_RICHIESTA, "richiesta non gestita dal servizio di diversificazione");
		}
		Richiesta26 richiesta = (Richiesta26) messaggio.getRichiesta();
		PtfDiversificazione originale = richiesta.getPtfOriginale();
		if (originale == null || originale.getSaldi().isEmpty()) {
			throw new RiskEngineException(LOGGER, SupplierIsr.ERR_PTF_VUOTO, "portafoglio vuoto: nessun saldo da diversificare");
		}
		List<String> sconosciuti = new ArrayList<>();
		List<SaldoDiversificazione> alberi = alberi(originale);
		for (SaldoDiversificazione s : alberi) {
			if (s.getTitolo() == null) {
				sconosciuti.add(s.getCodiceCatalogo());
			}
		}
		if (sconosciuti.size() == alberi.size()) {
			throw new RiskEngineException(LOGGER, SupplierIsr.ERR_TITOLI_SCONOSCIUTI, "nessuno strumento del portafoglio ha dati di rischio: " + sconosciuti);
		}
		IParametriCalcolo parametri = GestoreRischio.getInstance().getParametriCalcoloDefault();
		String tipologia = GestoreIsr.getInstance().getTipologiaRaggruppamentoDefault();
		if (richiesta.getPtfAggregato() != null) {
			richiesta.getPtfAggregato().calcolaTutteMisureIsr(parametri, tipologia);
		}
		calcolaDiversificazione(originale, parametri, tipologia);
		if (richiesta.getPtfLivelloZero() != null) {
			calcolaDiversificazione(richiesta.getPtfLivelloZero(), parametri, tipologia);
		}
	}

	/**
	 * Tutte le misure di rischio del portafoglio, poi le misure di diversificazione del portafoglio e
	 * di ogni saldo (costituenti compresi, misurati da soli); le proprieta' ISCOPERTORISCHIO (ogni saldo
	 * ha misure di mercato) e PTFCONSINTETICI (c'e' un saldo sintetico o di GP terzi), se mancano.
	 */
	private void calcolaDiversificazione(PtfDiversificazione ptf, IParametriCalcolo parametri, String tipologia) {
		ptf.calcolaTutteMisureIsr(parametri, tipologia);
		Map<String, Double> perChiave = new HashMap<>();
		Map<String, Double> perClasse = new HashMap<>();
		Map<String, Double> perDivisa = new HashMap<>();
		Map<String, Double> perAssetClass = new HashMap<>();
		Map<String, Double> perGestore = new HashMap<>();
		double ctvTotale = 0;
		boolean coperto = true;
		boolean sintetici = false;
		for (Saldo s : ptf.getSaldi()) {
			SaldoDiversificazione saldo = (SaldoDiversificazione) s;
			String chiave = saldo.getProperty(PropertySaldoEnum.CHIAVE);
			ctvTotale += saldo.getCtv();
			perChiave.merge(chiave != null ? chiave : creaChiave(saldo), saldo.getCtv(), Double::sum);
			perGestore.merge(String.valueOf(saldo.getAssetManager()), saldo.getCtv(), Double::sum);
			Titolo t = saldo.getTitolo();
			if (t != null) {
				perClasse.merge(String.valueOf(t.getClasseRischio()), saldo.getCtv(), Double::sum);
				perDivisa.merge(t.getDivisa(), saldo.getCtv(), Double::sum);
				perAssetClass.merge(t.getAssetClass(), saldo.getCtv(), Double::sum);
			}
			coperto &= saldo.getMisure() != null;
			sintetici |= saldo.isSintetico() || saldo.isGPTerzi();
		}
		int n = perChiave.size();
		double h = herfindahl(perChiave);
		MisureDiversificazione m = new MisureDiversificazione();
		m.setIndiceConcentrazione(h);
		m.setIndicatoreDiversificazioneNonNorm(1 - h);
		m.setIndicatoreDiversificazione(normalizza(1 - h, n));
		m.setDiversificazioneRCnonNorm(perClasse.isEmpty() ? null : 1 - herfindahl(perClasse));
		m.setDiversificazioneRC(perClasse.isEmpty() ? null : normalizza(1 - herfindahl(perClasse), perClasse.size()));
		m.setDiversificazioneNSnonNorm(perDivisa.isEmpty() ? null : 1 - herfindahl(perDivisa));
		m.setDiversificazioneNS(perDivisa.isEmpty() ? null : normalizza(1 - herfindahl(perDivisa), perDivisa.size()));
		m.setDiversificazioneSInonNorm(perAssetClass.isEmpty() ? null : 1 - herfindahl(perAssetClass));
		m.setDiversificazioneSI(perAssetClass.isEmpty() ? null : normalizza(1 - herfindahl(perAssetClass), perAssetClass.size()));
		m.setDiversificazioneGestionale(normalizza(1 - herfindahl(perGestore), perGestore.size()));
		m.setClasseAppartenenza(m.getIndicatoreDiversificazione() < 1.0 / 3 ? "BASSA" : m.getIndicatoreDiversificazione() < 2.0 / 3 ? "MEDIA" : "ALTA");
		Misure mercato = ptf.getMisure();
		if (mercato != null) {
			double beneficio = ptf.getStatistiche().getBeneficio();
			m.setBeneficioDiversificazionenonNorm(beneficio);
			m.setBeneficioDiversificazione(beneficio / (beneficio + mercato.getVar()));
			m.setVolatilitaAnnualizzata(mercato.getVola() * Math.sqrt(SupplierVar.GIORNI_ANNO));
		}
		ptf.setMisureDiversificazione(m);
		for (Saldo s : ptf.getSaldi()) {
			calcolaSaldo((SaldoDiversificazione) s, s.getCtv() / ctvTotale, n, parametri);
		}
		ptf.getProperties().putIfAbsent(PropertyPtfEnum.ISCOPERTORISCHIO, String.valueOf(coperto));
		ptf.getProperties().putIfAbsent(PropertyPtfEnum.PTFCONSINTETICI, String.valueOf(sintetici));
	}

	/**
	 * Contributi del saldo di peso w; i costituenti si dividono il peso del padre per controvalore.
	 */
	private void calcolaSaldo(SaldoDiversificazione saldo, double w, int n, IParametriCalcolo parametri) {
		MisureDiversificazioneSaldo m = new MisureDiversificazioneSaldo();
		m.setContributoConcentrazione(w * w);
		m.setContributoDiversificazionenonNorm(w * (1 - w));
		m.setContributoDiversificazione(normalizza(w * (1 - w), n));
		m.setVolatilitaAnnualizzata(saldo.getTitolo() != null ? saldo.getTitolo().getVolatilita() : null);
		saldo.setMisureDiversificazioneSaldo(m);
		double ctvCostituenti = 0;
		for (SaldoDiversificazione c : saldo.getSaldiConstituents()) {
			ctvCostituenti += c.getCtv();
		}
		for (SaldoDiversificazione c : saldo.getSaldiConstituents()) {
			c.calcolaMisureRischio(parametri);
			c.calcolaMisureIsr(parametri);
			calcolaSaldo(c, w * c.getCtv() / ctvCostituenti, n, parametri);
		}
	}

	/** I saldi del portafoglio con tutti i loro costituenti. */
	private static List<SaldoDiversificazione> alberi(PtfDiversificazione ptf) {
		List<SaldoDiversificazione> tutti = new ArrayList<>();
		List<SaldoDiversificazione> daVisitare = new ArrayList<>();
		for (Saldo s : ptf.getSaldi()) {
			daVisitare.add((SaldoDiversificazione) s);
		}
		while (!daVisitare.isEmpty()) {
			SaldoDiversificazione s = daVisitare.remove(0);
			tutti.add(s);
			daVisitare.addAll(s.getSaldiConstituents());
		}
		return tutti;
	}

	/** Indice di Herfindahl dei pesi per controvalore dei gruppi. */
	private static double herfindahl(Map<String, Double> ctvPerGruppo) {
		double totale = 0;
		double quadrati = 0;
		for (double ctv : ctvPerGruppo.values()) {
			totale += ctv;
			quadrati += ctv * ctv;
		}
		return quadrati / (totale * totale);
	}

	/** Normalizzazione sugli N gruppi: x / (1 - 1/N), 0 con un solo gruppo. */
	private static double normalizza(double x, int n) {
		return n > 1 ? x / (1 - 1.0 / n) : 0;
	}
}
