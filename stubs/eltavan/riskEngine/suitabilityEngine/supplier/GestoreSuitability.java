// Stand-in della libreria eltavan.riskEngine.suitabilityEngine.supplier del produttore (non servita da alcun registro).
package eltavan.riskEngine.suitabilityEngine.supplier;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import eltavan.riskEngine.GestoreProperties;
import eltavan.riskEngine.dataObject.Titolo;
import eltavan.riskEngine.rischio.supplier.GestoreDataFeed;
import eltavan.riskEngine.suitabilityEngine.configurazione.SEVariablesI;
import eltavan.riskEngine.suitabilityEngine.model.HPBucket;
import eltavan.riskEngine.suitabilityEngine.model.SaldoSuitability;
import eltavan.riskEngine.suitabilityEngine.model.governance.impl.ParametriCatalogoBase;
import eltavan.riskEngine.suitabilityEngine.supplier.cliente.ClienteFactory;

/**
 * Servizi del motore di adeguatezza: catalogo dei prodotti dai dati degli strumenti, separatore dei
 * codici composti, modelli di servizio e fasce di orizzonte temporale.
 */
public class GestoreSuitability {
	/** Limite superiore, in anni, della fascia di orizzonte breve (1). */
	private static final double ANNI_BREVE = 3;
	/** Limite superiore, in anni, della fascia di orizzonte medio (2); oltre e' lunga (3). */
	private static final double ANNI_MEDIO = 5;

	private static final GestoreSuitability INSTANCE = new GestoreSuitability();

	public static GestoreSuitability getInstance() {
		return INSTANCE;
	}

	/**
	 * I parametri di catalogo (della classe del cliente) del prodotto con quel codice o ISIN nei dati
	 * degli strumenti; null se i dati non lo hanno.
	 */
	public ParametriCatalogoBase getParametroCatalogo(String codice) {
		Titolo t = GestoreDataFeed.getTitolo(codice);
		if (t == null) {
			return null;
		}
		Map<String, String> parametri = new HashMap<>();
		parametri.put(ParametriCatalogoBase.CODICE, t.getCodice());
		parametri.put(ParametriCatalogoBase.ISIN, t.getIsin());
		parametri.put(ParametriCatalogoBase.ASSET_CLASS, t.getAssetClass());
		parametri.put(ParametriCatalogoBase.DIVISA, t.getDivisa());
		parametri.put(ParametriCatalogoBase.CLASSE_RISCHIO, String.valueOf(t.getClasseRischio()));
		parametri.put(ParametriCatalogoBase.COMPLESSITA, String.valueOf(t.getComplessita()));
		parametri.put(ParametriCatalogoBase.CLASSE_LIQUIDITA, String.valueOf(t.getClasseLiquidita()));
		parametri.put(ParametriCatalogoBase.FAMIGLIA, t.getFamiglia());
		ParametriCatalogoBase catalogo = ClienteFactory.getInstance().getParametroCatalogo();
		catalogo.init(parametri);
		return catalogo;
	}

	/**
	 * Fasce di orizzonte temporale dall'orizzonte dato in anni: tutta la quota (1) nella fascia che
	 * lo contiene (1 fino a 3 anni, 2 fino a 5, 3 oltre), 0 nelle altre. La data del questionario
	 * non cambia le fasce.
	 */
	public List<HPBucket> popolaHPBucketList(String orizzonte, Date dataQuestionario) {
		double anni = Double.parseDouble(orizzonte.trim());
		int fascia = anni <= ANNI_BREVE ? 1 : anni <= ANNI_MEDIO ? 2 : 3;
		List<HPBucket> fasce = new ArrayList<>();
		for (int i = 1; i <= 3; i++) {
			fasce.add(new HPBucket(String.valueOf(i), i == fascia ? 1 : 0));
		}
		return fasce;
	}

	/**
	 * Codice in catalogo di un prodotto: con aggregato, quello dell'aggregato (es. la polizza che
	 * contiene il fondo) se i dati degli strumenti lo conoscono; altrimenti quello del codice interno
	 * nei dati, o il codice interno stesso se i dati non lo hanno.
	 */
	public static String recuperaCodiceCatalogo12(String codAggr, String codInterno, boolean aggregato) {
		Titolo t = aggregato ? GestoreDataFeed.getTitolo(codAggr) : null;
		if (t == null) {
			t = GestoreDataFeed.getTitolo(codInterno);
		}
		return t != null ? t.getCodice() : codInterno;
	}

	/**
	 * I modelli di servizio dalla setting MODELLI_SERVIZIO: codice del motore -> codice del cliente.
	 */
	public Map<String, String> getModelliServizioMap() {
		return GestoreProperties.coppie(SEVariablesI.MODELLI_SERVIZIO.getValue());
	}

	/**
	 * Il separatore dei codici composti dei saldi, quello di SaldoSuitability.
	 */
	public String getSeparatore() {
		return new SaldoSuitability().getSeparatore();
	}
}
