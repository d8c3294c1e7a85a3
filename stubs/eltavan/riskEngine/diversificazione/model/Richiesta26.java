// Stand-in della libreria eltavan.riskEngine.diversificazione.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.diversificazione.model;

import eltavan.riskEngine.isr.model.AggregazioneIsr;
import eltavan.riskEngine.isr.model.PtfIsr;
import java.util.HashMap;
import java.util.Map;

/**
 * Richiesta di diversificazione: il portafoglio originale (con gli alberi dei costituenti), quello a
 * livello zero, quello aggregato con le mappe per chiave univoca, e il portafoglio valutato.
 */
public class Richiesta26 {
	private Map<String, AggregazioneIsr> mappaAggregazioniPtfAggregato = new HashMap<>();
	private Map<String, eltavan.riskEngine.var.dataObject.Saldo> mappaSaldiPtfAggregato = new HashMap<>();
	private PtfDiversificazione ptf;
	private PtfIsr ptfAggregato;
	private PtfDiversificazione ptfLivelloZero;
	private PtfDiversificazione ptfOriginale;

	public Map<String, AggregazioneIsr> getMappaAggregazioniPtfAggregato() {
		return mappaAggregazioniPtfAggregato;
	}

	public Map<String, eltavan.riskEngine.var.dataObject.Saldo> getMappaSaldiPtfAggregato() {
		return mappaSaldiPtfAggregato;
	}

	/** Il portafoglio valutato dal servizio (SupplierDiversificazione20: l'originale). */
	public PtfDiversificazione getPtf() {
		return ptf;
	}

	public void setPtf(PtfDiversificazione ptf) {
		this.ptf = ptf;
	}

	public PtfIsr getPtfAggregato() {
		return ptfAggregato;
	}

	public void setPtfAggregato(PtfIsr ptfAggregato) {
		this.ptfAggregato = ptfAggregato;
	}

	public PtfDiversificazione getPtfLivelloZero() {
		return ptfLivelloZero;
	}

	public void setPtfLivelloZero(PtfDiversificazione ptfLivelloZero) {
		this.ptfLivelloZero = ptfLivelloZero;
	}

	public PtfDiversificazione getPtfOriginale() {
		return ptfOriginale;
	}

	public void setPtfOriginale(PtfDiversificazione ptfOriginale) {
		this.ptfOriginale = ptfOriginale;
	}
}
