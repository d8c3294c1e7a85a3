/*
 * Turns a type-21 risk request into a multilevel portfolio response. valorizzaRisposta21 builds an
 * empty output portfolio, stores the calculation parameters on it as key/value properties, passes
 * it to the base class with the ISR portfolio, then attaches it to the response with the current
 * time. The two overrides copy risk measures into the output model for a single balance and for an
 * aggregation. Values held as fractions are multiplied by 100, and additional measures are stored
 * as string key/value entries, with each value written through Double.toString.
 */
package it.eltavan.financialengine;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import eltavan.financialEngine.model.impl.CoverageDatail;
import eltavan.financialEngine.model.impl.MisuraAggiuntiva;
import eltavan.financialEngine.model.impl.MisureAggregazione;
import eltavan.financialEngine.model.impl.MisureSaldo;
import eltavan.financialEngine.model.impl.PortafoglioMultilivello;
import eltavan.financialEngine.model.impl.Property;
import eltavan.financialEngine.model.impl.RispostaRischioPortafoglioMultilivello;
import eltavan.financialEngine.model.impl.Saldo;
import eltavan.riskEngine.isr.model.AggregazioneIsr;
import eltavan.riskEngine.isr.model.Richiesta21;
import eltavan.riskEngine.isr.model.SaldoIsr;
import eltavan.riskEngine.suitabilityEngine.model.SaldoSuitability;
import eltavan.riskEngine.var.IParametriCalcolo;

public class ValorizzatoreResponse26 extends ValorizzatoreResponse  implements ValorizzatoreResponseI {


	@Override
	public void valorizzaRisposta21(RispostaRischioPortafoglioMultilivello risposta, Richiesta21 richiesta) {

		// The parameter list is created before valorizzaParametri runs because that method adds
		// nothing when it is given a null list.
		PortafoglioMultilivello ptfOut = new PortafoglioMultilivello();
		ptfOut.setParam(new ArrayList<Property>());
		valorizzaParametri(ptfOut.getParam(),richiesta.getParametriCalcolo());
		super.valorizzaAggrIsrOut(richiesta.getPtfIsr(),ptfOut);
		
		risposta.setMetaPtf(ptfOut);
		risposta.setDataElaborazione(Calendar.getInstance().getTime());
	}


	@Override
	protected Saldo valorizzaSaldoOut(SaldoIsr saldoisr) {
		// The cast throws ClassCastException for any SaldoIsr that is not a SaldoSuitability.
		SaldoSuitability saldo = (SaldoSuitability) saldoisr;
		Saldo s = new Saldo();
		s.setMisureSaldo(new MisureSaldo());
		// The extra-measure list is created here so the adds in both optional blocks below never
		// find it null.
		s.getMisureSaldo().setMisureAgg(new ArrayList<MisuraAggiuntiva>());
		s.setCodRischio(saldo.getCodice());
		s.setCodInterno(saldo.getKey());
		s.setCtv(saldo.getCtv());
		s.setQta(saldo.getQuantita());
		//valorizzazione misure di saldo
		if (saldo.getMisure() != null){
			MisuraAggiuntiva iaVol = new MisuraAggiuntiva();
			iaVol.setKey("Volatility");
			iaVol.setValue(Double.toString(saldo.getMisure().getVola()));
			s.getMisureSaldo().getMisureAgg().add(iaVol);
			s.getMisureSaldo().setMarketRisk(saldo.getMisure().getVar());
			s.getMisureSaldo().setMarketRisk_perc(saldo.getMisure().getVarp());
			s.getMisureSaldo().setConditionalRisk(saldo.getMisure().getCVar());
			s.getMisureSaldo().setConditionalRisk_perc(saldo.getMisure().getCVarp());
			s.getMisureSaldo().setMarginalRisk(saldo.getMisure().getMCVar());
			s.getMisureSaldo().setMarginalRisk_perc(saldo.getMisure().getMCVarp());

		}
		if (saldo.getMisureIsrSaldo() != null) {
			// The liquidity class is set only from the ISR measures, so a balance without them
			// leaves the illiquid field unset.
			s.setIlliquido(saldo.getMisureIsrSaldo().getClasseLiquidita());
			MisuraAggiuntiva iaUL = new MisuraAggiuntiva();
			iaUL.setKey("UnexpectedLoss");
			iaUL.setValue(Double.toString(saldo.getMisureIsrSaldo().getUl1y()));		
			s.getMisureSaldo().getMisureAgg().add(iaUL);
			MisuraAggiuntiva iaLiq = new MisuraAggiuntiva();
			iaLiq.setKey("LiquidityRisk");
			// A liquidity risk of 0.12 is stored as the string "12.0".
			iaLiq.setValue(Double.toString(100*saldo.getMisureIsrSaldo().getRischioLiquidita()));		
			s.getMisureSaldo().getMisureAgg().add(iaLiq);
			MisuraAggiuntiva iaTCR = new MisuraAggiuntiva();
			iaTCR.setKey("TotalCreditRisk");
			iaTCR.setValue(Double.toString(100*saldo.getMisureIsrSaldo().getRischioCreditoTotale()));		
			s.getMisureSaldo().getMisureAgg().add(iaTCR);
			//valorizzazione misure di saldo
			s.getMisureSaldo().setDefaultProbability(100 * saldo.getMisureIsrSaldo().getPd1y());
			s.getMisureSaldo().setExpectedLoss_perc(100 * saldo.getMisureIsrSaldo().getEl1y_perc());
			s.getMisureSaldo().setUnexpectedLoss_perc(100 * saldo.getMisureIsrSaldo().getUl1y_perc());
			s.getMisureSaldo().setMarginalCreditRisk(100* saldo.getMisureIsrSaldo().getContributoRischioCredito());
		}
		// Both coverage classes are copied whether or not either measure block above ran.
		s.getMisureSaldo().setCreditCoverageClass(saldo.getTipoCoperturaSaldoRC());
		s.getMisureSaldo().setMarketCoverageClass(saldo.getTipoCoperturaSaldoMKT());
		
		return s;
	}

	
	@Override 
	protected void valorizzaMisurePtf(AggregazioneIsr ptfRischio, MisureAggregazione a) {
		// A new list replaces any existing extra measures, so repeated calls do not build up
		// duplicate entries.
		a.setMisureAgg(new ArrayList<MisuraAggiuntiva>());
		if (ptfRischio.getMisure() != null) {
			a.setMarketRisk(ptfRischio.getMisure().getVar()); 
			a.setMarketRisk_perc(ptfRischio.getMisure().getVarp());
			a.setConditionalRisk(ptfRischio.getMisure().getCVar());
			a.setConditionalRisk_perc(ptfRischio.getMisure().getCVarp());
			a.setMarginalRisk(ptfRischio.getMisure().getMarginalVar());
			a.setMarginalRisk_perc(ptfRischio.getMisure().getMarginalVarp());

			MisuraAggiuntiva maVol = new MisuraAggiuntiva();
			maVol.setKey("Volatility");
			maVol.setValue(Double.toString(ptfRischio.getMisure().getVola()));		
			a.getMisureAgg().add(maVol);

			// This block is nested inside the market-measure check, so without market measures the
			// three credit and liquidity entries are skipped even when ISR aggregation measures
			// exist, while the scalar credit fields below are still set.
			if (ptfRischio.getMisureIsrAggregazione() != null) {
				MisuraAggiuntiva maUL = new MisuraAggiuntiva();
				maUL.setKey("UnexpectedLoss"); 
				// Unexpected loss is written unscaled, while the next two entries are multiplied
				// by 100.
				maUL.setValue(Double.toString(ptfRischio.getMisureIsrAggregazione().getUl1y())); 
				a.getMisureAgg().add(maUL);

				MisuraAggiuntiva maLiq = new MisuraAggiuntiva();
				maLiq.setKey("LiquidityRisk"); 
				maLiq.setValue(Double.toString(100*ptfRischio.getMisureIsrAggregazione().getRischioLiquidita())); 
				a.getMisureAgg().add(maLiq);

				MisuraAggiuntiva maTCR = new MisuraAggiuntiva();
				maTCR.setKey("TotalCreditRisk"); 
				maTCR.setValue(Double.toString(100*ptfRischio.getMisureIsrAggregazione().getRischioCreditoTotale())); 
				a.getMisureAgg().add(maTCR);
			}
		}
		if (ptfRischio.getStatistiche() != null) {
			a.setMarketDiversificationRisk(ptfRischio.getStatistiche().getBeneficio());
			a.setMarketCoverage(ptfRischio.getStatistiche().getCoperturaPerc());
		}
		
		if (ptfRischio.getMisureIsrAggregazione() != null) {
			a.setCreditDiversificationRisk(100 * ptfRischio.getMisureIsrAggregazione().getBenefDiversif());
			a.setUnexpectedLoss_perc(100 * ptfRischio.getMisureIsrAggregazione().getUl1y_perc());
			a.setExpectedLoss_perc(100 * ptfRischio.getMisureIsrAggregazione().getEl1y_perc());
			a.setDefaultProbability(100 * ptfRischio.getMisureIsrAggregazione().getPd1y());
			a.setCreditCoverage(100 * ptfRischio.getMisureIsrAggregazione().getCoperturaPortafoglio());
			// This contribution is copied as it is, without the factor of 100 that the
			// balance-level value gets.
			a.setMarginalCreditRisk(ptfRischio.getMisureIsrAggregazione().getContributoRischioCredito());
			a.setExpectedLossEquivalent_perc(
					100 * ptfRischio.getMisureIsrAggregazione().getEl1y_perc_se());
		}
		
		//sintesi coperture per il portafoglio..
		CoverageDatail sytCovDet = new CoverageDatail();
		// Only indexes 1 to 3 are read, so each coverage array needs at least four elements. A
		// shorter array throws ArrayIndexOutOfBoundsException and a null array throws
		// NullPointerException. For example, 0.3 at index 1 becomes 30.0.
		sytCovDet.setProxyMaxRisk(100.0*ptfRischio.getSintesiCopertura()[1]);
		sytCovDet.setProxy(100.0*ptfRischio.getSintesiCopertura()[2]);
		sytCovDet.setNoProxy(100.0*ptfRischio.getSintesiCopertura()[3]);
		a.setCoverageSythesis(sytCovDet);
		//.. market Coverage Detail 
		CoverageDatail mktCovDet = new CoverageDatail();
		// The market and credit detail arrays are read with the same layout as the summary array
		// above.
		mktCovDet.setProxyMaxRisk(100.0*ptfRischio.getDettaglioCoperturaMKT()[1]);
		mktCovDet.setProxy(100.0*ptfRischio.getDettaglioCoperturaMKT()[2]);
		mktCovDet.setNoProxy(100.0*ptfRischio.getDettaglioCoperturaMKT()[3]);
		a.setMarketCoverageDetail(mktCovDet);
		//.. credit Coverage Detail
		CoverageDatail crdCovDet = new CoverageDatail();
		crdCovDet.setProxyMaxRisk(100.0*ptfRischio.getDettaglioCoperturaRC()[1]);
		crdCovDet.setProxy(100.0*ptfRischio.getDettaglioCoperturaRC()[2]);
		crdCovDet.setNoProxy(100.0*ptfRischio.getDettaglioCoperturaRC()[3]);
		a.setCreditCoverageDetail(crdCovDet);
	}

	private void valorizzaParametri(List<Property> param, IParametriCalcolo paramRischio) {
		// With a null parameter source or a null list, no properties are written and the call
		// returns without error.
		if (paramRischio != null && param != null) {
			Property alfa = new Property();
			alfa.setKey("alfa");
			alfa.setValue(Double.toString(paramRischio.getAlfa()));
			param.add(alfa);
			Property hp = new Property();
			hp.setKey("hp");
			hp.setValue(Double.toString(paramRischio.getHp()));
			param.add(hp);
			Property numScenari = new Property();
			numScenari.setKey("numScenari");
			// Because this goes through Double.toString, a whole count such as 1000 is written as
			// "1000.0".
			numScenari.setValue(Double.toString(paramRischio.getNumScenari()));
			param.add(numScenari);
			Property divisa = new Property();
			divisa.setKey("divisa");
			// The currency is stored without conversion, so a null currency becomes a property
			// with a null value.
			divisa.setValue(paramRischio.getDivisa());
			param.add(divisa);
		}
	
	}

}
