/*
 * Builds the response objects of the financial engine from requests that have already been
 * processed, by overriding hooks of ValorizzatoreResponse. Most public methods let the base class
 * fill the response first, then copy the caller and call identifiers. Some also append a return
 * message that carries the request's alignment index. Composite instrument codes are
 * pipe-separated strings that are parsed by position into Saldo and CodiceTitolo. Assisted picking
 * rebuilds an output portfolio from the maximum allocable amounts, and the TMD stored on each
 * position there is read back later as the holding period by valorizzaMisureSaldoOut.
 */
package it.eltavan.financialengine;

import it.eltavan.financialengine.util.ValorizzatoreUtils;
import it.eltavan.ppe.gestori.GestoreTitoli16;
import it.eltavan.ppe.gestori.model.GestoreTitoliAbstract;
import it.eltavan.utility.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import eltavan.financialEngine.model.impl.CodiceTitolo;
import eltavan.financialEngine.model.impl.MisureAggregazione;
import eltavan.financialEngine.model.impl.MisureSaldo;
import eltavan.financialEngine.model.impl.Portafoglio;
import eltavan.financialEngine.model.impl.PtfTargetItem;
import eltavan.financialEngine.model.impl.ResponseAdeguatezzaAppropriatezzaPtf;
import eltavan.financialEngine.model.impl.ResponseAdeguatezzaPtf;
import eltavan.financialEngine.model.impl.ResultAdeguatezza12;
import eltavan.financialEngine.model.impl.ResultAppropriatezza;
import eltavan.financialEngine.model.impl.ResultControllo;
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
import eltavan.riskEngine.suitabilityEngine.model.Richiesta313;
import eltavan.riskEngine.suitabilityEngine.model.RisultatoControlloCompleto;
import eltavan.riskEngine.suitabilityEngine.model.SaldoSuitability;
import eltavan.riskEngine.suitabilityEngine.supplier.controlli.ControlloSuitabilityFactory;
import eltavan.riskEngine.suitabilityEngine.supplier.controlli.ControlloSuitabilityI;
import eltavan.riskEngine.var.supplier.SupplierVar;
import eltavan.utility.RiskEngineException;

/**
 * Most overrides call the matching super method before adding their own fields, so the base output
 * is always present and this class only adds to or trims it.
 */
public class ValorizzatoreResponse16 extends ValorizzatoreResponse implements ValorizzatoreResponseI {
	/**
	 * Maximum message length kept by valorizzaErrorRisposta, applied to both the return message
	 * and the error description.
	 */
	private static final int MAX_ERROR_LEN = 200;
	
	/**
	 * Code "1" of the model type selects the AC targets and code "2" the needs-based targets; any
	 * other value leaves the list null, so no target is added.
	 */
	@Override
	public void valorizzaRispostaPtfModello(RispostaPtfModello rispostaPtfModello, Richiesta41 richiesta41)
	{
		rispostaPtfModello.setIdChiamante(richiesta41.getIdChiamante());
		rispostaPtfModello.setIdChiamata(richiesta41.getIdChiamata());
		
		// Individuazione della lista su cui lavorare (AC vs bisogni)
		String tipo = richiesta41.getTipologiaPtfModello();
		List<PortafoglioTarget> listaPtfTarget = null;
		if ((tipo != null) && tipo.equalsIgnoreCase("1")) // AC
		{
			listaPtfTarget = richiesta41.getListaPtfTargetAC();
		}
		else if ((tipo != null) && tipo.equalsIgnoreCase("2")) // bisogni
		{
			listaPtfTarget = richiesta41.getListaPtfTargetBisogni();
		}
		
		// Both MiFID filters must be non-null, otherwise a NullPointerException is thrown even
		// when the target list is empty.
		String rischioFilter = richiesta41.getParametriMifid().getRischio();
		String servizioFilter = richiesta41.getParametriMifid().getServizio();
		
		if (servizioFilter == null || rischioFilter == null)
			throw new NullPointerException();
		
		// Copia dei ptf target del servizio richiesto
		if ((listaPtfTarget != null) && !listaPtfTarget.isEmpty())
		{
			// Null entries are skipped, and a target is copied only when its segment equals the
			// requested service exactly, case-sensitive.
			for (PortafoglioTarget portafoglioTarget : listaPtfTarget)
			{
				// Gestione degli elementi a null
				if (portafoglioTarget == null)
					continue;

				// Se il segmento non è uguale al segmento richiesto si passa avanti
				String segmento = portafoglioTarget.getSegmento();
				if (!servizioFilter.equals(segmento))
					continue;
				
				// Valorizzazione del ptf target FEM
				eltavan.financialEngine.model.impl.PortafoglioTarget ptfTargetFEM = new eltavan.financialEngine.model.impl.PortafoglioTarget();
				ptfTargetFEM.setCodice(portafoglioTarget.getCodice());
				ptfTargetFEM.setModelloServizio(segmento);
				
				// Valorizzazione dei pesi
				List<AssetAllocationItem> listaAssetAllocationItem = portafoglioTarget.getAssetAllocationItems();
				for (AssetAllocationItem assetAllocationItem : listaAssetAllocationItem)
				{
					// Valorizzazione del PtfTargetItem
					PtfTargetItem ptfTargetItem = new PtfTargetItem();
					ptfTargetItem.setCodice(assetAllocationItem.getCodice());
					ptfTargetItem.setDescrizione(assetAllocationItem.getDescrizione());
					ptfTargetItem.setDescrizioneBreve(assetAllocationItem.getDescrizioneBreve());
					// The asset-allocation weight becomes the value of the output item, keeping
					// the item order of the source target.
					ptfTargetItem.setValore(assetAllocationItem.getPeso());
					
					ptfTargetFEM.getPtfTargetItems().add(ptfTargetItem);
				}
				
				rispostaPtfModello.add(ptfTargetFEM);
			}
		}
	}

	/**
	 * The full code is split on "|" with limit -1 so that empty trailing fields are kept; at least
	 * eight fields (indices 0 to 7) are required or an ArrayIndexOutOfBoundsException follows.
	 * Example: "R1|0301-IT123||F9|AG|R5|S2|T1" gives risk code R1, internal code 0301-IT123, bank
	 * 0301 because field 2 is empty, branch F9, relationship R5, sub-relationship S2 and type T1.
	 */
	@Override
	protected Saldo valorizzaSaldoOut(SaldoIsr saldo)
	{
		Saldo s = new Saldo();
		SaldoSuitability ss = (SaldoSuitability)saldo;
		String codiceCompleto = ss.getCodiceCompleto();
		String[] splittedCodice = codiceCompleto.split("\\|", -1);
		String realBanca = splittedCodice[1].split("-", -1)[0];
		// Field 4 is not read here, so the aggregation code is always left empty on the output
		// balance.
		String codAggr = "";
		String codInterno = splittedCodice[1];
		String codRischio = splittedCodice[0];
		String banca = "".equalsIgnoreCase(splittedCodice[2]) ? realBanca : splittedCodice[2];
		String filiale = splittedCodice[3];
		String rapporto = splittedCodice[5];
		String sottoRapporto = splittedCodice[6];
		String tipoRapporto = splittedCodice[7];
		
		s.setCodInterno(codInterno);
		s.setCodRischio(codRischio);
		s.setCtv(ss.getCtv());
		s.setCodAggr(codAggr);
		s.setCodiceBanca(banca);
		s.setCodiceFiliale(filiale);
		s.setCodiceSottoRapporto(sottoRapporto);
		
		// An explicit PAC flag wins; otherwise a third code ending in "1" gives 1, and any other
		// value, null included, gives 0.
		if (ss.getFlagPAC() != null)
		{
			s.setFlagPac(ss.getFlagPAC());
		}
		else
		{
			String terzoCodice = ss.getTerzoCodice();
			if (terzoCodice != null && terzoCodice.endsWith("1"))
				s.setFlagPac(1); 
			else
				s.setFlagPac(0);
		}

		// Empty relationship and type fields are not set, so the Saldo keeps whatever default it
		// has for them.
		if (StringUtil.isStringNotEmpty(rapporto))
			s.setCodiceRapporto(rapporto);
		if (StringUtil.isStringNotEmpty(tipoRapporto))
			s.setCodiceTipoRapporto(tipoRapporto);
		
		if (ss.getIlliquido() == null)
			s.setIlliquido(0);
		else
			s.setIlliquido(ss.getIlliquido());
		
		// Fills the risk measures through valorizzaMisureSaldoOut, which needs the same
		// SaldoSuitability cast as above.
		MisureSaldo misure = new MisureSaldo();
		valorizzaMisureSaldoOut(saldo, misure);
		s.setMisureSaldo(misure);
		
		return s;
	}

	@Override
	protected String determinaCodiceCompleto(Saldo saldo)
	{
		return ValorizzatoreUtils.determinaCodiceTitolo(saldo);
	}
	
	@Override
	protected Statistiche valorizzaDiagnostici(Richiesta51 richiesta)
	{
		// Starts from the base statistics and replaces their portfolio with the picking mapping
		// that came with the request.
		Statistiche stats = super.valorizzaDiagnostici(richiesta);
		
		// Inserimento della mappatura originaria
		stats.setPtf(valorizzaPtfTargetOut(richiesta.getMappaturaPtfPicking()));
		
		return stats;
	}
	
	@Override
	public void valorizzaRispostaDiagnosticiRischio(RispostaDiagnosticiRischioPtf rispostaDiagnosticiRischioPtf, Richiesta42 richiesta42)
	{
		// After the base class fills both risk results, their position lists are cleared, so the
		// response keeps portfolio-level risk only.
		super.valorizzaRispostaDiagnosticiRischio(rispostaDiagnosticiRischioPtf, richiesta42);
		
		if (rispostaDiagnosticiRischioPtf.getRischioPtf1() != null)
			if (rispostaDiagnosticiRischioPtf.getRischioPtf1().getPtf() != null)
				rispostaDiagnosticiRischioPtf.getRischioPtf1().getPtf().setSaldi(null);
		
		if (rispostaDiagnosticiRischioPtf.getRischioPtf2() != null)
			if (rispostaDiagnosticiRischioPtf.getRischioPtf2().getPtf() != null)
				rispostaDiagnosticiRischioPtf.getRischioPtf2().getPtf().setSaldi(null);

		rispostaDiagnosticiRischioPtf.setIdChiamante(richiesta42.getIdChiamante());
		rispostaDiagnosticiRischioPtf.setIdChiamata(richiesta42.getIdChiamata());
		// The alignment index is sent as a message with code RESULTALLINEAMENTO, and its text is
		// the index converted to a string.
		ResultMessage resultAllineamento = new ResultMessage();
		resultAllineamento.setCode(RESULTALLINEAMENTO);
		resultAllineamento.setMsg(String.valueOf(richiesta42.getIndiceAllineamento()));
		List<ResultMessage> returnMessage = rispostaDiagnosticiRischioPtf.getReturnMessage();
		// The list is created when absent so that the add below cannot fail on a response the base
		// class left without messages.
		if (returnMessage == null)
		{
			returnMessage = new ArrayList<ResultMessage>();
			rispostaDiagnosticiRischioPtf.setReturnMessage(returnMessage);
		}
		returnMessage.add(resultAllineamento);
	}
	
	@Override
	public void valorizzaRispostaAdeguatezza(ResponseAdeguatezzaPtf risposta, Richiesta31 richiesta31)
	{
		super.valorizzaRispostaAdeguatezza(risposta, richiesta31);

		risposta.setIdChiamante(richiesta31.getIdChiamante());
		risposta.setIdChiamata(richiesta31.getIdChiamata());		
	}
	
	@Override
	public RispostaPickingAdeguatezza valorizzaRispostaPickingAdeguatezza(RispostaPickingAdeguatezza rispostaPickingAdeguatezza, Richiesta51 richiesta51) throws RiskEngineException
	{
		super.valorizzaRispostaPickingAdeguatezza(rispostaPickingAdeguatezza, richiesta51);
		
		rispostaPickingAdeguatezza.setIdChiamante(richiesta51.getIdChiamante());
		rispostaPickingAdeguatezza.setIdChiamata(richiesta51.getIdChiamata());
		// Same alignment-index message as in the risk diagnostics response, appended to any
		// messages the base class already wrote.
		ResultMessage resultAllineamento = new ResultMessage();
		resultAllineamento.setCode(RESULTALLINEAMENTO);
		resultAllineamento.setMsg(String.valueOf(richiesta51.getIndiceAllineamento()));
		List<ResultMessage> returnMessage = rispostaPickingAdeguatezza.getReturnMessage();
		if (returnMessage == null)
		{
			returnMessage = new ArrayList<ResultMessage>();
			rispostaPickingAdeguatezza.setReturnMessage(returnMessage);
		}
		returnMessage.add(resultAllineamento);
		
		return rispostaPickingAdeguatezza;
	}
	
	@Override
	public void valorizzaRispostaPickingAssistito(RispostaPickingAssistito rispostaPickingAssistito, Richiesta54 richiesta54)
	{
		// Gestione degli elementi a null
		if (richiesta54 == null)
			return;

		// Gestione dell'esito a ok
		if (richiesta54.getParametriPicking() != null && richiesta54.getPortafoglioSelezionato() != null)
		{
			// Valorizzazione del ptf output in base alla map result (TMA)
			PtfIsr ptfIsrOut = new PtfIsr();
			Map<String, TitoloMassimoAllocabile> resultMap = richiesta54.getResultMap();
			// The shared title manager must be a GestoreTitoli16 for this cast to succeed.
			GestoreTitoli16 gt = (GestoreTitoli16) GestoreTitoliAbstract.getInstance();
			for (TitoloMassimoAllocabile titoloMassimoAllocabile : resultMap.values())
			{
				String codiceCompleto = titoloMassimoAllocabile.getCodice();
				SaldoSuitability saldoIsrTmp = (SaldoSuitability) gt.getSaldo(codiceCompleto);
				// Each position takes the maximum allocable amount as its value, and its TMD is
				// stored as the only property under key "TMD" (for example 2.5 becomes "2.5").
				// valorizzaMisureSaldoOut later parses that property back into the holding period.
				saldoIsrTmp.setCtv(titoloMassimoAllocabile.getCtvMassimo());
				double tmd = titoloMassimoAllocabile.getTmd();
				InfoAggiuntivaSE ia = new InfoAggiuntivaSE("TMD", String.valueOf(tmd));
				List<InfoAggiuntivaSE> lia = new ArrayList<InfoAggiuntivaSE>();
				lia.add(ia);
				saldoIsrTmp.setProperties(lia);
				// Per-position risk and ISR measures are computed before the position joins the
				// portfolio, and the portfolio-level VaR and ISR steps below run only after every
				// position is in.
				saldoIsrTmp.calcolaMisureRischio(richiesta54.getParametriCalcolo());
				saldoIsrTmp.calcolaMisureIsr(richiesta54.getParametriCalcolo());
				ptfIsrOut.add(saldoIsrTmp);
			}

			// Calcolo dei risultati in base alla richiesta sui saldi
			new SupplierVar().processaPtfVar(ptfIsrOut, richiesta54.getParametriCalcolo());
			// Portfolio ISR measures use the default grouping type configured in GestoreIsr.
			ptfIsrOut.calcolaTutteMisureIsr(richiesta54.getParametriCalcolo(), GestoreIsr.getInstance().getTipologiaRaggruppamentoDefault());

			// Valorizzazione delle aggregazioni
			Portafoglio ptfOut = valorizzaPtfOutNoMeasures(ptfIsrOut);

			// Aggiunta del ptf out alla RispostaPickingAssistito
			rispostaPickingAssistito.setPtfOut(ptfOut);
		}

		// Aggiunta dell'identificatore della chiamante e chiamata
		rispostaPickingAssistito.setIdChiamante(richiesta54.getIdChiamante());
		rispostaPickingAssistito.setIdChiamata(richiesta54.getIdChiamata());
	}
	
	@Override
	public void valorizzaRispostaStrategia(RispostaStrategia rispostaStrategia, Richiesta60 richiesta60) {
		// Base strategy output first, then the caller and call identifiers.
		super.valorizzaRispostaStrategia(rispostaStrategia, richiesta60);
		rispostaStrategia.setIdChiamante(richiesta60.getIdChiamante());
		rispostaStrategia.setIdChiamata(richiesta60.getIdChiamata());		
	}
	
	@Override
	public void valorizzaMisureSaldoOut(SaldoIsr saldo, MisureSaldo misure)
	{
		// Each measure block is copied only when present; a missing block leaves those fields of
		// MisureSaldo at their defaults.
		if (saldo.getMisure() != null)
		{
			misure.setMarketRisk(saldo.getMisure().getVar());
			misure.setMarketRisk_perc(saldo.getMisure().getVarp());
			misure.setConditionalRisk(saldo.getMisure().getCVar());
			misure.setConditionalRisk_perc(saldo.getMisure().getCVarp());
			misure.setMarginalRisk_perc(saldo.getMisure().getMCVarp());
		}
		if (saldo.getMisureIsrSaldo() != null)
		{
			misure.setUnexpectedLoss_perc(saldo.getMisureIsrSaldo().getUl1y_perc());
			misure.setExpectedLoss_perc(saldo.getMisureIsrSaldo().getEl1y_perc());
			misure.setDefaultProbability(saldo.getMisureIsrSaldo().getPd1y());
			misure.setCreditRisk(saldo.getMisureIsrSaldo().getRischioCreditoTotale());
			misure.setMarginalCreditRisk(saldo.getMisureIsrSaldo().getContributoRischioCredito());
		}
		// The cast requires a SaldoSuitability; the TMD key is matched case-insensitively.
		List<InfoAggiuntivaSE> lia = ((SaldoSuitability)saldo).getProperties();
		// Recupero dalle lia la TMD
		if (lia != null)
		{
			for (Iterator iterator = lia.iterator(); iterator.hasNext();)
			{
				InfoAggiuntivaSE infoAggiuntivaSE = (InfoAggiuntivaSE) iterator.next();
				String key = infoAggiuntivaSE.getKey();
				String value = infoAggiuntivaSE.getValue();
				// If several TMD properties exist, the last one wins. A value that is not numeric
				// throws NumberFormatException from Double.parseDouble.
				if ("TMD".equalsIgnoreCase(key) && value != null)
				{
					misure.setHoldingPeriod(Double.parseDouble(value));
				}
			}
		}
	}
	
	//N.B. -> i saldi vengono aggregati ma non vengono calcolati altri indici presenti solo per il dettaglio
	private Portafoglio valorizzaPtfOutNoMeasures(PtfIsr ptfRischio)
	{
		Portafoglio ptfOut = new Portafoglio();
		ptfOut.setDescrizione(ptfRischio.getDescrizione());

		valorizzaSaldiPtfOut(ptfRischio, ptfOut);
		
		// Valorizzazione della misureAggregazione
		MisureAggregazione a = new MisureAggregazione();
		
		ptfOut.setMisurePtf(a);
		
		return ptfOut;
	}
	
	@Override
	public void valorizzaErrorRisposta(Risposta risposta, String errorMessage, int code)
	{
		int codice = code; 

		// A code of 0 is replaced by 10, so the response never reports code 0 as an error.
		if (codice == 0)
			codice = 10;

		risposta.setEsito("KO");
		risposta.setDataElaborazione(Calendar.getInstance().getTime());

		List<ResultMessage> msgs = new ArrayList<ResultMessage>();
		ResultMessage rmsg = new ResultMessage();
		// Messages longer than MAX_ERROR_LEN are cut to their first 200 characters; a
		// 350-character message keeps characters 0 to 199. A null message fails on length().
		String errorMsg = errorMessage;
		if (errorMsg.length() > MAX_ERROR_LEN)
			errorMsg = errorMsg.substring(0, MAX_ERROR_LEN);

		rmsg.setMsg(errorMsg);
		rmsg.setCode(String.valueOf(codice));
		msgs.add(rmsg);
		risposta.setReturnMessage(msgs);

		risposta.setIdChiamata(risposta.getIdChiamata());
		risposta.setIdChiamante(risposta.getIdChiamante());
		risposta.setCodiceErrore(codice);
		risposta.setDescrizioneErrore(errorMsg);
		risposta.setDataElaborazione(new Date());
	}
	
	@Override
	public void valorizzaRispostaAdeguatezza(ResponseAdeguatezzaAppropriatezzaPtf risposta, Richiesta313 richiesta313)
	{
		// The numeric outcome is reported as its string form.
		risposta.setEsito(String.valueOf(richiesta313.getEsito()));
		risposta.setDataElaborazione(new Date());
		risposta.setIdChiamante(richiesta313.getIdChiamante());
		
		// The suitability result is filled only when the request is not an appropriateness check;
		// the appropriateness result is always filled.
		if (!richiesta313.isCheckAppropriatezza())
		{
			valorizzaAdeguatezza(risposta, richiesta313);
		}

		valorizzaAppropriatezza(risposta, richiesta313);
		
		// Outcome 2 with a first error code sets that code on the response, parsed as an integer,
		// which throws NumberFormatException if the code is not numeric.
		if(richiesta313.getEsito() == 2  && richiesta313.getPrimoCodiceErrore() != null)
		{
			risposta.setCodiceErrore(Integer.valueOf(richiesta313.getPrimoCodiceErrore()));
		}

		if (risposta.getReturnMessage() == null)
		{
			risposta.setReturnMessage(new ArrayList<ResultMessage>());
		}

		// esito 1 viene riportato come 0
		String esitoCarige = String.valueOf(richiesta313.getEsito());
		if(richiesta313.getEsito() == 1)
			esitoCarige  = String.valueOf(0);

		risposta.getReturnMessage().add (new ResultMessage("esitoCarige",esitoCarige));
	}
	
	private void valorizzaAdeguatezza(ResponseAdeguatezzaAppropriatezzaPtf risposta, Richiesta313 richiesta313)
	{
		List<ResultControllo> resultControlli = new ArrayList<ResultControllo>();
		// Every control result of the request is converted, with no filtering, and they are kept
		// in request order in the output array.
		for (RisultatoControlloCompleto r : richiesta313.getRisultatiControlli())
		{
			ResultControllo resultControllo = valorizzaResultControllo(r);

			resultControlli.add(resultControllo);
		}

		ResultAdeguatezza12 risultato = new ResultAdeguatezza12();
		risultato.setEsito(richiesta313.getEsito());
		
		risultato.setResultControlli(resultControlli.toArray(new ResultControllo[resultControlli.size()]));

		risposta.setRisultatoAdeguatezza(risultato);
	}

	@Override
	protected CodiceTitolo valorizzaCodiceTitolo(String codiceCompleto)
	{
		// Same positional layout as valorizzaSaldoOut, but field 1 must contain a hyphen and only
		// the part after the first "-" is kept. Example: "R1|0301-IT123||F9|AG|R5|S2|T1" gives
		// internal code IT123 and aggregation code AG.
		String[] splittedCodice = codiceCompleto.split("\\|", -1);
		String realInterno = splittedCodice[1].split("-", -1)[1];//attenzione <bev>-<isin>
		String codAggr = splittedCodice[4] != null ? splittedCodice[4] : "";
		String codRischio = splittedCodice[0];
		String codiceBanca = splittedCodice[2];
		String codiceFiliale = splittedCodice[3];
		String codiceRapporto = splittedCodice[5];
		String codiceSottoRapporto = splittedCodice[6];
		String codiceTipoRapporto = splittedCodice[7] != null ? splittedCodice[7] : "";
		
		return new CodiceTitolo(codAggr, codRischio, realInterno, codiceBanca, codiceFiliale, codiceRapporto, codiceSottoRapporto, codiceTipoRapporto);
	}
	
	/**
	 * Valorizza le informazioni sull'appropriatezza di conoscenza.
	 * @param risposta
	 * @param richiesta313
	 */
	private void valorizzaAppropriatezza(ResponseAdeguatezzaAppropriatezzaPtf risposta, Richiesta313 richiesta313)
	{
		// Valorizzazione dei risultati del controllo
		ResultAppropriatezza risultatoAppropriatezza = new ResultAppropriatezza();
		// The appropriateness outcome comes from its own field of the request, separate from the
		// overall outcome.
		risultatoAppropriatezza.setEsito(richiesta313.getEsitoAppropriatezza());
		risposta.setRisultatoAppropriatezza(risultatoAppropriatezza);

		List<ResultControllo> resultControlli = new ArrayList<ResultControllo>();
		for (RisultatoControlloCompleto r : richiesta313.getRisultatiControlli())
		{
			// Only controls whose definition in the factory is flagged as appropriateness checks
			// are included; the others are skipped.
			ControlloSuitabilityI controllo = ControlloSuitabilityFactory.getInstance().getControllo(r.getCodice());
			if (!controllo.isCheckAppropriatezza())
			{
				continue;
			}
			
			ResultControllo resultControllo = valorizzaResultControllo(r);

			resultControlli.add(resultControllo);
		}
		
		risultatoAppropriatezza.setResultControlli(resultControlli);
	}

	@Override
	public void valorizzaErrorRisposta313(Risposta risposta, String errorMsg, int codice)
	{
		// The 313 error response uses the same formatting as the generic error: the code 0 rule
		// and the 200-character truncation.
		valorizzaErrorRisposta(risposta, errorMsg, codice);
	}

	/**
	 * Always returns true, whatever the request.
	 */
	public boolean isCheckAppropriatezza()
	{
		return true;
	}
}
