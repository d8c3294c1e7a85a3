// Stand-in della libreria eltavan.riskEngine.suitabilityEngine.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.suitabilityEngine.model;

import eltavan.riskEngine.isr.model.PtfIsr;
import java.util.ArrayList;
import java.util.List;

/**
 * Richiesta di adeguatezza con appropriatezza e operazioni (tipo 31, varianti 313 e 315): i
 * portafogli prima, dell'operazione e dopo e, in risposta, esiti e risultati dei controlli.
 */
public class Richiesta313 extends RichiestaSuitability {
	private int esito;
	private int esitoAppropriatezza;
	private String primoCodiceErrore;
	private PtfIsr ptfOriginale;
	private PtfIsr ptfDelta;
	private PtfIsr ptfSomma;
	private List<RisultatoControlloCompleto> risultatiControlli = new ArrayList<>();
	private boolean applicaTrasformazionePtf;
	private boolean eseguiBeneficio;
	private boolean primaOperazioneCorrenteGP;

	/**
	 * Aggiunge un prodotto ai portafogli prima dell'operazione, dell'operazione e dopo (somma).
	 */
	public void addTitolo(SaldoSuitability saldoOriginale, SaldoSuitability saldoDelta, SaldoSuitability saldoSomma) {
		if (ptfOriginale == null) {
			ptfOriginale = new PtfIsr();
			ptfDelta = new PtfIsr();
			ptfSomma = new PtfIsr();
		}
		ptfOriginale.add(saldoOriginale);
		ptfDelta.add(saldoDelta);
		ptfSomma.add(saldoSomma);
	}

	public int getEsito() {
		return esito;
	}

	public int getEsitoAppropriatezza() {
		return esitoAppropriatezza;
	}

	public String getPrimoCodiceErrore() {
		return primoCodiceErrore;
	}

	public PtfIsr getPtfDelta() {
		return ptfDelta;
	}

	public List<RisultatoControlloCompleto> getRisultatiControlli() {
		return risultatiControlli;
	}

	public void setApplicaTrasformazionePtf(boolean applicaTrasformazionePtf) {
		this.applicaTrasformazionePtf = applicaTrasformazionePtf;
	}

	public boolean isEseguiBeneficio() {
		return eseguiBeneficio;
	}

	public void setEseguiBeneficio(boolean eseguiBeneficio) {
		this.eseguiBeneficio = eseguiBeneficio;
	}

	public void setPrimaOperazioneCorrenteGP(boolean primaOperazioneCorrenteGP) {
		this.primaOperazioneCorrenteGP = primaOperazioneCorrenteGP;
	}

	public void setEsito(int esito) {
		this.esito = esito;
	}

	public void setEsitoAppropriatezza(int esitoAppropriatezza) {
		this.esitoAppropriatezza = esitoAppropriatezza;
	}

	public void setPrimoCodiceErrore(String primoCodiceErrore) {
		this.primoCodiceErrore = primoCodiceErrore;
	}

	/**
	 * Il portafoglio prima dell'operazione, null senza prodotti.
	 */
	public PtfIsr getPtfOriginale() {
		return ptfOriginale;
	}

	/**
	 * Il portafoglio dopo l'operazione (somma), null senza prodotti.
	 */
	public PtfIsr getPtfSomma() {
		return ptfSomma;
	}
}
