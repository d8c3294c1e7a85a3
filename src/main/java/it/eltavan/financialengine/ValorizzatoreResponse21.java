/*
 * Copies results already computed on request objects into response objects for assisted picking,
 * adequacy or appropriateness checks, benefit checks, adherence and errors, overriding hooks of
 * ValorizzatoreResponse. The picking path builds a risk portfolio from the maximum allocable
 * titles, runs VaR and then ISR measures on it, and converts it with an empty set of aggregate
 * measures. Adequacy and benefit responses turn each control result into a response DTO; dotted
 * title codes are split into CodiceTitolo parts and extra-info maps become InfoAggiuntiva lists.
 * The error methods are layered: 314 calls 313, which calls the generic one, and each refines the
 * outcome. Balance conversion splits a full code into up to eight parts, and
 * determinaCodiceCompleto rebuilds a code through the client-specific converter.
 */
package it.eltavan.financialengine;

import it.eltavan.utility.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Objects;

import eltavan.financialEngine.model.impl.CodiceTitolo;
import eltavan.financialEngine.model.impl.InfoAggiuntiva;
import eltavan.financialEngine.model.impl.MisuraAggiuntiva;
import eltavan.financialEngine.model.impl.MisureAggiuntiveEnum;
import eltavan.financialEngine.model.impl.MisureAggregazione;
import eltavan.financialEngine.model.impl.MisureSaldo;
import eltavan.financialEngine.model.impl.Portafoglio;
import eltavan.financialEngine.model.impl.ResponseAdeguatezzaAppropriatezzaPtf;
import eltavan.financialEngine.model.impl.ResponseAdeguatezzaPtf;
import eltavan.financialEngine.model.impl.ResponseBeneficioPtf;
import eltavan.financialEngine.model.impl.ResultAdeguatezza;
import eltavan.financialEngine.model.impl.ResultAdeguatezza12;
import eltavan.financialEngine.model.impl.ResultAppropriatezza;
import eltavan.financialEngine.model.impl.ResultBeneficioAtteso;
import eltavan.financialEngine.model.impl.ResultControllo;
import eltavan.financialEngine.model.impl.ResultControlloBeneficio;
import eltavan.financialEngine.model.impl.ResultMessage;
import eltavan.financialEngine.model.impl.ResultSingoloTit;
import eltavan.financialEngine.model.impl.Risposta;
import eltavan.financialEngine.model.impl.RispostaPickingAssistito;
import eltavan.financialEngine.model.impl.RispostaVerificaAderenza;
import eltavan.financialEngine.model.impl.Saldo;
import eltavan.riskEngine.isr.model.AggregazioneIsr;
import eltavan.riskEngine.isr.model.PtfIsr;
import eltavan.riskEngine.isr.model.SaldoIsr;
import eltavan.riskEngine.isr.supplier.GestoreIsr;
import eltavan.riskEngine.ppe.model.Richiesta43;
import eltavan.riskEngine.ppe.model.Richiesta54;
import eltavan.riskEngine.ppe.model.TitoloMassimoAllocabile;
import eltavan.riskEngine.suitabilityEngine.model.Richiesta313;
import eltavan.riskEngine.suitabilityEngine.model.Richiesta314;
import eltavan.riskEngine.suitabilityEngine.model.RisultatoControllo;
import eltavan.riskEngine.suitabilityEngine.model.RisultatoControlloCompleto;
import eltavan.riskEngine.suitabilityEngine.model.SaldoSuitability;
import eltavan.riskEngine.suitabilityEngine.model.SaldoSuitabilityConverterI;
import eltavan.riskEngine.suitabilityEngine.supplier.cliente.ClienteFactory;
import eltavan.riskEngine.var.supplier.SupplierVar;

public class ValorizzatoreResponse21 extends ValorizzatoreResponse{
	
	@Override
	public void valorizzaRispostaPickingAssistito(RispostaPickingAssistito rispostaPickingAssistito, Richiesta54 richiesta54) {
		// A null request leaves the response untouched, including the caller and call ids.
		if (richiesta54 != null) {
			// Without picking parameters or a selected portfolio, no portfolio is built and only
			// the two ids below are copied.
			if (richiesta54.getParametriPicking() != null && richiesta54.getPortafoglioSelezionato() != null) {
				PtfIsr ptfIsrOut = new PtfIsr();
				
				Map<String, TitoloMassimoAllocabile> resultMap = richiesta54.getResultMap();
				// Each result-map entry becomes one balance whose ctv is the title's maximum
				// allocable countervalue, added in the map's iteration order.
				for(TitoloMassimoAllocabile titoloMassimoAllocabile: resultMap.values()) {
					String codiceCompleto = titoloMassimoAllocabile.getCodice();
					SaldoSuitability saldoIsrTmp = new SaldoSuitability(codiceCompleto, titoloMassimoAllocabile.getCtvMassimo(), 0.0, 0, null, null);
					saldoIsrTmp.setProperties(titoloMassimoAllocabile.getProperties());
					// Per-balance risk and ISR measures are computed before the balance joins the
					// portfolio, ahead of the portfolio-wide steps below.
					saldoIsrTmp.calcolaMisureRischio(richiesta54.getParametriCalcolo());
					saldoIsrTmp.calcolaMisureIsr(richiesta54.getParametriCalcolo());
					ptfIsrOut.add(saldoIsrTmp);
				}
				
				SupplierVar supplierVar = new SupplierVar();
				// VaR is processed on the whole portfolio before calcolaTutteMisureIsr, which uses
				// the default grouping type held by the GestoreIsr singleton.
				supplierVar.processaPtfVar(ptfIsrOut, richiesta54.getParametriCalcolo());
				
				ptfIsrOut.calcolaTutteMisureIsr(richiesta54.getParametriCalcolo(), GestoreIsr.getInstance().getTipologiaRaggruppamentoDefault());
				
				Portafoglio ptfOut = valorizzaPtfOutNoMeasures(ptfIsrOut);
				rispostaPickingAssistito.setPtfOut(ptfOut);
			}
			rispostaPickingAssistito.setIdChiamante(richiesta54.getIdChiamante());
			rispostaPickingAssistito.setIdChiamata(richiesta54.getIdChiamata());
		} 
	}

	/**
	 * Builds the output portfolio with its description and balances but no aggregate measure
	 * values.
	 */
	private Portafoglio valorizzaPtfOutNoMeasures(PtfIsr ptfRischio) {
				
		Portafoglio ptfOut = new Portafoglio();
		ptfOut.setDescrizione(ptfRischio.getDescrizione());
		
		valorizzaSaldiPtfOut(ptfRischio, ptfOut); 
		
		// An empty MisureAggregazione is set rather than null, so getMisurePtf on the result
		// returns an object without values.
		MisureAggregazione misureAggregazione = new MisureAggregazione();
		ptfOut.setMisurePtf(misureAggregazione); 
	
		return ptfOut;
	}
	
	@Override
	public void valorizzaRispostaAdeguatezza(ResponseAdeguatezzaAppropriatezzaPtf risposta, Richiesta313 richiesta) {
		// The numeric outcome is copied as text whatever its value, KO outcomes included.
		risposta.setEsito(String.valueOf(richiesta.getEsito()));
		risposta.setIdChiamante(richiesta.getIdChiamante());
		// The appropriateness flag selects exactly one branch: per-control adequacy detail, or a
		// bare appropriateness outcome.
		if(!richiesta.isCheckAppropriatezza()){
			valorizzaAdeguatezza(risposta, richiesta);
		} else {
			valorizzaAppropriatezza(risposta, richiesta);
		}

		// Outcomes 2, 9 and 8 count as KO. Only then is the first error code parsed with
		// Integer.valueOf, which throws NumberFormatException on non-numeric text; for any other
		// outcome codiceErrore stays unset.
		boolean isKO = richiesta.getEsito()==2 || richiesta.getEsito()==9 || richiesta.getEsito()==8;
		if (isKO && richiesta.getPrimoCodiceErrore()!=null) {
			risposta.setCodiceErrore(Integer.valueOf(richiesta.getPrimoCodiceErrore()));
		}
	}
	
	/**
	 * The appropriateness result carries only the outcome, with no per-control or per-title
	 * detail.
	 */
	private void valorizzaAppropriatezza(ResponseAdeguatezzaAppropriatezzaPtf risposta, Richiesta313 richiesta) {
		ResultAppropriatezza risultatoAppropriatezza = new ResultAppropriatezza();
		risultatoAppropriatezza.setEsito(richiesta.getEsito());
		
		risposta.setRisultatoAppropriatezza(risultatoAppropriatezza);
	}
	
	@Override
	public void valorizzaRispostaBeneficio(ResponseBeneficioPtf risposta, Richiesta314 richiesta314) {
		// The adequacy part is always filled first; the benefit part is added only when the
		// request says the benefit analysis ran.
		valorizzaRispostaAdeguatezza(risposta, richiesta314);
		if(richiesta314.isEseguiBeneficio()) {
			valorizzaBeneficio(risposta, richiesta314);
		}
	}
	
	/**
	 * Valorizza la risposta con la parte del beneficio. Viene chiamato solo se e' stato eseguito il controllo beneficio
	 */
	public void valorizzaBeneficio(ResponseBeneficioPtf risposta, Richiesta314 richiesta314) {
		// getRisultatiControlliBeneficio must not be null here, or isEmpty throws.
		if(richiesta314.getRisultatiControlliBeneficio().isEmpty()) {
			//Se l'analisi del beneficio e' stata eseguita, ma non ha trovato controlli da eseguire -> si valorizza solo l'esito beneficio
			risposta.setEsitoBeneficioAtteso(String.valueOf(richiesta314.getEsitoBeneficioGlobale()));
		} else {
			ResultBeneficioAtteso risultato = new ResultBeneficioAtteso();
			List<ResultControlloBeneficio> resultControlli = new ArrayList<ResultControlloBeneficio>();
			// One ResultControlloBeneficio per control, in list order.
			for (RisultatoControllo r : richiesta314.getRisultatiControlliBeneficio()) {
				ResultControlloBeneficio resultControllo = valorizzaResultControlloBeneficio(r);
				resultControlli.add(resultControllo);
			}
			risultato.setEsito(richiesta314.getEsitoBeneficioGlobale());
			risultato.setResultControlli(resultControlli);
			risposta.setRisultatoBeneficioAtteso(risultato);
			// The textual benefit outcome is set in both branches, so it is present whether or not
			// detailed controls exist.
			risposta.setEsitoBeneficioAtteso(String.valueOf(richiesta314.getEsitoBeneficioGlobale()));
		}
	}
	
	
	
	
	/**
	 * Converts every complete control result into a ResultControllo and stores them as an array on
	 * a ResultAdeguatezza12.
	 */
	private void valorizzaAdeguatezza(ResponseAdeguatezzaAppropriatezzaPtf risposta, Richiesta313 richiesta) {
		List<ResultControllo> resultControlli = new ArrayList<ResultControllo>();
		for (RisultatoControlloCompleto r : richiesta.getRisultatiControlli()){
			ResultControllo resultControllo = valorizzaResultControllo(r);
			resultControlli.add(resultControllo);
		}
		
		ResultAdeguatezza12 risultato = new ResultAdeguatezza12();
		risultato.setEsito(richiesta.getEsito());
		// ResultAdeguatezza12 takes an array, unlike ResultAdeguatezza, which takes the list
		// directly.
		risultato.setResultControlli(resultControlli.toArray(new ResultControllo[resultControlli.size()]));
		
		risposta.setRisultatoAdeguatezza(risultato);
	}
	
	/**
	 * Valorizza il risultato di un controllo del Beneficio
	 * @param r Risultato del controllo da convertire
	 * @return Risultato del controllo valorizzato
	 */
	private ResultControlloBeneficio valorizzaResultControlloBeneficio(RisultatoControllo r) {
		ResultControlloBeneficio resultControlloBeneficio = new ResultControlloBeneficio();
		resultControlloBeneficio.setEsito(r.getEsito());
		resultControlloBeneficio.setCodice(r.getCodice());
		// The properties list is always set, and stays empty when the control has no extra info;
		// null values become null strings rather than "null".
		List<InfoAggiuntiva> properties = new ArrayList<InfoAggiuntiva>();
		Map<String,Object> extraInfoTitolo = r.getExtraInfoTitolo();
		if(extraInfoTitolo != null && extraInfoTitolo.isEmpty() == false) {
			for (Entry<String, Object> entry : extraInfoTitolo.entrySet()) {
				Object extraInfo = entry.getValue();
				properties.add(new InfoAggiuntiva(entry.getKey(), extraInfo == null ? null : extraInfo.toString()));
			}
		}
		resultControlloBeneficio.setProperties(properties);
		return resultControlloBeneficio;
	}

	
	
	@Override
	protected ResultControllo valorizzaResultControllo(RisultatoControlloCompleto r) {
		ResultControllo resultControllo = new ResultControllo();
		resultControllo.setCodice(r.getRisultatoComplessivo().getCodice());
		resultControllo.setCopertura(r.getRisultatoComplessivo().getCopertura());
		resultControllo.setDescrizione(r.getRisultatoComplessivo().getDescrizione());
		resultControllo.setEsito(r.getRisultatoComplessivo().getEsito());
		resultControllo.setValore(r.getRisultatoComplessivo().getValore());
		List<ResultSingoloTit> resultTitoli = new ArrayList<ResultSingoloTit>();
		
		for (Entry<String, RisultatoControllo> entry : r.getControlliPerTitolo().entrySet()) {
			String codiceCompleto = entry.getKey();
			RisultatoControllo rTitolo = entry.getValue();
			ResultSingoloTit resultSingoloTit = new ResultSingoloTit();
			  	
			// split on a literal dot drops trailing empty parts, and absent positions become null.
			// The constructor takes part 4, part 1, part 0, parts 2 and 3, then parts 5 to 7; for
			// "X.Y.Z" the arguments are (null, "Y", "X", "Z", null, null, null, null). Part 0 is
			// always present, because split returns at least one element.
			String[] splittedCodice = codiceCompleto.split("\\.");
			resultSingoloTit.setCodiceTitolo(new CodiceTitolo(splittedCodice.length <= 4 ? null : splittedCodice[4],
					
					splittedCodice.length <= 1 ? null : splittedCodice[1],
					splittedCodice[0],
					splittedCodice.length <= 2 ? null : splittedCodice[2],
					splittedCodice.length <=3 ? null : splittedCodice[3],
					splittedCodice.length <= 5 ? null : splittedCodice[5],
					splittedCodice.length <= 6 ? null : splittedCodice[6],
					splittedCodice.length <= 7 ? null : splittedCodice[7]));
			
			resultSingoloTit.setCodice(rTitolo.getCodice());
			resultSingoloTit.setCopertura(rTitolo.getCopertura());
			resultSingoloTit.setDescrizione(rTitolo.getDescrizione());
			resultSingoloTit.setEsito(rTitolo.getEsito());
			resultSingoloTit.setValore(rTitolo.getValore());
			
			// infoAggiuntive is created only when the title has extra info; otherwise it is left
			// as the DTO initialises it. Objects.toString with a null default keeps null values as
			// null.
			if(rTitolo.getExtraInfoTitolo()!=null && rTitolo.getExtraInfoTitolo().size()> 0 ) {
				resultSingoloTit.setInfoAggiuntive(new ArrayList<InfoAggiuntiva>());
				
				for (String key : rTitolo.getExtraInfoTitolo().keySet())
					resultSingoloTit.getInfoAggiuntive().add(new InfoAggiuntiva(key, Objects.toString(rTitolo.getExtraInfoTitolo().get(key), null)));
			}
			
			resultTitoli.add(resultSingoloTit);
			
		}
		
		resultControllo.setResultTitoli(resultTitoli);		
		
		// Unlike the per-title info, the overall extra info always yields a list, empty when the
		// map is null or empty.
		List<InfoAggiuntiva> infoAggiuntiveList = new ArrayList<InfoAggiuntiva>();
		
		Map<String, Object> extraInfoTitolo = r.getRisultatoComplessivo().getExtraInfoTitolo();
		
		if (extraInfoTitolo!=null && !extraInfoTitolo.isEmpty()) {
			for (Entry<String, Object> entry : extraInfoTitolo.entrySet()) {
				Object extraInfo = entry.getValue();
				infoAggiuntiveList.add(new InfoAggiuntiva(entry.getKey(),  extraInfo==null?null:extraInfo.toString()));
			}
		}
		
		resultControllo.setProperties(infoAggiuntiveList);
		
		return resultControllo;
	}
	
	@Override
    public void valorizzaErrorRisposta(Risposta risposta, String errorMessage, int codice) {
        // Every error response gets outcome "KO" and the current time as processing date before
        // the message is built.
        risposta.setEsito("KO");
        risposta.setDataElaborazione(Calendar.getInstance().getTime());
        List<ResultMessage> msgs = new ArrayList<ResultMessage>();       
        ResultMessage rmsg = new ResultMessage();
        
        String errorMsg = errorMessage;
        // A single leading " - " is removed, so " - Errore" becomes "Errore"; a null message
        // passes through as null.
        if (errorMsg!=null && errorMsg.startsWith(" - ")) {
            errorMsg = errorMsg.substring(3, errorMsg.length());
        }
        
        rmsg.setMsg(errorMsg);
        rmsg.setCode(String.valueOf(codice));
        msgs.add(rmsg);
        risposta.setReturnMessage(msgs);
        risposta.setIdChiamata(risposta.getIdChiamata());
        risposta.setCodiceErrore(codice);
    }
	
	 @Override
    public void valorizzaErrorRisposta313(Risposta risposta, String errorMsg, int codice){
        valorizzaErrorRisposta(risposta,errorMsg,codice);
        // Example: code 300 or 399 keeps "KO" from the generic method, while code 428 turns the
        // outcome into "2".
        if(codice!=300 && codice!=399){//errore di processo
            risposta.setEsito("2");//scarto
        }
    }
	 
	 @Override
	public void valorizzaErrorRisposta314(ResponseBeneficioPtf risposta, String errorMsg, int codice) {
		valorizzaErrorRisposta313(risposta, errorMsg, codice);
		//In caso di errori specifici sull'analisi del beneficio si risponde KO su anche sull'esito del beneficio atteso
		if(    codice == 428 
				|| codice == 429) {
			risposta.setEsitoBeneficioAtteso("KO");
		}
	}

	@Override
	 public void valorizzaRispostaAdeguatezza(ResponseAdeguatezzaPtf risposta, Richiesta313 richiesta313) {
		risposta.setEsito(String.valueOf(richiesta313.getEsito()));
		risposta.setIdChiamante(richiesta313.getIdChiamante());
		
		List<ResultControllo> resultControlli = new ArrayList<ResultControllo>();
		for (RisultatoControlloCompleto r : richiesta313.getRisultatiControlli()){
			ResultControllo resultControllo = valorizzaResultControllo(r);
			resultControlli.add(resultControllo);
		}
		
		ResultAdeguatezza risultato = new ResultAdeguatezza();
		risultato.setEsito(richiesta313.getEsito());
		risultato.setResultControlli(resultControlli);
		
		risposta.setRisultato(risultato);
	 }
	

	@Override
	 public void valorizzaRispostaVerificaAderenza(RispostaVerificaAderenza rispostaVA, Richiesta43 richiesta43) {
		// The base class fills the adherence response first; this only adds the needs-alignment
		// value from the request.
		super.valorizzaRispostaVerificaAderenza(rispostaVA, richiesta43);
		rispostaVA.setAllinamentoBisogni(richiesta43.getAllineamentoBisogni());
	}
	
	@Override
	protected Saldo valorizzaSaldoOut(SaldoIsr saldo) {
		
		Saldo s = new Saldo();
	
		// The cast requires a SaldoSuitability; any other SaldoIsr throws ClassCastException.
		SaldoSuitability ss = (SaldoSuitability)saldo;
		
		String codiceCompleto = ss.getCodiceCompleto();
		
		// Each part defaults to an empty string, so missing parts yield "" here, whereas missing
		// CodiceTitolo parts in valorizzaResultControllo yield null.
		String codAggr="";
		String codInterno="";
		String codRischio="";
		String banca = "";
		String filiale = "";
		String rapporto = "";
		String sottoRapporto = "";
		String tipoRapporto = "";
		
			
		if(codiceCompleto!=null && codiceCompleto.length()>0){
			// A fresh SaldoSuitability is created only to read the separator, which is escaped so
			// split treats it literally. Limit -1 keeps trailing empty parts, so positions stay
			// aligned: 0 internal, 1 risk, 2 bank, 3 branch, 4 aggregation, 5 relationship, 6
			// sub-relationship, 7 relationship type. A three-part code fills only the internal
			// code, risk code and bank.
			String[] codici = codiceCompleto.split("\\" + new SaldoSuitability().getSeparatore(), -1);
			codInterno = codici[0];

			if (codici.length>=2) {
				codRischio = codici[1];	
			}
			if (codici.length>=3) {
				banca = codici[2];
			}
			if (codici.length>=4) {
				filiale = codici[3];
			}
			if (codici.length>=5) {
				codAggr = codici[4];
			}
			if (codici.length>=6) {
				rapporto = codici[5];
			}
			if (codici.length>=7) {
				sottoRapporto = codici[6];
			}
			if (codici.length>=8) {
				tipoRapporto = codici[7];
			}
			
		}
		
		
		s.setCodInterno(codInterno);
		s.setCodRischio(codRischio);
		s.setCtv(ss.getCtv());
		
		s.setCodAggr(codAggr);
		s.setCodiceBanca(banca);
		s.setCodiceFiliale(filiale);
		s.setCodiceSottoRapporto(sottoRapporto);
		
		// Rapporto and tipo rapporto are set only when non-empty, unlike the other codes, which
		// are always set.
		if (StringUtil.isStringNotEmpty(rapporto)) {
			s.setCodiceRapporto(rapporto);
		}
		if (StringUtil.isStringNotEmpty(tipoRapporto)) {
			s.setCodiceTipoRapporto(tipoRapporto);
		}
		
		// Extra properties are copied by the inherited helper from the suitability balance onto
		// the output balance.
		aggiungiProperty(ss, s);
		
		MisureSaldo misure = new MisureSaldo();
	
		// Measures are read from the original SaldoIsr reference; the cast above does not change
		// the object passed.
		valorizzaMisureSaldoOut(saldo, misure);
		s.setMisureSaldo(misure);
		
		return s;
	}
	
	@Override
	protected String determinaCodiceCompleto(Saldo s) {
		SaldoSuitabilityConverterI saldoSuitabilityConverter = ClienteFactory.getInstance().getSaldoSuitabilityConverter();
		SaldoSuitability ss = saldoSuitabilityConverter.toSaldoSuitability(s.getCodRischio(), s.getCodInterno(),s.getCodAggr(), 
				s.getCodiceRapporto(), s.getCodiceBanca(), s.getCodiceFiliale(), s.getCodiceSottoRapporto(), s.getCodiceTipoRapporto());
		
		return saldoSuitabilityConverter.toCodiceCompleto(ss);
	}
	
	@Override
	protected void valorizzaMisurePtf(AggregazioneIsr ptfRischio, MisureAggregazione a) {
		super.valorizzaMisurePtf(ptfRischio, a);
			
		// VAR95P is appended after the base measures only when the aggregation has measures;
		// getMisureAgg must already return a list at this point.
		if (ptfRischio.getMisure()!=null) {
			MisuraAggiuntiva var95p = new MisuraAggiuntiva(MisureAggiuntiveEnum.VAR95P.toString(), String.valueOf(ptfRischio.getMisure().getMVarC()));
			a.getMisureAgg().add(var95p);
		}
	}
	
}
