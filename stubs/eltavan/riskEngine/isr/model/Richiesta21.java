// Stand-in della libreria eltavan.riskEngine.isr.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.isr.model;

import eltavan.riskEngine.var.IParametriCalcolo;
import eltavan.riskEngine.var.ParametriCalcolo;

/**
 * Richiesta 21 (indicatori sintetici di rischio): portafoglio, parametri di calcolo e raggruppamento.
 */
public class Richiesta21 {
	private IParametriCalcolo parametriCalcolo;
	private PtfIsr ptf;
	private String tipologiaRaggruppamento;

	public IParametriCalcolo getParametriCalcolo() {
		return parametriCalcolo;
	}

	public void setParametriCalcolo(ParametriCalcolo parametriCalcolo) {
		this.parametriCalcolo = parametriCalcolo;
	}

	public PtfIsr getPtfIsr() {
		return ptf;
	}

	public void setPtf(PtfIsr ptf) {
		this.ptf = ptf;
	}

	public String getTipologiaRaggruppamento() {
		return tipologiaRaggruppamento;
	}

	public void setTipologiaRaggruppamento(String tipologiaRaggruppamento) {
		this.tipologiaRaggruppamento = tipologiaRaggruppamento;
	}
}
