/*
 * Turns risk-engine results into response objects for the version-18 flavour of the valorizer,
 * building on the inherited conversions from ValorizzatoreResponse. Positions carry a compound
 * code string that is split on the SaldoSuitability separator and read by position (internal code,
 * risk code, bank, branch, aggregation code, rapporto, sottoRapporto, tipoRapporto). Assisted
 * picking rebuilds a risk portfolio from the per-security maximum allocations and computes its
 * measures before converting it. Adequacy picking, error and switch-out responses adjust what the
 * superclass produces by adding caller ids, an alignment message or error fields.
 */
package it.eltavan.financialengine;

import it.eltavan.financialengine.util.ValorizzatoreUtils;
import it.eltavan.utility.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import eltavan.financialEngine.model.impl.CodiceTitolo;
import eltavan.financialEngine.model.impl.MisureAggregazione;
import eltavan.financialEngine.model.impl.Portafoglio;
import eltavan.financialEngine.model.impl.ResultMessage;
import eltavan.financialEngine.model.impl.Risposta;
import eltavan.financialEngine.model.impl.RispostaPickingAdeguatezza;
import eltavan.financialEngine.model.impl.RispostaPickingAssistito;
import eltavan.financialEngine.model.impl.RispostaSwitchOut;
import eltavan.financialEngine.model.impl.Saldo;
import eltavan.financialEngine.model.impl.Statistiche;
import eltavan.riskEngine.isr.model.PtfIsr;
import eltavan.riskEngine.isr.model.SaldoIsr;
import eltavan.riskEngine.isr.supplier.GestoreIsr;
import eltavan.riskEngine.ppe.model.Richiesta51;
import eltavan.riskEngine.ppe.model.Richiesta54;
import eltavan.riskEngine.ppe.model.Richiesta62;
import eltavan.riskEngine.ppe.model.TitoloMassimoAllocabile;
import eltavan.riskEngine.suitabilityEngine.model.InfoAggiuntivaSE;
import eltavan.riskEngine.suitabilityEngine.model.SaldoSuitability;
import eltavan.riskEngine.var.supplier.SupplierVar;
import eltavan.utility.RiskEngineException;

public class ValorizzatoreResponse18 extends ValorizzatoreResponse implements ValorizzatoreResponseI{
	
	@Override
	protected CodiceTitolo valorizzaCodiceTitolo(String codiceCompleto)
	{
		// All parts default to "", so a null or empty code yields a CodiceTitolo made only of
		// empty strings.
		String codAggr = "";
		String codRischio = "";
		String codInterno = "";
		String codiceBanca = "";
		String codiceFiliale = "";
		String codiceRapporto = "";
		String codiceSottoRapporto = "";
		String codiceTipoRapporto = "";
		
		
		if (codiceCompleto !=null && codiceCompleto.length() > 0)
		{
			// The backslash escapes the separator for the regex, and the -1 limit keeps trailing
			// empty fields so positions do not shift; a code without any separator gives a
			// one-element array holding the whole string as internal code.
			String [] codici = codiceCompleto.split("\\" + new SaldoSuitability().getSeparatore(),-1);
		
			codInterno = codici[0];
			// Each later position is read only if the array is long enough, e.g. a code with three
			// fields fills internal code, risk code and bank and leaves the other five empty.
			if(codici.length >= 2)
					codRischio = codici[1];
			
			
			if(codici.length >= 3)
				if(codici[2] != null)
					codiceBanca = codici[2];
			if(codici.length >= 4)
				if(codici[3] != null && !codici[3].equalsIgnoreCase(""))
					codiceFiliale = codici[3];
			if(codici.length >=5)
				if(codici[4] != null )
					codAggr = codici[4];
			if(codici.length >=6)
				if(codici[5] != null && !codici[5].equalsIgnoreCase(""))
					codiceRapporto = codici[5];
			if(codici.length >=7)
				if(codici[6] != null && !codici[6].equalsIgnoreCase(""))
					codiceSottoRapporto = codici[6];
			if(codici.length >=8)
				if(codici[7] != null && !codici[7].equalsIgnoreCase(""))
					codiceTipoRapporto = codici[7];
			
			
		}
		return new CodiceTitolo(codAggr,codRischio,codInterno,codiceBanca,codiceFiliale,codiceRapporto,codiceSottoRapporto,codiceTipoRapporto);
	}
	
	@Override
	protected String determinaCodiceCompleto(Saldo saldo)
	{
		return ValorizzatoreUtils.determinaCodiceTitolo(saldo);
	}
	
	@Override
	protected Saldo valorizzaSaldoOut(SaldoIsr saldo)
	{
		Saldo s = new Saldo();
		
		// The cast assumes every position passed here is a SaldoSuitability; any other SaldoIsr
		// subtype raises ClassCastException.
		SaldoSuitability ss = (SaldoSuitability)saldo;
		
		String codiceCompleto = ss.getCodiceCompleto();
		
		String codAggr = "";
		String codInterno = "";
		String codRischio = "";
		String banca = "";
		String filiale = "";
		String rapporto = "";
		String sottoRapporto = "";
		String tipoRapporto = "";

		if (codiceCompleto !=null && codiceCompleto.length() > 0)
		{
			// Same positional layout as valorizzaCodiceTitolo.
			String [] codici = codiceCompleto.split("\\" + new SaldoSuitability().getSeparatore(),-1);
		
			codInterno = codici[0];
			if(codici.length >= 2)
				codRischio = codici[1];
			if(codici.length >= 3)
				banca = codici[2];
			if(codici.length >= 4)
				filiale = codici[3];
			if(codici.length >=5)
				codAggr = codici[4];
			if(codici.length >=6)
				rapporto = codici[5];
			if(codici.length >=7)
				sottoRapporto = codici[6];
			if(codici.length >=8)
				tipoRapporto = codici[7];
			
			
			
		}
		
		
		
		s.setCodInterno(codInterno);
		s.setCodRischio(codRischio);
		s.setCtv(ss.getCtv());
		s.setCodAggr(codAggr);
		s.setCodiceBanca(banca);
		s.setCodiceFiliale(filiale);
		s.setCodiceSottoRapporto(sottoRapporto);
		// Rapporto and tipoRapporto are set only when non-empty, whereas the other code fields are
		// always set, even to "".
		if(StringUtil.isStringNotEmpty(rapporto))
				s.setCodiceRapporto(rapporto);
		if(StringUtil.isStringNotEmpty(tipoRapporto))
			s.setCodiceTipoRapporto(tipoRapporto);
		// Properties are copied after the code fields.
		aggiungiProperty(ss,s);
		
		
		return s;
	}
	@Override
	public RispostaPickingAdeguatezza valorizzaRispostaPickingAdeguatezza(RispostaPickingAdeguatezza rispostaPickingAdeguatezza,Richiesta51 richiesta51) throws RiskEngineException{
		
		// The superclass fills the response first; the ids and the alignment message are layered
		// on top of it.
		super.valorizzaRispostaPickingAdeguatezza(rispostaPickingAdeguatezza,richiesta51);
		
		
		rispostaPickingAdeguatezza.setIdChiamante(richiesta51.getIdChiamante());
		rispostaPickingAdeguatezza.setIdChiamata(richiesta51.getIdChiamata());
		
		ResultMessage resultAllineamento = new ResultMessage();
		resultAllineamento.setCode(RESULTALLINEAMENTO);
		// The alignment index travels as text in the message body, under the RESULTALLINEAMENTO
		// code.
		resultAllineamento.setMsg(String.valueOf(richiesta51.getIndiceAllineamento()));
		
		List<ResultMessage> returnMessage = rispostaPickingAdeguatezza.getReturnMessage();
		// Creating the list when it is missing ensures the alignment message is kept and comes
		// after any messages the superclass added.
		if(returnMessage == null){
			returnMessage = new ArrayList<ResultMessage>();
			rispostaPickingAdeguatezza.setReturnMessage(returnMessage);
		}
		returnMessage.add(resultAllineamento);
		
		return rispostaPickingAdeguatezza;
	
		
	}
	
	@Override
	public void valorizzaRispostaPickingAssistito(RispostaPickingAssistito rispostaPickingAssistito, Richiesta54 richiesta54){
		
		// Caller and call ids are copied whenever the request exists, but the output portfolio is
		// only built when both picking parameters and the selected portfolio are present.
		if(richiesta54 != null){
			if(richiesta54.getParametriPicking() != null && richiesta54.getPortafoglioSelezionato() != null){
				
				PtfIsr ptfIsrOut = new PtfIsr();
				
				Map<String, TitoloMassimoAllocabile> resultMap = richiesta54.getResultMap();
				for (TitoloMassimoAllocabile titoloMassimoAllocabile : resultMap.values()) {
					String codiceCompleto = titoloMassimoAllocabile.getCodice();
					// Each security becomes a position whose value is its maximum allocable
					// amount; the TMD value is attached as a property string, e.g. 0.5 becomes
					// "0.5".
					SaldoSuitability saldoIsrTmp = new SaldoSuitability(codiceCompleto,titoloMassimoAllocabile.getCtvMassimo(),0,0,null,null);
					double tmd = titoloMassimoAllocabile.getTmd();
					
					InfoAggiuntivaSE ia = new InfoAggiuntivaSE("TMD",""+tmd);
					List<InfoAggiuntivaSE> lia = new ArrayList<InfoAggiuntivaSE>();
					lia.add(ia);					
					saldoIsrTmp.setProperties(lia);
					
					// Risk and ISR measures are computed per position before the position joins
					// the portfolio.
					saldoIsrTmp.calcolaMisureRischio(richiesta54.getParametriCalcolo());
					saldoIsrTmp.calcolaMisureIsr(richiesta54.getParametriCalcolo());
					
					ptfIsrOut.add(saldoIsrTmp);
				} 
				// Portfolio-level VaR and then all ISR measures, grouped by the default grouping
				// type, run only after every position has been added.
				SupplierVar supplierVar = new SupplierVar();
				supplierVar.processaPtfVar(ptfIsrOut,richiesta54.getParametriCalcolo());
				
				ptfIsrOut.calcolaTutteMisureIsr(richiesta54.getParametriCalcolo(),GestoreIsr.getInstance().getTipologiaRaggruppamentoDefault());
				Portafoglio ptfOut = valorizzaPtfOutNoMeasures(ptfIsrOut);
				rispostaPickingAssistito.setPtfOut(ptfOut);
			}
			rispostaPickingAssistito.setIdChiamante(richiesta54.getIdChiamante());
			rispostaPickingAssistito.setIdChiamata(richiesta54.getIdChiamata());
			
			
		}
	}
	

	@Override
	protected Statistiche valorizzaDiagnostici(
			Richiesta51 richiesta)
	{
		Statistiche stats = super.valorizzaDiagnostici(richiesta);
			// The superclass diagnostics are kept, with the portfolio replaced by the target built
			// from the picking mapping.
			stats.setPtf(valorizzaPtfTargetOut(richiesta.getMappaturaPtfPicking()));
		   
			return stats;
	}
	
	/**
	 * Copies the description and the positions, but sets a new MisureAggregazione with nothing set
	 * on it, so aggregate measures computed on the risk portfolio are not carried over.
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
	
	@Override
	public void valorizzaErrorRisposta(Risposta risposta,
			String errorMsg, int code) {
		
		int codice = code;
		// A code of 0 is reported as 10, so a KO response never carries error code 0.
		if(codice == 0) codice = 10;
		
		risposta.setEsito("KO");
		risposta.setDataElaborazione(Calendar.getInstance().getTime());
		
		// The message list is replaced, not appended to, so the error message is the only one in
		// the response.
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

	@Override
	public void valorizzaRispostaSwitchOut(RispostaSwitchOut rispostaSwitchOut, Richiesta62 richiesta62) {
		rispostaSwitchOut.setPtfSelezionato(valorizzaPtfOut(richiesta62.getPtfSwitchOut()));
		
	}


}
