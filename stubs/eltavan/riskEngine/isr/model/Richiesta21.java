// Stand-in della libreria eltavan.riskEngine.isr.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.isr.model;

import eltavan.riskEngine.var.IParametriCalcolo;
import eltavan.riskEngine.var.ParametriCalcolo;

public class Richiesta21
{
	private IParametriCalcolo parametriCalcolo;
	private PtfIsr ptfIsr;
	private PtfIsr ptf;
	private Object tipologiaRaggruppamento;

	public IParametriCalcolo getParametriCalcolo()
	{
		return parametriCalcolo;
	}

	public void setParametriCalcolo(ParametriCalcolo parametriCalcolo)
	{
		this.parametriCalcolo = (IParametriCalcolo) parametriCalcolo; // GENERATO tipo
	}

	public PtfIsr getPtfIsr()
	{
		return ptfIsr;
	}

	public void setPtf(PtfIsr ptf)
	{
		this.ptf = ptf;
	}

	public void setTipologiaRaggruppamento(Object tipologiaRaggruppamento)
	{
		this.tipologiaRaggruppamento = tipologiaRaggruppamento;
	}
}
