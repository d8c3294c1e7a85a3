/*
 * Tightens the parent's balance building so that each of the three balance kinds (plain, sum and
 * delta) is cast to SaldoSuitability and has its security looked up. If no security was found, the
 * request fails with a RiskEngineException of code 1 whose message carries the balance's full
 * code.
 */
package it.eltavan.financialengine;

import org.apache.log4j.Logger;

import eltavan.financialEngine.model.impl.Saldo;
import eltavan.riskEngine.isr.model.SaldoIsr;
import eltavan.riskEngine.suitabilityEngine.model.SaldoSuitability;
import eltavan.utility.RiskEngineException;

/**
 * Client 6 variant: every balance kind, the plain one included, must resolve to a security, or
 * the whole request fails.
 */
public class ValorizzatoreRequest6 extends ValorizzatoreRequest implements ValorizzatoreRequestI {

	private Logger logger = Logger.getLogger(ValorizzatoreRequest6.class);

	@Override
	protected SaldoIsr valorizzaSaldo(Saldo s) throws RiskEngineException {
		// The cast assumes the parent produced a SaldoSuitability; any other SaldoIsr fails with
		// ClassCastException before the check runs.
		SaldoSuitability saldoPick = (SaldoSuitability) super.valorizzaSaldo(s);
		saldoPick.trovaTitolo();
		// Checked after trovaTitolo, so a balance left without a security stops the request
		// instead of reaching the engine; the sum and delta methods repeat the same check.
		if (saldoPick.getTitolo()==null) {
			throw new RiskEngineException(this.logger, 1, "presenti errori formali nella chiamata al motore di calcolo: informazioni mancanti sul titolo " + saldoPick.getCodiceCompleto() +  " - (1.8.1)");
		}
		return saldoPick;
	}
	
	@Override
	protected SaldoIsr valorizzaSaldoSomma(Saldo s) throws RiskEngineException {
		SaldoSuitability saldoPick = (SaldoSuitability) super.valorizzaSaldoSomma(s);
		saldoPick.trovaTitolo();
		if (saldoPick.getTitolo()==null) {
			throw new RiskEngineException(this.logger, 1, "presenti errori formali nella chiamata al motore di calcolo: informazioni mancanti sul titolo " + saldoPick.getCodiceCompleto() +  " - (1.8.1)");
		}
		return saldoPick;
	}
	
	@Override
	protected SaldoIsr valorizzaSaldoDelta(Saldo s) throws RiskEngineException {
		SaldoSuitability saldoPick = (SaldoSuitability) super.valorizzaSaldoDelta(s);
		saldoPick.trovaTitolo();
		if (saldoPick.getTitolo()==null) {
			throw new RiskEngineException(this.logger, 1, "presenti errori formali nella chiamata al motore di calcolo: informazioni mancanti sul titolo " + saldoPick.getCodiceCompleto()  + " - (1.8.1)");
		}
		return saldoPick;
	}
}
