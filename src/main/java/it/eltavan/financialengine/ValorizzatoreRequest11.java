/*
 * Builds a Richiesta31_11 whose parameters come from the base MIFID mapping and which, for each
 * portfolio position, receives three SaldoSuitability views: current, delta and sum. Each view is
 * built directly from the Saldo, with the code from determinaCodiceTitolo, relationship type, ctv,
 * quantity, start date, PAC flag and illiquid value, where -1 becomes 0. Each then goes through
 * the preferred catalogue step and trovaTitolo. Quantities are taken from the Saldo as given, with
 * no conversion from the ctv.
 */
package it.eltavan.financialengine;

import it.eltavan.financialengine.util.ValorizzatoreUtils;
import it.eltavan.utility.engines.EngineDateUtils;

import org.apache.log4j.Logger;

import eltavan.financialEngine.model.impl.ParamMifid;
import eltavan.financialEngine.model.impl.Portafoglio;
import eltavan.financialEngine.model.impl.Saldo;
import eltavan.riskEngine.isr.model.SaldoIsr;
import eltavan.riskEngine.suitabilityEngine.model.Richiesta31;
import eltavan.riskEngine.suitabilityEngine.model.Richiesta31_11;
import eltavan.riskEngine.suitabilityEngine.model.SaldoSuitability;
import eltavan.utility.RiskEngineException;

public class ValorizzatoreRequest11 extends ValorizzatoreRequest implements ValorizzatoreRequestI {

	private Logger logger = Logger.getLogger(ValorizzatoreRequest11.class);
	
	@Override
	public Richiesta31 valorizzaRichiesta31(Portafoglio ptf, ParamMifid param) throws RiskEngineException {
		// The request is created here instead of by the base builder, so only the parameters and
		// the positions added below are filled.
		Richiesta31 richiesta31 = new Richiesta31_11();

		richiesta31.setParametriMifid(valorizzaParametriMifid(param));

		// NOTA : si impostano i saldi
		for (Saldo saldo : ptf.getSaldi()) {

			// The casts hold because all three overrides in this class return a SaldoSuitability.
			SaldoSuitability saldoOrig = (SaldoSuitability)valorizzaSaldo(saldo);

			SaldoSuitability saldoDelta = (SaldoSuitability)valorizzaSaldoDelta(saldo);

			SaldoSuitability saldoSomma = (SaldoSuitability)valorizzaSaldoSomma(saldo);
			// The three views of one position are added together, in the order current, delta,
			// sum.
			richiesta31.addTitolo(saldoOrig, saldoDelta, saldoSomma);

		}

		return richiesta31;
	}

	@Override
	protected SaldoIsr valorizzaSaldo(Saldo s) throws RiskEngineException{
		SaldoSuitability saldoPick = new SaldoSuitability();
		String codice = ValorizzatoreUtils.determinaCodiceTitolo(s);
		saldoPick.setCodice(codice);
		saldoPick.setCodiceTipoRapporto(s.getCodiceTipoRapporto());
		double ctv = s.getCtv();
		saldoPick.setCtv(ctv);
		saldoPick.setQuantita(s.getQta());
		saldoPick.setDataInizio(EngineDateUtils.dateToInt(s.getDataAcquisto()));
		saldoPick.setFlagPAC(s.getFlagPac());
		// PAC flag and illiquid value are taken the same way in all three views, so the views
		// agree on them.
		saldoPick.setIlliquido(s.getIlliquido() == -1 ? 0 : s.getIlliquido());

		valorizzaCatalogoPreferenziale(saldoPick, s);

		saldoPick.trovaTitolo();
		return saldoPick;
	};
	
	
	@Override
	protected SaldoIsr valorizzaSaldoSomma(Saldo s) throws RiskEngineException {
		SaldoSuitability saldoPick = new SaldoSuitability();
		String codice = ValorizzatoreUtils.determinaCodiceTitolo(s);
		saldoPick.setCodice(codice);
		saldoPick.setCodiceTipoRapporto(s.getCodiceTipoRapporto());
		// Projected position: ctv 1000 with delta -400 gives 600, and quantity 10 with delta -4
		// gives 6.
		double ctvSomma = s.getCtv() + s.getCtvDelta();
		saldoPick.setCtv(ctvSomma);
		saldoPick.setQuantita(s.getQta() + s.getQtaDelta());
		saldoPick.setDataInizio(EngineDateUtils.dateToInt(s.getDataAcquisto()));
		saldoPick.setFlagPAC(s.getFlagPac());

		saldoPick.setIlliquido(s.getIlliquido() == -1 ? 0 : s.getIlliquido());

		valorizzaCatalogoPreferenziale(saldoPick, s);

		saldoPick.trovaTitolo();

		return saldoPick;
	}

	@Override
	protected SaldoIsr valorizzaSaldoDelta(Saldo s) throws RiskEngineException {
		SaldoSuitability saldoPick = new SaldoSuitability();
		String codice = ValorizzatoreUtils.determinaCodiceTitolo(s);
		saldoPick.setCodice(codice);
		saldoPick.setCodiceTipoRapporto(s.getCodiceTipoRapporto());
		// Only the movement is valued; the delta quantity is used as received, not converted from
		// ctv.
		saldoPick.setCtv(s.getCtvDelta());
		saldoPick.setQuantita(s.getQtaDelta());
		saldoPick.setDataInizio(EngineDateUtils.dateToInt(s.getDataAcquisto()));
		saldoPick.setFlagPAC(s.getFlagPac());
		saldoPick.setIlliquido(s.getIlliquido() == -1 ? 0 : s.getIlliquido());

		
		valorizzaCatalogoPreferenziale(saldoPick, s);
		
		saldoPick.trovaTitolo();
		return saldoPick;


	};

}
