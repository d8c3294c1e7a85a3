// Stand-in della libreria eltavan.riskEngine.tmd.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.tmd.model;

import eltavan.riskEngine.isr.model.AggregazioneIsr;
import eltavan.riskEngine.var.IParametriCalcolo;
import eltavan.riskEngine.var.dataObject.Saldo;

/**
 * Portafoglio ISR con il tempo minimo di detenzione.
 */
public class PtfTmd extends AggregazioneIsr {
	private MisureTmdAggregazione misureTmdAggregazione;

	public MisureTmdAggregazione getMisureTmdAggregazione() {
		return misureTmdAggregazione;
	}

	/**
	 * Oltre a tutte le misure ISR, il tempo minimo di detenzione medio dei saldi che lo hanno,
	 * pesato per controvalore; null se nessuno lo ha.
	 */
	@Override
	public void calcolaTutteMisureIsr(IParametriCalcolo parametri, String tipologiaRaggruppamento) {
		super.calcolaTutteMisureIsr(parametri, tipologiaRaggruppamento);
		double ctv = 0;
		double tmdPerCtv = 0;
		for (Saldo s : getSaldiTotali()) {
			if (s instanceof SaldoTmd && ((SaldoTmd) s).getMisureTmdSaldo() != null) {
				ctv += s.getCtv();
				tmdPerCtv += ((SaldoTmd) s).getMisureTmdSaldo().getTmd() * s.getCtv();
			}
		}
		misureTmdAggregazione = null;
		if (ctv > 0) {
			misureTmdAggregazione = new MisureTmdAggregazione();
			misureTmdAggregazione.setTmd(tmdPerCtv / ctv);
		}
	}
}
