// Stand-in della libreria eltavan.riskEngine.suitabilityEngine.supplier del produttore (non servita da alcun registro).
package eltavan.riskEngine.suitabilityEngine.supplier;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

import eltavan.riskEngine.dataObject.Titolo;
import eltavan.riskEngine.isr.model.PtfIsr;
import eltavan.riskEngine.isr.supplier.SupplierIsr;
import eltavan.riskEngine.ppe.model.ListaItem;
import eltavan.riskEngine.ppe.model.Richiesta53;
import eltavan.riskEngine.ppe.model.Richiesta54;
import eltavan.riskEngine.ppe.model.Richiesta55;
import eltavan.riskEngine.ppe.model.TitoloInEssereSostitutivi;
import eltavan.riskEngine.ppe.model.TitoloMassimoAllocabile;
import eltavan.riskEngine.ppe.model.TitoloPickingSostitutivi;
import eltavan.riskEngine.ppe.model.TitoloPosizioniCritiche;
import eltavan.riskEngine.rischio.supplier.GestoreDataFeed;
import eltavan.riskEngine.rischio.supplier.GestoreRischio;
import eltavan.riskEngine.suitabilityEngine.configurazione.SEVariablesI;
import eltavan.riskEngine.suitabilityEngine.model.InfoAggiuntivaSE;
import eltavan.riskEngine.suitabilityEngine.model.ParametriMifid;
import eltavan.riskEngine.suitabilityEngine.model.RichiestaSuitability;
import eltavan.riskEngine.suitabilityEngine.model.RisultatoControllo;
import eltavan.riskEngine.suitabilityEngine.model.RisultatoControlloCompleto;
import eltavan.riskEngine.suitabilityEngine.model.SaldoSuitability;
import eltavan.riskEngine.suitabilityEngine.model.governance.impl.ParametriCatalogoBase;
import eltavan.riskEngine.suitabilityEngine.supplier.controlli.ControlloSuitabilityFactory;
import eltavan.riskEngine.suitabilityEngine.supplier.controlli.ControlloSuitabilityI;
import eltavan.riskEngine.tmd.model.SaldoTmd;
import eltavan.utility.RiskEngineException;

/**
 * Regole dei sostituti, del picking assistito e delle posizioni critiche (tipi 53, 54, 55, 56), sui
 * controlli di ControlloSuitabilityFactory: rischio, concentrazione e, se la richiesta lo chiede,
 * appropriatezza, per ogni profilo MiFID della richiesta.
 */
class RegoleSostituti {
	private static final Logger LOGGER = Logger.getLogger(RegoleSostituti.class);

	/** Attributi di una posizione critica: il controllo fallito, il valore del titolo, la soglia. */
	static final String ATTR_CONTROLLO = "CONTROLLO";
	static final String ATTR_VALORE = "VALORE";
	static final String ATTR_SOGLIA = "SOGLIA";

	private RegoleSostituti() {
	}

	static void elabora(int tipo, Object richiesta) throws RiskEngineException {
		switch (tipo) {
			case 53:
				elabora53((Richiesta53) richiesta);
				break;
			case 54:
			case 56:
				elabora54((Richiesta54) richiesta);
				break;
			case 55:
				elabora55((Richiesta55) richiesta);
				break;
			default:
				throw new RiskEngineException(LOGGER, SupplierIsr.ERR_TIPO_RICHIESTA, "tipo richiesta " + tipo + " non gestito");
		}
	}

	/**
	 * Sostituti: per ogni titolo in essere che fallisce un controllo nel portafoglio dopo l'operazione,
	 * gli strumenti della stessa asset class che, messi al suo posto con lo stesso controvalore,
	 * superano tutti i controlli. Un titolo in essere prende le properties della sua voce del
	 * catalogo preferenziale, e da li' l'asset class se i dati degli strumenti non lo hanno. Esito
	 * globale OK se ogni titolo che fallisce ha almeno un sostituto, KO altrimenti.
	 */
	private static void elabora53(Richiesta53 richiesta) throws RiskEngineException {
		List<TitoloInEssereSostitutivi> titoli = richiesta.getPortafoglioInEssereSostitutivi();
		if (titoli == null || titoli.isEmpty()) {
			throw new RiskEngineException(LOGGER, SupplierIsr.ERR_PTF_VUOTO, "portafoglio vuoto");
		}
		List<SaldoSuitability> somma = new ArrayList<>();
		for (TitoloInEssereSostitutivi t : titoli) {
			SaldoSuitability s = saldo(t.getCodice(), t.getCtv() + senzaNaN(t.getCtvDelta()));
			s.setProperties(dalCatalogo(richiesta.getCatalogoPreferenziale(), s.getCodice()));
			somma.add(s);
		}
		Map<String, List<Fallimento>> fallimenti = fallimenti(somma, richiesta);
		String esito = "OK";
		for (int i = 0; i < somma.size(); i++) {
			SaldoSuitability tenuto = somma.get(i);
			if (!fallimenti.containsKey(tenuto.getKey())) {
				continue;
			}
			List<String> sostituti = new ArrayList<>();
			Titolo dati = GestoreDataFeed.getTitolo(tenuto.getCodiceCatalogo());
			String assetClass = dati != null ? dati.getAssetClass() : tenuto.getProperty(ParametriCatalogoBase.ASSET_CLASS);
			for (Titolo candidato : GestoreDataFeed.getTitoli()) {
				if (candidato == dati || !candidato.getAssetClass().equals(assetClass)) {
					continue;
				}
				List<SaldoSuitability> scambio = new ArrayList<>(somma);
				SaldoSuitability nuovo = saldo(candidato.getCodice(), tenuto.getCtv());
				scambio.set(i, nuovo);
				if (!fallimenti(scambio, richiesta).containsKey(nuovo.getKey())) {
					sostituti.add(candidato.getCodice());
				}
			}
			if (sostituti.isEmpty()) {
				esito = "KO";
			}
			richiesta.getPortafoglioPickingSostitutivi().add(new TitoloPickingSostitutivi(titoli.get(i).getCodice(), sostituti));
		}
		richiesta.setEsitoGlobale(esito);
	}

	/**
	 * Picking assistito: per ogni titolo selezionabile (la lista della richiesta o, senza lista, i
	 * titoli in verifica, con delta NaN) il massimo controvalore x che si puo' aggiungere al
	 * portafoglio selezionato piu' il suo delta restando OK in ogni controllo. In forma chiusa: la
	 * concentrazione vuole (c + x) / (T + x) &lt;= s, cioe' x &lt;= (s T - c) / (1 - s), con T il totale
	 * del portafoglio e c il controvalore gia' nel titolo; l'importo investibile, se dato, e' un
	 * limite ulteriore, come il massimo dei vincoli sul titolo (letti come nel picking) meno c; x e'
	 * arrotondato per difetto al centesimo. Rischio e appropriatezza non dipendono dall'importo:
	 * se il titolo li fallisce (o fallisce comunque la concentrazione) il massimo e' 0. Nella resultMap, per chiave del titolo: il massimo, tipoMaxInv (1 allocabile, 0
	 * no), i fallimenti (codice del controllo, descrizione), il valore del titolo in ogni controllo
	 * nel portafoglio risultante (properties), il TMD dello strumento, il ctv51 della lista e il
	 * saldo; debug54 elenca i massimi; senza parametri di calcolo, quelli di default.
	 */
	private static void elabora54(Richiesta54 richiesta) throws RiskEngineException {
		PtfIsr selezionato = richiesta.getPortafoglioSelezionato();
		if (selezionato == null || selezionato.getSaldi().isEmpty()) {
			throw new RiskEngineException(LOGGER, SupplierIsr.ERR_PTF_VUOTO, "portafoglio vuoto");
		}
		PtfIsr delta = richiesta.getPortafoglioSelezionatoDelta();
		List<SaldoSuitability> somma = new ArrayList<>();
		List<SaldoSuitability> inVerifica = new ArrayList<>();
		double totale = 0;
		for (int i = 0; i < selezionato.getSaldi().size(); i++) {
			SaldoSuitability s = ((SaldoSuitability) selezionato.getSaldi().get(i)).clone();
			double ctvDelta = delta != null && i < delta.getSaldi().size() ? delta.getSaldi().get(i).getCtv() : 0;
			if (Double.isNaN(ctvDelta)) {
				inVerifica.add(s);
			}
			s.setCtv(s.getCtv() + senzaNaN(ctvDelta));
			totale += Math.max(0, s.getCtv());
			somma.add(s);
		}
		if (totale <= 0) {
			throw new RiskEngineException(LOGGER, SupplierIsr.ERR_PTF_VUOTO, "portafoglio vuoto");
		}
		if (richiesta.getParametriCalcolo() == null) {
			richiesta.setParametriCalcolo(GestoreRischio.getInstance().getParametriCalcoloDefault());
		}
		Double importo = richiesta.getParametriPicking() != null ? richiesta.getParametriPicking().getImportoInvestibile() : null;
		double limite = importo != null && importo > 0 ? importo : Double.POSITIVE_INFINITY;
		double soglia = Double.parseDouble(SEVariablesI.SOGLIA_CONCENTRAZIONE.getValue().trim());
		Map<String, double[]> vincoli = RegolePicking.limiti(richiesta.getVincoli(), totale + (importo != null ? importo : 0));

		List<SaldoSuitability> selezionabili = new ArrayList<>();
		List<Double> ctv51 = new ArrayList<>();
		if (richiesta.getListaTitoliSelezionabili() != null) {
			for (ListaItem item : richiesta.getListaTitoliSelezionabili()) {
				selezionabili.add(saldo(item.getValore(), 0));
				ctv51.add(item.getCtv51());
			}
		} else {
			for (SaldoSuitability s : inVerifica) {
				selezionabili.add(s);
				ctv51.add(null);
			}
		}
		StringBuilder debug = new StringBuilder();
		for (int j = 0; j < selezionabili.size(); j++) {
			SaldoSuitability scelto = selezionabili.get(j);
			String chiave = scelto.getKey();
			List<SaldoSuitability> prova = new ArrayList<>(somma);
			int pos = indice(somma, chiave);
			double gia = pos >= 0 ? Math.max(0, somma.get(pos).getCtv()) : 0;
			double x = Math.min(soglia < 1 ? (soglia * totale - gia) / (1 - soglia) : Double.POSITIVE_INFINITY, limite);
			if (vincoli.containsKey(scelto.getCodiceCatalogo())) {
				x = Math.min(x, vincoli.get(scelto.getCodiceCatalogo())[1] - gia);
			}
			x = Math.max(0, Math.floor(x * 100) / 100);
			SaldoSuitability conX = (pos >= 0 ? somma.get(pos) : scelto).clone();
			conX.setCtv(gia + x);
			if (pos >= 0) {
				prova.set(pos, conX);
			} else {
				prova.add(conX);
			}
			List<Fallimento> falliti = fallimenti(prova, richiesta).get(chiave);

			TitoloMassimoAllocabile tma = new TitoloMassimoAllocabile();
			tma.setCodice(chiave);
			tma.setCtv51(ctv51.get(j));
			tma.setSaldo(scelto);
			tma.setCtvMassimo(falliti == null ? x : 0);
			tma.setTipoMaxInv(tma.getCtvMassimo() > 0 ? 1 : 0);
			if (falliti != null) {
				for (Fallimento f : falliti) {
					tma.getFallimenti().add(new String[] { f.controllo, f.risultato.getDescrizione() });
				}
			}
			conX.setCtv(gia + tma.getCtvMassimo());
			for (Map.Entry<String, Double> v : valori(prova, richiesta, chiave).entrySet()) {
				tma.getProperties().add(new InfoAggiuntivaSE(v.getKey(), String.valueOf(v.getValue())));
			}
			SaldoTmd tmd = new SaldoTmd();
			tmd.setCodice(scelto.getCodiceCatalogo());
			tmd.setCtv(tma.getCtvMassimo());
			tmd.calcolaMisureIsr(richiesta.getParametriCalcolo());
			if (tmd.getMisureTmdSaldo() != null) {
				tma.setTmd(tmd.getMisureTmdSaldo().getTmd());
			}
			richiesta.getResultMap().put(chiave, tma);
			debug.append(chiave).append('=').append(tma.getCtvMassimo()).append(';');
		}
		richiesta.setDebug54(debug.toString());
	}

	/**
	 * Posizioni critiche: ogni titolo del portafoglio dopo l'operazione che fallisce un controllo, una
	 * voce per controllo fallito con gli attributi CONTROLLO (il codice del controllo), VALORE (il
	 * valore del titolo nel controllo) e SOGLIA (la soglia del controllo per il cliente).
	 */
	private static void elabora55(Richiesta55 richiesta) throws RiskEngineException {
		PtfIsr ptf = richiesta.getPtfInEssereSomma();
		if (ptf == null || ptf.getSaldi().isEmpty()) {
			throw new RiskEngineException(LOGGER, SupplierIsr.ERR_PTF_VUOTO, "portafoglio vuoto");
		}
		List<SaldoSuitability> somma = ControlloSuitabilityFactory.saldi(ptf);
		Map<String, List<Fallimento>> fallimenti = fallimenti(somma, richiesta);
		for (SaldoSuitability s : somma) {
			List<Fallimento> falliti = fallimenti.get(s.getKey());
			if (falliti == null) {
				continue;
			}
			for (Fallimento f : falliti) {
				TitoloPosizioniCritiche critica = new TitoloPosizioniCritiche(s.getKey());
				critica.getListaAttributi().add(new TitoloPosizioniCritiche.Attributo(ATTR_CONTROLLO, f.controllo));
				critica.getListaAttributi().add(new TitoloPosizioniCritiche.Attributo(ATTR_VALORE, String.valueOf(f.risultato.getValore())));
				critica.getListaAttributi().add(new TitoloPosizioniCritiche.Attributo(ATTR_SOGLIA,
						(String) f.risultato.getExtraInfoTitolo().get(ControlloSuitabilityI.INFO_SOGLIA)));
				richiesta.getPortafoglioPosizioniCritiche().add(critica);
			}
		}
	}

	/**
	 * I controlli che falliscono, per chiave del saldo, eseguiti sul portafoglio per ogni profilo
	 * della richiesta (un titolo fallisce se fallisce per almeno un profilo); un controllo conta una
	 * volta per titolo.
	 */
	private static Map<String, List<Fallimento>> fallimenti(List<SaldoSuitability> somma, RichiestaSuitability richiesta)
			throws RiskEngineException {
		Map<String, List<Fallimento>> fallimenti = new LinkedHashMap<>();
		for (ParametriMifid mifid : profili(richiesta)) {
			for (RisultatoControlloCompleto controllo : esegui(somma, mifid, richiesta)) {
				for (Map.Entry<String, RisultatoControllo> e : controllo.getControlliPerTitolo().entrySet()) {
					if (e.getValue().getEsito() != ControlloSuitabilityI.ESITO_OK) {
						List<Fallimento> lista = fallimenti.computeIfAbsent(e.getKey(), k -> new ArrayList<>());
						if (lista.stream().noneMatch(f -> f.controllo.equals(controllo.getCodice()))) {
							lista.add(new Fallimento(controllo.getCodice(), e.getValue()));
						}
					}
				}
			}
		}
		return fallimenti;
	}

	/**
	 * Il valore del titolo con quella chiave in ogni controllo, per il primo profilo.
	 */
	private static Map<String, Double> valori(List<SaldoSuitability> somma, RichiestaSuitability richiesta, String chiave)
			throws RiskEngineException {
		Map<String, Double> valori = new LinkedHashMap<>();
		for (RisultatoControlloCompleto controllo : esegui(somma, profili(richiesta).get(0), richiesta)) {
			RisultatoControllo r = controllo.getControlliPerTitolo().get(chiave);
			if (r != null) {
				valori.put(controllo.getCodice(), r.getValore());
			}
		}
		return valori;
	}

	/**
	 * Rischio, concentrazione e, se la richiesta lo chiede, appropriatezza.
	 */
	private static List<RisultatoControlloCompleto> esegui(List<SaldoSuitability> somma, ParametriMifid mifid, RichiestaSuitability richiesta)
			throws RiskEngineException {
		return ControlloSuitabilityFactory.getInstance().eseguiControlli(somma, mifid, richiesta.isCheckAppropriatezza());
	}

	/**
	 * I profili MiFID della richiesta: quello del cliente e, nel picking assistito, quelli degli
	 * intestatari; nessuno: RiskEngineException.
	 */
	private static List<ParametriMifid> profili(RichiestaSuitability richiesta) throws RiskEngineException {
		List<ParametriMifid> profili = new ArrayList<>();
		if (richiesta.getParametriMifid() != null) {
			profili.add(richiesta.getParametriMifid());
		}
		if (richiesta instanceof Richiesta54) {
			profili.addAll(((Richiesta54) richiesta).getListaMifidInt());
		}
		if (profili.isEmpty()) {
			throw new RiskEngineException(LOGGER, ControlloSuitabilityI.ERR_PARAMETRO_MIFID, "parametri MiFID del cliente mancanti");
		}
		return profili;
	}

	/**
	 * Le properties della voce del catalogo preferenziale del prodotto con quel codice: la voce la
	 * cui chiave e' il codice o un codice composto che lo ha tra le sue parti; null se non c'e'.
	 */
	private static List<InfoAggiuntivaSE> dalCatalogo(Map<Object, Object> catalogo, String codice) {
		if (catalogo != null) {
			for (Map.Entry<Object, Object> voce : catalogo.entrySet()) {
				if (voce.getKey() instanceof String && voce.getValue() instanceof ParametriCatalogoBase
						&& Arrays.asList(((String) voce.getKey()).split(Pattern.quote(new SaldoSuitability().getSeparatore()), -1)).contains(codice)) {
					List<InfoAggiuntivaSE> properties = new ArrayList<>();
					((ParametriCatalogoBase) voce.getValue()).getParametri().forEach((k, v) -> properties.add(new InfoAggiuntivaSE(k, v)));
					return properties;
				}
			}
		}
		return null;
	}

	private static int indice(List<SaldoSuitability> saldi, String chiave) {
		for (int i = 0; i < saldi.size(); i++) {
			if (saldi.get(i).getKey().equals(chiave)) {
				return i;
			}
		}
		return -1;
	}

	private static SaldoSuitability saldo(String codice, double ctv) {
		SaldoSuitability s = new SaldoSuitability();
		s.setCodice(codice);
		s.setCtv(ctv);
		return s;
	}

	private static double senzaNaN(double valore) {
		return Double.isNaN(valore) ? 0 : valore;
	}

	/** Un controllo non superato da un titolo. */
	private static final class Fallimento {
		final String controllo;
		final RisultatoControllo risultato;

		Fallimento(String controllo, RisultatoControllo risultato) {
			this.controllo = controllo;
			this.risultato = risultato;
		}
	}
}
