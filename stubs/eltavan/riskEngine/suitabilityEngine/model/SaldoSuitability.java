// Stand-in della libreria eltavan.riskEngine.suitabilityEngine.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.suitabilityEngine.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import eltavan.riskEngine.dataObject.Titolo;
import eltavan.riskEngine.isr.model.SaldoIsr;
import eltavan.riskEngine.rischio.supplier.GestoreDataFeed;
import eltavan.riskEngine.suitabilityEngine.configurazione.SEVariablesI;
import eltavan.riskEngine.suitabilityEngine.supplier.cliente.ClienteFactory;

/**
 * Saldo del motore di adeguatezza. Il codice e' composto da otto parti separate dal separatore
 * (getSeparatore): codice,
 * secondo ... settimo codice e codice del tipo rapporto (le parti mancanti in coda si omettono).
 * setCodice con un codice composto lo divide nelle parti, per posizione; getCodiceCompleto le
 * riunisce. Senza cliente o con il cliente 6 i valorizzatori di base scrivono il codice in cinque
 * parti (banca, interno, procedura, rapporto, tipo rapporto): la quinta e' il codice del tipo
 * rapporto. Codice catalogo e' il codice nei dati degli strumenti della prima parte che essi
 * conoscono (per codice o ISIN); se nessuna e' nota, il codice completo.
 */
public class SaldoSuitability extends SaldoIsr {
	private static final int NUMERO_PARTI = 8;

	private String secondoCodice;
	private String terzoCodice;
	private String quartoCodice;
	private String quintoCodice;
	private String sestoCodice;
	private String settimoCodice;
	private String codiceTipoRapporto;
	private Integer dataInizio;
	private Integer flagPAC;
	private Integer illiquido;
	private Integer illiquidoInCatalogo;
	private List<InfoAggiuntivaSE> properties;
	private double valoreRichiesta;
	private double valoreTagCtv;
	private Double vitaIlliquida;

	public SaldoSuitability() {
	}

	/**
	 * Saldo con codice (anche composto), controvalore, quantita', data di inizio (yyyyMMdd), flag PAC
	 * e flag di illiquidita'.
	 */
	public SaldoSuitability(String codice, double ctv, double quantita, Integer dataInizio, Integer flagPAC, Integer illiquido) {
		setCodice(codice);
		setCtv(ctv);
		setQuantita(quantita);
		this.dataInizio = dataInizio;
		this.flagPAC = flagPAC;
		this.illiquido = illiquido;
	}

	/**
	 * Imposta il codice; un codice composto (con il separatore) e' diviso nelle sue parti per
	 * posizione e le parti che non ha restano null.
	 */
	@Override
	public void setCodice(String codice) {
		String[] parti = codice == null ? new String[0] : codice.split(Pattern.quote(getSeparatore()), NUMERO_PARTI);
		if (parti.length == 5 && isCodiceInCinqueParti()) {
			parti = new String[] { parti[0], parti[1], parti[2], parti[3], null, null, null, parti[4] };
		}
		setParti(parti);
	}

	/**
	 * Imposta le parti del codice, nell'ordine; quelle che mancano in coda restano null.
	 */
	void setParti(String[] parti) {
		parti = Arrays.copyOf(parti, NUMERO_PARTI);
		super.setCodice(parti[0]);
		secondoCodice = parti[1];
		terzoCodice = parti[2];
		quartoCodice = parti[3];
		quintoCodice = parti[4];
		sestoCodice = parti[5];
		settimoCodice = parti[6];
		codiceTipoRapporto = parti[7];
	}

	/**
	 * Le parti impostate, dalla prima all'ultima non null, unite dal separatore (una parte null in
	 * mezzo e' vuota); "" se nessuna parte e' impostata. Nel codice in cinque parti, senza quinto,
	 * sesto e settimo codice, le prime quattro e il codice del tipo rapporto.
	 */
	public String getCodiceCompleto() {
		String[] parti = getParti();
		if (quintoCodice == null && sestoCodice == null && settimoCodice == null && codiceTipoRapporto != null && isCodiceInCinqueParti()) {
			parti = new String[] { parti[0], parti[1], parti[2], parti[3], codiceTipoRapporto };
		}
		int ultima = parti.length - 1;
		while (ultima >= 0 && parti[ultima] == null) {
			ultima--;
		}
		return unisci(Arrays.copyOf(parti, ultima + 1));
	}

	/**
	 * Tutte le otto parti unite dal separatore, anche vuote.
	 */
	public String getCodiceCompletoConSeparatori8() {
		return unisci(getParti());
	}

	/**
	 * Chiave del saldo nelle mappe dei risultati: il codice completo.
	 */
	public String getKey() {
		return getCodiceCompleto();
	}

	/**
	 * Codice del prodotto in catalogo: il codice, nei dati degli strumenti, della prima parte del
	 * codice che essi conoscono; il codice completo se nessuna parte e' nota.
	 */
	@Override
	public String getCodiceCatalogo() {
		for (String parte : getParti()) {
			Titolo t = parte == null || parte.isEmpty() ? null : GestoreDataFeed.getTitolo(parte);
			if (t != null) {
				return t.getCodice();
			}
		}
		return getCodiceCompleto();
	}

	/**
	 * Il separatore delle parti del codice composto: la setting SEPARATORE_CODICE; senza, quello che
	 * i valorizzatori della risposta del cliente configurato leggono: "." per 12 (MPS) e 21 (WIDIBA),
	 * "-" per 6 (UCG), "|" per gli altri.
	 */
	public String getSeparatore() {
		String separatore = SEVariablesI.SEPARATORE_CODICE.getValue();
		if (separatore != null) {
			return separatore;
		}
		switch (ClienteFactory.getCliente()) {
			case "12":
			case "MPS":
			case "21":
			case "WIDIBA":
				return ".";
			case "6":
			case "UCG":
				return "-";
			default:
				return "|";
		}
	}

	/**
	 * Vero senza cliente e con il cliente 6 (UCG), i cui codici sono quelli in cinque parti dei
	 * valorizzatori di base.
	 */
	private static boolean isCodiceInCinqueParti() {
		String cliente = ClienteFactory.getCliente();
		return cliente.isEmpty() || "6".equals(cliente) || "UCG".equals(cliente);
	}

	/**
	 * Cerca lo strumento nei dati degli strumenti (codice catalogo). Un prodotto che i dati non
	 * hanno e che non e' nel catalogo preferenziale (MOD_CAT_PREF=FEM e properties del saldo non
	 * vuote) fa IllegalStateException "titolo non in catalogo".
	 */
	@Override
	public void trovaTitolo() {
		super.trovaTitolo();
		boolean catalogoFem = "FEM".equals(SEVariablesI.MOD_CAT_PREF.getValue()) && properties != null && !properties.isEmpty();
		if (getTitolo() == null && !catalogoFem) {
			throw new IllegalStateException("titolo non in catalogo \"" + getCodiceCatalogo() + "\"");
		}
	}

	/**
	 * Valore della prima property con quella chiave, null se non c'e'.
	 */
	public String getProperty(String chiave) {
		if (properties != null) {
			for (InfoAggiuntivaSE info : properties) {
				if (chiave.equals(info.getKey())) {
					return info.getValue();
				}
			}
		}
		return null;
	}

	/**
	 * La property come Double, null se manca; NumberFormatException se non e' un numero.
	 */
	public Double getPropertyAsDouble(String chiave) {
		String valore = getProperty(chiave);
		return valore == null ? null : Double.valueOf(valore.trim());
	}

	/**
	 * La property come Integer, null se manca; NumberFormatException se non e' un intero.
	 */
	public Integer getPropertyAsInteger(String chiave) {
		String valore = getProperty(chiave);
		return valore == null ? null : Integer.valueOf(valore.trim());
	}

	/**
	 * Le properties come mappa chiave -> valore, nell'ordine (a chiave ripetuta vale l'ultima).
	 */
	public Map<String, String> getPropertiesAsMap() {
		Map<String, String> mappa = new LinkedHashMap<>();
		if (properties != null) {
			for (InfoAggiuntivaSE info : properties) {
				mappa.put(info.getKey(), info.getValue());
			}
		}
		return mappa;
	}

	/**
	 * Vero quando il flag PAC vale 1.
	 */
	public boolean isPac() {
		return flagPAC != null && flagPAC == 1;
	}

	/**
	 * Classe di copertura di mercato: 3 (dati dello strumento) se il saldo ha misure di mercato,
	 * 0 (senza dati) altrimenti; le classi sono quelle delle quote di copertura di AggregazioneIsr.
	 */
	public int getTipoCoperturaSaldoMKT() {
		return getMisure() != null ? 3 : 0;
	}

	/**
	 * Classe di copertura di credito: 3 se il saldo ha misure di credito, 0 altrimenti.
	 */
	public int getTipoCoperturaSaldoRC() {
		return getMisureIsrSaldo() != null ? 3 : 0;
	}

	/**
	 * Copia del saldo, con una propria lista di properties.
	 */
	@Override
	public SaldoSuitability clone() {
		try {
			SaldoSuitability copia = (SaldoSuitability) super.clone();
			if (properties != null) {
				copia.properties = new ArrayList<>(properties);
			}
			return copia;
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}

	private String[] getParti() {
		return new String[] { getCodice(), secondoCodice, terzoCodice, quartoCodice, quintoCodice, sestoCodice, settimoCodice,
				codiceTipoRapporto };
	}

	private String unisci(String[] parti) {
		String separatore = getSeparatore();
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < parti.length; i++) {
			if (i > 0) {
				sb.append(separatore);
			}
			if (parti[i] != null) {
				sb.append(parti[i]);
			}
		}
		return sb.toString();
	}

	public String getCodiceTipoRapporto() {
		return codiceTipoRapporto;
	}

	public void setCodiceTipoRapporto(String codiceTipoRapporto) {
		this.codiceTipoRapporto = codiceTipoRapporto;
	}

	public Integer getDataInizio() {
		return dataInizio;
	}

	public void setDataInizio(int dataInizio) {
		this.dataInizio = dataInizio;
	}

	public Integer getFlagPAC() {
		return flagPAC;
	}

	public void setFlagPAC(Integer flagPAC) {
		this.flagPAC = flagPAC;
	}

	public Integer getIlliquido() {
		return illiquido;
	}

	public void setIlliquido(Integer illiquido) {
		this.illiquido = illiquido;
	}

	public List<InfoAggiuntivaSE> getProperties() {
		return properties;
	}

	public void setProperties(List<InfoAggiuntivaSE> properties) {
		this.properties = properties;
	}

	public String getQuartoCodice() {
		return quartoCodice;
	}

	public void setQuartoCodice(String quartoCodice) {
		this.quartoCodice = quartoCodice;
	}

	public String getQuintoCodice() {
		return quintoCodice;
	}

	public void setQuintoCodice(String quintoCodice) {
		this.quintoCodice = quintoCodice;
	}

	public String getSecondoCodice() {
		return secondoCodice;
	}

	public void setSecondoCodice(String secondoCodice) {
		this.secondoCodice = secondoCodice;
	}

	public String getSestoCodice() {
		return sestoCodice;
	}

	public void setSestoCodice(String sestoCodice) {
		this.sestoCodice = sestoCodice;
	}

	public String getSettimoCodice() {
		return settimoCodice;
	}

	public void setSettimoCodice(String settimoCodice) {
		this.settimoCodice = settimoCodice;
	}

	public String getTerzoCodice() {
		return terzoCodice;
	}

	public void setTerzoCodice(String terzoCodice) {
		this.terzoCodice = terzoCodice;
	}

	public void setIlliquidoInCatalogo(Integer illiquidoInCatalogo) {
		this.illiquidoInCatalogo = illiquidoInCatalogo;
	}

	public void setValoreRichiesta(double valoreRichiesta) {
		this.valoreRichiesta = valoreRichiesta;
	}

	public void setValoreTagCtv(double valoreTagCtv) {
		this.valoreTagCtv = valoreTagCtv;
	}

	public void setVitaIlliquida(Double vitaIlliquida) {
		this.vitaIlliquida = vitaIlliquida;
	}
}
