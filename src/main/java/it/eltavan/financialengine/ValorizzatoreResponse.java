/*
 * Turns the risk, suitability, picking and model-portfolio engines' filled request objects into
 * the financial engine's response model objects. Each public valorizza method takes a response the
 * caller has already created and fills it from the matching request, or builds a result from a
 * Messaggio. Shared private and protected helpers convert portfolios, aggregations, positions
 * (saldi) and measure sets. Position conversion goes through valorizzaSaldoOut, which picks a code
 * layout from the FEUtils client flags, so the same input can yield different output fields per
 * client. The class holds no state besides one constant; within each method, nested aggregations
 * are filled depth-first before the node's own measures and positions.
 */
package it.eltavan.financialengine;

import it.eltavan.financialengine.util.FEUtils;
import it.eltavan.financialengine.util.ValorizzatoreUtils;
import it.eltavan.paaengine.logic.Util;
import it.eltavan.paaengine.messaggio.AssetAllocationItemType;
import it.eltavan.paaengine.messaggio.AssetAllocationType;
import it.eltavan.paaengine.messaggio.Messaggio;
import it.eltavan.paaengine.messaggio.SoluzioniType;
import it.eltavan.paaengine.model.impl.Quantile;
import it.eltavan.paaengine.model.impl.StatisticheItem;
import it.eltavan.utility.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import eltavan.financialEngine.model.impl.CodiceTitolo;
import eltavan.financialEngine.model.impl.FamigliaStrategie;
import eltavan.financialEngine.model.impl.InfoAggiuntiva;
import eltavan.financialEngine.model.impl.Metaportafoglio;
import eltavan.financialEngine.model.impl.MisuraAggiuntiva;
import eltavan.financialEngine.model.impl.MisureAggiuntiveEnum;
import eltavan.financialEngine.model.impl.MisureAggregazione;
import eltavan.financialEngine.model.impl.MisureSaldo;
import eltavan.financialEngine.model.impl.Portafoglio;
import eltavan.financialEngine.model.impl.PortafoglioMultilivello;
import eltavan.financialEngine.model.impl.PortafoglioTarget;
import eltavan.financialEngine.model.impl.Property;
import eltavan.financialEngine.model.impl.PtfTargetItem;
import eltavan.financialEngine.model.impl.RendimentiStorici;
import eltavan.financialEngine.model.impl.ResponseAdeguatezzaAppropriatezzaPtf;
import eltavan.financialEngine.model.impl.ResponseAdeguatezzaPtf;
import eltavan.financialEngine.model.impl.ResponseAdeguatezzaRapporti;
import eltavan.financialEngine.model.impl.ResponseBeneficioPtf;
import eltavan.financialEngine.model.impl.ResponseRendimentiPtf;
import eltavan.financialEngine.model.impl.ResponseRischioMetaPtf;
import eltavan.financialEngine.model.impl.ResponseRischioPtf;
import eltavan.financialEngine.model.impl.ResultAdeguatezza;
import eltavan.financialEngine.model.impl.ResultControllo;
import eltavan.financialEngine.model.impl.ResultMessage;
import eltavan.financialEngine.model.impl.ResultSingoloTit;
import eltavan.financialEngine.model.impl.Risposta;
import eltavan.financialEngine.model.impl.RispostaDiagnosticiPtf;
import eltavan.financialEngine.model.impl.RispostaDiagnosticiRischioPtf;
import eltavan.financialEngine.model.impl.RispostaPicking;
import eltavan.financialEngine.model.impl.RispostaPickingAdeguatezza;
import eltavan.financialEngine.model.impl.RispostaPickingAssistito;
import eltavan.financialEngine.model.impl.RispostaPosizioniCritiche;
import eltavan.financialEngine.model.impl.RispostaPtfModello;
import eltavan.financialEngine.model.impl.RispostaRischioPortafoglioMultilivello;
import eltavan.financialEngine.model.impl.RispostaSostituti;
import eltavan.financialEngine.model.impl.RispostaStatisticheCER;
import eltavan.financialEngine.model.impl.RispostaStatisticheNodo;
import eltavan.financialEngine.model.impl.RispostaStrategia;
import eltavan.financialEngine.model.impl.RispostaStrategiaEstesa;
import eltavan.financialEngine.model.impl.RispostaSwitchOut;
import eltavan.financialEngine.model.impl.RispostaVerificaAderenza;
import eltavan.financialEngine.model.impl.Statistiche;
import eltavan.financialEngine.model.impl.StatisticheCER;
import eltavan.financialEngine.model.impl.StatisticheCERItem;
import eltavan.financialEngine.model.impl.TitoloSostituti;
import eltavan.financialEngine.model.util.FEModelUtils;
import eltavan.riskEngine.isr.model.AggregazioneIsr;
import eltavan.riskEngine.isr.model.PtfIsr;
import eltavan.riskEngine.isr.model.Richiesta21;
import eltavan.riskEngine.isr.model.SaldoIsr;
import eltavan.riskEngine.ppe.model.AssetAllocation;
import eltavan.riskEngine.ppe.model.AssetAllocationItem;
import eltavan.riskEngine.ppe.model.ClusterInfo;
import eltavan.riskEngine.ppe.model.FamigliaStrategieEstesa;
import eltavan.riskEngine.ppe.model.PortafoglioItem;
import eltavan.riskEngine.ppe.model.PortafoglioModelloPPE;
import eltavan.riskEngine.ppe.model.Richiesta41;
import eltavan.riskEngine.ppe.model.Richiesta42;
import eltavan.riskEngine.ppe.model.Richiesta43;
import eltavan.riskEngine.ppe.model.Richiesta44;
import eltavan.riskEngine.ppe.model.Richiesta51;
import eltavan.riskEngine.ppe.model.Richiesta53;
import eltavan.riskEngine.ppe.model.Richiesta54;
import eltavan.riskEngine.ppe.model.Richiesta55;
import eltavan.riskEngine.ppe.model.Richiesta60;
import eltavan.riskEngine.ppe.model.Richiesta61;
import eltavan.riskEngine.ppe.model.Richiesta62;
import eltavan.riskEngine.ppe.model.StrategiaRichiesta60;
import eltavan.riskEngine.ppe.model.TitoloMassimoAllocabile;
import eltavan.riskEngine.ppe.model.TitoloPickingSostitutivi;
import eltavan.riskEngine.ppe.model.TitoloPosizioniCritiche;
import eltavan.riskEngine.suitabilityEngine.model.InfoAggiuntivaSE;
import eltavan.riskEngine.suitabilityEngine.model.Richiesta31;
import eltavan.riskEngine.suitabilityEngine.model.Richiesta313;
import eltavan.riskEngine.suitabilityEngine.model.Richiesta314;
import eltavan.riskEngine.suitabilityEngine.model.RisultatoControllo;
import eltavan.riskEngine.suitabilityEngine.model.RisultatoControlloCompleto;
import eltavan.riskEngine.suitabilityEngine.model.SaldoSuitability;
import eltavan.riskEngine.suitabilityEngineGP.model.Richiesta35;
import eltavan.riskEngine.tmd.model.PtfTmd;
import eltavan.riskEngine.tmd.model.SaldoTmd;
import eltavan.riskEngine.var.dataObject.Aggregazione;
import eltavan.riskEngine.var.dataObject.Saldo;
import eltavan.utility.RiskEngineException;

/**
 * The protected helpers (valorizzaSaldoOut, valorizzaMisurePtf, valorizzaPtfOut and the others)
 * are reached by several public methods, so an override in a subclass changes every answer that
 * builds positions or measures through them.
 */
public class ValorizzatoreResponse implements ValorizzatoreResponseI {

	protected final static String RESULTALLINEAMENTO = "ALLINEAMENTO";
	
	
	public ValorizzatoreResponse () {
		super ();
		
	}

	

	/**
	 * Copies the overall outcome twice: as text on the response and as the raw value inside
	 * ResultAdeguatezza. Each complete control result of the request becomes one ResultControllo,
	 * in request order, built by valorizzaResultControllo.
	 */
	@Override
	public void valorizzaRispostaAdeguatezza(ResponseAdeguatezzaPtf risposta, Richiesta31 richiesta31) {
		risposta.setEsito(String.valueOf(richiesta31.getEsito()));
		risposta.setIdChiamante(richiesta31.getIdChiamante());
		@SuppressWarnings("unchecked")
		List<ResultControllo> resultControlli = new ArrayList();
		for (RisultatoControlloCompleto r: richiesta31.getRisultatiControlli())
			resultControlli.add(valorizzaResultControllo(r));
		ResultAdeguatezza risultato = new ResultAdeguatezza();
		risultato.setEsito(richiesta31.getEsito());
		risultato.setResultControlli(resultControlli);
		risposta.setRisultato(risultato);
	}


	/**
	 * Builds one control result. The aggregate fields come from getRisultatoComplessivo. Each
	 * entry of the per-title map becomes a ResultSingoloTit, and the entry's key, a full
	 * separator-joined code, is split back into a CodiceTitolo. Output order follows the map's
	 * iteration order.
	 */
	protected ResultControllo valorizzaResultControllo(RisultatoControlloCompleto r) {
		
		ResultControllo resultControllo = new ResultControllo();
		resultControllo.setCodice(r.getRisultatoComplessivo().getCodice());
		resultControllo.setCopertura(r.getRisultatoComplessivo().getCopertura());
		resultControllo.setDescrizione(r.getRisultatoComplessivo().getDescrizione());
		resultControllo.setEsito(r.getRisultatoComplessivo().getEsito());
		resultControllo.setValore(r.getRisultatoComplessivo().getValore());
		@SuppressWarnings("unchecked")
		List<ResultSingoloTit> resultTitoli = new ArrayList();
		for (Map.Entry<String, RisultatoControllo> entry : r.getControlliPerTitolo().entrySet()) {
			String codiceCompleto = entry.getKey();
			RisultatoControllo rTitolo = entry.getValue();
			ResultSingoloTit resultSingoloTit = new ResultSingoloTit();	
			CodiceTitolo codiceTitolo = valorizzaCodiceTitolo(codiceCompleto);
			resultSingoloTit.setCodiceTitolo(codiceTitolo);
			resultSingoloTit.setCodice(rTitolo.getCodice());
			resultSingoloTit.setCopertura(rTitolo.getCopertura());
			resultSingoloTit.setDescrizione(rTitolo.getDescrizione());
			resultSingoloTit.setEsito(rTitolo.getEsito());
			resultSingoloTit.setValore(rTitolo.getValore());
			
			// Per-title extra info is attached only when present and non-empty; otherwise
			// getInfoAggiuntive keeps its default. Non-null values become text through
			// String.valueOf, and null values stay null.
			if ( rTitolo.getExtraInfoTitolo() != null && rTitolo.getExtraInfoTitolo().size() > 0 ){
				resultSingoloTit.setInfoAggiuntive(new ArrayList<InfoAggiuntiva>());
				for ( Map.Entry<String, Object> entryInfoTitolo : rTitolo.getExtraInfoTitolo().entrySet() ){
					String key = entryInfoTitolo.getKey();
					Object value = entryInfoTitolo.getValue();
					resultSingoloTit.getInfoAggiuntive().add(new InfoAggiuntiva(key, value == null ? null : String.valueOf(value)));
				}
			}
				
			resultTitoli.add(resultSingoloTit);
		}
		resultControllo.setResultTitoli(resultTitoli);
		// Unlike the per-title info, the aggregate properties list is set even when it is empty.
		List<InfoAggiuntiva> infoAggiuntiveList = new ArrayList<InfoAggiuntiva>();
		Map<String, Object> extraInfoTitolo = r.getRisultatoComplessivo().getExtraInfoTitolo();
		if ( extraInfoTitolo != null && !extraInfoTitolo.isEmpty() ){
			for ( Map.Entry<String, Object> entry : extraInfoTitolo.entrySet() ){
				Object extraInfo = entry.getValue();
				infoAggiuntiveList.add(new InfoAggiuntiva(entry.getKey(),extraInfo==null?null:extraInfo.toString()));
			}
		}
		resultControllo.setProperties(infoAggiuntiveList);
		return resultControllo;
	}


	/**
	 * Splits a full code into its eight parts. A null or empty input gives a CodiceTitolo whose
	 * parts are all the empty string. The ValorizzatoreUtils extractors decide which array index
	 * each part comes from.
	 */
	@SuppressWarnings("deprecation")
	protected CodiceTitolo valorizzaCodiceTitolo(String codiceCompleto) {
		String codAggr = "";
		String codRischio = "";
		String codInterno = "";
		String codiceBanca = "";
		String codiceFiliale = "";
		String codiceRapporto = "";
		String codiceSottoRapporto = "";
		String codiceTipoRapporto = "";
		if (codiceCompleto != null && codiceCompleto.length() > 0) {
			// The separator is prefixed with a backslash so that a single separator character is
			// taken literally by the regex split. The limit -1 keeps trailing empty fields: A, B,
			// empty, empty joined by the separator gives four elements rather than two, which
			// keeps positions stable for the extractors.
			String[] codici = codiceCompleto.split("\\" + new SaldoSuitability().getSeparatore(), -1);
			codAggr = ValorizzatoreUtils.extractCodAggr(codici);
			codRischio = ValorizzatoreUtils.extractCodRischio(codici);
			codInterno = ValorizzatoreUtils.extractCodInterno(codici);
			codiceBanca = ValorizzatoreUtils.extractCodiceBanca(codici);
			codiceFiliale = ValorizzatoreUtils.extractCodiceFiliale(codici);
			codiceRapporto = ValorizzatoreUtils.extractCodiceRapporto(codici);
			codiceSottoRapporto = ValorizzatoreUtils.extractCodiceSottoRapporto(codici);
			codiceTipoRapporto = ValorizzatoreUtils.extractCodiceTipoRapporto(codici);
		}
		return new CodiceTitolo(codAggr, codRischio, codInterno, codiceBanca,codiceFiliale, 
				codiceRapporto, codiceSottoRapporto, codiceTipoRapporto);
	}

	
	/**
	 * Risposta rischio per un portafoglio semplice (saldi e misure del portafoglio).
	 */
	@Override
	public void valorizzaRisposta21 (ResponseRischioPtf risposta, Richiesta21 richiesta) {
			// The portfolio is built through the TMD path, which casts each position to SaldoTmd.
			// The processing timestamp is then set to the current time.
			Portafoglio ptfOut = new Portafoglio();
			valorizzaPtfIsrOut(richiesta.getPtfIsr(), ptfOut);
			risposta.setPtf(ptfOut);
			risposta.setDataElaborazione(Calendar.getInstance().getTime());
		
	}
	
	
	/**
	 * Risposta rischio per un metaportafoglio (con aggregazioni).
	 */
	@Override
	public void valorizzaRisposta21 (ResponseRischioMetaPtf risposta, Richiesta21 richiesta) {
		// The request's top-level portfolio is treated as the root aggregation, and
		// valorizzaAggrIsrOut walks its sub-aggregations recursively into nested Metaportafoglio
		// objects.
		Metaportafoglio ptfOut = new Metaportafoglio();
		valorizzaAggrIsrOut(richiesta.getPtfIsr(), ptfOut);
		risposta.setMetaPtf(ptfOut);
		risposta.setDataElaborazione(Calendar.getInstance().getTime());
	}
	
	/**
	 * Risposta rischio per un portafoglio multilivello (con aggregazioni multilivello).
	 */
	@Override
	public void valorizzaRisposta21 (RispostaRischioPortafoglioMultilivello risposta, Richiesta21 richiesta) {
		// Same recursion as the meta-portfolio variant. Here positions go through
		// valorizzaSaldoOut, so the client-specific code layout applies.
		PortafoglioMultilivello ptfOut = new PortafoglioMultilivello();
		valorizzaAggrIsrOut(richiesta.getPtfIsr(), ptfOut);
		risposta.setMetaPtf(ptfOut);
		risposta.setDataElaborazione(Calendar.getInstance().getTime());
	}
	
	
	
	/**
	 * 22, risposta di backtesting: rendimenti storici per scenario e rendimenti aggregati per horizon period.
	 * @param risposta risposta da valorizzare
	 * @param scenari rendimenti per scenario
	 * @param params parametri; le chiavi che contengono "HP" indicano gli horizon period
	 */
	@Override
	public void valorizzaRisposta22 (ResponseRendimentiPtf risposta, List<String> scenari, Map<String, String> params) {
		// The timestamp and both output lists are set before the empty check. An empty scenario
		// list therefore still yields a response with empty lists, but with no worst, best or mean
		// values.
		risposta.setDataElaborazione(Calendar.getInstance().getTime());
		
		// rendimenti storici
		RendimentiStorici rendimenti = new RendimentiStorici();
		rendimenti.setRendimento(new LinkedList<InfoAggiuntiva>());
		risposta.setRendimentiStorici(rendimenti);

		// horizon periods			
		risposta.setRendimentoAggregato(new ArrayList<InfoAggiuntiva>());

		// exit if no scenarios
		if (scenari.isEmpty()) return;
		
		// get list of horizon period
		List<Integer> hpList = new ArrayList<Integer>();		
		// Every parameter whose key contains HP contributes its value as a horizon length, counted
		// in scenarios. A non-numeric value makes Integer.parseInt throw NumberFormatException.
		Iterator<String> iter = params.keySet().iterator();
		while (iter.hasNext()) {
			String key = iter.next();
			if (key.contains("HP"))  hpList.add(Integer.parseInt(params.get(key)));
		}			

		// sort hpList
		Collections.sort(hpList);
		// Sorting lets one forward pass over the scenarios emit horizons in increasing order. The
		// loop compares the index only with the current horizon, so the horizons must come up in
		// ascending order for each to be reached.
		Iterator<Integer> hpIter = hpList.iterator();

		// initialize hp and tmp vars
		int hp = hpIter.hasNext() ? hpIter.next() : -1;		
		// min and max start at the extreme doubles, so the first scenario replaces both. imin and
		// imax stay -1 only when no scenario is read.
		double aggr = 0, media = 0, min = Double.MAX_VALUE, max = -Double.MAX_VALUE;
		int imin = -1, imax = -1;
		// maxHP is the largest horizon, or -1 when there are none. Since i is never negative, an
		// hp and maxHP of -1 mean that no aggregated entry is ever produced.
		int maxHP = hpList.isEmpty() ? -1 : hpList.get(hpList.size() - 1);				
		
		for (int i = 0; i < scenari.size(); i++) {	
			
			String scenVal = scenari.get(i);
			// A scenario that is not a number makes Double.parseDouble throw
			// NumberFormatException, and the response is left partly filled.
			double val = Double.parseDouble(scenVal);
						
			// horizon period aggregated returns
			aggr += val;		
			
			// medio			
			media += val;		
							
			// peggiore
			if (val < min) {
				// The comparison is strict, so equal worst values keep the earliest index; the
				// same holds for the best value below.
				min = val;
				imin = i;
			}
			
			// migliore
			if (val > max) {
				max = val;
				imax = i;
			}
			
			// horizon period aggregated
			if (i == hp-1 || i == maxHP-1) {
				
				// aggr is a running total that is never reset, so each HP entry holds the
				// cumulative return from the first scenario up to that horizon. Example: scenarios
				// 1, 2, 3, 4 with horizons 2 and 4 give HP_2 = 3.0 at index 1; hp then advances,
				// and HP_4 = 10.0 follows at index 3. A horizon longer than the scenario list
				// produces no entry.
				InfoAggiuntiva info = new InfoAggiuntiva();
				info.setKey("HP_" + Integer.toString(hp));
				info.setValue(Double.toString(aggr));
				risposta.getRendimentoAggregato().add(info);
				
				// hp moves on to the next horizon only after an emission, so the pass waits on one
				// horizon at a time while moving forward through the scenarios.
				if (hpIter.hasNext()) hp = hpIter.next();					
			}
			
			// rendimento
			InfoAggiuntiva info = new InfoAggiuntiva();
			// Each scenario is also recorded under its zero-based index as key, keeping the
			// original text rather than the parsed double.
			info.setKey(Integer.toString(i));
			info.setValue(scenVal);
			rendimenti.getRendimento().add(info);														
		}		
		
		// peggiore
		InfoAggiuntiva infoMin = new InfoAggiuntiva();
		// The worst and best entries use the scenario index as key and the value rewritten by
		// Double.toString, so an input of 1 comes out as 1.0.
		infoMin.setKey(Integer.toString(imin));
		infoMin.setValue(Double.toString(min));
		rendimenti.setRendimentoPeggiore(infoMin);

		// migliore
		InfoAggiuntiva infoMax = new InfoAggiuntiva();
		infoMax.setKey(Integer.toString(imax));
		infoMax.setValue(Double.toString(max));		
		rendimenti.setRendimentoMigliore(infoMax);
		
		// medio
		rendimenti.setRendimentoMedio(media / scenari.size());

	}
	


	/**
	 * Builds a plain portfolio for the single-portfolio risk answer. Positions are mapped by
	 * valorizzaSaldiPtfIsrOut. Portfolio measures are filled in three independent groups (market,
	 * diversification statistics, credit), and any group whose source is null is skipped, leaving
	 * those fields at their defaults. The extra-measure list is created even when it stays empty.
	 */
	private void valorizzaPtfIsrOut (PtfIsr ptfRischio, Portafoglio ptfOut) {
		
		ptfOut.setDescrizione(ptfRischio.getDescrizione());
		
		valorizzaSaldiPtfIsrOut(ptfRischio, ptfOut); 
		
		MisureAggregazione a = new MisureAggregazione();
		a.setMisureAgg(new ArrayList<MisuraAggiuntiva>());
		
		if (ptfRischio.getMisure() != null) {
			a.setMarketRisk(ptfRischio.getMisure().getVar());
			a.setMarketRisk_perc(ptfRischio.getMisure().getVarp());
			a.setConditionalRisk(ptfRischio.getMisure().getCVar());
			a.setConditionalRisk_perc(ptfRischio.getMisure().getCVarp());
			a.setMarginalRisk(ptfRischio.getMisure().getMarginalVar());
			a.setMarginalRisk_perc(ptfRischio.getMisure().getMarginalVarp());
			//MCVAR
			MisuraAggiuntiva mcVar = new MisuraAggiuntiva(MisureAggiuntiveEnum.MCVAR.toString(),String.valueOf(ptfRischio.getMisure().getMCVar()));
			a.getMisureAgg().add(mcVar);
			//MCVARP
			MisuraAggiuntiva mcVarp = new MisuraAggiuntiva(MisureAggiuntiveEnum.MCVARP.toString(),String.valueOf(ptfRischio.getMisure().getMCVarp()));
			a.getMisureAgg().add(mcVarp);
		}
		if (ptfRischio.getStatistiche() != null){
			a.setMarketDiversificationRisk(ptfRischio.getStatistiche().getBeneficio());
			a.setMarketCoverage(ptfRischio.getStatistiche().getCoperturaPerc());
		}
		if (ptfRischio.getMisureIsrAggregazione() != null) {
			a.setCreditDiversificationRisk(ptfRischio.getMisureIsrAggregazione().getBenefDiversif());
			a.setUnexpectedLoss_perc(ptfRischio.getMisureIsrAggregazione().getUl1y_perc());
			a.setExpectedLoss_perc(ptfRischio.getMisureIsrAggregazione().getEl1y_perc());
			a.setDefaultProbability(ptfRischio.getMisureIsrAggregazione().getPd1y());
			a.setCreditRisk(ptfRischio.getMisureIsrAggregazione().getRischioCreditoTotale());
			a.setExpectedLossEquivalent_perc(ptfRischio.getMisureIsrAggregazione().getEl1y_perc_se());
			a.setCreditCoverage(ptfRischio.getMisureIsrAggregazione().getCoperturaPortafoglio());
			//ClasseRischioCredito
			MisuraAggiuntiva classeRischioCredito = new MisuraAggiuntiva(MisureAggiuntiveEnum.CLASSERC.toString(),String.valueOf(ptfRischio.getMisureIsrAggregazione().getClasseControparte()));
			a.getMisureAgg().add(classeRischioCredito);
			//RischioLiquidita
			MisuraAggiuntiva rischioLiq = new MisuraAggiuntiva(MisureAggiuntiveEnum.RISCHIOLIQUIDITA_AGGR.toString(),String.valueOf(ptfRischio.getMisureIsrAggregazione().getRischioLiquidita()));
			a.getMisureAgg().add(rischioLiq);
		}
		
		ptfOut.setMisurePtf(a);
		
	}

	/**
	 * Applies the same measure mapping as valorizzaPtfIsrOut to an aggregation node, except that
	 * credit coverage is not copied and keeps its default in meta-portfolio answers.
	 */
	private void valorizzaMisureAggrIsrOut (AggregazioneIsr ptfRischio, Metaportafoglio ptfOut) {
		MisureAggregazione a = new MisureAggregazione();
		a.setMisureAgg(new ArrayList<MisuraAggiuntiva>());
		if (ptfRischio.getMisure() != null) {
			a.setMarketRisk(ptfRischio.getMisure().getVar());
			a.setMarketRisk_perc(ptfRischio.getMisure().getVarp());
			a.setConditionalRisk(ptfRischio.getMisure().getCVar());
			a.setConditionalRisk_perc(ptfRischio.getMisure().getCVarp());
			a.setMarginalRisk(ptfRischio.getMisure().getMarginalVar());
			a.setMarginalRisk_perc(ptfRischio.getMisure().getMarginalVarp());
			//MCVAR
			MisuraAggiuntiva mcVar = new MisuraAggiuntiva(MisureAggiuntiveEnum.MCVAR.toString(),String.valueOf(ptfRischio.getMisure().getMCVar()));
			a.getMisureAgg().add(mcVar);
			//MCVARP
			MisuraAggiuntiva mcVarp = new MisuraAggiuntiva(MisureAggiuntiveEnum.MCVARP.toString(),String.valueOf(ptfRischio.getMisure().getMCVarp()));
			a.getMisureAgg().add(mcVarp);
		}
		if (ptfRischio.getStatistiche() != null){
			a.setMarketDiversificationRisk(ptfRischio.getStatistiche().getBeneficio());
			a.setMarketCoverage(ptfRischio.getStatistiche().getCoperturaPerc());
		}
		if (ptfRischio.getMisureIsrAggregazione() != null) {
			a.setCreditDiversificationRisk(ptfRischio.getMisureIsrAggregazione().getBenefDiversif());
			a.setUnexpectedLoss_perc(ptfRischio.getMisureIsrAggregazione().getUl1y_perc());
			a.setExpectedLoss_perc(ptfRischio.getMisureIsrAggregazione().getEl1y_perc());
			a.setDefaultProbability(ptfRischio.getMisureIsrAggregazione().getPd1y());
			a.setCreditRisk(ptfRischio.getMisureIsrAggregazione().getRischioCreditoTotale());
			a.setExpectedLossEquivalent_perc(ptfRischio.getMisureIsrAggregazione().getEl1y_perc_se());			
			//ClasseRischioCredito
			MisuraAggiuntiva classeRischioCredito = new MisuraAggiuntiva(MisureAggiuntiveEnum.CLASSERC.toString(),String.valueOf(ptfRischio.getMisureIsrAggregazione().getClasseControparte()));
			a.getMisureAgg().add(classeRischioCredito);
			//RischioLiquidita
			MisuraAggiuntiva rischioLiq = new MisuraAggiuntiva(MisureAggiuntiveEnum.RISCHIOLIQUIDITA_AGGR.toString(),String.valueOf(ptfRischio.getMisureIsrAggregazione().getRischioLiquidita()));
			a.getMisureAgg().add(rischioLiq);
			
		}
		ptfOut.setMisureAggr(a);
	}
	
	/**
	 * Multilevel nodes reuse valorizzaMisurePtf. That method sets marginal credit risk and holding
	 * period as fields but adds no key-value extras.
	 */
	private void valorizzaMisureAggrIsrOut (AggregazioneIsr ptfRischio, PortafoglioMultilivello ptfOut) {
		MisureAggregazione a = new MisureAggregazione();
		
		valorizzaMisurePtf(ptfRischio, a);
		ptfOut.setMisurePtf(a);
	}
	
	/**
	 * Converts each position of a TMD portfolio. Every element of getSaldi must be a SaldoTmd, or
	 * the cast throws ClassCastException. The market and credit measure groups are filled only
	 * when present. The credit group adds credit class, liquidity risk and marginal credit
	 * contribution as text extras.
	 */
	private void valorizzaSaldiPtfIsrOut (PtfIsr ptfRischio, Portafoglio ptfOut) {
		
		List<Saldo> saldi = ptfRischio.getSaldi();
		SaldoTmd sldTmd;
		eltavan.financialEngine.model.impl.Saldo s;
		
		// Requires a non-null position list. With an empty list the output saldi list stays unset,
		// because it is created only when the first position is added.
		for (Saldo saldo : saldi) {
			sldTmd = (SaldoTmd ) saldo;
			s = new eltavan.financialEngine.model.impl.Saldo();
			
			s.setCodRischio(sldTmd.getCodice());
			s.setCtv(sldTmd.getControvalore());
			s.setQta(sldTmd.getQuantita());
			
			MisureSaldo misure = new MisureSaldo();
			misure.setMisureAgg(new ArrayList<MisuraAggiuntiva>());
			if (sldTmd.getMisure() != null) {
				misure.setMarketRisk(sldTmd.getMisure().getVar());
				misure.setMarketRisk_perc(sldTmd.getMisure().getVarp());
				misure.setConditionalRisk(sldTmd.getMisure().getCVar());
				misure.setConditionalRisk_perc(sldTmd.getMisure().getCVarp());
				misure.setMarginalRisk(sldTmd.getMisure().getMarginalVar());
				misure.setMarginalRisk_perc(sldTmd.getMisure().getMarginalVarp());
				//MCVAR
				MisuraAggiuntiva mcVar = new MisuraAggiuntiva(MisureAggiuntiveEnum.MCVAR.toString(),String.valueOf(sldTmd.getMisure().getMCVar()));
				misure.getMisureAgg().add(mcVar);
				//MCVARP
				MisuraAggiuntiva mcVarp = new MisuraAggiuntiva(MisureAggiuntiveEnum.MCVARP.toString(),String.valueOf(sldTmd.getMisure().getMCVarp()));
				misure.getMisureAgg().add(mcVarp);
			}			
			
			if (sldTmd.getMisureIsrSaldo() != null) {
				misure.setUnexpectedLoss_perc(sldTmd.getMisureIsrSaldo().getUl1y_perc());
				misure.setExpectedLoss_perc(sldTmd.getMisureIsrSaldo().getEl1y_perc());
				misure.setDefaultProbability(sldTmd.getMisureIsrSaldo().getPd1y());
				misure.setCreditRisk(sldTmd.getMisureIsrSaldo().getRischioCreditoTotale());
				MisuraAggiuntiva classeRischioCredito = new MisuraAggiuntiva(MisureAggiuntiveEnum.CLASSERC.toString(),String.valueOf(sldTmd.getMisureIsrSaldo().getClasseControparte()));
				misure.getMisureAgg().add(classeRischioCredito);
				MisuraAggiuntiva rischioLiq = new MisuraAggiuntiva(MisureAggiuntiveEnum.RISCHIOLIQUIDITA.toString(),String.valueOf(sldTmd.getMisureIsrSaldo().getRischioLiquidita()));
				misure.getMisureAgg().add(rischioLiq);
				MisuraAggiuntiva contributoRischio = new MisuraAggiuntiva(MisureAggiuntiveEnum.MARGINALCREDITRISK.toString(),String.valueOf(sldTmd.getMisureIsrSaldo().getContributoRischioCredito()));
				misure.getMisureAgg().add(contributoRischio);			
			}
			s.setMisureSaldo(misure);
			
			if (ptfOut.getSaldi() == null)
				ptfOut.setSaldi(new ArrayList<eltavan.financialEngine.model.impl.Saldo>());
			
			ptfOut.getSaldi().add(s);
			
		}
		
		
	}

	/**
	 * Walks the aggregation tree depth-first. Each child is appended to this node and fully filled
	 * before the next child is taken. Only after all children are done does the node receive its
	 * own description, measures and positions. Every child must be an AggregazioneIsr, or the cast
	 * throws ClassCastException.
	 */
	private void valorizzaAggrIsrOut (AggregazioneIsr aggrRischio, Metaportafoglio metaPtfOut) {
		for (Aggregazione aggr: aggrRischio.getAggregazioni()) {
			AggregazioneIsr sottoAggrIsr = (AggregazioneIsr) aggr;
			// The child list is created on the first child only, so a leaf aggregation keeps a
			// null aggregazioni list.
			if (metaPtfOut.getAggregazioni() == null)
				metaPtfOut.setAggregazioni(new Vector<Metaportafoglio>());
				
				Metaportafoglio sottoMetaAggr = new Metaportafoglio();
				metaPtfOut.getAggregazioni().add(sottoMetaAggr);
				
				valorizzaAggrIsrOut(sottoAggrIsr, sottoMetaAggr);
		}
		// valorizzo le parti comuni
		// descrizione
		metaPtfOut.setDescrizione(aggrRischio.getDescrizione());
		// statistiche / misure
		valorizzaMisureAggrIsrOut(aggrRischio, metaPtfOut);
		// saldi  
		valorizzaSaldiAggrIsrOut(aggrRischio, metaPtfOut);
		
	}
	
	/**
	 * Multilevel variant of the same depth-first walk. It adds children straight to
	 * getAggregazioni without creating the list, so the PortafoglioMultilivello must already
	 * provide one.
	 */
	protected void valorizzaAggrIsrOut (AggregazioneIsr aggrRischio, PortafoglioMultilivello metaPtfOut) {
		for (Aggregazione aggr: aggrRischio.getAggregazioni()) {
			AggregazioneIsr sottoAggrIsr = (AggregazioneIsr) aggr;
				PortafoglioMultilivello sottoMetaAggr = new PortafoglioMultilivello();
				metaPtfOut.getAggregazioni().add(sottoMetaAggr);
				valorizzaAggrIsrOut(sottoAggrIsr, sottoMetaAggr);
		}
		// valorizzo le parti comuni
		// descrizione
		metaPtfOut.setDescrizione(aggrRischio.getDescrizione());
		// statistiche / misure
		valorizzaMisureAggrIsrOut(aggrRischio, metaPtfOut);
		// saldi  
		valorizzaSaldiAggrIsrOut(aggrRischio, metaPtfOut);
		
	}

	/**
	 * Gathers every position of the aggregation into one Portafoglio that carries the
	 * aggregation's description; with no positions, no portfolio is created. Every position must
	 * be a SaldoTmd.
	 */
	private void valorizzaSaldiAggrIsrOut (AggregazioneIsr aggrRischio, Metaportafoglio metaPtfOut) {
		Portafoglio ptfSaldi = null;
		for (Saldo saldo : aggrRischio.getSaldi()) {
			SaldoTmd sldTmd = (SaldoTmd) saldo;
			eltavan.financialEngine.model.impl.Saldo s = new eltavan.financialEngine.model.impl.Saldo();
			s.setCodRischio(sldTmd.getCodice());
			s.setCtv(sldTmd.getControvalore());
			s.setQta(sldTmd.getQuantita());
			
			MisureSaldo misure = new MisureSaldo();
			misure.setMisureAgg(new ArrayList<MisuraAggiuntiva>());
			if (sldTmd.getMisure() != null) {
				misure.setMarketRisk(sldTmd.getMisure().getVar());
				misure.setMarketRisk_perc(sldTmd.getMisure().getVarp());
				misure.setConditionalRisk(sldTmd.getMisure().getCVar());
				misure.setConditionalRisk_perc(sldTmd.getMisure().getCVarp());
				misure.setMarginalRisk(sldTmd.getMisure().getMarginalVar());
				misure.setMarginalRisk_perc(sldTmd.getMisure().getMarginalVarp());
				//MCVAR
				MisuraAggiuntiva mcVar = new MisuraAggiuntiva(MisureAggiuntiveEnum.MCVAR.toString(),String.valueOf(sldTmd.getMisure().getMCVar()));
				misure.getMisureAgg().add(mcVar);
				//MCVARP
				MisuraAggiuntiva mcVarp = new MisuraAggiuntiva(MisureAggiuntiveEnum.MCVARP.toString(),String.valueOf(sldTmd.getMisure().getMCVarp()));
				misure.getMisureAgg().add(mcVarp);
			}
			if (sldTmd.getMisureIsrSaldo() != null) {
				misure.setUnexpectedLoss_perc(sldTmd.getMisureIsrSaldo().getUl1y_perc());
				misure.setExpectedLoss_perc(sldTmd.getMisureIsrSaldo().getEl1y_perc());
				misure.setDefaultProbability(sldTmd.getMisureIsrSaldo().getPd1y());
				misure.setCreditRisk(sldTmd.getMisureIsrSaldo().getRischioCreditoTotale());
				
				MisuraAggiuntiva classeRischioCredito = new MisuraAggiuntiva(MisureAggiuntiveEnum.CLASSERC.toString(),String.valueOf(sldTmd.getMisureIsrSaldo().getClasseControparte()));
				misure.getMisureAgg().add(classeRischioCredito);
				
				MisuraAggiuntiva rischioLiq = new MisuraAggiuntiva(MisureAggiuntiveEnum.RISCHIOLIQUIDITA.toString(),String.valueOf(sldTmd.getMisureIsrSaldo().getRischioLiquidita()));
				misure.getMisureAgg().add(rischioLiq);
				
				MisuraAggiuntiva contributoRischio = new MisuraAggiuntiva(MisureAggiuntiveEnum.MARGINALCREDITRISK.toString(),String.valueOf(sldTmd.getMisureIsrSaldo().getContributoRischioCredito()));
				misure.getMisureAgg().add(contributoRischio);

			}
			s.setMisureSaldo(misure);
			
			// ptfSaldi is created once, on the first position, and reused for the rest, so all
			// positions of the node share one portfolio.
			if (ptfSaldi == null) {
				ptfSaldi = new Portafoglio();
				ptfSaldi.setDescrizione(aggrRischio.getDescrizione());
			}
			// The new portfolio is attached only when the meta-portfolio has no portfolio list
			// yet. The list is then a Vector holding just this one portfolio.
			if (metaPtfOut.getPortafogli() == null) {
				Vector<Portafoglio> portafogli = new Vector<Portafoglio>();
				portafogli.add(ptfSaldi);
				metaPtfOut.setPortafogli(portafogli );
				
			}
			ptfSaldi.getSaldi().add(s);
		}
	
		
	}
	
	/**
	 * Every position must be a SaldoIsr. Each one goes through valorizzaSaldoOut and is appended
	 * to the node's own saldi list, which must already exist.
	 */
	private void valorizzaSaldiAggrIsrOut (AggregazioneIsr aggrRischio, PortafoglioMultilivello metaPtfOut) {
		for (Saldo saldo : aggrRischio.getSaldi()) {
			SaldoIsr sldIsr = (SaldoIsr) saldo;
			eltavan.financialEngine.model.impl.Saldo s = valorizzaSaldoOut(sldIsr);
			metaPtfOut.getSaldi().add(s);
		}
	
		
	}

	/**
	 * Maps the asset allocation returned by the mapping service into target items, using code and
	 * weight. With no asset allocation, the target is returned with its default empty item list.
	 */
	@Override
	public PortafoglioTarget valorizzaPtfMappatura(Messaggio messaggio) {
		
		PortafoglioTarget ptf = new PortafoglioTarget();
		// The chain of getters requires the mapping answer to be present. Only the asset
		// allocation itself may be null; in that case the target is returned without an item list
		// set here.
		AssetAllocationType aa = messaggio.getBodyMessaggio().getRisposta().getRispostaMapping().getAssetAllocation();
		if (aa == null)
			return ptf;
		aa.getCapitaleTotale();
		ptf.setPtfTargetItems(new ArrayList<PtfTargetItem>());
		PtfTargetItem ptfItem;
		AssetAllocationItemType aai;
		// Each asset allocation item contributes only its code and its weight, the weight becoming
		// the value; descriptions are not carried over.
		for (int a=0; a < aa.getAssetAllocationItem().size(); a++) {
			aai = aa.getAssetAllocationItem().get(a);
			ptfItem = new PtfTargetItem();
			ptfItem.setCodice(aai.getCodice());
			ptfItem.setValore(aai.getPeso());
			ptf.getPtfTargetItems().add(ptfItem);
		}
		
		return ptf;
	}
	
	/**
	 * Chooses the source list by model-portfolio type, compared ignoring case: 1 selects the
	 * asset-class targets and 2 selects the needs targets. Any other type, or a null type, adds
	 * nothing. Each output target records the type, and null entries in the list are skipped.
	 */
	@Override
	public void valorizzaRispostaPtfModello(RispostaPtfModello rispostaPtfModello,
			Richiesta41 richiesta41) {
		
		String tipo = richiesta41.getTipologiaPtfModello();
		
		List<eltavan.riskEngine.ppe.model.PortafoglioTarget> listaPtfTarget = null;
		if(tipo != null && tipo.equalsIgnoreCase("1")){
			listaPtfTarget = richiesta41.getListaPtfTargetAC();
		}else if(tipo != null && tipo.equalsIgnoreCase("2")){
			listaPtfTarget = richiesta41.getListaPtfTargetBisogni();
		}
		if (listaPtfTarget != null) {
			for (eltavan.riskEngine.ppe.model.PortafoglioTarget portafoglioTarget : listaPtfTarget) {
				PortafoglioTarget ptfTargetFEM = new PortafoglioTarget();
				
				ptfTargetFEM.setTipo(tipo);
				
				if (portafoglioTarget != null ) {
					
					ptfTargetFEM.setCodice(portafoglioTarget.getCodice());
					ptfTargetFEM.setModelloServizio(portafoglioTarget.getSegmento());
					List<AssetAllocationItem> listaAssetAllocationItem = portafoglioTarget.getAssetAllocationItems();
					// Each item keeps its code, both descriptions and its weight. The target's
					// code and service model (segmento) come from the source target.
					for (AssetAllocationItem assetAllocationItem : listaAssetAllocationItem) {
						PtfTargetItem ptfTargetItem = new PtfTargetItem();
						ptfTargetItem.setCodice(assetAllocationItem.getCodice());
						ptfTargetItem.setDescrizione(assetAllocationItem.getDescrizione());
						ptfTargetItem.setDescrizioneBreve(assetAllocationItem.getDescrizioneBreve());
						ptfTargetItem.setValore(assetAllocationItem.getPeso());
						ptfTargetFEM.getPtfTargetItems().add(ptfTargetItem);
					}
					rispostaPtfModello.add(ptfTargetFEM);
				}
				
			}
		}
		
	}
	
	
	/**
	 * Builds one target from the solutions' asset allocation, taking each item's code from its
	 * asset type, and then copies the statistics series. A null solutions object leaves the
	 * response untouched. The asset allocation and statistics inside it must be present.
	 */
	@Override
	public void valorizzaRispostaPtfModello( RispostaPtfModello rispostaPtfModello,
										     Messaggio messaggio) {
		SoluzioniType soluzioni = messaggio.getBodyMessaggio().getRisposta().getRispostaPTFModello().getSoluzioni();
		
		if(soluzioni != null ) {
			PortafoglioTarget ptfTargetFEM = new PortafoglioTarget();
			
			AssetAllocationType assetAllocation= soluzioni.getAssetAllocation();
			Iterator<it.eltavan.paaengine.model.impl.AssetAllocationItem> aiIter = assetAllocation.getAssetAllocationItem().iterator();
			while (aiIter.hasNext()) {
				PtfTargetItem ptfTrgI = new PtfTargetItem();
				it.eltavan.paaengine.model.impl.AssetAllocationItem aai= aiIter.next();
				ptfTrgI.setCodice(aai.getAssetType().getCodice());
				ptfTrgI.setDescrizione(aai.getDescrizione());
				ptfTrgI.setDescrizioneBreve(aai.getDescrizioneBreve());
				ptfTrgI.setValore(aai.getPeso());
				ptfTargetFEM.getPtfTargetItems().add(ptfTrgI);
				
			}
			ptfTargetFEM.setCodice(assetAllocation.getCodice());
			
			rispostaPtfModello.add(ptfTargetFEM);
			
			// Each statistics item is copied field by field into a StatisticheCERItem. Its
			// quantiles are copied in order into new Quantile objects of the financial engine
			// model.
			StatisticheCER statisticheCER = new StatisticheCER();
			List<StatisticheItem> statList = soluzioni.getStatistiche().getStatisticheItem();
			Iterator<StatisticheItem> iter = statList.iterator();
			while (iter.hasNext()){
				
				StatisticheItem statItem = iter.next();
				StatisticheCERItem cerItem = new StatisticheCERItem();
				
				cerItem.setAsimmetria(statItem.getAsimmetria());
				cerItem.setCurtosi(statItem.getCurtosi());
				cerItem.setData(statItem.getData());
				cerItem.setExpFall(statItem.getExpFall());
				cerItem.setIndEff(statItem.getIndEff());
				cerItem.setMassimo(statItem.getMassimo());
				cerItem.setMedia(statItem.getMedia());
				cerItem.setMediaAnnualizzata(statItem.getMediaAnnualizzata());
				cerItem.setMinimo(statItem.getMinimo());
				
				Iterator<Quantile> qIt = statItem.getQuantileList().iterator();
				List<eltavan.financialEngine.model.impl.Quantile> cerQList = new ArrayList<>();
				while(qIt.hasNext()) {
					eltavan.financialEngine.model.impl.Quantile cerq = new eltavan.financialEngine.model.impl.Quantile();
					Quantile statq = qIt.next();
					cerq.setNumeroQuantile(statq.getNumeroQuantile());
					cerq.setValore(statq.getValore());
					cerQList.add(cerq);
				}
				cerItem.setQuantileList(cerQList);
				cerItem.setRendimento(statItem.getRendimento());
				cerItem.setVola(statItem.getVola());
				cerItem.setVolaAnnualizzata(statItem.getVolaAnnualizzata());
				statisticheCER.getStatisticheItemList().add(cerItem);
			}
			
			rispostaPtfModello.setStatistiche(statisticheCER);
		}
		  
	}
	
	/**
	 * Marks the response as failed with esito KO and stamps the current time. Any previous message
	 * list is replaced by a single message whose code is the integer as text, so 500 becomes the
	 * string 500.
	 */
	@Override
	public void valorizzaErrorRisposta (Risposta risposta, String errorMsg, int codice) {
		risposta.setEsito("KO");
		risposta.setDataElaborazione(Calendar.getInstance().getTime());
		List<ResultMessage> msgs = new ArrayList<ResultMessage>();
		ResultMessage rmsg = new ResultMessage();
		rmsg.setMsg(errorMsg);
		rmsg.setCode(String.valueOf(codice));
		msgs.add(rmsg);
		risposta.setReturnMessage(msgs);
		risposta.setIdChiamata(risposta.getIdChiamata());
	}
	
	/**
	 * Unlike valorizzaErrorRisposta, the risk error variants set no esito. They set only the
	 * timestamp and a one-message list, which replaces any earlier list.
	 */
	@Override
	public void valorizzaErrorRispostaRischio (ResponseRischioPtf risposta, String errorMsg, int codice) {
		risposta.setDataElaborazione(Calendar.getInstance().getTime());
		List<ResultMessage> msgs = new ArrayList<ResultMessage>();
		ResultMessage rmsg = new ResultMessage();
		rmsg.setMsg(errorMsg);
		rmsg.setCode(String.valueOf(codice));
		msgs.add(rmsg);
		risposta.setReturnMessage(msgs);
	}
	
	
	/**
	 * Same error filling as the plain-portfolio variant, for the meta-portfolio answer.
	 */
	@Override
	public void valorizzaErrorRispostaRischio (ResponseRischioMetaPtf risposta, String errorMsg, int codice) {
		risposta.setDataElaborazione(Calendar.getInstance().getTime());
		List<ResultMessage> msgs = new ArrayList<ResultMessage>();
		ResultMessage rmsg = new ResultMessage();
		rmsg.setMsg(errorMsg);
		rmsg.setCode(String.valueOf(codice));
		msgs.add(rmsg);
		risposta.setReturnMessage(msgs);
	}
	
	/**
	 * Same error filling as the plain-portfolio variant, for the multilevel answer.
	 */
	@Override
	public void valorizzaErrorRispostaRischio (RispostaRischioPortafoglioMultilivello risposta, String errorMsg, int codice) {
		risposta.setDataElaborazione(Calendar.getInstance().getTime());
		List<ResultMessage> msgs = new ArrayList<ResultMessage>();
		ResultMessage rmsg = new ResultMessage();
		rmsg.setMsg(errorMsg);
		rmsg.setCode(String.valueOf(codice));
		msgs.add(rmsg);
		risposta.setReturnMessage(msgs);
	}
		
	
	
	
	/**
	 * Joins five fields with the SaldoSuitability separator, in this order: bank, internal code,
	 * procedure, relationship and relationship type. The procedure part is the sub-relationship
	 * code followed directly by the PAC flag, so ABC and 1 give ABC1. Bank, internal and
	 * relationship codes fall back to the empty string when null. For client 5 only the internal
	 * code is returned.
	 */
	private String determinaCodiceTitolo(eltavan.financialEngine.model.impl.Saldo s) {
		
		if(FEUtils.isCliente5()){
			return s.getCodInterno();
		}
		
		String codiceBanca = s.getCodiceBanca()!=null?s.getCodiceBanca():"";
		String codiceInterno = s.getCodInterno()!=null?s.getCodInterno():"";		
		String codiceProcedura = s.getCodiceSottoRapporto() + s.getFlagPac();		
		String codiceRapporto = s.getCodiceRapporto()!=null?s.getCodiceRapporto():"";		
		String codiceTipoRapporto= s.getCodiceTipoRapporto();
		String separatore = new SaldoSuitability().getSeparatore();
		return codiceBanca+separatore+codiceInterno+separatore+
						   codiceProcedura+separatore+codiceRapporto+separatore+codiceTipoRapporto;
		
		
	}
	
	/**
	 * Copies the asset-class mappings of both portfolios and the adherence, using 0.0 when the
	 * request has no adherence.
	 */
	@Override
	public void valorizzaRispostaDiagnostici(RispostaDiagnosticiPtf rispostaDiagnosticiPtf, Richiesta42 richiesta42) {
		rispostaDiagnosticiPtf.setMappaturaACptf1(valorizzaMappatura(richiesta42.getAssetAllocation1()));
		rispostaDiagnosticiPtf.setMappaturaACptf2(valorizzaMappatura(richiesta42.getAssetAllocation2()));
		if(richiesta42.getAderenza() != null){
			rispostaDiagnosticiPtf.setAderenza(richiesta42.getAderenza());
		}
		else{
			rispostaDiagnosticiPtf.setAderenza(0.0);
		}
		
		
		
		String liquidita = "Liquidita'";
		String programmazione = "Programmazione";
		String crescita = "Crescita";
		
		
		// The needs mappings are fixed, not read from the request. The first portfolio gets
		// liquidity 0.2, programming 0.4 and growth 0.4; the second gets 0.15, 0.25 and 0.60. Each
		// set sums to 1.0.
		PtfTargetItem[] ptfTargetItemsBI1 = {	new PtfTargetItem("LI", 0.2, liquidita, liquidita),
												new PtfTargetItem("PR", 0.4, programmazione, programmazione),
												new PtfTargetItem("CR", 0.4, crescita, crescita) };
		PtfTargetItem[] ptfTargetItemsBI2 = {	new PtfTargetItem("LI", 0.15, liquidita, liquidita),
											 	new PtfTargetItem("PR", 0.25, programmazione, programmazione),
											 	new PtfTargetItem("CR", 0.60, crescita, crescita)};
		
		// Arrays.asList gives fixed-size lists backed by these arrays, so adding to or removing
		// from these mappings later throws UnsupportedOperationException.
		List<PtfTargetItem> ptfTargetItems3 = Arrays.asList(ptfTargetItemsBI1);
		List<PtfTargetItem> ptfTargetItems4 = Arrays.asList(ptfTargetItemsBI2);
		
		// The needs mappings are set only when the flag equals 1, ignoring case; otherwise they
		// keep whatever the response already held.
		if( richiesta42.getFlagBisogni() != null && richiesta42.getFlagBisogni().equalsIgnoreCase("1")){
			rispostaDiagnosticiPtf.setMappaturaBisogniPtf1(ptfTargetItems3);
			rispostaDiagnosticiPtf.setMappaturaBisogniPtf2(ptfTargetItems4);
		}
		
	}
	
	/**
	 * Fills the nested diagnostics first. It then converts each of the two request portfolios with
	 * valorizzaPtfOut into its own risk response; these nested responses carry only the portfolio,
	 * with no timestamp or messages.
	 */
	@Override
	public void valorizzaRispostaDiagnosticiRischio(RispostaDiagnosticiRischioPtf rispostaDiagnosticiRischioPtf, Richiesta42 richiesta42) {
		
		valorizzaRispostaDiagnostici(rispostaDiagnosticiRischioPtf.getDiagnostici(), richiesta42);
		Portafoglio ptfOut1 = valorizzaPtfOut(richiesta42.getPortafoglio1());
		ResponseRischioPtf responseRischioPtf1 = new ResponseRischioPtf();
		responseRischioPtf1.setPtf(ptfOut1);		
		rispostaDiagnosticiRischioPtf.setRischioPtf1(responseRischioPtf1);
		Portafoglio ptfOut2 = valorizzaPtfOut(richiesta42.getPortafoglio2());
		ResponseRischioPtf responseRischioPtf2 = new ResponseRischioPtf();
		responseRischioPtf2.setPtf(ptfOut2);		
		rispostaDiagnosticiRischioPtf.setRischioPtf2(responseRischioPtf2);
		rispostaDiagnosticiRischioPtf.setTev(richiesta42.getTev());
				
		
	}
	
	/**
	 * Requires a non-null asset allocation. Each item becomes a target item with code, weight and
	 * both descriptions, in the same order.
	 */
	private List<PtfTargetItem> valorizzaMappatura(AssetAllocation assetAllocation) {
		List<PtfTargetItem> ptfTargetItemList = new ArrayList<PtfTargetItem>();
		for (AssetAllocationItem assetAllocationItem : assetAllocation.getAssetAllocationItems()){
			ptfTargetItemList.add(new PtfTargetItem(assetAllocationItem.getCodice(), assetAllocationItem.getPeso(), assetAllocationItem.getDescrizione(), assetAllocationItem.getDescrizioneBreve()));
		}
		return ptfTargetItemList;
	}
		
	/**
	 * The simplified check always reports OK. A null source list yields a null mapping on the
	 * response rather than an empty list, so a missing source stays distinguishable from an empty
	 * one.
	 */
	@Override
	public void valorizzaRispostaVerificaAderenzaSemplificata(RispostaVerificaAderenza rispostaVA, Richiesta44 richiesta44) {
		String esito = "OK";
		
		rispostaVA.setEsito(esito);
				
		List<PtfTargetItem> mappaturaPtfModelloBisogniList = new ArrayList<PtfTargetItem>();
		List<AssetAllocationItem> mappaturaPtfModelloBisogni = richiesta44.getMappaturaPtfModelloBisogni();	
		if(mappaturaPtfModelloBisogni != null){
			for ( AssetAllocationItem bisogno : mappaturaPtfModelloBisogni ){
				PtfTargetItem pti = new PtfTargetItem(bisogno.getCodice(),bisogno.getPeso(),bisogno.getDescrizione(),bisogno.getDescrizioneBreve());
				mappaturaPtfModelloBisogniList.add(pti);
			}
		}
		else{
			mappaturaPtfModelloBisogniList = null;
		}
		
				
		List<PtfTargetItem> mappaturaBisogniPtf1List = new ArrayList<PtfTargetItem>();
		List<AssetAllocationItem> mappaturaBisogni = richiesta44.getMappaturaBisogni();	
		if(mappaturaBisogni != null){
			for ( AssetAllocationItem bisogno : mappaturaBisogni ){
				PtfTargetItem pti = new PtfTargetItem(bisogno.getCodice(),bisogno.getPeso(),bisogno.getDescrizione(),bisogno.getDescrizioneBreve());
				mappaturaBisogniPtf1List.add(pti);
			}
		}
		else{
			mappaturaBisogniPtf1List = null;
		}
		
		
		rispostaVA.setMappaturaPtfModelloBisogni(mappaturaPtfModelloBisogniList);
		rispostaVA.setMappaturaBisogniPtf1(mappaturaBisogniPtf1List);
		
		rispostaVA.setAderenza(richiesta44.getAderenza());
		
		rispostaVA.setTevQuadro(richiesta44.getTevQuadro());
				
	}
	
	
	/**
	 * Turns outcome codes into text by the same rule three times: 2 gives KO, 1 gives MIGL, and
	 * any other value, including 0, gives OK.
	 */
	@Override
	public void valorizzaRispostaVerificaAderenza(RispostaVerificaAderenza rispostaVA, Richiesta43 richiesta43) {
		String esito = "OK";
		if(richiesta43.getEsito() == 2){
			esito = "KO";
		}else if(richiesta43.getEsito() == 1){
			esito = "MIGL";
		}
		rispostaVA.setEsito(esito);
		
		String esitoCA = "OK";
		if(richiesta43.getEsitoControlloAderenza() == 2){
			esitoCA = "KO";
		}else if(richiesta43.getEsitoControlloAderenza() == 1){
			esitoCA = "MIGL";
		}
		rispostaVA.setEsitoControlloAderenza(esitoCA);
		
		String esitoCB = "OK";
		if(richiesta43.getEsitoControlloBisogni() == 2){
			esitoCB = "KO";
		}else if(richiesta43.getEsitoControlloBisogni() == 1){
			esitoCB = "MIGL";
		}
		rispostaVA.setEsitoControlloBisogni(esitoCB);
		
		List<PtfTargetItem> mappaturaACptf1List = new ArrayList<PtfTargetItem>();
		List<AssetAllocationItem> mappaturaAA = richiesta43.getMappaturaAA();	
		// The asset-allocation mapping must be non-null. The needs mapping below may be null, and
		// then it stays null on the response.
		for ( AssetAllocationItem aaItem : mappaturaAA ){
			PtfTargetItem pti = new PtfTargetItem(aaItem.getCodice(),aaItem.getPeso(),aaItem.getDescrizione(),aaItem.getDescrizioneBreve());
			mappaturaACptf1List.add(pti);
		}
		
		List<PtfTargetItem> mappaturaBisogniPtf1List = new ArrayList<PtfTargetItem>();
		List<AssetAllocationItem> mappaturaBisogni = richiesta43.getMappaturaBisogni();	
		if(mappaturaBisogni != null){
			for ( AssetAllocationItem bisogno : mappaturaBisogni ){
				PtfTargetItem pti = new PtfTargetItem(bisogno.getCodice(),bisogno.getPeso(),bisogno.getDescrizione(),bisogno.getDescrizioneBreve());
				mappaturaBisogniPtf1List.add(pti);
			}
		}
		else{
			mappaturaBisogniPtf1List = null;
		}
		
		rispostaVA.setMappaturaACptf1(mappaturaACptf1List);
		rispostaVA.setMappaturaBisogniPtf1(mappaturaBisogniPtf1List);
		
		// A NaN adherence, NaN thresholds and a NaN improving adherence are sent as -1. A null
		// wrapper also becomes -1 before the NaN test, so -1 is the one marker for no value.
		double aderenza = Double.isNaN(richiesta43.getAderenza()) ? -1 : richiesta43.getAderenza();
		rispostaVA.setAderenza(aderenza);
		
		double aderenzaMigliorativa = richiesta43.getAderenzaMigliorativa() == null ? -1 : richiesta43.getAderenzaMigliorativa();
		aderenzaMigliorativa = Double.isNaN(aderenzaMigliorativa) ? -1 : aderenzaMigliorativa;
		rispostaVA.setAderenzaMigliorativa(aderenzaMigliorativa);
		
		String algoritmo = richiesta43.getAlgoritmo() == null ? "" : richiesta43.getAlgoritmo();
		rispostaVA.setAlgoritmo(algoritmo);
		
		double sogliaAderenza = richiesta43.getSogliaAderenza() == null ? -1 : richiesta43.getSogliaAderenza();
		sogliaAderenza = Double.isNaN(sogliaAderenza) ? -1 : sogliaAderenza;
		rispostaVA.setSogliaAderenza(sogliaAderenza);
		
		double sogliaAderenzaMigliorativa = richiesta43.getSogliaAderenzaMigliorativa() == null ? -1 : richiesta43.getSogliaAderenzaMigliorativa();
		sogliaAderenzaMigliorativa = Double.isNaN(sogliaAderenzaMigliorativa) ? -1 : sogliaAderenzaMigliorativa;
		rispostaVA.setSogliaAderenzaMigliorativa(sogliaAderenzaMigliorativa);
		
		// These two model-portfolio checks use a different rule: 0 gives OK and 2 gives KO. Null
		// or any other value, including 1, leaves an empty string.
		String esitoControlloAderenzaPtfModello = "";
		if (richiesta43.getEsitoControlloAderenzaPtfModello() != null && richiesta43.getEsitoControlloAderenzaPtfModello().intValue() == 0)
			esitoControlloAderenzaPtfModello = "OK";
		else if (richiesta43.getEsitoControlloAderenzaPtfModello() != null && richiesta43.getEsitoControlloAderenzaPtfModello().intValue() == 2)
			esitoControlloAderenzaPtfModello = "KO";
		rispostaVA.setEsitoControlloAderenzaPtfModello(esitoControlloAderenzaPtfModello);
		
		String esitoControlloAderenzaMigliorativa = "";
		if (richiesta43.getEsitoControlloAderenzaMigliorativa() != null && richiesta43.getEsitoControlloAderenzaMigliorativa().intValue() == 0)
			esitoControlloAderenzaMigliorativa = "OK";
		else if (richiesta43.getEsitoControlloAderenzaMigliorativa() != null && richiesta43.getEsitoControlloAderenzaMigliorativa().intValue() == 2)
			esitoControlloAderenzaMigliorativa = "KO";
		rispostaVA.setEsitoControlloAderenzaMigliorativa(esitoControlloAderenzaMigliorativa);
		
	}

	/**
	 * Copies the caller id, both ticket fields and the current time. When the request has a
	 * picking portfolio, the converted portfolio, unallocated cash, outcome and diagnostics are
	 * added; otherwise only the global outcome is set. The same object passed in is returned.
	 */
	@Override
	public RispostaPicking valorizzaRispostaPicking (RispostaPicking responsePick, Richiesta51 richiesta) throws RiskEngineException {
		responsePick.setIdChiamante(richiesta.getIdChiamante());
		responsePick.setTicketPatrimonioOld(richiesta.getTicketPatrimonioOld());
		responsePick.setTicketPatrimonioNew(richiesta.getTicketPatrimonioNew());
		responsePick.setDataElaborazione(Calendar.getInstance().getTime());		
		PtfIsr ptfPicking = richiesta.getPtfPicking();
		if (ptfPicking != null) {
			responsePick.setPtfOut(valorizzaPtfOut(richiesta.getPtfPicking()));
			responsePick.setCashNonAllocato(richiesta.getCashNonAllocato());
			responsePick.setEsito(richiesta.getEsitoGlobale());
			
			responsePick.setStatistiche(valorizzaDiagnostici(richiesta));
		} else {
			responsePick.setEsito(richiesta.getEsitoGlobale());
		}
		
	
		return responsePick;
	}
	
	/**
	 * Sets the global outcome on the outer response and fills the nested picking response with
	 * valorizzaRispostaPicking. The suitability result is added only when the request carries a
	 * suitability test request.
	 */
	@Override
	public RispostaPickingAdeguatezza valorizzaRispostaPickingAdeguatezza(RispostaPickingAdeguatezza rispostaPickingAdeguatezza, Richiesta51 richiesta51) throws RiskEngineException{
		rispostaPickingAdeguatezza.setEsito(richiesta51.getEsitoGlobale());
		valorizzaRispostaPicking(rispostaPickingAdeguatezza.getRispostaPicking(),
								 richiesta51);
		Richiesta31 richiesta31 = richiesta51.getReqTestSE();
		if (richiesta31 != null) {
			valorizzaRispostaAdeguatezza(rispostaPickingAdeguatezza.getRispostaPickingAdeguatezza(),
										 richiesta31);
		}
		return rispostaPickingAdeguatezza;
	}

	/**
	 * Converts the substitute lists through valorizzaPtfSostitutivi and copies the global outcome.
	 */
	@Override
	public void valorizzaRispostaProdottiSostitutivi(
			RispostaSostituti rispostaSostituti, Richiesta53 richiesta53) {
		List<TitoloPickingSostitutivi> portafoglioPickingSostitutivi = richiesta53.getPortafoglioPickingSostitutivi();
		rispostaSostituti.setPtfSostitutivi(valorizzaPtfSostitutivi(portafoglioPickingSostitutivi));
		rispostaSostituti.setEsito(richiesta53.getEsitoGlobale());
	}

	/**
	 * A null input gives an empty list. Each entry keeps its code. When Util.isCliente8 is true,
	 * each substitute code is loaded into a temporary SaldoSuitability and replaced by its catalog
	 * code, keeping the order. Otherwise the substitutes are taken as they are.
	 */
	private List<TitoloSostituti> valorizzaPtfSostitutivi(
			List<TitoloPickingSostitutivi> portafoglioPickingSostitutivi) {
		List<TitoloSostituti> lista = new ArrayList<TitoloSostituti>();
		if (portafoglioPickingSostitutivi != null)
		for (TitoloPickingSostitutivi titoloPickingSostitutivi : portafoglioPickingSostitutivi) {			
			String codice = titoloPickingSostitutivi.getCodice();
			TitoloSostituti titolo = new TitoloSostituti();
			titolo.setCodice(codice);
			if (Util.isCliente8()) {
				List<String> titoliSostitutivi = titoloPickingSostitutivi.getTitoliSostitutivi();
				List<String> codiciCatalogo = new ArrayList<String>();
				for (Iterator iterator = titoliSostitutivi.iterator(); iterator.hasNext();) {
					String codTit = (String) iterator.next();
					SaldoSuitability s = new SaldoSuitability();
					s.setCodice(codTit);
					String codCat = s.getCodiceCatalogo();
					codiciCatalogo.add(codCat);
				}					
				titolo.setTitoliSostitutivi(codiciCatalogo);	
			}
			else {
			titolo.setTitoliSostitutivi(titoloPickingSostitutivi.getTitoliSostitutivi());
			}
			lista.add(titolo);
		}
		return lista;
	}

	/**
	 * Builds a portfolio from a request portfolio through the client-aware position mapping of
	 * valorizzaSaldoOut, then fills the portfolio measures. The picking and diagnostics answers
	 * use it.
	 */
	protected Portafoglio valorizzaPtfOut(PtfIsr ptfRischio) {
		Portafoglio ptfOut = new Portafoglio();
		ptfOut.setDescrizione(ptfRischio.getDescrizione());
		valorizzaSaldiPtfOut(ptfRischio, ptfOut); 
		MisureAggregazione a = new MisureAggregazione();
		valorizzaMisurePtf(ptfRischio, a);
		ptfOut.setMisurePtf(a);
		
		return ptfOut;
	}

	/**
	 * Fills aggregation measures from up to four independent sources, skipping any source that is
	 * null. Unlike the TMD path above, it adds no key-value extras and sets marginal credit risk
	 * and credit coverage as fields. The holding period comes from the TMD aggregation measures
	 * only when the input is a PtfTmd.
	 */
	protected void valorizzaMisurePtf(AggregazioneIsr ptfRischio, MisureAggregazione a) {
		if (ptfRischio.getMisure() != null) {
			a.setMarketRisk(ptfRischio.getMisure().getVar());
			a.setMarketRisk_perc(ptfRischio.getMisure().getVarp());
			a.setConditionalRisk(ptfRischio.getMisure().getCVar());
			a.setConditionalRisk_perc(ptfRischio.getMisure().getCVarp());
			a.setMarginalRisk(ptfRischio.getMisure().getMarginalVar());
			a.setMarginalRisk_perc(ptfRischio.getMisure().getMarginalVarp());
		}
		if (ptfRischio.getStatistiche() != null){
			a.setMarketDiversificationRisk(ptfRischio.getStatistiche().getBeneficio());
			a.setMarketCoverage(ptfRischio.getStatistiche().getCoperturaPerc());
		}
		if (ptfRischio.getMisureIsrAggregazione() != null) {
			a.setCreditDiversificationRisk(ptfRischio.getMisureIsrAggregazione().getBenefDiversif());
			a.setUnexpectedLoss_perc(ptfRischio.getMisureIsrAggregazione().getUl1y_perc());
			a.setExpectedLoss_perc(ptfRischio.getMisureIsrAggregazione().getEl1y_perc());
			a.setExpectedLossEquivalent_perc(ptfRischio.getMisureIsrAggregazione().getEl1y_perc_se());
			a.setDefaultProbability(ptfRischio.getMisureIsrAggregazione().getPd1y());
			a.setCreditRisk(ptfRischio.getMisureIsrAggregazione().getRischioCreditoTotale());
			a.setCreditCoverage(ptfRischio.getMisureIsrAggregazione().getCoperturaPortafoglio());
			a.setMarginalCreditRisk(ptfRischio.getMisureIsrAggregazione().getContributoRischioCredito());
			
		}
		if (ptfRischio instanceof PtfTmd) {
			if (((PtfTmd)ptfRischio).getMisureTmdAggregazione() != null) {
				a.setHoldingPeriod(((PtfTmd)ptfRischio).getMisureTmdAggregazione().getTmd());
			}
		}
	}

	/**
	 * Always replaces the output list with a new Vector, so an empty input gives an empty list,
	 * not null. Every position must be a SaldoIsr.
	 */
	protected void valorizzaSaldiPtfOut(PtfIsr ptfRischio, Portafoglio ptfOut) {
		List<Saldo> saldi = ptfRischio.getSaldi();
		ptfOut.setSaldi(new Vector<eltavan.financialEngine.model.impl.Saldo>());
		for (Saldo saldo : saldi) {
			SaldoIsr sldIsr = (SaldoIsr) saldo;
			eltavan.financialEngine.model.impl.Saldo s = valorizzaSaldoOut(sldIsr);
			ptfOut.getSaldi().add(s);
			
		}
	}

	/**
	 * Maps one position by the first client flag that matches, checked in the order 5, 8, 10, 12,
	 * then a default. Every position must be a SaldoSuitability, or the cast throws
	 * ClassCastException. Only branch 10, branch 12 and the default fill risk measures through
	 * valorizzaMisureSaldoOut, and only branch 12 copies properties. Clients 5 and 8 carry codes
	 * and countervalue only.
	 */
	protected eltavan.financialEngine.model.impl.Saldo valorizzaSaldoOut (SaldoIsr saldo) {
			eltavan.financialEngine.model.impl.Saldo s = new eltavan.financialEngine.model.impl.Saldo();
		    	SaldoSuitability ss = (SaldoSuitability)saldo;
				if(FEUtils.isCliente5()) {
					s.setCodInterno(ss.getCodice());
					s.setCtv(ss.getCtv());	
				} else if (FEUtils.isCliente8()) {
					// Client 8 takes the already-joined full code as the internal code.
					// Relationship and sub-relationship come from getSestoCodice and
					// getSettimoCodice, and the type from getCodiceTipoRapporto.
					s.setCodInterno(ss.getCodiceCompletoConSeparatori8());				
					s.setCodiceRapporto(ss.getSestoCodice());
					s.setCodiceSottoRapporto(ss.getSettimoCodice());
					s.setCodiceTipoRapporto(ss.getCodiceTipoRapporto());
					s.setCtv(ss.getCtv());
						
						
				} else if (FEUtils.isCliente10()){
						// Client 10 splits the full code with the same literal split as
						// valorizzaCodiceTitolo; a null or empty code leaves every part as the
						// empty string.
						String codiceCompleto = ss.getCodiceCompleto();
						String codAggr = "";
						String codInterno = "";
						String codiceRischio = "";
						String banca = "";
						String codiceFiliale = "";
						String rapporto = "";
						String sottoRapporto = "";
						String tipoRapporto = "";
						if (codiceCompleto != null && codiceCompleto.length() > 0) {
						    String[] codici = codiceCompleto.split("\\" + new SaldoSuitability().getSeparatore(), -1);
						    codAggr = ValorizzatoreUtils.extractCodAggr(codici);
						    codInterno =  ValorizzatoreUtils.extractCodInterno(codici);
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
						// An explicit PAC flag wins. Without one, the flag is 1 when the third
						// code ends in 1 and 0 otherwise: X1 gives 1, while X0 or null gives 0.
						if (ss.getFlagPAC() != null) {
							s.setFlagPac(ss.getFlagPAC());
						} else {
							String terzoCodice = ss.getTerzoCodice();
							if (terzoCodice != null && terzoCodice.endsWith("1")) {
								s.setFlagPac(1);
							} else {
								s.setFlagPac(0);
							}
						}
						// Relationship and type are set only when non-empty, so an empty part
						// keeps the output's default instead of overwriting it with an empty
						// string.
						if (StringUtil.isStringNotEmpty(rapporto)) {
							s.setCodiceRapporto(rapporto);
						}
						if (StringUtil.isStringNotEmpty(tipoRapporto)) {
							s.setCodiceTipoRapporto(tipoRapporto);
						}
						// A missing illiquid marker is sent as 0.
						if (ss.getIlliquido() == null) {
							s.setIlliquido(0);
						} else {
							s.setIlliquido(ss.getIlliquido());
						}
						MisureSaldo misure = new MisureSaldo();
						valorizzaMisureSaldoOut(saldo, misure);
						s.setMisureSaldo(misure);
				} else if ( FEUtils.isCliente12() ) {
            // Client 12 follows the client 10 layout but extracts neither the risk code nor the
            // relationship type. codRischio is therefore set to the empty string and the type is
            // never assigned. This branch also copies the position's properties.
            String codiceCompleto = ss.getCodiceCompleto();
            String codAggr = "";
            String codInterno = "";
            String codiceRischio = "";
            String banca = "";
            String codiceFiliale = "";
            String rapporto = "";
            String sottoRapporto = "";
            String tipoRapporto = "";
            if (codiceCompleto != null && codiceCompleto.length() > 0) {
                String[] codici = codiceCompleto.split("\\" + new SaldoSuitability().getSeparatore(), -1);
                codAggr = ValorizzatoreUtils.extractCodAggr(codici);
                codInterno =  ValorizzatoreUtils.extractCodInterno(codici);
                banca = ValorizzatoreUtils.extractCodiceBanca(codici);
                rapporto = ValorizzatoreUtils.extractCodiceRapporto(codici);
                sottoRapporto = ValorizzatoreUtils.extractCodiceSottoRapporto(codici);
                codiceFiliale = ValorizzatoreUtils.extractCodiceFiliale(codici);
            }
            
            s.setCodInterno(codInterno);
            s.setCodAggr(codAggr);
            s.setCodiceBanca(banca);
            s.setCodiceFiliale(codiceFiliale);
            s.setCodRischio(codiceRischio);
            
            s.setCodiceSottoRapporto(sottoRapporto);
            s.setCtv(ss.getCtv());
            if (ss.getFlagPAC() != null) {                        
            	s.setFlagPac(ss.getFlagPAC());
            } else { 
            	String terzoCodice = ss.getTerzoCodice();
            	if (terzoCodice != null && terzoCodice.endsWith("1") ) {
            		s.setFlagPac(1);
            	} else {
            		s.setFlagPac(0);                            
            	}
            }
            if ( StringUtil.isStringNotEmpty(rapporto) ) {
            	s.setCodiceRapporto(rapporto);
            }
            if ( StringUtil.isStringNotEmpty(tipoRapporto) ) {
            	s.setCodiceTipoRapporto(tipoRapporto);
            }
            if (ss.getIlliquido() == null){
            	s.setIlliquido(0);
            }else{
            	s.setIlliquido(ss.getIlliquido());
            }
	        MisureSaldo misure = new MisureSaldo();
			valorizzaMisureSaldoOut(saldo, misure);
			s.setMisureSaldo(misure);
			aggiungiProperty(ss, s);
            
		} else {						
					
						// The default layout reads fixed getters: the bank code from getCodice,
						// the aggregation code from getSecondoCodice and the relationship from
						// getQuartoCodice. setCodInterno is called again below with
						// getSecondoCodice, and that later value is the one kept.
						s.setCodInterno(ss.getCodice());
						s.setCtv(ss.getCtv());
						s.setCodAggr(ss.getSecondoCodice());
						s.setCodiceBanca(ss.getCodice());
						
						String codiceRapporto = ss.getQuartoCodice();
						
						s.setCodInterno(ss.getSecondoCodice());				
						// The sub-relationship drops the last character of the third code, the
						// same character that drives the PAC fallback. ABC1 gives sub-relationship
						// ABC and, without an explicit flag, PAC 1. An empty or null third code is
						// passed through as it is.
						s.setCodiceSottoRapporto(StringUtil.isStringNotEmpty(ss.getTerzoCodice()) ? ss.getTerzoCodice().substring(0, ss.getTerzoCodice().length()-1) : ss.getTerzoCodice());
						
						String codiceTipoRapporto = ss.getCodiceTipoRapporto();
						if (ss.getFlagPAC() != null) {
							s.setFlagPac(ss.getFlagPAC());
						} else {
							String terzoCodice = ss.getTerzoCodice();
							if (terzoCodice != null && terzoCodice.endsWith("1")) {
								s.setFlagPac(1);
							} else {
								s.setFlagPac(0);
							}
						}
						
						if (StringUtil.isStringNotEmpty(codiceRapporto)) {
							s.setCodiceRapporto(codiceRapporto);
						}
						if (StringUtil.isStringNotEmpty(codiceTipoRapporto)) {
							s.setCodiceTipoRapporto(codiceTipoRapporto);
						}	
						s.setCtv(ss.getCtv());
						if (ss.getIlliquido() == null){
							s.setIlliquido(0);
						}else{
							s.setIlliquido(ss.getIlliquido());
						}
						MisureSaldo misure = new MisureSaldo();
						valorizzaMisureSaldoOut(saldo, misure);
						s.setMisureSaldo(misure);
				}


		return s;
	}

	
	/**
	 * Copies each key and value pair of the input properties. A null list leaves the output
	 * properties untouched, while an empty list sets an empty one.
	 */
	protected void aggiungiProperty (SaldoSuitability saldoIn, eltavan.financialEngine.model.impl.Saldo saldoOut) {
		List<InfoAggiuntivaSE> l = saldoIn.getProperties();
		if (l != null) {
			List<InfoAggiuntiva> properties = new ArrayList<InfoAggiuntiva>();
			for (Iterator iterator = l.iterator(); iterator.hasNext();) {
				InfoAggiuntivaSE infoAggiuntivaSE = (InfoAggiuntivaSE) iterator
						.next();
				properties.add(new InfoAggiuntiva(infoAggiuntivaSE.getKey(), infoAggiuntivaSE.getValue()));
			}
			saldoOut.setProperties(properties);
		}

	}
	

	/**
	 * Fills position measures for the client-aware path. Here the marginal risk fields take the
	 * MCVar and MCVarp values, whereas the TMD path reads getMarginalVar. The holding period is
	 * set only for SaldoTmd positions that have TMD measures.
	 */
	protected void valorizzaMisureSaldoOut(SaldoIsr saldo, MisureSaldo misure) {

		if (saldo.getMisure() != null) {
			misure.setMarketRisk(saldo.getMisure().getVar());
			misure.setMarketRisk_perc(saldo.getMisure().getVarp());
			misure.setConditionalRisk(saldo.getMisure().getCVar());
			misure.setConditionalRisk_perc(saldo.getMisure().getCVarp());
			misure.setMarginalRisk(saldo.getMisure().getMCVar());
			misure.setMarginalRisk_perc(saldo.getMisure().getMCVarp());
		}
		if (saldo.getMisureIsrSaldo() != null) {
			misure.setUnexpectedLoss_perc(saldo.getMisureIsrSaldo().getUl1y_perc());
			misure.setExpectedLoss_perc(saldo.getMisureIsrSaldo().getEl1y_perc());
			misure.setDefaultProbability(saldo.getMisureIsrSaldo().getPd1y());
			misure.setCreditRisk(saldo.getMisureIsrSaldo().getRischioCreditoTotale());
			misure.setMarginalCreditRisk(saldo.getMisureIsrSaldo().getContributoRischioCredito());
		}
		if (saldo instanceof SaldoTmd) {
			if (((SaldoTmd)saldo).getMisureTmdSaldo() != null) {
				misure.setHoldingPeriod(((SaldoTmd)saldo).getMisureTmdSaldo().getTmd());
				
			}
		}
	}
	
	
	

	/**
	 * Adherence and TEV are set only when present. The two TEV matrix values are copied as they
	 * are.
	 */
	protected Statistiche valorizzaDiagnostici(Richiesta51 richiesta) {
		Statistiche stats = new Statistiche();
		if (richiesta.getAderenza() != null) {
			stats.setAderenza(richiesta.getAderenza());
		}
		stats.setAderenzaVarCovar(richiesta.getTevMatriceVarCov());
		stats.setAderenzaIdentita(richiesta.getTevMatriceIdentita());
		if (richiesta.getTev() != null) {
			stats.setTev(richiesta.getTev());
		}
		return stats;
	}

	/**
	 * The code is set only when not empty. The item list is created only when the source item
	 * list is not null.
	 */
	protected PortafoglioTarget valorizzaPtfTargetOut(PortafoglioModelloPPE portafoglioModelloPPE) {
		PortafoglioTarget ptfTargetPickOut = new PortafoglioTarget();
		if (portafoglioModelloPPE != null) {
			String codicePtf = portafoglioModelloPPE.getCodice();
			if (StringUtil.isStringNotEmpty(codicePtf)) {
				ptfTargetPickOut.setCodice(codicePtf);
			}
			if (portafoglioModelloPPE.getAssetAllocationItem() != null) {
				ptfTargetPickOut.setPtfTargetItems(new ArrayList<PtfTargetItem>());
				for (PortafoglioItem aItem : portafoglioModelloPPE
				.getAssetAllocationItem()) {
					PtfTargetItem it = new PtfTargetItem();
					it.setCodice(aItem.getCodice());
					it.setValore(aItem.getPeso());
					ptfTargetPickOut.getPtfTargetItems().add(it);
				}
			}
		}
		return ptfTargetPickOut;
	}

	/**
	 * Nothing is set unless the request, its picking parameters and its selected portfolio are all
	 * present. Each maximum-allocable title in the result map becomes one position of a new
	 * portfolio, in the order of the map's values.
	 */
	@Override
	public void valorizzaRispostaPickingAssistito(	RispostaPickingAssistito rispostaPickingAssistito, Richiesta54 richiesta54) {
		if ( richiesta54 != null && richiesta54.getParametriPicking() != null && richiesta54.getPortafoglioSelezionato() != null ) {
			Portafoglio ptfOut = new Portafoglio();
			Map<String, TitoloMassimoAllocabile> resultMap = richiesta54.getResultMap();
			if ( resultMap != null && !resultMap.values().isEmpty() ) {
				for ( TitoloMassimoAllocabile titoloMassimoAllocabile : resultMap.values() ) {
					ptfOut.getSaldi().add(valorizzaSaldoPickingAssistito(titoloMassimoAllocabile));
				}
			}
			rispostaPickingAssistito.setPtfOut(ptfOut);
		}
		
	}

	/**
	 * Wraps the title's full code and maximum countervalue in a temporary SaldoSuitability so that
	 * the regular client-aware valorizzaSaldoOut mapping applies. Only code and countervalue are
	 * supplied to it.
	 */
	protected eltavan.financialEngine.model.impl.Saldo valorizzaSaldoPickingAssistito(
			TitoloMassimoAllocabile titoloMassimoAllocabile) {
		
		String codiceCompleto = titoloMassimoAllocabile.getCodice();
		
		SaldoSuitability saldoIsrTmp = new SaldoSuitability();
		
		saldoIsrTmp.setCodice(codiceCompleto);
		
		saldoIsrTmp.setCtv(titoloMassimoAllocabile.getCtvMassimo());
		
		return valorizzaSaldoOut(saldoIsrTmp);
		
	}

	/**
	 * Compares every position of the given portfolio with every critical title, ignoring case on
	 * the code. A match adds a clone of the position whose properties are replaced by the title's
	 * attributes, and the original position's properties are not replaced. A position that matches
	 * several titles appears once per match.
	 */
	@Override
	public void valorizzaRispostaPosizioniCritiche(	RispostaPosizioniCritiche rispostaPosizioniCritiche, Richiesta55 richiesta55, Portafoglio ptf) {
		List<TitoloPosizioniCritiche> listTitoloPosizioniCritiche = richiesta55.getPortafoglioPosizioniCritiche();
		if ( ptf != null && ptf.getSaldi() != null && listTitoloPosizioniCritiche != null && !listTitoloPosizioniCritiche.isEmpty() ){
			for ( eltavan.financialEngine.model.impl.Saldo saldo : ptf.getSaldi()) {
				for ( TitoloPosizioniCritiche titoloPosizioniCritiche : listTitoloPosizioniCritiche ){
					String codice = determinaCodiceCompleto(saldo);
					if ( StringUtil.isStringNotEmpty(codice) && codice.equalsIgnoreCase(titoloPosizioniCritiche.getCodiceTitolo()) ) {
						List<InfoAggiuntiva> infoAggiuntiveList = new ArrayList<InfoAggiuntiva>();
						for ( TitoloPosizioniCritiche.Attributo item : titoloPosizioniCritiche.getListaAttributi() ) {
							infoAggiuntiveList.add(new InfoAggiuntiva(item.getCodiceAttributo(), item.getValoreAttributo()));
						}
						eltavan.financialEngine.model.impl.Saldo saldoCopia		= FEModelUtils.clone(saldo);
						saldoCopia.setProperties(infoAggiuntiveList);
						rispostaPosizioniCritiche.getPtfSelezionato().getSaldi().add(saldoCopia);
					}
				}
			}
		}
	}

	/**
	 * Client 10 builds the code with ValorizzatoreUtils; other clients use the position's own
	 * determinaCodiceCompleto.
	 */
	protected String determinaCodiceCompleto(
			eltavan.financialEngine.model.impl.Saldo saldo) {
		return FEUtils.isCliente10() ? ValorizzatoreUtils.determinaCodiceTitolo(saldo) : saldo.determinaCodiceCompleto();
	}
	
	
	/**
	 * Performs the same statistics copy as the model-portfolio answer, reading the statistics
	 * answer of the message. The message chain and the quantile lists must be present.
	 */
	@Override
	public void valorizzaRispostaStatisticheCER( RispostaStatisticheCER rispostaCER , Messaggio messaggio) {
		
		StatisticheCER statisticheCER = new StatisticheCER();
		List<StatisticheItem> statList = messaggio.getBodyMessaggio().getRisposta().getRispostaStatistiche().getStatistiche().getStatisticheItem();
		Iterator<StatisticheItem> iter = statList.iterator();
		while (iter.hasNext()){
			
			StatisticheItem statItem = iter.next();
			StatisticheCERItem cerItem = new StatisticheCERItem();
			
			cerItem.setAsimmetria(statItem.getAsimmetria());
			cerItem.setCurtosi(statItem.getCurtosi());
			cerItem.setData(statItem.getData());
			cerItem.setExpFall(statItem.getExpFall());
			cerItem.setIndEff(statItem.getIndEff());
			cerItem.setMassimo(statItem.getMassimo());
			cerItem.setMedia(statItem.getMedia());
			cerItem.setMediaAnnualizzata(statItem.getMediaAnnualizzata());
			cerItem.setMinimo(statItem.getMinimo());
			
			Iterator<Quantile> qIt = statItem.getQuantileList().iterator();
			List<eltavan.financialEngine.model.impl.Quantile> cerQList = new ArrayList<>();
			while(qIt.hasNext()) {
				eltavan.financialEngine.model.impl.Quantile cerq = new eltavan.financialEngine.model.impl.Quantile();
				Quantile statq = qIt.next();
				cerq.setNumeroQuantile(statq.getNumeroQuantile());
				cerq.setValore(statq.getValore());
				cerQList.add(cerq);
			}
			cerItem.setQuantileList(cerQList);
			cerItem.setRendimento(statItem.getRendimento());
			cerItem.setVola(statItem.getVola());
			cerItem.setVolaAnnualizzata(statItem.getVolaAnnualizzata());
			statisticheCER.getStatisticheItemList().add(cerItem);
		}
		
		rispostaCER.setStatistiche(statisticheCER);
	}
	
	/**
	 * Deep-copies each extended strategy family into the financial engine model: ids, code,
	 * description and last change date. For each target cluster it copies the id, the bounds and a
	 * fresh list of titles, which is empty when the source list is null. The copied array keeps
	 * the source's length and order.
	 */
	@Override
	public void valorizzaRispostaStrategiaEstesa(
			RispostaStrategiaEstesa rispostaStrategia, Richiesta60 richiesta60) {
		rispostaStrategia.setIdChiamata(richiesta60.getIdChiamata());
		rispostaStrategia.setIdChiamante(richiesta60.getIdChiamante());
		for (FamigliaStrategieEstesa fse : richiesta60.getListaFamigliaStrategieEstesa() ){
			eltavan.financialEngine.model.impl.FamigliaStrategieEstesa fseCopia = new eltavan.financialEngine.model.impl.FamigliaStrategieEstesa();
			fseCopia.setCodiceFamigliaStrategie(fse.getCodiceFamigliaStrategie());
			fseCopia.setDescrizioneFamigliaStrategie(fse.getDescrizioneFamigliaStrategie());
			fseCopia.setDataUltimaModifica(fse.getDataUltimaModifica());
			ClusterInfo prodottiTarget[] = fse.getListaProdottiTarget();
			eltavan.financialEngine.model.impl.ClusterInfo prodottiTargetCopia[] = new eltavan.financialEngine.model.impl.ClusterInfo[prodottiTarget.length];
			int i=0;
			for ( ClusterInfo ci : prodottiTarget ) {
				eltavan.financialEngine.model.impl.ClusterInfo ciCopia = new eltavan.financialEngine.model.impl.ClusterInfo();
				ciCopia.setIdCluster(ci.getIdCluster());
				ciCopia.setMax(ci.getMax());
				ciCopia.setMin(ci.getMin());
				List<String> list = new ArrayList<>();
				if ( ci.getTitoliList() != null ) {
					for ( String s : ci.getTitoliList() ) {
						list.add(s);
					}
				}
				ciCopia.setListaProdottiTarget(list);
				prodottiTargetCopia[i] = ciCopia;
				i++;
			}
			fseCopia.setListaProdottiTarget(prodottiTargetCopia);
			rispostaStrategia.getListaFamigliaStrategieEstesa().add(fseCopia);
		}

	}		
	
	@Override	
	public void valorizzaRispostaStrategia(
			RispostaStrategia rispostaStrategia, Richiesta60 richiesta60) {
		// Appends one FamigliaStrategie per requested strategy, in request order. The caller id is
		// set inside the loop, so with no strategies it stays unset.
		for (StrategiaRichiesta60 strategiaRichiesta60 : richiesta60.getStrategie() ){
			FamigliaStrategie famigliaStrategie = new FamigliaStrategie();
			rispostaStrategia.setIdChiamante(richiesta60.getIdChiamante());
			famigliaStrategie.setCodiceFamigliaStrategie(strategiaRichiesta60.getCodice());
			famigliaStrategie.setDescrizioneFamigliaStrategie(strategiaRichiesta60.getDescrizione());
			famigliaStrategie.setPriorita(strategiaRichiesta60.getPriorita());
			
			String segmento = null;
			String codiceCompagnia = strategiaRichiesta60.getCodiceCompagnia();
			int etaMassima = strategiaRichiesta60.getEtaMassima();
			String strategiaDedicataProdotto = strategiaRichiesta60.getStrategiaDedicataProdotto();
			String codiceProdotto = strategiaRichiesta60.getCodiceProdotto();
			String ramoPolizza = strategiaRichiesta60.getRamoPolizza();
			
			famigliaStrategie.setSegmento(segmento);
			famigliaStrategie.setCodiceCompagnia(codiceCompagnia);
			famigliaStrategie.setEtaMassima(etaMassima);
			famigliaStrategie.setRamoPolizza(ramoPolizza);
			famigliaStrategie.setStrategiaDedicataProdotto(strategiaDedicataProdotto);
			famigliaStrategie.setCodiceProdotto(codiceProdotto);
			
			
			rispostaStrategia.getListaFamigliaStrategie().add(famigliaStrategie);
		}

	}
	
	@Override
	public void valorizzaRispostaAdeguatezzaRapporti(ResponseAdeguatezzaRapporti risposta, Richiesta35 richiesta35) {
	}

	@Override
	public void valorizzaRispostaAdeguatezza(ResponseAdeguatezzaAppropriatezzaPtf rispostaAdeguatezza, Richiesta313 richiesta313) {
	}

	@Override
	public void valorizzaRispostaBeneficio(ResponseBeneficioPtf rispostaBeneficio, Richiesta314 richiesta314) {
		
	}

	@Override
	public void valorizzaErrorRisposta314(ResponseBeneficioPtf rispostaBeneficio, String errorMsg, int codice) {
		
	}

	@Override
	public void valorizzaRispostaAdeguatezza(	ResponseAdeguatezzaPtf rispostaAdeguatezza, Richiesta313 richiesta313) {
		
	}

	@Override
	public void valorizzaErrorRisposta313(Risposta rispostaAdeguatezza,	String errorMsg, int codice) {
		
	}

	/**
	 * Converts the picking portfolio of the nested request and then clears its measures, so this
	 * answer carries positions only.
	 */
	@Override
	public void valorizzaRispostaPicking(RispostaPicking rispostaPicking,
			Richiesta61 richiesta61) throws RiskEngineException {

		rispostaPicking.setPtfOut(valorizzaPtfOut(richiesta61.getRichiesta51().getPtfPicking()));
		
		rispostaPicking.getPtfOut().setMisurePtf(null);
	}

	/**
	 * Each map entry becomes one Property, in the map's iteration order; an empty map gives an
	 * empty list.
	 */
	@Override
	public void valorizzaRispostaNodo(RispostaStatisticheNodo risposta,	Map<String, String> map) {
		List<Property> infoList = new ArrayList<Property>();
		for(Map.Entry<String, String> entry : map.entrySet()){
			Property prop = new Property(entry.getKey() , entry.getValue());
			infoList.add(prop);
		}
		
		risposta.setInfoList(infoList);
		
	}

	@Override
	public void valorizzaRispostaSwitchOut(RispostaSwitchOut rispostaSwitchOut, Richiesta62 richiesta62) {
	}
	
}
