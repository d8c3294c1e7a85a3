/*
 * Turns a Richiesta26 diversification request into a ResponseDiversificazione by converting its
 * original and level-zero portfolios into PortafoglioWrapper trees, then overwriting the
 * original's measures with level-zero and aggregated-portfolio figures. Positions are matched
 * across portfolios and request maps by the key from ValorizzatoreRequest15.creaChiaveUnivoca. A
 * top-level position found in the aggregated position map takes VaR/CVaR percentages from it. One
 * found in the aggregation map and having constituents instead gets aggregated measures
 * recursively, a summed concentration contribution and synthetic/third-party adjustments.
 * Portfolio-level aggregated measures and the processing time are added last.
 */
package it.eltavan.financialengine;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import eltavan.financialEngine.model.impl.InfoAggiuntiva;
import eltavan.financialEngine.model.impl.MisuraAggiuntiva;
import eltavan.financialEngine.model.impl.MisureAggiuntiveEnum;
import eltavan.financialEngine.model.impl.MisureAggregazione;
import eltavan.financialEngine.model.impl.MisureRischio;
import eltavan.financialEngine.model.impl.MisureSaldo;
import eltavan.financialEngine.model.impl.PortafoglioWrapper;
import eltavan.financialEngine.model.impl.ResponseDiversificazione;
import eltavan.financialEngine.model.impl.SaldoWrapper;
import eltavan.riskEngine.dataObject.InfoAggiuntivaRE;
import eltavan.riskEngine.diversificazione.model.MisureDiversificazione;
import eltavan.riskEngine.diversificazione.model.PropertyPtfEnum;
import eltavan.riskEngine.diversificazione.model.PtfDiversificazione;
import eltavan.riskEngine.diversificazione.model.Richiesta26;
import eltavan.riskEngine.diversificazione.model.SaldoDiversificazione;
import eltavan.riskEngine.isr.model.AggregazioneIsr;
import eltavan.riskEngine.isr.model.MisureIsrAggregazione;
import eltavan.riskEngine.isr.model.SaldoIsr;
import eltavan.riskEngine.var.dataObject.Saldo;

/**
 * Reuses valorizzaMisurePtf and valorizzaMisureSaldoOut from ValorizzatoreResponse, extending the
 * latter with diversification and liquidity measures.
 */
public class ValorizzatoreResponse15 extends ValorizzatoreResponse{

	/**
	 * Both wrappers are built from scratch on each call, so the response never shares wrapper
	 * objects with the request; only top-level positions of the original portfolio are visited by
	 * the loop, and constituents are reached through the recursive helpers.
	 */
	public void valorizzaRispostaDiversificazione(ResponseDiversificazione risposta, Richiesta26 richiesta) {
		PortafoglioWrapper ptf = valorizzaPtfWrapperOut(richiesta.getPtfOriginale());
		PortafoglioWrapper ptfLivelloZero = valorizzaPtfWrapperOut(richiesta.getPtfLivelloZero());
		sovrascriviMisurePtf(ptf, ptfLivelloZero);	
		
		for (SaldoWrapper sw : ptf.getSaldi()) {
			// Null when no level-zero position has the same key; each level-zero block below is
			// then skipped and the original values stay.
			SaldoWrapper saldoLivelloZero = getSaldoLivelloZero(ptfLivelloZero, sw);			
			String codMappa = ValorizzatoreRequest15.creaChiaveUnivoca(sw);
			// A position in the aggregation map but without constituents falls through both
			// branches and keeps its converted values unchanged.
			boolean haveConstituents = (sw.getSaldiConstituents() != null && !sw.getSaldiConstituents().isEmpty());
			
			// The position map is checked first, so a key present in both maps is treated as a
			// single position and never gets aggregated measures.
			if(richiesta.getMappaSaldiPtfAggregato().get(codMappa) != null){
				Saldo s = richiesta.getMappaSaldiPtfAggregato().get(codMappa);
				if(s.getMisure() != null){
					// Only CVaR, CVaR percentage and VaR percentage come from the aggregated
					// position; the absolute market risk keeps the value set during conversion.
					sw.getMisureSaldo().setConditionalRisk(s.getMisure().getCVar());
					sw.getMisureSaldo().setConditionalRisk_perc(s.getMisure().getCVarp());		
					sw.getMisureSaldo().setMarketRisk_perc(s.getMisure().getVarp());		
					
					if(saldoLivelloZero != null){			
						sw.getMisureSaldo().setExpectedLoss_perc(saldoLivelloZero.getMisureSaldo().getExpectedLoss_perc());		
						sw.getMisureSaldo().setUnexpectedLoss_perc(saldoLivelloZero.getMisureSaldo().getUnexpectedLoss_perc());
						// Each wrapper built by valorizzaSaldoWrapper receives ISCOPERTORISCHIO
						// and VOLATILITAANNUALIZZATA entries, which these two lookups rely on for
						// both the target and the level-zero position.
						sw.getMisureSaldo().getMisuraAggiuntiva(MisureAggiuntiveEnum.VOLATILITAANNUALIZZATA).setValue(saldoLivelloZero.getMisureSaldo().getMisuraAggiuntiva(MisureAggiuntiveEnum.VOLATILITAANNUALIZZATA).getValue());					
						sw.getMisureSaldo().getMisuraAggiuntiva(MisureAggiuntiveEnum.ISCOPERTORISCHIO).setValue(saldoLivelloZero.getMisureSaldo().getMisuraAggiuntiva(MisureAggiuntiveEnum.ISCOPERTORISCHIO).getValue());					
					}
				}
			} else if (richiesta.getMappaAggregazioniPtfAggregato().get(codMappa) != null && haveConstituents){
				// Order matters: processaMisureAggr adds the *_AGGR entries that
				// valorizzaSintetici later reads and overwrites, and
				// calcolaConcentrazioneAggregata needs each constituent's CONTRIBUTOCONCENTRAZIONE
				// entry from conversion.
				AggregazioneIsr aggr = richiesta.getMappaAggregazioniPtfAggregato().get(codMappa);	
				processaMisureAggr(sw, aggr, richiesta);
				calcolaConcentrazioneAggregata(sw);
				
				if(saldoLivelloZero != null){
					sw.getMisureSaldo().setConditionalRisk(saldoLivelloZero.getMisureSaldo().getConditionalRisk());
					sw.getMisureSaldo().setConditionalRisk_perc(saldoLivelloZero.getMisureSaldo().getConditionalRisk_perc());				
					sw.getMisureSaldo().setMarketRisk_perc(saldoLivelloZero.getMisureSaldo().getMarketRisk_perc());
					sw.getMisureSaldo().setExpectedLoss_perc(saldoLivelloZero.getMisureSaldo().getExpectedLoss_perc());		
					sw.getMisureSaldo().setUnexpectedLoss_perc(saldoLivelloZero.getMisureSaldo().getUnexpectedLoss_perc());				
					sw.getMisureSaldo().getMisuraAggiuntiva(MisureAggiuntiveEnum.VOLATILITAANNUALIZZATA).setValue(saldoLivelloZero.getMisureSaldo().getMisuraAggiuntiva(MisureAggiuntiveEnum.VOLATILITAANNUALIZZATA).getValue());
					sw.getMisureSaldo().getMisuraAggiuntiva(MisureAggiuntiveEnum.ISCOPERTORISCHIO).setValue(saldoLivelloZero.getMisureSaldo().getMisuraAggiuntiva(MisureAggiuntiveEnum.ISCOPERTORISCHIO).getValue());										
					// Appended as a new entry; its value is null when the level-zero position
					// carries no liquidity-risk measure.
					MisuraAggiuntiva rLiquidita = saldoLivelloZero.getMisureSaldo().getMisuraAggiuntiva(MisureAggiuntiveEnum.RISCHIOLIQUIDITA);
					sw.getMisureSaldo().getMisureAgg().add(new MisuraAggiuntiva(MisureAggiuntiveEnum.RISCHIOLIQUIDITA.toString(), rLiquidita != null ? rLiquidita.getValue() : null));
				}
				// Runs after the level-zero copy, so for synthetic or third-party positions its
				// expected/unexpected loss and volatility replace the values just copied.
				valorizzaSintetici(sw, aggr);
			}
		}
		// Aggregated portfolio figures are stored as strings via Double.toString, e.g. a CVaR
		// percentage of 0.035 becomes "0.035".
		ptf.getMisurePtf().getMisureAgg().add(new MisuraAggiuntiva(MisureAggiuntiveEnum.CONDITIONALRISK_PERC_AGGR.toString(), Double.toString(richiesta.getPtfAggregato().getMisure().getCVarp())));
		ptf.getMisurePtf().getMisureAgg().add(new MisuraAggiuntiva(MisureAggiuntiveEnum.CONDITIONALRISK_AGGR.toString(), Double.toString(richiesta.getPtfAggregato().getMisure().getCVar())));		
		ptf.getMisurePtf().getMisureAgg().add(new MisuraAggiuntiva(MisureAggiuntiveEnum.RISCHIOLIQUIDITA_AGGR.toString(), Double.toString(richiesta.getPtfAggregato().getMisureIsrAggregazione().getRischioLiquidita())));		
		// daily volatility annualized over 252 trading days
		ptf.getMisurePtf().getMisureAgg().add(new MisuraAggiuntiva(MisureAggiuntiveEnum.VOLATILITAANNUALIZZATA_AGGR.toString(), Double.toString(richiesta.getPtfAggregato().getMisure().getVola() * Math.sqrt(252))));
		ptf.getMisurePtf().getMisureAgg().add(new MisuraAggiuntiva(MisureAggiuntiveEnum.EL1Y_PERC_AGGR.toString(), Double.toString(richiesta.getPtfAggregato().getMisureIsrAggregazione().getEl1y_perc())));
		ptf.getMisurePtf().getMisureAgg().add(new MisuraAggiuntiva(MisureAggiuntiveEnum.UL1Y_PERC_AGGR.toString(), Double.toString(richiesta.getPtfAggregato().getMisureIsrAggregazione().getUl1y_perc())));
		ptf.getMisurePtf().getMisureAgg().add(new MisuraAggiuntiva(MisureAggiuntiveEnum.MARKETRISK_PERC_AGGR.toString(), Double.toString(richiesta.getPtfAggregato().getMisure().getVarp())));
		ptf.getMisurePtf().getMisureAgg().add(new MisuraAggiuntiva(MisureAggiuntiveEnum.MARKETRISK_AGGR.toString(), Double.toString(richiesta.getPtfAggregato().getMisure().getVar())));		
		
		risposta.setPtf(ptf);
		// Stamped with the current time of the running JVM when the response is filled.
		risposta.setDataElaborazione(Calendar.getInstance().getTime());
	}	
	
	/**
	 * Scans only the top-level level-zero positions, recomputing both keys on every iteration; if
	 * several share the key, the last one wins, and with no match the result is null.
	 */
	private SaldoWrapper getSaldoLivelloZero(PortafoglioWrapper ptfLivelloZero, SaldoWrapper sw) {
		SaldoWrapper saldoLivelloZero = null;
		for(SaldoWrapper s : ptfLivelloZero.getSaldi()){
			String keyS = ValorizzatoreRequest15.creaChiaveUnivoca(s);
			String keySW = ValorizzatoreRequest15.creaChiaveUnivoca(sw);
			if(keyS.equals(keySW)){
				saldoLivelloZero = s;
			}
		}
		return saldoLivelloZero;
	}
	
	
	/**
	 * Recursive: when the aggregation and its measures exist it writes ISCOPERTOAGGR "true" plus
	 * ten aggregated measures, then repeats for each constituent looked up by its own key. A
	 * constituent absent from the aggregation map receives only ISCOPERTOAGGR "false". Example:
	 * parent A with constituents B (in the map) and C (not) gives A and B the full set, C just the
	 * false flag.
	 */
	private void processaMisureAggr(SaldoWrapper sw, AggregazioneIsr aggr, Richiesta26 richiesta){
		if(aggr != null && aggr.getMisure() != null){
			sw.getMisureSaldo().getMisureAgg().add(new MisuraAggiuntiva(MisureAggiuntiveEnum.ISCOPERTOAGGR.toString(), "true"));
			sw.getMisureSaldo().getMisureAgg().add(new MisuraAggiuntiva(MisureAggiuntiveEnum.MARGINALRISK_AGGR.toString(), Double.toString(aggr.getMisure().getMarginalVar())));
			sw.getMisureSaldo().getMisureAgg().add(new MisuraAggiuntiva(MisureAggiuntiveEnum.MARGINALRISK_PERC_AGGR.toString(), Double.toString(aggr.getMisure().getMarginalVarp())));
			sw.getMisureSaldo().getMisureAgg().add(new MisuraAggiuntiva(MisureAggiuntiveEnum.CONDITIONALRISK_AGGR.toString(), Double.toString(aggr.getMisure().getCVar())));
			sw.getMisureSaldo().getMisureAgg().add(new MisuraAggiuntiva(MisureAggiuntiveEnum.MARKETRISK_AGGR.toString(), Double.toString(aggr.getMisure().getVar())));		
			sw.getMisureSaldo().getMisureAgg().add(new MisuraAggiuntiva(MisureAggiuntiveEnum.CONDITIONALRISK_PERC_AGGR.toString(), Double.toString(aggr.getMisure().getCVarp())));
			sw.getMisureSaldo().getMisureAgg().add(new MisuraAggiuntiva(MisureAggiuntiveEnum.MARKETRISK_PERC_AGGR.toString(), Double.toString(aggr.getMisure().getVarp())));
			// Same daily-to-annual scaling as the portfolio: a daily volatility of 0.01 becomes
			// about 0.01 × 15.87 = 0.1587.
			sw.getMisureSaldo().getMisureAgg().add(new MisuraAggiuntiva(MisureAggiuntiveEnum.VOLATILITAANNUALIZZATA_AGGR.toString(), Double.toString(aggr.getMisure().getVola() * Math.sqrt(252))));
			sw.getMisureSaldo().getMisureAgg().add(new MisuraAggiuntiva(MisureAggiuntiveEnum.EL1Y_PERC_AGGR.toString(), Double.toString(aggr.getMisureIsrAggregazione().getEl1y_perc())));
			sw.getMisureSaldo().getMisureAgg().add(new MisuraAggiuntiva(MisureAggiuntiveEnum.UL1Y_PERC_AGGR.toString(), Double.toString(aggr.getMisureIsrAggregazione().getUl1y_perc())));
			sw.getMisureSaldo().getMisureAgg().add(new MisuraAggiuntiva(MisureAggiuntiveEnum.RISCHIOLIQUIDITA_AGGR.toString(), Double.toString(aggr.getMisureIsrAggregazione().getRischioLiquidita())));		
			if(sw.getSaldiConstituents() != null){
				for(SaldoWrapper s : sw.getSaldiConstituents()){
					AggregazioneIsr aggregazione = richiesta.getMappaAggregazioniPtfAggregato().get(ValorizzatoreRequest15.creaChiaveUnivoca(s));
					processaMisureAggr(s, aggregazione, richiesta);
				}
			}
		}else{
			sw.getMisureSaldo().getMisureAgg().add(new MisuraAggiuntiva(MisureAggiuntiveEnum.ISCOPERTOAGGR.toString(), "false"));
		}		
	}
	
	/**
	 * Applies only when the position's isSintetico or isTerzi property is exactly "true"; it
	 * expects the MARGINALRISK_AGGR and VOLATILITAANNUALIZZATA_AGGR entries that
	 * processaMisureAggr adds when the aggregation has measures.
	 */
	private void valorizzaSintetici(SaldoWrapper sw, AggregazioneIsr aggr){
		if(	"true".equals(sw.getProperty("isSintetico")) || "true".equals(sw.getProperty("isTerzi"))){
			// The aggregated marginal-risk entries are replaced by the position's own marginal
			// risk, so for these positions the *_AGGR keys carry non-aggregated values.
			sw.getMisureSaldo().getMisuraAggiuntiva(MisureAggiuntiveEnum.MARGINALRISK_AGGR).setValue(Double.toString(sw.getMisureSaldo().getMarginalRisk()));
			sw.getMisureSaldo().getMisuraAggiuntiva(MisureAggiuntiveEnum.MARGINALRISK_PERC_AGGR).setValue(Double.toString(sw.getMisureSaldo().getMarginalRisk_perc()));			
			sw.getMisureSaldo().getMisuraAggiuntiva(MisureAggiuntiveEnum.VOLATILITAANNUALIZZATA).setValue(sw.getMisureSaldo().getMisuraAggiuntiva(MisureAggiuntiveEnum.VOLATILITAANNUALIZZATA_AGGR).getValue());
			sw.getMisureSaldo().getMisureAgg().add(new MisuraAggiuntiva(MisureAggiuntiveEnum.RISCHIOLIQUIDITA.toString(), Double.toString(aggr.getMisureIsrAggregazione().getRischioLiquidita())));		
			sw.getMisureSaldo().setExpectedLoss_perc(aggr.getMisureIsrAggregazione().getEl1y_perc());
			sw.getMisureSaldo().setUnexpectedLoss_perc(aggr.getMisureIsrAggregazione().getUl1y_perc());			
		}
	}
	
	/**
	 * Post-order recursion: nested aggregates get their own CONTRIBUTOCONCENTRAZIONE_AGGR first,
	 * but each parent sums its direct constituents' plain CONTRIBUTOCONCENTRAZIONE values, e.g.
	 * constituents with 0.2 and 0.3 give 0.5. A null or empty list yields "0.0".
	 */
	private void calcolaConcentrazioneAggregata(SaldoWrapper sw){
		double concentrazioneAggregata = 0;
		List<SaldoWrapper> saldi = sw.getSaldiConstituents();
		if(saldi != null && !saldi.isEmpty()){
			for(SaldoWrapper s : saldi){
				if(s.getSaldiConstituents() != null && !s.getSaldiConstituents().isEmpty()){
					calcolaConcentrazioneAggregata(s);
				}
				// Values are parsed back from strings, so a non-numeric entry throws
				// NumberFormatException from Double.valueOf.
				concentrazioneAggregata += Double.valueOf(s.getMisureSaldo().getMisuraAggiuntiva(MisureAggiuntiveEnum.CONTRIBUTOCONCENTRAZIONE).getValue());
			}
		}
		sw.getMisureSaldo().getMisureAgg().add(new MisuraAggiuntiva(MisureAggiuntiveEnum.CONTRIBUTOCONCENTRAZIONE_AGGR.toString(), Double.toString(concentrazioneAggregata)));
	}
	
	/**
	 * Copies twelve scalar risk measures from the level-zero portfolio onto the original one; the
	 * volatility and liquidity extra entries are updated in place, falling back to an empty string
	 * when level-zero lacks them, and must already exist on the target measures.
	 */
	private void sovrascriviMisurePtf(PortafoglioWrapper ptf, PortafoglioWrapper ptfLivelloZero){
		MisureRischio misure = ptf.getMisurePtf();		
		MisureRischio misureZero = ptfLivelloZero.getMisurePtf();		
		
		misure.setMarketRisk(misureZero.getMarketRisk());
		misure.setMarketRisk_perc(misureZero.getMarketRisk_perc());
		misure.setConditionalRisk(misureZero.getConditionalRisk());
		misure.setConditionalRisk_perc(misureZero.getConditionalRisk_perc());
		misure.setMarginalRisk(misureZero.getMarginalRisk());
		misure.setMarginalRisk_perc(misureZero.getMarginalRisk_perc());		
		misure.setRisksize(misureZero.getRisksize());		
		misure.setUnexpectedLoss_perc(misureZero.getUnexpectedLoss_perc());
		misure.setExpectedLoss_perc(misureZero.getExpectedLoss_perc());
		misure.setDefaultProbability(misureZero.getDefaultProbability());		
		misure.setCreditRisk(misureZero.getCreditRisk());	
		misure.setHoldingPeriod(misureZero.getHoldingPeriod());		
		
		misure.getMisuraAggiuntiva(MisureAggiuntiveEnum.VOLATILITAANNUALIZZATA).setValue((misureZero.getMisuraAggiuntiva(MisureAggiuntiveEnum.VOLATILITAANNUALIZZATA) != null) ? misureZero.getMisuraAggiuntiva(MisureAggiuntiveEnum.VOLATILITAANNUALIZZATA).getValue() : "");
		misure.getMisuraAggiuntiva(MisureAggiuntiveEnum.RISCHIOLIQUIDITA).setValue((misureZero.getMisuraAggiuntiva(MisureAggiuntiveEnum.RISCHIOLIQUIDITA) != null) ? misureZero.getMisuraAggiuntiva(MisureAggiuntiveEnum.RISCHIOLIQUIDITA).getValue() : "");
	}	

	/**
	 * Builds a wrapper with code, type and portfolio measures, then converts each position in
	 * input order.
	 */
	private PortafoglioWrapper valorizzaPtfWrapperOut (PtfDiversificazione ptfIn) {
		PortafoglioWrapper ptfOut = new PortafoglioWrapper();
		
		ptfOut.setCdg(ptfIn.getCdg());
		ptfOut.setTipoPTF(ptfIn.getTipoPTF());
		
		ptfOut.setMisurePtf(this.valorizzaMisureDiversificazione(ptfIn));	
					
		// The synthetic flag is read once per portfolio and passed down, so constituents follow
		// the portfolio's setting rather than their own.
		boolean hasSintetici = "true".equals(ptfIn.getProperty(PropertyPtfEnum.PTFCONSINTETICI));	
		for(Saldo s: ptfIn.getSaldi()) {
			// Every position is cast to SaldoDiversificazione; any other Saldo subtype raises
			// ClassCastException here.
			SaldoDiversificazione sd = (SaldoDiversificazione) s; 
			SaldoWrapper sOut = this.valorizzaSaldoWrapper(sd, hasSintetici);

			ptfOut.getSaldi().add(sOut);
		}
		
		return ptfOut;
	}
	
	/**
	 * Recursively converts one position and its constituents into a SaldoWrapper, giving each a
	 * fresh extra-measures list.
	 */
	private SaldoWrapper valorizzaSaldoWrapper(SaldoDiversificazione sd,boolean hasSintetici ) {
		SaldoWrapper sw = new SaldoWrapper();
		
		sw.setCodRischio(sd.getCodice());
		sw.setCodInterno(sd.getCodiceInterno());
		sw.setCtv(sd.getControvalore());
		sw.setQta(sd.getQuantita());
		sw.setAssetManager(sd.getAssetManager());
		sw.setTipoStrumento(sd.getTipoStrumento());
		
		MisureSaldo m = new MisureSaldo();
		m.setMisureAgg(new ArrayList<MisuraAggiuntiva>());
		// ISCOPERTORISCHIO reflects only whether the input position has measures at all: "true"
		// when present, "false" otherwise.
		if(sd.getMisure()!=null) {
			m.getMisureAgg().add(new MisuraAggiuntiva(MisureAggiuntiveEnum.ISCOPERTORISCHIO.toString(), "true"));
		}else{
			m.getMisureAgg().add(new MisuraAggiuntiva(MisureAggiuntiveEnum.ISCOPERTORISCHIO.toString(), "false"));
		}
		
		// The list was already created above, so the override keeps it and appends after
		// ISCOPERTORISCHIO instead of replacing it.
		this.valorizzaMisureSaldoOut(sd,m);
		sw.setMisureSaldo(m);
		
		boolean sintOrGPTerzi = sd.isSintetico() || sd.isGPTerzi();
		// The isSintetico/isTerzi entries are added only when the portfolio has synthetics and
		// this position is synthetic or a third-party GP; values are "true"/"false" strings from
		// concatenation.
		if (hasSintetici && sintOrGPTerzi) {
				m.getMisureAgg().add(new MisuraAggiuntiva("isSintetico", ""+sd.isSintetico()));
				m.getMisureAgg().add(new MisuraAggiuntiva("isTerzi", ""+sd.isGPTerzi()));
		}
		
		// The constituents list is assigned only when the input has at least one constituent;
		// otherwise the wrapper's own default is left.
		if(sd.getSaldiConstituents() != null && !sd.getSaldiConstituents().isEmpty()) {
			sw.setSaldiConstituents(new ArrayList<SaldoWrapper>());
			for(SaldoDiversificazione sdd: sd.getSaldiConstituents()) {
				sw.getSaldiConstituents().add(this.valorizzaSaldoWrapper(sdd,hasSintetici));
			}
		}
		
		// Properties are copied into new InfoAggiuntiva objects with the same key and value.
		sw.setProperties(new ArrayList<InfoAggiuntiva>());
		for (InfoAggiuntivaRE info : sd.getProperties()) {
			sw.getProperties().add(new InfoAggiuntiva(info.getKey(), info.getValue()));
		}
		
		return sw;
	}

	/**
	 * After the base mapping, appends liquidity risk when ISR measures exist and, for
	 * diversification positions, the concentration contribution and annualized volatility (0.0
	 * when absent), then sets expected and unexpected loss percentages from the ISR measures.
	 */
	@Override
	protected void valorizzaMisureSaldoOut(SaldoIsr saldo, MisureSaldo misure) {
		super.valorizzaMisureSaldoOut(saldo, misure);
		
		if(misure.getMisureAgg() == null)
			misure.setMisureAgg(new ArrayList<MisuraAggiuntiva>());		
		
		if(saldo.getMisureIsrSaldo() != null){
			MisuraAggiuntiva rischioLiquidita = new MisuraAggiuntiva();
			rischioLiquidita.setKey(MisureAggiuntiveEnum.RISCHIOLIQUIDITA.toString());
			rischioLiquidita.setValue(String.valueOf(saldo.getMisureIsrSaldo().getRischioLiquidita()));
			misure.getMisureAgg().add(rischioLiquidita);
		}	
		
		if (saldo instanceof SaldoDiversificazione) {
			SaldoDiversificazione sd = (SaldoDiversificazione) saldo;
			misure.getMisureAgg().add(new MisuraAggiuntiva(MisureAggiuntiveEnum.CONTRIBUTOCONCENTRAZIONE.toString(), Double.toString(sd.getMisureDiversificazioneSaldo().getContributoConcentrazione())));
			if(sd.getMisureDiversificazioneSaldo().getVolatilitaAnnualizzata() != null)
				misure.getMisureAgg().add(new MisuraAggiuntiva(MisureAggiuntiveEnum.VOLATILITAANNUALIZZATA.toString(), Double.toString((sd.getMisureDiversificazioneSaldo().getVolatilitaAnnualizzata()).doubleValue())));
			else
				misure.getMisureAgg().add(new MisuraAggiuntiva(MisureAggiuntiveEnum.VOLATILITAANNUALIZZATA.toString(), Double.toString(0.0)));
			
			if(saldo.getMisureIsrSaldo() != null){
				misure.setExpectedLoss_perc(saldo.getMisureIsrSaldo().getEl1y_perc());
				misure.setUnexpectedLoss_perc(saldo.getMisureIsrSaldo().getUl1y_perc());
			}
		}
	}	
	
	/**
	 * Fills the base portfolio measures, then adds diversification extras only when
	 * diversification measures exist; nullable Double values are written as an empty string when
	 * null.
	 */
	private MisureAggregazione valorizzaMisureDiversificazione(PtfDiversificazione ptf) {
		MisureAggregazione mOut = new MisureAggregazione();	
		MisureDiversificazione misureIn = ptf.getMisureDiversificazione();
		MisureIsrAggregazione misureIsrAggregazione = ptf.getMisureIsrAggregazione();
			
		this.valorizzaMisurePtf(ptf, mOut);
		
		if(misureIn != null) {
			mOut.getMisureAgg().add(new MisuraAggiuntiva(MisureAggiuntiveEnum.BENEFICIODIVERSIFICAZIONE.toString(), (misureIn.getBeneficioDiversificazione() != null) ? Double.toString((misureIn.getBeneficioDiversificazione()).doubleValue()) : ""));
			mOut.getMisureAgg().add(new MisuraAggiuntiva(MisureAggiuntiveEnum.INDICATOREDIVERSIFICAZIONE.toString(), (misureIn.getIndicatoreDiversificazione() != null) ? Double.toString((misureIn.getIndicatoreDiversificazione()).doubleValue()) : ""));
			mOut.getMisureAgg().add(new MisuraAggiuntiva(MisureAggiuntiveEnum.INDICECONCENTRAZIONE.toString(), Double.toString(misureIn.getIndiceConcentrazione())));
			mOut.getMisureAgg().add(new MisuraAggiuntiva(MisureAggiuntiveEnum.DIVERSIFICAZIONEGESTIONALE.toString(), (misureIn.getDiversificazioneGestionale() != null) ? Double.toString((misureIn.getDiversificazioneGestionale()).doubleValue()) : ""));
			mOut.getMisureAgg().add(new MisuraAggiuntiva(MisureAggiuntiveEnum.INDICATOREDIVERSIFICAZIONE_NONNORM.toString(), (misureIn.getIndicatoreDiversificazioneNonNorm() != null) ? Double.toString((misureIn.getIndicatoreDiversificazioneNonNorm()).doubleValue()) : ""));
			mOut.getMisureAgg().add(new MisuraAggiuntiva(MisureAggiuntiveEnum.VOLATILITAANNUALIZZATA.toString(), (misureIn.getVolatilitaAnnualizzata() != null) ? Double.toString((misureIn.getVolatilitaAnnualizzata()).doubleValue()) : ""));
			mOut.getMisureAgg().add(new MisuraAggiuntiva(MisureAggiuntiveEnum.RISCHIOLIQUIDITA.toString(), Double.toString(misureIsrAggregazione.getRischioLiquidita())));	
			mOut.getMisureAgg().add(new MisuraAggiuntiva(MisureAggiuntiveEnum.ISCOPERTORISCHIO.toString(), ptf.getProperty(PropertyPtfEnum.ISCOPERTORISCHIO) != null ? ptf.getProperty(PropertyPtfEnum.ISCOPERTORISCHIO) : ""));
		}
		
		if(ptf.getMisureIsrAggregazione() != null) {
			// Credit coverage is set only when ISR aggregation measures are present, otherwise it
			// keeps the MisureAggregazione default.
			mOut.setCreditCoverage(ptf.getMisureIsrAggregazione().getCoperturaPortafoglio());	
		}
		
		if(ptf.getStatistiche() != null){
			// Coverage percentage from the portfolio statistics is stored with String.valueOf,
			// e.g. 87.5 becomes "87.5".
			MisuraAggiuntiva m = new MisuraAggiuntiva(MisureAggiuntiveEnum.COPERTURA.toString(), String.valueOf(ptf.getStatistiche().getCoperturaPerc()));
			mOut.getMisureAgg().add(m);
		}
		
		return mOut;
	}
}
