// Stand-in della libreria eltavan.riskEngine.suitabilityEngineGP.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.suitabilityEngineGP.model;

import eltavan.riskEngine.isr.model.PtfIsr;
import eltavan.riskEngine.suitabilityEngine.model.ParametriMifid;
import eltavan.riskEngine.suitabilityEngine.model.RisultatoControlloCompleto;
import eltavan.riskEngine.suitabilityEngine.model.SaldoSuitability;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Rapporto di una gestione patrimoniale o polizza: profilo MiFID e i prodotti del portafoglio dopo
 * l'operazione; in risposta esito e risultati dei controlli.
 */
public class Rapporto {
	private String codicePtf;
	private int esito;
	private List<RisultatoControlloCompleto> risultatiControlli = new ArrayList<>();
	private boolean gestionePatrimoniale;
	private boolean gestionePatrimonialeTradizionale;
	private Date lastDatePtf;
	private ParametriMifid parametriMifid;
	private boolean polizza;
	private PtfIsr ptfSomma;

	/**
	 * Aggiunge un prodotto al portafoglio del rapporto dopo l'operazione (somma), il solo che i
	 * controlli valutano; il prodotto prima e l'operazione non servono.
	 */
	public void addTitolo(SaldoSuitability saldoOriginale, SaldoSuitability saldoDelta, SaldoSuitability saldoSomma) {
		if (ptfSomma == null) {
			ptfSomma = new PtfIsr();
		}
		ptfSomma.add(saldoSomma);
	}

	/**
	 * Un sottostante prima, dell'operazione e dopo: i controlli valutano i prodotti del rapporto,
	 * quindi non lo tiene.
	 */
	public void addTitoloConstituents(SaldoSuitability saldoOriginale, SaldoSuitability saldoDelta, SaldoSuitability saldoSomma) {
	}

	public String getCodicePtf() {
		return codicePtf;
	}

	public void setCodicePtf(String codicePtf) {
		this.codicePtf = codicePtf;
	}

	public int getEsito() {
		return esito;
	}

	public List<RisultatoControlloCompleto> getRisultatiControlli() {
		return risultatiControlli;
	}

	public void setGestionePatrimoniale(boolean gestionePatrimoniale) {
		this.gestionePatrimoniale = gestionePatrimoniale;
	}

	public void setGestionePatrimonialeTradizionale(boolean gestionePatrimonialeTradizionale) {
		this.gestionePatrimonialeTradizionale = gestionePatrimonialeTradizionale;
	}

	public void setLastDatePtf(Date lastDatePtf) {
		this.lastDatePtf = lastDatePtf;
	}

	public void setParametriMifid(ParametriMifid parametriMifid) {
		this.parametriMifid = parametriMifid;
	}

	public void setPolizza(boolean polizza) {
		this.polizza = polizza;
	}

	public void setEsito(int esito) {
		this.esito = esito;
	}

	public ParametriMifid getParametriMifid() {
		return parametriMifid;
	}

	/**
	 * Il portafoglio del rapporto dopo l'operazione (somma), null senza prodotti.
	 */
	public PtfIsr getPtfSomma() {
		return ptfSomma;
	}
}
