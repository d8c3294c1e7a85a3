// Stand-in della libreria eltavan.riskEngine.suitabilityEngine.supplier del produttore (non servita da alcun registro).
package eltavan.riskEngine.suitabilityEngine.supplier;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

import it.eltavan.ambiente.variables.PromVariable;

import eltavan.riskEngine.GestoreProperties;
import eltavan.riskEngine.dataObject.Titolo;
import eltavan.riskEngine.isr.model.PtfIsr;
import eltavan.riskEngine.isr.supplier.SupplierIsr;
import eltavan.riskEngine.ppe.model.ClusterInfo;
import eltavan.riskEngine.ppe.model.FamigliaStrategieEstesa;
import eltavan.riskEngine.ppe.model.ItemVincolo;
import eltavan.riskEngine.ppe.model.PortafoglioItem;
import eltavan.riskEngine.ppe.model.PortafoglioModelloPPE;
import eltavan.riskEngine.ppe.model.Richiesta51;
import eltavan.riskEngine.ppe.model.Richiesta60;
import eltavan.riskEngine.ppe.model.Richiesta61;
import eltavan.riskEngine.ppe.model.Richiesta62;
import eltavan.riskEngine.ppe.model.StrategiaRichiesta60;
import eltavan.riskEngine.ppe.model.Vincolo;
import eltavan.riskEngine.ppe.model.VincoloEsteso;
import eltavan.riskEngine.ppe.supplier.SupplierPPE;
import eltavan.riskEngine.rischio.supplier.GestoreDataFeed;
import eltavan.riskEngine.rischio.supplier.GestoreRischio;
import eltavan.riskEngine.suitabilityEngine.model.Richiesta31;
import eltavan.riskEngine.suitabilityEngine.model.RisultatoControllo;
import eltavan.riskEngine.suitabilityEngine.model.RisultatoControlloCompleto;
import eltavan.riskEngine.suitabilityEngine.model.SaldoSuitability;
import eltavan.riskEngine.suitabilityEngine.supplier.controlli.ControlloSuitabilityFactory;
import eltavan.riskEngine.suitabilityEngine.supplier.controlli.ControlloSuitabilityI;
import eltavan.utility.RiskEngineException;

/**
 * Regole del picking, dello switch-out e delle strategie (tipi 51, 60, 61, 62).
 * <p>
 * Picking (51; 61 ne avvolge una): patrimonio P = somma dei controvalori dopo l'operazione +
 * importo investibile. Per asset class il divario (peso target x P - controvalore) si vende dai
 * titoli in essere della classe, nell'ordine, ognuno fino al suo minimo; poi la liquidita'
 * (importo + vendite, al piu' ctvMaxRN se dato) compra nei titoli in essere della classe e poi in
 * quelli dei dati degli strumenti, ognuno fino al suo massimo, con un titolo nuovo solo finche' i
 * prodotti sono meno di numMassimoProdotti. I vincoli fissano minimo e massimo del controvalore
 * di ogni titolo indicato (unita' PERC: frazioni di P). ptfPicking sono le operazioni (+ acquisto,
 * - vendita); la diagnostica e' del portafoglio risultante.
 */
public class RegolePicking {
	private static final Logger LOGGER = Logger.getLogger(RegolePicking.class);

	/** Codice di errore: i vincoli non possono valere insieme. */
	public static final int ERR_VINCOLI = 7;

	/** Famiglie di strategie, codici separati da virgole; ognuna in strategia.CODICE. */
	private static final PromVariable STRATEGIE = PromVariable.dichiara("strategie", "");

	private static final String OK = "OK";
	private static final String KO = "KO";
	private static final double EPS = 1e-6;

	private RegolePicking() {
	}

	/**
	 * Elabora la richiesta del tipo dato; un tipo senza regola risponde RiskEngineException.
	 */
	public static void elabora(int tipo, Object richiesta) throws RiskEngineException {
		switch (tipo) {
			case 51:
				picking((Richiesta51) richiesta);
				break;
			case 61:
				picking(((Richiesta61) richiesta).getRichiesta51());
				break;
			case 62:
				switchOut((Richiesta62) richiesta);
				break;
			case 60:
				strategie((Richiesta60) richiesta);
				break;
			default:
				throw new RiskEngineException(LOGGER, SupplierIsr.ERR_TIPO_RICHIESTA, "tipo richiesta " + tipo + " non gestito");
		}
	}

	/**
	 * Un titolo nel picking: il saldo in essere (null se nuovo), il titolo dei dati, il controvalore
	 * in essere e quello risultante.
	 */
	private static final class Posizione {
		private final SaldoSuitability saldo;
		private final Titolo titolo;
		private final double corrente;
		private double risultato;

		private Posizione(SaldoSuitability saldo, Titolo titolo, double corrente) {
			this.saldo = saldo;
			this.titolo = titolo;
			this.corrente = corrente;
			this.risultato = corrente;
		}
	}

	private static void picking(Richiesta51 r) throws RiskEngineException {
		Map<String, Double> target = SupplierPPE.pesiTarget(r.getPtfTarget(), "portafoglio target");
		PtfIsr somma = r.getPtfInEssereSomma();
		if (somma == null || somma.getSaldi().isEmpty()) {
			throw new RiskEngineException(LOGGER, SupplierIsr.ERR_PTF_VUOTO, "portafoglio vuoto: nessun saldo da ribilanciare");
		}
		List<Posizione> posizioni = new ArrayList<>();
		double investito = 0;
		for (SaldoSuitability saldo : ControlloSuitabilityFactory.saldi(somma)) {
			posizioni.add(new Posizione(saldo, titolo(saldo.getCodiceCatalogo(), saldo.getKey()), saldo.getCtv()));
			investito += saldo.getCtv();
		}
		Double importo = r.getParametriPicking() != null ? r.getParametriPicking().getImportoInvestibile() : null;
		double patrimonio = investito + (importo != null ? importo : 0);
		if (patrimonio <= 0) {
			throw new RiskEngineException(LOGGER, SupplierIsr.ERR_PTF_VUOTO, "portafoglio vuoto: patrimonio nullo");
		}
		Map<String, double[]> limiti = limiti(r.getVincoli(), patrimonio);

		// vendite delle classi sopra il target (quelle fuori target hanno peso 0)
		Map<String, Double> correnti = ctvPerClasse(posizioni, false);
		double cassa = importo != null ? importo : 0;
		for (Map.Entry<String, Double> e : correnti.entrySet()) {
			double daVendere = e.getValue() - target.getOrDefault(e.getKey(), 0.0) * patrimonio;
			for (Posizione p : posizioni) {
				if (daVendere > EPS && p.titolo.getAssetClass().equals(e.getKey())) {
					double q = Math.min(daVendere, p.risultato - limite(limiti, p.titolo)[0]);
					if (q > 0) {
						p.risultato -= q;
						daVendere -= q;
						cassa += q;
					}
				}
			}
		}

		// acquisti delle classi sotto il target, con la liquidita' disponibile
		double spendibile = r.getCtvMaxRN() != null ? Math.min(cassa, r.getCtvMaxRN()) : cassa;
		double acquisti = 0;
		List<String> scoperte = new ArrayList<>();
		int numMax = r.getNumMassimoProdotti() != null ? r.getNumMassimoProdotti() : Integer.MAX_VALUE;
		for (Map.Entry<String, Double> e : target.entrySet()) {
			String classe = e.getKey();
			double daComprare = Math.min(e.getValue() * patrimonio - correnti.getOrDefault(classe, 0.0), spendibile - acquisti);
			List<Posizione> candidati = candidati(classe, posizioni);
			if (candidati.isEmpty()) {
				scoperte.add(classe);
				continue;
			}
			for (Posizione p : candidati) {
				boolean nuovo = !posizioni.contains(p);
				if (daComprare <= EPS || nuovo && numeroProdotti(posizioni) >= numMax) {
					break;
				}
				double q = Math.min(daComprare, limite(limiti, p.titolo)[1] - p.risultato);
				if (q > EPS) {
					p.risultato += q;
					daComprare -= q;
					acquisti += q;
					if (nuovo) {
						posizioni.add(p);
					}
				}
			}
		}

		r.setEsitoGlobale(scoperte.isEmpty() ? OK : KO);
		r.setCashNonAllocato(cassa - acquisti);
		r.setPtfPicking(operazioni(posizioni, scoperte.isEmpty() ? somma.getDescrizione()
				: "nessuno strumento disponibile per le asset class " + String.join(", ", scoperte)));
		diagnostica(r, target, posizioni);
		testAdeguatezza(r, posizioni);
	}

	/** Il titolo dei dati con quel codice (o ISIN); se non c'e' RiskEngineException. */
	private static Titolo titolo(String codice, String nome) throws RiskEngineException {
		Titolo t = codice == null ? null : GestoreDataFeed.getTitolo(codice);
		if (t == null) {
			throw new RiskEngineException(LOGGER, SupplierIsr.ERR_TITOLI_SCONOSCIUTI, "prodotto sconosciuto: " + nome);
		}
		return t;
	}

	/**
	 * Minimo e massimo del controvalore per codice di titolo, dai vincoli; un titolo con minimo
	 * oltre il massimo: RiskEngineException.
	 */
	static Map<String, double[]> limiti(List<Vincolo> vincoli, double patrimonio) throws RiskEngineException {
		Map<String, double[]> limiti = new LinkedHashMap<>();
		if (vincoli == null) {
			return limiti;
		}
		for (Vincolo v : vincoli) {
			VincoloEsteso ve = (VincoloEsteso) v;
			double scala = "PERC".equalsIgnoreCase(ve.getUnita()) ? patrimonio : 1;
			for (ItemVincolo item : ve.getItems()) {
				SaldoSuitability codice = new SaldoSuitability();
				codice.setCodice(item.getValore());
				Titolo t = titolo(codice.getCodiceCatalogo(), "vincolo su " + item.getValore());
				double[] l = limiti.computeIfAbsent(t.getCodice(), k -> new double[] { 0, Double.POSITIVE_INFINITY });
				if (ve.getMin() != null) {
					l[0] = Math.max(l[0], ve.getMin() * scala);
				}
				if (ve.getMax() != null) {
					l[1] = Math.min(l[1], ve.getMax() * scala);
				}
			}
		}
		for (Map.Entry<String, double[]> e : limiti.entrySet()) {
			if (e.getValue()[0] > e.getValue()[1] + EPS) {
				throw new RiskEngineException(LOGGER, ERR_VINCOLI, "vincoli incompatibili su " + e.getKey() + ": minimo " + e.getValue()[0]
						+ " oltre il massimo " + e.getValue()[1]);
			}
		}
		return limiti;
	}

	private static double[] limite(Map<String, double[]> limiti, Titolo t) {
		return limiti.getOrDefault(t.getCodice(), new double[] { 0, Double.POSITIVE_INFINITY });
	}

	/** Controvalore per asset class, corrente o risultante, nell'ordine delle posizioni. */
	private static Map<String, Double> ctvPerClasse(List<Posizione> posizioni, boolean risultante) {
		Map<String, Double> ctv = new LinkedHashMap<>();
		for (Posizione p : posizioni) {
			ctv.merge(p.titolo.getAssetClass(), risultante ? p.risultato : p.corrente, Double::sum);
		}
		return ctv;
	}

	/** I titoli della classe: quelli in essere, poi quelli dei dati non in essere. */
	private static List<Posizione> candidati(String classe, List<Posizione> posizioni) {
		List<Posizione> candidati = new ArrayList<>();
		List<String> inEssere = new ArrayList<>();
		for (Posizione p : posizioni) {
			inEssere.add(p.titolo.getCodice());
			if (p.titolo.getAssetClass().equals(classe)) {
				candidati.add(p);
			}
		}
		for (Titolo t : GestoreDataFeed.getTitoli()) {
			if (t.getAssetClass().equals(classe) && !inEssere.contains(t.getCodice())) {
				candidati.add(new Posizione(null, t, 0));
			}
		}
		return candidati;
	}

	private static long numeroProdotti(List<Posizione> posizioni) {
		return posizioni.stream().filter(p -> p.risultato > EPS).map(p -> p.titolo.getCodice()).distinct().count();
	}

	/** Le operazioni: un saldo per titolo mosso, con il controvalore mosso. */
	private static PtfIsr operazioni(List<Posizione> posizioni, String descrizione) {
		PtfIsr ptf = new PtfIsr();
		ptf.setDescrizione(descrizione);
		for (Posizione p : posizioni) {
			if (Math.abs(p.risultato - p.corrente) > EPS) {
				ptf.add(saldo(p, p.risultato - p.corrente, posizioni.get(0).saldo));
			}
		}
		return ptf;
	}

	/**
	 * Un saldo della posizione con quel controvalore: quello in essere (quantita' in proporzione) o,
	 * per un titolo nuovo, il saldo modello con il titolo al posto del suo prodotto (stesso rapporto,
	 * quantita' 0, senza le properties del catalogo dell'altro prodotto).
	 */
	private static SaldoSuitability saldo(Posizione p, double ctv, SaldoSuitability modello) {
		SaldoSuitability s;
		if (p.saldo != null) {
			s = p.saldo.clone();
			s.setQuantita(p.corrente != 0 ? ctv * p.saldo.getQuantita() / p.corrente : 0);
		} else {
			s = modello.clone();
			s.setCodice(sostituisciProdotto(modello, p.titolo));
			s.setQuantita(0);
			s.setProperties(null);
		}
		s.setCtv(ctv);
		return s;
	}

	/**
	 * Test di adeguatezza del portafoglio risultante (reqTestSE), quando il cliente ha il profilo di
	 * rischio: una richiesta 31 con i saldi in essere, le operazioni e i risultanti, elaborata dalle
	 * regole di adeguatezza.
	 */
	private static void testAdeguatezza(Richiesta51 r, List<Posizione> posizioni) throws RiskEngineException {
		if (r.getParametriMifid() == null || r.getParametriMifid().getRischio() == null) {
			return;
		}
		Richiesta31 test = new Richiesta31();
		test.setIdChiamante(r.getIdChiamante());
		test.setIdChiamata(r.getIdChiamata());
		test.setParametriMifid(r.getParametriMifid());
		test.setCheckAppropriatezza(r.isCheckAppropriatezza());
		SaldoSuitability modello = posizioni.get(0).saldo;
		for (Posizione p : posizioni) {
			test.addTitolo(saldo(p, p.corrente, modello), saldo(p, p.risultato - p.corrente, modello), saldo(p, p.risultato, modello));
		}
		RegoleAdeguatezza.elabora31(test);
		r.setReqTestSE(test);
	}

	/**
	 * Il codice del saldo con il suo prodotto sostituito da t ovunque compaia come parola (il codice
	 * con il codice, l'ISIN con l'ISIN), in ogni parte del codice composto.
	 */
	private static String sostituisciProdotto(SaldoSuitability saldo, Titolo t) {
		Titolo vecchio = GestoreDataFeed.getTitolo(saldo.getCodiceCatalogo());
		return saldo.getCodiceCompleto().replaceAll(parola(vecchio.getCodice()), t.getCodice())
				.replaceAll(parola(vecchio.getIsin()), t.getIsin());
	}

	private static String parola(String testo) {
		return "(?<![A-Za-z0-9])" + Pattern.quote(testo) + "(?![A-Za-z0-9])";
	}

	/**
	 * Diagnostica del portafoglio risultante, con le misure di SupplierPPE sui pesi w per asset
	 * class (sul controvalore del portafoglio) e d = w - target: aderenza 1 - ½Σ|d|; tev √Σ(dᵢσᵢ)²;
	 * con la matrice identita' √Σdᵢ²; con la matrice varianze-covarianze √(d'Sd), Sᵢⱼ = σᵢσⱼρᵢⱼ (ρ = 1
	 * sulla diagonale, la correlazione del motore di rischio fuori). Indice di allineamento:
	 * l'aderenza dei pesi per bisogno; migliorativa 1 se l'aderenza supera quella del portafoglio in
	 * essere; mappatura i pesi w.
	 */
	private static void diagnostica(Richiesta51 r, Map<String, Double> target, List<Posizione> posizioni) {
		Map<String, Double> pesi = pesi(posizioni, true);
		double rho = GestoreRischio.getInstance().getCorrelazione();
		Set<String> classi = new LinkedHashSet<>(pesi.keySet());
		classi.addAll(target.keySet());
		double identita = 0;
		double varCov = 0;
		for (String i : classi) {
			double di = pesi.getOrDefault(i, 0.0) - target.getOrDefault(i, 0.0);
			identita += di * di;
			for (String j : classi) {
				double dj = pesi.getOrDefault(j, 0.0) - target.getOrDefault(j, 0.0);
				varCov += di * dj * SupplierPPE.volatilitaClasse(i) * SupplierPPE.volatilitaClasse(j) * (i.equals(j) ? 1 : rho);
			}
		}
		double aderenza = SupplierPPE.aderenza(pesi, target);
		r.setAderenza(aderenza);
		r.setMigliorativaAderenzaInRisposta(aderenza > SupplierPPE.aderenza(pesi(posizioni, false), target) + EPS ? 1 : 0);
		r.setIndiceAllineamento(SupplierPPE.aderenza(SupplierPPE.pesiPerBisogno(pesi), SupplierPPE.pesiPerBisogno(target)));
		r.setTev(Math.sqrt(SupplierPPE.tevQuadro(pesi, target)));
		r.setTevMatriceIdentita(Math.sqrt(identita));
		r.setTevMatriceVarCov(Math.sqrt(Math.max(varCov, 0)));
		PortafoglioModelloPPE mappatura = new PortafoglioModelloPPE();
		mappatura.setCodice(r.getPtfTarget().getCodice());
		for (Map.Entry<String, Double> e : pesi.entrySet()) {
			PortafoglioItem item = new PortafoglioItem();
			item.setCodice(e.getKey());
			item.setPeso(e.getValue());
			mappatura.getAssetAllocationItem().add(item);
		}
		r.setMappaturaPtfPicking(mappatura);
	}

	/** Pesi per asset class delle posizioni, in essere o risultanti, sul loro controvalore totale. */
	private static Map<String, Double> pesi(List<Posizione> posizioni, boolean risultante) {
		Map<String, Double> pesi = ctvPerClasse(posizioni, risultante);
		double totale = pesi.values().stream().mapToDouble(Double::doubleValue).sum();
		pesi.replaceAll((c, ctv) -> totale > 0 ? ctv / totale : 0);
		return pesi;
	}

	/**
	 * Switch out: le posizioni (dopo l'operazione) il cui prodotto non supera il controllo del
	 * profilo di rischio del cliente, con il loro controvalore.
	 */
	private static void switchOut(Richiesta62 r) throws RiskEngineException {
		PtfIsr input = r.getPtfInput();
		if (input == null || input.getSaldi().isEmpty()) {
			throw new RiskEngineException(LOGGER, SupplierIsr.ERR_PTF_VUOTO, "portafoglio vuoto: nessun saldo da controllare");
		}
		List<SaldoSuitability> saldi = ControlloSuitabilityFactory.saldi(input);
		RisultatoControlloCompleto rischio = ControlloSuitabilityFactory.getInstance().getControllo(ControlloSuitabilityFactory.CONTROLLO_RISCHIO)
				.esegui(saldi, r.getParametriMifid());
		PtfIsr out = new PtfIsr();
		out.setDescrizione(input.getDescrizione());
		for (SaldoSuitability s : saldi) {
			RisultatoControllo esito = rischio.getControlliPerTitolo().get(s.getKey());
			if (s.getCtv() > 0 && esito != null && esito.getEsito() != ControlloSuitabilityI.ESITO_OK) {
				out.add(s.clone());
			}
		}
		r.setPtfSwitchOut(out);
	}

	/**
	 * Strategie: le famiglie delle impostazioni (strategie=CODICE,...; strategia.CODICE=
	 * descrizione;rischio;priorita';classe:min-max,...) con rischio non oltre il profilo del
	 * cliente, per priorita'; i gruppi target sono le asset class, con i titoli dei dati della
	 * classe di rischio non oltre il profilo.
	 */
	private static void strategie(Richiesta60 r) throws RiskEngineException {
		int profilo = ControlloSuitabilityI.profilo(r.getParametriMifid() != null ? r.getParametriMifid().getRischio() : null, "rischio");
		List<String[]> famiglie = new ArrayList<>();
		for (String codice : STRATEGIE.getListValues()) {
			String valore = GestoreProperties.getInstance().getProperty("strategia." + codice);
			if (valore != null) {
				String[] campi = (codice + ";" + valore.trim()).split(";", -1);
				if (Integer.parseInt(campi[2].trim()) <= profilo) {
					famiglie.add(campi);
				}
			}
		}
		famiglie.sort(Comparator.comparingInt(f -> Integer.parseInt(f[3].trim())));
		for (String[] f : famiglie) {
			StrategiaRichiesta60 strategia = new StrategiaRichiesta60();
			strategia.setCodice(f[0]);
			strategia.setDescrizione(f[1]);
			strategia.setPriorita(Integer.valueOf(f[3].trim()));
			r.getStrategie().add(strategia);
			FamigliaStrategieEstesa estesa = new FamigliaStrategieEstesa();
			estesa.setCodiceFamigliaStrategie(f[0]);
			estesa.setDescrizioneFamigliaStrategie(f[1]);
			List<ClusterInfo> gruppi = new ArrayList<>();
			for (String gruppo : f.length > 4 ? f[4].split(",") : new String[0]) {
				String[] classeLimiti = gruppo.trim().split(":");
				String[] minMax = classeLimiti[1].split("-");
				ClusterInfo ci = new ClusterInfo();
				ci.setIdCluster(classeLimiti[0].trim());
				ci.setMin(Double.valueOf(minMax[0].trim()));
				ci.setMax(Double.valueOf(minMax[1].trim()));
				for (Titolo t : GestoreDataFeed.getTitoli()) {
					if (t.getAssetClass().equals(ci.getIdCluster()) && t.getClasseRischio() <= profilo) {
						ci.getTitoliList().add(t.getCodice());
					}
				}
				gruppi.add(ci);
			}
			estesa.setListaProdottiTarget(gruppi.toArray(new ClusterInfo[0]));
			r.getListaFamigliaStrategieEstesa().add(estesa);
		}
	}
}
