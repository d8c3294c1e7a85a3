/*
 * Turns risk-engine requests and computed portfolios into the financial-engine response objects
 * for several services. Most overrides first let the parent class ValorizzatoreResponse fill the
 * response, then copy the caller and call identifiers from the request. Two of them also append a
 * result message that carries the request's alignment index. Balance mapping splits each balance's
 * full code into its parts and then fills risk, credit and holding-period measures in place.
 * Assisted picking builds a temporary risk portfolio from the maximum allocable titles and runs
 * VaR and ISR computations on it before mapping it out.
 */
package it.eltavan.financialengine;

import it.eltavan.financialengine.util.ValorizzatoreUtils;
import it.eltavan.utility.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import eltavan.financialEngine.model.impl.MisureAggregazione;
import eltavan.financialEngine.model.impl.MisureSaldo;
import eltavan.financialEngine.model.impl.Portafoglio;
import eltavan.financialEngine.model.impl.PtfTargetItem;
import eltavan.financialEngine.model.impl.ResponseAdeguatezzaPtf;
import eltavan.financialEngine.model.impl.ResultMessage;
import eltavan.financialEngine.model.impl.Risposta;
import eltavan.financialEngine.model.impl.RispostaDiagnosticiRischioPtf;
import eltavan.financialEngine.model.impl.RispostaPickingAdeguatezza;
import eltavan.financialEngine.model.impl.RispostaPickingAssistito;
import eltavan.financialEngine.model.impl.RispostaPtfModello;
import eltavan.financialEngine.model.impl.RispostaStrategia;
import eltavan.financialEngine.model.impl.Saldo;
import eltavan.financialEngine.model.impl.Statistiche;
import eltavan.riskEngine.isr.model.PtfIsr;
import eltavan.riskEngine.isr.model.SaldoIsr;
import eltavan.riskEngine.isr.supplier.GestoreIsr;
import eltavan.riskEngine.ppe.model.AssetAllocationItem;
import eltavan.riskEngine.ppe.model.PortafoglioTarget;
import eltavan.riskEngine.ppe.model.Richiesta41;
import eltavan.riskEngine.ppe.model.Richiesta42;
import eltavan.riskEngine.ppe.model.Richiesta51;
import eltavan.riskEngine.ppe.model.Richiesta54;
import eltavan.riskEngine.ppe.model.Richiesta60;
import eltavan.riskEngine.ppe.model.TitoloMassimoAllocabile;
import eltavan.riskEngine.suitabilityEngine.model.InfoAggiuntivaSE;
import eltavan.riskEngine.suitabilityEngine.model.Richiesta31;
import eltavan.riskEngine.suitabilityEngine.model.SaldoSuitability;
import eltavan.riskEngine.var.supplier.SupplierVar;
import eltavan.utility.RiskEngineException;

public class ValorizzatoreResponse13 extends ValorizzatoreResponse implements ValorizzatoreResponseI {


	public ValorizzatoreResponse13() {
		super();
	}
	
	/*inserire nelle classi header i valori idChiamante e idChiamata*/
	@Override
	public void valorizzaRispostaPtfModello(RispostaPtfModello rispostaPtfModello,Richiesta41 richiesta41) {	
		
		// The identifiers are copied before any filtering, so they are set even when the type is
		// unknown or no target portfolio matches.
		rispostaPtfModello.setIdChiamante(richiesta41.getIdChiamante());
		rispostaPtfModello.setIdChiamata(richiesta41.getIdChiamata());
		
		// Type "1" reads the AC target list and "2" the needs list. A null type or any other value
		// leaves the list null, so the response gets only the identifiers.
		String tipo = richiesta41.getTipologiaPtfModello();
		List<PortafoglioTarget> listaPtfTarget = null;
		
		if(tipo!=null && tipo.equalsIgnoreCase("1")) {			
			listaPtfTarget = richiesta41.getListaPtfTargetAC();
		} else if (tipo!=null && tipo.equalsIgnoreCase("2")) {				
			listaPtfTarget = richiesta41.getListaPtfTargetBisogni();
		} 		
					
		// The MiFID parameters are read without a null check. A missing service or risk value ends
		// the call with a NullPointerException before any portfolio is added.
		String rischioFilter = richiesta41.getParametriMifid().getRischio();
		String servizioFilter = richiesta41.getParametriMifid().getServizio();
		
		/*non c'e' una parte di filtro sul rischio in quanto non funge da discriminante per il modello selezionato (in quanto per ogni servizio c'e' un solo modello)*/
		if(servizioFilter==null || rischioFilter==null) throw new NullPointerException();
		if(listaPtfTarget!=null && !listaPtfTarget.isEmpty()) {
			for(PortafoglioTarget portafoglioTarget:listaPtfTarget) {
				// Null entries are skipped. So is any segment that is not exactly equal to the
				// service, with case counting: service "ABC" does not match segment "abc".
				if(portafoglioTarget==null) continue;
				String segmento = portafoglioTarget.getSegmento();
				if(!servizioFilter.equals(segmento)) continue;
				
				// The fully qualified name is needed because the imported risk-engine model also
				// has a class named PortafoglioTarget.
				eltavan.financialEngine.model.impl.PortafoglioTarget ptfTargetFEM = new eltavan.financialEngine.model.impl.PortafoglioTarget();
				ptfTargetFEM.setCodice(portafoglioTarget.getCodice());
				ptfTargetFEM.setModelloServizio(segmento);
				
				List<AssetAllocationItem> listaAssetAllocationItem = portafoglioTarget.getAssetAllocationItems();
				for(AssetAllocationItem assetAllocationItem:listaAssetAllocationItem) {
					PtfTargetItem ptfTargetItem = new PtfTargetItem();
					ptfTargetItem.setCodice(assetAllocationItem.getCodice());
					ptfTargetItem.setDescrizione(assetAllocationItem.getDescrizione());
					ptfTargetItem.setDescrizioneBreve(assetAllocationItem.getDescrizioneBreve());
					// The asset allocation weight becomes the item's value. Items keep the order
					// of the source list.
					ptfTargetItem.setValore(assetAllocationItem.getPeso());
					ptfTargetFEM.getPtfTargetItems().add(ptfTargetItem);
				}
				
				rispostaPtfModello.add(ptfTargetFEM);
			} 
			
		}  
		
	}

	
	/**
	 * The balance must be a SaldoSuitability; any other subtype fails the cast with a
	 * ClassCastException.
	 */
	@Override	
	protected Saldo valorizzaSaldoOut(SaldoIsr saldo) {
		
		Saldo s = new Saldo();
		SaldoSuitability ss = (SaldoSuitability)saldo;
		String codiceCompleto = ss.getCodiceCompleto();
		// Every code part defaults to an empty string, so a null or empty full code produces a
		// balance whose code fields are all "".
		String codAggr = "";
		String codInterno = "";
		String codRischio = "";
		String banca = "";
		String filiale = "";
		String rapporto = "";
		String sottoRapporto = "";
		String tipoRapporto = "";
		
		if (codiceCompleto != null && codiceCompleto.length() > 0) {
			
			// The separator is escaped so split matches it as a literal character, and the -1
			// limit keeps trailing empty fields, so each part stays at a fixed position for the
			// extractor methods.
			String[] codici = codiceCompleto.split("\\"+ new SaldoSuitability().getSeparatore(), -1);
			
			codAggr = ValorizzatoreUtils.extractCodAggr(codici);
			codInterno = ValorizzatoreUtils.extractCodInterno(codici);
			codRischio = ValorizzatoreUtils.extractCodRischio(codici);
			
			banca = ValorizzatoreUtils.extractCodiceBanca(codici);
			filiale = ValorizzatoreUtils.extractCodiceFiliale(codici);
			rapporto = ValorizzatoreUtils.extractCodiceRapporto(codici);
			sottoRapporto = ValorizzatoreUtils.extractCodiceSottoRapporto(codici);
			tipoRapporto  = ValorizzatoreUtils.extractCodiceTipoRapporto(codici);
			
		}
		
		s.setCodInterno(codInterno);
		s.setCodRischio(codRischio);
		s.setCtv(ss.getCtv());
		s.setCodAggr(codAggr);
		
		s.setCodiceBanca(banca);
		s.setCodiceFiliale(filiale);
		s.setCodiceSottoRapporto(sottoRapporto);

		//se il flag PAC manca lo ricavo dall'ultima cifra del terzo codice
		if(ss.getFlagPAC()!=null) s.setFlagPac(ss.getFlagPAC());
		else {
			// For example, a third code "X01" gives flag 1, while "X10" or a null third code gives
			// 0.
			String terzoCodice = ss.getTerzoCodice();
			if(terzoCodice!=null && terzoCodice.endsWith("1")) s.setFlagPac(1); 
			else s.setFlagPac(0); 
		}
		
		//L'attributo codice rapporto non puo esere vuoto, se quindi e' vuoto,
		//non lo aggiungo al saldo
		if (StringUtil.isStringNotEmpty(rapporto)) {
			// When the relationship code is empty the setter is not called, so the field keeps
			// whatever default Saldo has.
			s.setCodiceRapporto(rapporto);
		}
		// L'attributo codice tipo rapporto non puo esere vuoto, se quindi e'
		// vuoto, non lo aggiungo al saldo
		if (StringUtil.isStringNotEmpty(tipoRapporto)) {
			s.setCodiceTipoRapporto(tipoRapporto);
		}
		
		// A missing illiquid value is written as 0, never null.
		if(ss.getIlliquido()==null) s.setIlliquido(0);
		else s.setIlliquido(ss.getIlliquido());
		
		MisureSaldo misure = new MisureSaldo();
		
		// The overridable measure mapping fills the new object in place before it is attached to
		// the balance.
		valorizzaMisureSaldoOut(saldo, misure);

		s.setMisureSaldo(misure);
		
		return s;
		
	}
	
	/**
	 * The full code is rebuilt from the balance's fields by the shared utility.
	 */
	@Override
	protected String determinaCodiceCompleto(Saldo saldo) {
		return ValorizzatoreUtils.determinaCodiceTitolo(saldo);
	}
	
	/**
	 * Keeps the parent's statistics and sets their portfolio to the target portfolio taken from
	 * the request's picking mapping.
	 */
	@Override
	protected Statistiche valorizzaDiagnostici(
			Richiesta51 richiesta) {
		Statistiche stats = super.valorizzaDiagnostici(richiesta);
		stats.setPtf(valorizzaPtfTargetOut(richiesta.getMappaturaPtfPicking()));
		return stats;
	}

	/**
	 * After the parent fills both risk portfolios, their balance lists are cleared so that only
	 * portfolio-level data is returned. Each portfolio is checked for null first.
	 */
	@Override
	public void valorizzaRispostaDiagnosticiRischio(RispostaDiagnosticiRischioPtf rispostaDiagnosticiRischioPtf, Richiesta42 richiesta42) {
		super.valorizzaRispostaDiagnosticiRischio(rispostaDiagnosticiRischioPtf, richiesta42);
		if(rispostaDiagnosticiRischioPtf.getRischioPtf1()!=null && rispostaDiagnosticiRischioPtf.getRischioPtf1().getPtf()!=null)
			rispostaDiagnosticiRischioPtf.getRischioPtf1().getPtf().setSaldi(null);
		if(rispostaDiagnosticiRischioPtf.getRischioPtf2()!=null && rispostaDiagnosticiRischioPtf.getRischioPtf2().getPtf()!=null)
			rispostaDiagnosticiRischioPtf.getRischioPtf2().getPtf().setSaldi(null);
		rispostaDiagnosticiRischioPtf.setIdChiamante(richiesta42.getIdChiamante());
		rispostaDiagnosticiRischioPtf.setIdChiamata(richiesta42.getIdChiamata());
		
		// RESULTALLINEAMENTO comes from the parent class. The alignment index is sent as text in
		// the message body.
		ResultMessage resultAllineamento = new ResultMessage();
		resultAllineamento.setCode(RESULTALLINEAMENTO);
		resultAllineamento.setMsg(String.valueOf(richiesta42.getIndiceAllineamento()));
		
		// The list is created only when it is absent, so messages added by the parent are kept and
		// the alignment message is added last.
		List<ResultMessage> returnMessage = rispostaDiagnosticiRischioPtf.getReturnMessage();
		if(returnMessage==null) {
			returnMessage = new ArrayList<ResultMessage>();
			rispostaDiagnosticiRischioPtf.setReturnMessage(returnMessage);
		}
		returnMessage.add(resultAllineamento);
	}

	@Override
	public void valorizzaRispostaAdeguatezza(ResponseAdeguatezzaPtf risposta, Richiesta31 richiesta31) {
		super.valorizzaRispostaAdeguatezza(risposta, richiesta31);
		risposta.setIdChiamante(richiesta31.getIdChiamante());
		risposta.setIdChiamata(richiesta31.getIdChiamata());
	}
	/*inserire nelle classi header i valori idChiamante e idChiamata*/
	@Override
	public RispostaPickingAdeguatezza valorizzaRispostaPickingAdeguatezza(
			RispostaPickingAdeguatezza rispostaPickingAdeguatezza,
			Richiesta51 richiesta51)
			throws RiskEngineException {
	    // The parent's return value is not used; the same response object is filled in place and
	    // returned.
	    super.valorizzaRispostaPickingAdeguatezza(rispostaPickingAdeguatezza, richiesta51);
	    rispostaPickingAdeguatezza.setIdChiamante(richiesta51.getIdChiamante());
	    rispostaPickingAdeguatezza.setIdChiamata(richiesta51.getIdChiamata());
	    
	    ResultMessage resultAllineamento = new ResultMessage();
		resultAllineamento.setCode(RESULTALLINEAMENTO);
		resultAllineamento.setMsg(String.valueOf(richiesta51.getIndiceAllineamento()));
		
		List<ResultMessage> returnMessage = rispostaPickingAdeguatezza.getReturnMessage();
		if(returnMessage==null) {
			returnMessage = new ArrayList<ResultMessage>();
			rispostaPickingAdeguatezza.setReturnMessage(returnMessage);
		}
		returnMessage.add(resultAllineamento);
	    
	    return rispostaPickingAdeguatezza;
	}
	/*inserire nelle classi header i valori idChiamante e idChiamata*/
	@Override
	public void valorizzaRispostaPickingAssistito(
			RispostaPickingAssistito rispostaPickingAssistito,
			Richiesta54 richiesta54) {
		// A null request leaves the response untouched. If the picking parameters or the selected
		// portfolio are missing, only the identifiers are set.
		if(richiesta54!=null){
			if(richiesta54.getParametriPicking()!=null && richiesta54.getPortafoglioSelezionato()!=null) {
				PtfIsr ptfIsrOut = new PtfIsr();
				Map<String, TitoloMassimoAllocabile> resultMap = richiesta54.getResultMap();

				for(TitoloMassimoAllocabile titoloMassimoAllocabile:resultMap.values()) {
					String codiceCompleto = titoloMassimoAllocabile.getCodice();
					// Each maximum allocable title becomes a balance whose value is its maximum
					// countervalue. The TMD is stored as a property so that
					// valorizzaMisureSaldoOut can later read it as the holding period.
					SaldoSuitability saldoIsrTmp = new SaldoSuitability(codiceCompleto, titoloMassimoAllocabile.getCtvMassimo(), 0d, Integer.valueOf(0), null, null);
					double tmd = titoloMassimoAllocabile.getTmd();
					InfoAggiuntivaSE ia = new InfoAggiuntivaSE("TMD",String.valueOf(tmd));
					List<InfoAggiuntivaSE> lia = new ArrayList<InfoAggiuntivaSE>();
					lia.add(ia);
					saldoIsrTmp.setProperties(lia);
					// Risk and ISR measures are computed for each balance before the balance joins
					// the portfolio.
					saldoIsrTmp.calcolaMisureRischio(richiesta54.getParametriCalcolo());
					saldoIsrTmp.calcolaMisureIsr(richiesta54.getParametriCalcolo());
					
					ptfIsrOut.add(saldoIsrTmp);
				} 
				
				// Portfolio VaR runs on the completed portfolio, and then every ISR measure is
				// computed with the default grouping from GestoreIsr.
				SupplierVar supplierVar = new SupplierVar();
				supplierVar.processaPtfVar(ptfIsrOut, richiesta54.getParametriCalcolo());
				ptfIsrOut.calcolaTutteMisureIsr(richiesta54.getParametriCalcolo(), GestoreIsr.getInstance().getTipologiaRaggruppamentoDefault());
				
				// The portfolio is mapped with empty aggregate measures instead of computed ones.
				Portafoglio ptfOut = valorizzaPtfOutNoMeasures(ptfIsrOut);
				rispostaPickingAssistito.setPtfOut(ptfOut);
			}			
			rispostaPickingAssistito.setIdChiamante(richiesta54.getIdChiamante());
			rispostaPickingAssistito.setIdChiamata(richiesta54.getIdChiamata());	
		}
	}
	
	@Override
	public void valorizzaRispostaStrategia(RispostaStrategia rispostaStrategia, Richiesta60 richiesta60) {
		super.valorizzaRispostaStrategia(rispostaStrategia, richiesta60);
		rispostaStrategia.setIdChiamante(richiesta60.getIdChiamante());
		rispostaStrategia.setIdChiamata(richiesta60.getIdChiamata());
	}
	
	/**
	 * Each block runs only when its source measures exist; otherwise those fields are left
	 * untouched. The balance must be a SaldoSuitability for the property lookup.
	 */
	@Override
	public void valorizzaMisureSaldoOut(SaldoIsr saldo, MisureSaldo misure) {

		if ((saldo.getMisure()) !=null)
		{
			misure.setMarketRisk(saldo.getMisure().getVar());
			misure.setMarketRisk_perc(saldo.getMisure().getVarp());
			
			misure.setConditionalRisk(saldo.getMisure().getCVar());
			misure.setConditionalRisk_perc(saldo.getMisure().getCVarp());
			
			misure.setMarginalRisk_perc(saldo.getMisure().getMCVarp());
		}
		
		if ((saldo.getMisureIsrSaldo()) !=null)
		{
			misure.setUnexpectedLoss_perc(saldo.getMisureIsrSaldo().getUl1y_perc());
			misure.setExpectedLoss_perc(saldo.getMisureIsrSaldo().getEl1y_perc());
			misure.setDefaultProbability(saldo.getMisureIsrSaldo().getPd1y());
			misure.setCreditRisk(saldo.getMisureIsrSaldo().getRischioCreditoTotale());

		}
		
		//la prima proprieta' TMD valorizzata diventa l'holding period
		List<InfoAggiuntivaSE> lia = ((SaldoSuitability)saldo).getProperties();
		
		if(lia==null) return; 
		// The key match ignores case and entries with a null value are skipped. For properties
		// [("tmd", null), ("TMD", "3.5")] the holding period becomes 3.5. A value that is not
		// numeric throws a NumberFormatException.
		for (InfoAggiuntivaSE infoAggiuntivaSE : lia) {
			String key = infoAggiuntivaSE.getKey();
			String value = infoAggiuntivaSE.getValue();
			if("TMD".equalsIgnoreCase(key) && value!=null) {			
				misure.setHoldingPeriod(Double.parseDouble(value));
				break;
			}
		}
	}

	/**
	 * Copies the description and, through the parent's valorizzaSaldiPtfOut, the balances, then
	 * attaches a new, unfilled aggregate measures object.
	 */
	private Portafoglio valorizzaPtfOutNoMeasures(PtfIsr ptfRischio) {
		Portafoglio ptfOut = new Portafoglio();
		ptfOut.setDescrizione(ptfRischio.getDescrizione());
		valorizzaSaldiPtfOut(ptfRischio, ptfOut);
		MisureAggregazione a = new MisureAggregazione();
		ptfOut.setMisurePtf(a);
		return ptfOut;
	}
	
	@Override
	public void valorizzaErrorRisposta(Risposta risposta, String errorMsg, int code) {
		// A code of 0 becomes 10, so code 0 gives "10" in the message and 10 as the error code,
		// while 7 stays 7.
		int codice = code;
		if(codice==0) codice = 10;		
		
		risposta.setEsito("KO");			
		risposta.setDataElaborazione(Calendar.getInstance().getTime());
		
		// A new list replaces any messages already on the response, so the error message is the
		// only one returned.
		List<ResultMessage> msgs = new ArrayList<ResultMessage>();
		ResultMessage rmsg = new ResultMessage();
		rmsg.setMsg(errorMsg);
		rmsg.setCode(String.valueOf(codice));
		msgs.add(rmsg);
		risposta.setReturnMessage(msgs);
		
		risposta.setIdChiamata(risposta.getIdChiamata());
		risposta.setCodiceErrore(codice);
		risposta.setDescrizioneErrore(errorMsg);
		
	}
	
	
}
