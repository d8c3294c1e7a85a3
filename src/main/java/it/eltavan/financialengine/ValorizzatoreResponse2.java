/*
 * Converts risk-engine positions and assisted-picking results into response objects for version 2
 * of the valorizer, reusing the superclass conversions. Position codes are split on the
 * SaldoSuitability separator and each part is pulled out by a ValorizzatoreUtils helper rather
 * than read by position here. Each output position also gets a PAC flag, an illiquidity value and
 * per-position measures. Assisted picking rebuilds a risk portfolio from the maximum allocable
 * amounts, computes its measures and returns it without aggregate measures.
 */
package it.eltavan.financialengine;

import it.eltavan.financialengine.util.ValorizzatoreUtils;
import it.eltavan.utility.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import eltavan.financialEngine.model.impl.MisureAggregazione;
import eltavan.financialEngine.model.impl.MisureSaldo;
import eltavan.financialEngine.model.impl.Portafoglio;
import eltavan.financialEngine.model.impl.RispostaPickingAssistito;
import eltavan.financialEngine.model.impl.Saldo;
import eltavan.riskEngine.isr.model.PtfIsr;
import eltavan.riskEngine.isr.model.SaldoIsr;
import eltavan.riskEngine.isr.supplier.GestoreIsr;
import eltavan.riskEngine.ppe.model.Richiesta54;
import eltavan.riskEngine.ppe.model.TitoloMassimoAllocabile;
import eltavan.riskEngine.suitabilityEngine.model.InfoAggiuntivaSE;
import eltavan.riskEngine.suitabilityEngine.model.SaldoSuitability;
import eltavan.riskEngine.var.supplier.SupplierVar;

public class ValorizzatoreResponse2 extends ValorizzatoreResponse implements ValorizzatoreResponseI{
	
	@Override
	protected Saldo valorizzaSaldoOut(SaldoIsr saldo)
	{
		Saldo s = new Saldo();
		
		// The cast requires a SaldoSuitability; other SaldoIsr subtypes raise ClassCastException.
		SaldoSuitability ss = (SaldoSuitability)saldo;
		
		String codiceCompleto = ss.getCodiceCompleto();
		
		String codAggr = "";
		String codiceRischio = "";
		String codInterno = "";
		String banca = "";
		String codiceFiliale = "";
		String rapporto = "";
		String sottoRapporto = "";
		String tipoRapporto = "";

		if (codiceCompleto !=null && codiceCompleto.length() > 0)
		{
			// The -1 limit keeps trailing empty fields, so the extract helpers see the full
			// positional array even when the last parts are blank.
			String [] codici = codiceCompleto.split("\\" + new SaldoSuitability().getSeparatore(),-1);
		
			codAggr = ValorizzatoreUtils.extractCodAggr(codici);
			codInterno = ValorizzatoreUtils.extractCodInterno(codici);
			banca = ValorizzatoreUtils.extractCodiceBanca(codici);
			rapporto = ValorizzatoreUtils.extractCodiceRapporto(codici);
			sottoRapporto = ValorizzatoreUtils.extractCodiceSottoRapporto(codici);
			tipoRapporto = ValorizzatoreUtils.extractCodiceTipoRapporto(codici);
			
			codiceRischio = ValorizzatoreUtils.extractCodRischio(codici);
			codiceFiliale = ValorizzatoreUtils.extractCodiceFiliale(codici);
			
		}
		
		s.setCodInterno(codInterno);
		s.setCodAggr(codAggr);
		s.setCodiceBanca(banca);
		s.setCodiceFiliale(codiceFiliale);
		s.setCodRischio(codiceRischio);
		s.setCodiceSottoRapporto(sottoRapporto);
		s.setCtv(ss.getCtv());
		// An explicit flag wins; otherwise e.g. a third code "X1" gives 1, while "X0" or null
		// gives 0.
		if(ss.getFlagPAC() != null)
			s.setFlagPac(ss.getFlagPAC());
		else
		{
			// senza flag PAC esplicito lo si ricava dal terzo codice: PAC se termina con "1"
			String terzoCodice = ss.getTerzoCodice();
			
			if(terzoCodice != null && terzoCodice.endsWith("1"))
				s.setFlagPac(1);
			else
				s.setFlagPac(0);
		}
		if(StringUtil.isStringNotEmpty(rapporto))
			s.setCodiceRapporto(rapporto);
		if(StringUtil.isStringNotEmpty(tipoRapporto))
			s.setCodiceTipoRapporto(tipoRapporto);
		// A missing illiquidity value is sent as 0.
		if(ss.getIlliquido() == null)
			s.setIlliquido(0);
		else
			s.setIlliquido(ss.getIlliquido());
		
		
		MisureSaldo misure = new MisureSaldo();
		
		// Measures are read from the original SaldoIsr, not from the cast copy, and attached as a
		// fresh MisureSaldo.
		valorizzaMisureSaldoOut(saldo, misure);

		s.setMisureSaldo(misure);
				
		return s;
	}
	

	@Override
	public void valorizzaRispostaPickingAssistito(RispostaPickingAssistito rispostaPickingAssistito, Richiesta54 richiesta54){
		
		// Without picking parameters or a selected portfolio no output portfolio is set, though
		// the caller id is still copied.
		if(richiesta54 != null){
			if(richiesta54.getParametriPicking() != null && richiesta54.getPortafoglioSelezionato() != null){
				
				PtfIsr ptfIsrOut = new PtfIsr();
				
				Map<String, TitoloMassimoAllocabile> resultMap = richiesta54.getResultMap();
				for (TitoloMassimoAllocabile titoloMassimoAllocabile : resultMap.values()) {
					String codiceCompleto = titoloMassimoAllocabile.getCodice();
					// Each security is valued at its maximum allocable amount and carries its TMD
					// as a string property.
					SaldoSuitability saldoIsrTmp = new SaldoSuitability(codiceCompleto,titoloMassimoAllocabile.getCtvMassimo(),0,0,null,null);
					double tmd = titoloMassimoAllocabile.getTmd();
					
					InfoAggiuntivaSE ia = new InfoAggiuntivaSE("TMD",""+tmd);
					List<InfoAggiuntivaSE> lia = new ArrayList<InfoAggiuntivaSE>();
					lia.add(ia);					
					saldoIsrTmp.setProperties(lia);
					
					saldoIsrTmp.calcolaMisureRischio(richiesta54.getParametriCalcolo());
					saldoIsrTmp.calcolaMisureIsr(richiesta54.getParametriCalcolo());
					
					ptfIsrOut.add(saldoIsrTmp);
				} 
				// Portfolio-level VaR and all ISR measures are computed only after every position
				// has been added.
				SupplierVar supplierVar = new SupplierVar();
				supplierVar.processaPtfVar(ptfIsrOut,richiesta54.getParametriCalcolo());
				
				ptfIsrOut.calcolaTutteMisureIsr(richiesta54.getParametriCalcolo(),GestoreIsr.getInstance().getTipologiaRaggruppamentoDefault());
				Portafoglio ptfOut = valorizzaPtfOutNoMeasures(ptfIsrOut);
				rispostaPickingAssistito.setPtfOut(ptfOut);
			}
			rispostaPickingAssistito.setIdChiamante(richiesta54.getIdChiamante());
			
			
		}
		// The call id is always cleared, even when the request is null.
		rispostaPickingAssistito.setIdChiamata(null);
	}
	

	/**
	 * Positions are copied, but the portfolio gets a new MisureAggregazione with nothing set,
	 * dropping the aggregate measures computed above.
	 */
	private Portafoglio valorizzaPtfOutNoMeasures(PtfIsr ptfRischio)
	{
		Portafoglio ptfOut = new Portafoglio();
		ptfOut.setDescrizione(ptfRischio.getDescrizione());

		valorizzaSaldiPtfOut(ptfRischio, ptfOut);

		MisureAggregazione misureAggregazione = new MisureAggregazione();
	
		ptfOut.setMisurePtf(misureAggregazione);

		return ptfOut;
	}
	
	
	
}
