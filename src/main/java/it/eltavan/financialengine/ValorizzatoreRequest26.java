/*
 * Converts a saldo into a SaldoSuitability from just the risk code, purchase date, ctv and
 * quantity, ignoring its properties, then calls trovaTitolo.
 */
package it.eltavan.financialengine;

import it.eltavan.utility.engines.EngineDateUtils;

import eltavan.financialEngine.model.impl.Saldo;
import eltavan.riskEngine.isr.model.SaldoIsr;
import eltavan.riskEngine.suitabilityEngine.model.SaldoSuitability;
import eltavan.utility.RiskEngineException;

public class ValorizzatoreRequest26 extends ValorizzatoreRequest implements ValorizzatoreRequestI {

    @Override
    protected SaldoIsr valorizzaSaldo(Saldo s) throws RiskEngineException {
        SaldoSuitability saldoPick = new SaldoSuitability();

        saldoPick.setCodice(s.getCodRischio());
        saldoPick.setDataInizio(EngineDateUtils.dateToInt(s.getDataAcquisto()));
        saldoPick.setCtv(s.getCtv());
        // The quantity is copied unchanged, with no exchange-rate or nominal-value scaling.
        saldoPick.setQuantita(s.getQta());

        saldoPick.trovaTitolo();

        return saldoPick;
    }

}
