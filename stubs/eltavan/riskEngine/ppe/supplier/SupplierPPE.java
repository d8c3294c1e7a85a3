// Stand-in della libreria eltavan.riskEngine.ppe.supplier del produttore (non servita da alcun registro).
package eltavan.riskEngine.ppe.supplier;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

import eltavan.riskEngine.GestoreProperties;
import eltavan.riskEngine.dataObject.Messaggio;
import eltavan.riskEngine.dataObject.Titolo;
import eltavan.riskEngine.isr.model.PtfIsr;
import eltavan.riskEngine.isr.supplier.SupplierIsr;
import eltavan.riskEngine.ppe.model.AssetAllocationItem;
import eltavan.riskEngine.ppe.model.PortafoglioTarget;
import eltavan.riskEngine.ppe.model.Richiesta44;
import eltavan.riskEngine.rischio.supplier.GestoreDataFeed;
import eltavan.riskEngine.suitabilityEngine.model.SaldoSuitability;
import eltavan.riskEngine.suitabilityEngine.model.governance.impl.ParametriCatalogoBase;
import eltavan.riskEngine.var.dataObject.Saldo;
import eltavan.utility.RiskEngineException;

/**
 * Motore PPE: elabora le richieste di aderenza semplificata (tipo 44) e fornisce le misure di
 * aderenza usate anche dal motore di adeguatezza (tipi 42, 423, 43 e picking 51). Pesi per asset class di un
 * portafoglio = controvalore della classe / controvalore totale; aderenza = 1 - ½Σ|w1 - w2|;
 * TEV = √Σ(Δwᵢ·σᵢ)², con σ di una classe la media delle volatilita' annue degli strumenti di quella
 * classe nei dati degli strumenti (0 per una classe che i dati non hanno); pesi per bisogno = somma
 * dei pesi delle asset class di ogni bisogno (setting aderenza.bisogni, assetClass:bisogno; una
 * classe senza bisogno fa bisogno a se').
 */
public class SupplierPPE {
	private static final Logger LOGGER = Logger.getLogger(SupplierPPE.class);

	/** Codice di errore: target senza elementi. */
	public static final int ERR_TARGET_VUOTO = 6;

	/**
	 * Elabora la richiesta del messaggio secondo il tipo della testata; un tipo senza regola
	 * risponde RiskEngineException "tipo richiesta N non gestito".
	 */
	public void processRequest(Messaggio messaggio) throws RiskEngineException {
		int tipo = messaggio.getTestata().getTipoRichiesta();
		switch (tipo) {
			case 44:
				elabora44((Richiesta44) messaggio.getRichiesta());
				break;
			default:
				throw new RiskEngineException(LOGGER, SupplierIsr.ERR_TIPO_RICHIESTA, "tipo richiesta " + tipo + " non gestito");
		}
	}

	/**
	 * Aderenza semplificata: aderenza e TEV al quadrato del portafoglio rispetto al portafoglio
	 * modello; con un target dei bisogni, i pesi per bisogno del portafoglio e del modello (nei bisogni
	 * del target, poi gli altri), altrimenti mappature null (non calcolate).
	 */
	private static void elabora44(Richiesta44 richiesta) throws RiskEngineException {
		Map<String, Double> pesi = pesiPerAssetClass(richiesta.getPortafoglio1());
		Map<String, Double> modello = pesiTarget(richiesta.getPtfTarget(), "portafoglio modello");
		richiesta.setAderenza(aderenza(pesi, modello));
		richiesta.setTevQuadro(tevQuadro(pesi, modello));
		PortafoglioTarget bisogni = richiesta.getPtfTargetBisogni();
		if (bisogni == null || bisogni.getAssetAllocationItems() == null) {
			richiesta.setMappaturaBisogni(null);
			richiesta.setMappaturaPtfModelloBisogni(null);
			return;
		}
		Set<String> ordine = pesiTarget(bisogni, "portafoglio dei bisogni").keySet();
		richiesta.setMappaturaBisogni(mappatura(ordina(pesiPerBisogno(pesi), ordine)));
		richiesta.setMappaturaPtfModelloBisogni(mappatura(ordina(pesiPerBisogno(modello), ordine)));
	}

	/**
	 * Pesi per asset class dei saldi del portafoglio, nell'ordine in cui le classi compaiono. La
	 * classe di un saldo viene dai dati degli strumenti, o dalla property ASSET_CLASS del suo catalogo.
	 * Portafoglio senza saldi o prodotto sconosciuto: RiskEngineException.
	 */
	public static Map<String, Double> pesiPerAssetClass(PtfIsr ptf) throws RiskEngineException {
		List<Saldo> saldi = ptf != null ? ptf.getSaldiTotali() : new ArrayList<Saldo>();
		if (saldi.isEmpty()) {
			throw new RiskEngineException(LOGGER, SupplierIsr.ERR_PTF_VUOTO, "portafoglio vuoto: nessun saldo da valutare");
		}
		Map<String, Double> pesi = new LinkedHashMap<>();
		double totale = 0;
		for (Saldo s : saldi) {
			pesi.merge(assetClass(s), s.getCtv(), Double::sum);
			totale += s.getCtv();
		}
		for (Map.Entry<String, Double> e : pesi.entrySet()) {
			e.setValue(e.getValue() / totale);
		}
		return pesi;
	}

	private static String assetClass(Saldo s) throws RiskEngineException {
		Titolo t;
		try {
			t = s.getTitolo();
		} catch (RuntimeException e) {
			// prodotto ne' nei dati ne' nel catalogo del saldo
			t = null;
		}
		if (t != null) {
			return t.getAssetClass();
		}
		String classe = s instanceof SaldoSuitability ? ((SaldoSuitability) s).getProperty(ParametriCatalogoBase.ASSET_CLASS) : null;
		if (classe == null) {
			throw new RiskEngineException(LOGGER, SupplierIsr.ERR_TITOLI_SCONOSCIUTI, "titolo sconosciuto: " + s.getCodiceCatalogo());
		}
		return classe;
	}

	/**
	 * Pesi degli elementi del target, per codice; RiskEngineException se il target non ha elementi.
	 */
	public static Map<String, Double> pesiTarget(PortafoglioTarget target, String nome) throws RiskEngineException {
		if (target == null || target.getAssetAllocationItems() == null || target.getAssetAllocationItems().isEmpty()) {
			throw new RiskEngineException(LOGGER, ERR_TARGET_VUOTO, nome + " senza elementi");
		}
		Map<String, Double> pesi = new LinkedHashMap<>();
		for (AssetAllocationItem item : target.getAssetAllocationItems()) {
			pesi.merge(item.getCodice(), item.getPeso(), Double::sum);
		}
		return pesi;
	}

	/**
	 * Aderenza dei pesi w1 ai pesi w2: 1 - ½Σ|w1 - w2| sull'unione dei codici.
	 */
	public static double aderenza(Map<String, Double> w1, Map<String, Double> w2) {
		double somma = 0;
		for (String c : unione(w1, w2)) {
			somma += Math.abs(w1.getOrDefault(c, 0.0) - w2.getOrDefault(c, 0.0));
		}
		return 1 - somma / 2;
	}

	/**
	 * TEV al quadrato della differenza dei pesi per asset class: Σ(Δwᵢ·σᵢ)².
	 */
	public static double tevQuadro(Map<String, Double> w1, Map<String, Double> w2) {
		double somma = 0;
		for (String c : unione(w1, w2)) {
			double d = (w1.getOrDefault(c, 0.0) - w2.getOrDefault(c, 0.0)) * volatilitaClasse(c);
			somma += d * d;
		}
		return somma;
	}

	/**
	 * Volatilita' annua di un'asset class: media di quelle degli strumenti della classe nei dati.
	 */
	public static double volatilitaClasse(String assetClass) {
		double somma = 0;
		int n = 0;
		for (Titolo t : GestoreDataFeed.getTitoli()) {
			if (t.getAssetClass().equals(assetClass)) {
				somma += t.getVolatilita();
				n++;
			}
		}
		return n == 0 ? 0 : somma / n;
	}

	/**
	 * Pesi per bisogno dai pesi per asset class (setting aderenza.bisogni).
	 */
	public static Map<String, Double> pesiPerBisogno(Map<String, Double> pesiAC) {
		Map<String, String> bisogni = GestoreProperties.coppie(GestoreProperties.getInstance().getProperty("aderenza.bisogni"));
		Map<String, Double> pesi = new LinkedHashMap<>();
		for (Map.Entry<String, Double> e : pesiAC.entrySet()) {
			pesi.merge(bisogni.getOrDefault(e.getKey(), e.getKey()), e.getValue(), Double::sum);
		}
		return pesi;
	}

	/**
	 * Voci di allocazione (codice e peso) dei pesi, nel loro ordine.
	 */
	public static List<AssetAllocationItem> mappatura(Map<String, Double> pesi) {
		List<AssetAllocationItem> voci = new ArrayList<>();
		for (Map.Entry<String, Double> e : pesi.entrySet()) {
			AssetAllocationItem item = new AssetAllocationItem();
			item.setCodice(e.getKey());
			item.setPeso(e.getValue());
			voci.add(item);
		}
		return voci;
	}

	/**
	 * I pesi con prima i codici dell'ordine dato (0 se assenti), poi gli altri.
	 */
	public static Map<String, Double> ordina(Map<String, Double> pesi, Set<String> ordine) {
		Map<String, Double> ordinati = new LinkedHashMap<>();
		for (String c : ordine) {
			ordinati.put(c, pesi.getOrDefault(c, 0.0));
		}
		for (Map.Entry<String, Double> e : pesi.entrySet()) {
			ordinati.putIfAbsent(e.getKey(), e.getValue());
		}
		return ordinati;
	}

	private static Set<String> unione(Map<String, Double> w1, Map<String, Double> w2) {
		Set<String> codici = new LinkedHashSet<>(w1.keySet());
		codici.addAll(w2.keySet());
		return codici;
	}
}
