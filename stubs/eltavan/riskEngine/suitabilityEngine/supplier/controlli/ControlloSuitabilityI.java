// Stand-in della libreria eltavan.riskEngine.suitabilityEngine.supplier.controlli del produttore (non servita da alcun registro).
package eltavan.riskEngine.suitabilityEngine.supplier.controlli;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

import eltavan.riskEngine.isr.supplier.SupplierIsr;
import eltavan.riskEngine.suitabilityEngine.configurazione.SEVariablesI;
import eltavan.riskEngine.suitabilityEngine.model.ParametriMifid;
import eltavan.riskEngine.suitabilityEngine.model.RispostaConoscenza;
import eltavan.riskEngine.suitabilityEngine.model.RisultatoControllo;
import eltavan.riskEngine.suitabilityEngine.model.RisultatoControlloCompleto;
import eltavan.riskEngine.suitabilityEngine.model.SaldoSuitability;
import eltavan.riskEngine.suitabilityEngine.model.governance.impl.ParametriCatalogoBase;
import eltavan.riskEngine.suitabilityEngine.supplier.GestoreSuitability;
import eltavan.utility.RiskEngineException;

/**
 * Un controllo di adeguatezza: il suo codice, se e' un controllo di appropriatezza e il codice di
 * errore che da' quando non e' superato.
 * <ul>
 * <li>RISCHIO: classe di rischio del prodotto (1-7) contro il profilo di rischio del cliente
 * (ParametriMifid.rischio; per un prodotto della famiglia GP rischioGp, se c'e').</li>
 * <li>CONCENTRAZIONE: peso del prodotto nel portafoglio contro la soglia SOGLIA_CONCENTRAZIONE.</li>
 * <li>APPROPRIATEZZA: complessita' del prodotto (1-3) contro il livello di conoscenza del cliente,
 * la media delle risposte di conoscenza (numeriche).</li>
 * </ul>
 * I parametri del prodotto vengono dalle properties del saldo quando MOD_CAT_PREF=FEM e il saldo
 * le ha, altrimenti dai dati degli strumenti (codice catalogo del saldo).
 */
public class ControlloSuitabilityI {
	/** Esito di un controllo superato. */
	public static final int ESITO_OK = 0;
	/** Esito di un controllo non superato. */
	private static final int ESITO_KO = 2;
	/** Codice di errore: parametro MiFID del cliente mancante o non valido. */
	public static final int ERR_PARAMETRO_MIFID = 5;
	/** Chiave delle informazioni aggiuntive: il limite con cui si confronta il valore. */
	public static final String INFO_SOGLIA = "SOGLIA";
	/** Chiave delle informazioni aggiuntive del titolo: il suo controvalore nel portafoglio. */
	private static final String INFO_CTV = "CTV";
	/** Chiave delle informazioni aggiuntive complessive: quanti prodotti non superano il controllo. */
	private static final String INFO_NUMERO_KO = "NUMERO_KO";

	private static final Logger LOGGER = Logger.getLogger(ControlloSuitabilityI.class);

	private final String codice;
	private final boolean checkAppropriatezza;
	private final int codiceErrore;

	ControlloSuitabilityI(String codice, boolean checkAppropriatezza, int codiceErrore) {
		this.codice = codice;
		this.checkAppropriatezza = checkAppropriatezza;
		this.codiceErrore = codiceErrore;
	}

	public boolean isCheckAppropriatezza() {
		return checkAppropriatezza;
	}

	/**
	 * Il codice di errore del controllo non superato (primo codice di errore della richiesta).
	 */
	public int getCodiceErrore() {
		return codiceErrore;
	}

	/**
	 * Esegue il controllo sul portafoglio risultante (somma) per il cliente dei parametri MiFID.
	 * Contano i saldi con controvalore positivo (NaN, zero e negativi sono esclusi); peso = ctv /
	 * ctv totale di questi.
	 * <p>
	 * Per titolo (chiave saldo.getKey()): codice del controllo, valore (classe di rischio, peso o
	 * complessita'), esito 0 se valore &lt;= limite altrimenti 2, copertura = peso del titolo,
	 * descrizione, informazioni aggiuntive (stringhe) SOGLIA = il limite e CTV. Il limite e' il
	 * profilo di rischio (per un prodotto GP rischioGp, se il cliente lo ha), la soglia di
	 * concentrazione o il livello di conoscenza.
	 * <p>
	 * Complessivo: valore = media dei valori pesata per ctv (per CONCENTRAZIONE il peso massimo),
	 * esito peggiore dei titoli, copertura = quota del portafoglio che supera il controllo,
	 * descrizione, informazioni SOGLIA (il limite del cliente) e NUMERO_KO.
	 * <p>
	 * Errori (RiskEngineException): nessun saldo con controvalore positivo (3); un prodotto senza
	 * il parametro che serve al controllo, ne' nelle properties FEM ne' nei dati degli strumenti
	 * (4); parametri MiFID assenti, profilo di rischio mancante o non numerico, nessuna risposta di
	 * conoscenza o una non numerica per APPROPRIATEZZA (5).
	 */
	public RisultatoControlloCompleto esegui(List<SaldoSuitability> somma, ParametriMifid mifid) throws RiskEngineException {
		List<SaldoSuitability> saldi = new ArrayList<>();
		double totale = 0;
		for (SaldoSuitability s : somma) {
			if (s.getCtv() > 0) {
				saldi.add(s);
				totale += s.getCtv();
			}
		}
		if (saldi.isEmpty()) {
			throw new RiskEngineException(LOGGER, SupplierIsr.ERR_PTF_VUOTO, "portafoglio vuoto: nessun saldo da controllare (" + codice + ")");
		}
		if (mifid == null) {
			throw new RiskEngineException(LOGGER, ERR_PARAMETRO_MIFID, "parametri MiFID del cliente mancanti");
		}
		boolean rischio = ControlloSuitabilityFactory.CONTROLLO_RISCHIO.equals(codice);
		boolean concentrazione = ControlloSuitabilityFactory.CONTROLLO_CONCENTRAZIONE.equals(codice);
		double limiteCliente = rischio ? profilo(mifid.getRischio(), "rischio")
				: concentrazione ? Double.parseDouble(SEVariablesI.SOGLIA_CONCENTRAZIONE.getValue().trim()) : livelloConoscenza(mifid);
		String cosa = rischio ? "classe di rischio" : concentrazione ? "peso nel portafoglio" : "complessita'";

		RisultatoControlloCompleto completo = new RisultatoControlloCompleto();
		completo.setCodice(codice);
		double mediaPesata = 0;
		double massimo = 0;
		double quotaOk = 0;
		int numeroKo = 0;
		for (SaldoSuitability s : saldi) {
			double peso = s.getCtv() / totale;
			double valore;
			double limite = limiteCliente;
			if (rischio) {
				valore = parametroIntero(s, ParametriCatalogoBase.CLASSE_RISCHIO);
				String rischioGp = mifid.getRischioGp();
				if (rischioGp != null && !rischioGp.isBlank() && "GP".equals(parametro(s, ParametriCatalogoBase.FAMIGLIA, false))) {
					limite = profilo(rischioGp, "rischioGp");
				}
			} else if (concentrazione) {
				valore = peso;
			} else {
				valore = parametroIntero(s, ParametriCatalogoBase.COMPLESSITA);
			}
			int esito = valore <= limite + 1e-9 ? ESITO_OK : ESITO_KO;
			RisultatoControllo r = new RisultatoControllo();
			r.setCodice(codice);
			r.setValore(valore);
			r.setEsito(esito);
			r.setCopertura(peso);
			r.setDescrizione(cosa + " " + testo(valore) + (esito == ESITO_OK ? " entro " : " oltre ") + testo(limite));
			r.getExtraInfoTitolo().put(INFO_SOGLIA, testo(limite));
			r.getExtraInfoTitolo().put(INFO_CTV, testo(s.getCtv()));
			completo.getControlliPerTitolo().put(s.getKey(), r);

			mediaPesata += peso * valore;
			massimo = Math.max(massimo, valore);
			if (esito == ESITO_OK) {
				quotaOk += peso;
			} else {
				numeroKo++;
			}
		}
		RisultatoControllo complessivo = new RisultatoControllo();
		complessivo.setCodice(codice);
		complessivo.setValore(concentrazione ? massimo : mediaPesata);
		complessivo.setEsito(numeroKo == 0 ? ESITO_OK : ESITO_KO);
		complessivo.setCopertura(quotaOk);
		complessivo.setDescrizione(codice + ": " + numeroKo + " prodotti su " + saldi.size() + " non superano il controllo");
		complessivo.getExtraInfoTitolo().put(INFO_SOGLIA, testo(limiteCliente));
		complessivo.getExtraInfoTitolo().put(INFO_NUMERO_KO, String.valueOf(numeroKo));
		completo.setRisultatoComplessivo(complessivo);
		return completo;
	}

	/**
	 * Il parametro del prodotto: property del saldo se MOD_CAT_PREF=FEM e il saldo la ha, altrimenti
	 * il parametro di catalogo dai dati degli strumenti; se manca, RiskEngineException 4 quando
	 * obbligatorio, null altrimenti.
	 */
	private static String parametro(SaldoSuitability s, String chiave, boolean obbligatorio) throws RiskEngineException {
		String valore = "FEM".equals(SEVariablesI.MOD_CAT_PREF.getValue()) ? s.getProperty(chiave) : null;
		if (valore == null) {
			ParametriCatalogoBase dati = GestoreSuitability.getInstance().getParametroCatalogo(s.getCodiceCatalogo());
			valore = dati == null ? null : dati.getParametro(chiave);
		}
		if (valore == null && obbligatorio) {
			throw new RiskEngineException(LOGGER, SupplierIsr.ERR_TITOLI_SCONOSCIUTI, "prodotto non in catalogo: " + s.getKey() + " (manca " + chiave + ")");
		}
		return valore;
	}

	private static int parametroIntero(SaldoSuitability s, String chiave) throws RiskEngineException {
		return Integer.parseInt(parametro(s, chiave, true).trim());
	}

	/**
	 * Il valore intero di un parametro MiFID del cliente (nome nel messaggio), come il profilo di
	 * rischio; mancante o non numerico: RiskEngineException 5.
	 */
	public static int profilo(String valore, String nome) throws RiskEngineException {
		try {
			return Integer.parseInt(valore.trim());
		} catch (NullPointerException | NumberFormatException e) {
			throw new RiskEngineException(LOGGER, ERR_PARAMETRO_MIFID, "parametro MiFID mancante o non valido: " + nome + "=" + valore);
		}
	}

	/**
	 * Livello di conoscenza del cliente: la media delle risposte di conoscenza (numeriche, 0-3);
	 * nessuna risposta o una risposta non numerica: RiskEngineException 5.
	 */
	private static double livelloConoscenza(ParametriMifid mifid) throws RiskEngineException {
		List<RispostaConoscenza> risposte = mifid.getRisposteConoscenza();
		if (risposte == null || risposte.isEmpty()) {
			throw new RiskEngineException(LOGGER, ERR_PARAMETRO_MIFID, "parametro MiFID mancante: risposte di conoscenza");
		}
		double somma = 0;
		for (RispostaConoscenza r : risposte) {
			somma += profilo(r.getRisposta(), "risposta di conoscenza " + r.getCodice());
		}
		return somma / risposte.size();
	}

	private static String testo(double valore) {
		return valore == Math.rint(valore) ? String.valueOf((long) valore) : String.valueOf(valore);
	}
}
