// Stand-in della libreria eltavan.riskEngine.suitabilityEngine.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.suitabilityEngine.model;

import eltavan.riskEngine.isr.model.PtfIsr;
import eltavan.riskEngine.suitabilityEngine.model.governance.impl.ParametriCatalogoBase;
import eltavan.riskEngine.var.ParametriCalcolo;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Richiesta di adeguatezza (tipo 31): il portafoglio dopo l'operazione, il catalogo preferenziale
 * e, in risposta, l'esito e i risultati dei controlli.
 */
public class Richiesta31 extends RichiestaSuitability {
	private int esito;
	private ParametriCalcolo parametriCalcolo;
	private int rinnovoPoFuturi;
	private int rinnovoPoPrenotati;
	private List<RisultatoControlloCompleto> risultatiControlli = new ArrayList<>();
	private RisultatoControllo risultatoRinnovoPO;
	private boolean rinnovoPO;
	private Map<String, ParametriCatalogoBase> catalogoPreferenziale;
	private PtfIsr ptfSomma;

	/**
	 * Aggiunge un prodotto al portafoglio dopo l'operazione (somma), il solo che i controlli
	 * valutano; il prodotto prima e l'operazione non servono.
	 */
	public void addTitolo(SaldoSuitability saldoOriginale, SaldoSuitability saldoDelta, SaldoSuitability saldoSomma) {
		if (ptfSomma == null) {
			ptfSomma = new PtfIsr();
		}
		ptfSomma.add(saldoSomma);
	}

	public int getEsito() {
		return esito;
	}

	public ParametriCalcolo getParametriCalcolo() {
		return parametriCalcolo;
	}

	public void setParametriCalcolo(ParametriCalcolo parametriCalcolo) {
		this.parametriCalcolo = parametriCalcolo;
	}

	public int getRinnovoPoFuturi() {
		return rinnovoPoFuturi;
	}

	public void setRinnovoPoFuturi(int rinnovoPoFuturi) {
		this.rinnovoPoFuturi = rinnovoPoFuturi;
	}

	public int getRinnovoPoPrenotati() {
		return rinnovoPoPrenotati;
	}

	public void setRinnovoPoPrenotati(int rinnovoPoPrenotati) {
		this.rinnovoPoPrenotati = rinnovoPoPrenotati;
	}

	public List<RisultatoControlloCompleto> getRisultatiControlli() {
		return risultatiControlli;
	}

	public RisultatoControllo getRisultatoRinnovoPO() {
		return risultatoRinnovoPO;
	}

	public boolean isRinnovoPO() {
		return rinnovoPO;
	}

	public void setCatalogoPreferenziale(Map<String, ParametriCatalogoBase> catalogoPreferenziale) {
		this.catalogoPreferenziale = catalogoPreferenziale;
	}

	public void setEsito(int esito) {
		this.esito = esito;
	}

	/**
	 * Il portafoglio dopo l'operazione (somma), null senza prodotti.
	 */
	public PtfIsr getPtfSomma() {
		return ptfSomma;
	}
}
