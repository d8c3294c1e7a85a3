/*
 * Turns risk-engine requests and balances into financial-engine replies by specialising the base
 * response filler. valorizzaSaldoOut splits a balance's composite code into its parts and then
 * fills its measures through valorizzaMisureSaldoOut. The assisted picking reply builds its own
 * risk portfolio from the allocable maxima, computes measures on it, and converts it through the
 * same balance path. Diagnostics, adequacy, picking adequacy and strategy replies first let the
 * parent fill the reply, then adjust ids or messages. Alignment index messages are appended to the
 * reply's return messages, and that list is created when it is absent.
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
import eltavan.financialEngine.model.impl.PtfTargetItem;
import eltavan.financialEngine.model.impl.ResponseAdeguatezzaPtf;
import eltavan.financialEngine.model.impl.ResultMessage;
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

/**
 * Response filler that writes its own caller id and blanks the call id on the replies it
 * overrides, except picking adequacy, which keeps it. Saldi are read as SaldoSuitability, and
 * holding period comes from the "TMD" property.
 */
public class ValorizzatoreResponse9 extends ValorizzatoreResponse implements ValorizzatoreResponseI {

	/**
	 * Builds the model-portfolio reply straight from the request, without calling the parent.
	 * Tipologia "1" selects the AC target list and "2" the needs list. Any other value, or null,
	 * leaves the list null, so the reply gets no portfolios. Only targets whose segment equals the
	 * service parameter are copied, and each asset allocation item becomes one target item.
	 */
	@Override
	public void valorizzaRispostaPtfModello(RispostaPtfModello rispostaPtfModello,Richiesta41 richiesta41) {
		rispostaPtfModello.setIdChiamante(richiesta41.getIdChiamante());
		rispostaPtfModello.setIdChiamata(null);
		String tipo = richiesta41.getTipologiaPtfModello();
		List<PortafoglioTarget> listaPtfTarget = null;
		if (tipo!= null && tipo.equalsIgnoreCase("1")) {
			listaPtfTarget = richiesta41.getListaPtfTargetAC();
		}else if (tipo!= null && tipo.equalsIgnoreCase("2") ) {
			listaPtfTarget = richiesta41.getListaPtfTargetBisogni();
		}
		String rischioFilter = richiesta41.getParametriMifid().getRischio();
		String servizioFilter = richiesta41.getParametriMifid().getServizio();
		// Both MiFID service and risk must be present; if either is null the reply is not filled
		// and a NullPointerException is thrown.
		if (servizioFilter== null || rischioFilter == null) {
			throw new NullPointerException();
		}else {
			if (listaPtfTarget!= null && !listaPtfTarget.isEmpty()) {
				for (eltavan.riskEngine.ppe.model.PortafoglioTarget portafoglioTarget: listaPtfTarget) {
					if (portafoglioTarget== null) {continue;}
					
					String segmento = portafoglioTarget.getSegmento();
					// The comparison is exact and case sensitive, and a null segment never matches
					// because equals is called on the non-null filter.
					if(!servizioFilter.equals(segmento)) {continue;}
					
					eltavan.financialEngine.model.impl.PortafoglioTarget ptfTargetFEM = new eltavan.financialEngine.model.impl.PortafoglioTarget();
					ptfTargetFEM.setCodice(portafoglioTarget.getCodice());
					ptfTargetFEM.setModelloServizio(segmento);
					List<AssetAllocationItem> listaAssetAllocationItem = portafoglioTarget.getAssetAllocationItems();
					for (AssetAllocationItem assetAllocationItem: listaAssetAllocationItem) {
						PtfTargetItem ptfTargetItem = new PtfTargetItem();
						ptfTargetItem.setCodice(assetAllocationItem.getCodice());
						ptfTargetItem.setDescrizione(assetAllocationItem.getDescrizione());
						ptfTargetItem.setDescrizioneBreve(assetAllocationItem.getDescrizioneBreve());
						// The allocation weight of the item is stored as the target item's value.
						ptfTargetItem.setValore(assetAllocationItem.getPeso());
						ptfTargetFEM.getPtfTargetItems().add(ptfTargetItem);
					}
					rispostaPtfModello.add(ptfTargetFEM);
				}
			}
		}
	}
	
	/**
	 * Requires the balance to be a SaldoSuitability; any other SaldoIsr subtype makes the cast
	 * throw ClassCastException.
	 */
	@Override
	protected Saldo valorizzaSaldoOut(SaldoIsr saldo) {
		Saldo saldoPF = new Saldo();
		SaldoSuitability ss = (SaldoSuitability) saldo;
		
		String codiceCompleto = ss.getCodiceCompleto();
		
		String codAggr = "";
		String codInterno ="";
		String codRischio ="";
		String banca= "";
		String filiale= "";
		String rapporto= "";
		String sottoRapporto= "";
		String tipoRapporto= "";

		// i codici restano vuoti se il codice completo non e' definito
		if (codiceCompleto!=null && codiceCompleto.length()>0) {
			// The separator comes from a fresh SaldoSuitability, so splitting uses the same
			// separator that class defines for its codes.
			String separatore = new SaldoSuitability().getSeparatore();
			// The backslash escapes the separator so it is matched literally even if it is a regex
			// metacharacter. The -1 limit keeps trailing empty fields: with ';' as separator,
			// "X;Y;;" yields four elements instead of two, so positional extractors still find the
			// same slots.
			String[] codici = codiceCompleto.split("\\" +separatore,-1);
			codAggr = ValorizzatoreUtils.extractCodAggr(codici);
			codInterno = ValorizzatoreUtils.extractCodInterno(codici);
			codRischio = ValorizzatoreUtils.extractCodRischio(codici);
			banca = ValorizzatoreUtils.extractCodiceBanca(codici);
			filiale = ValorizzatoreUtils.extractCodiceFiliale(codici);
			rapporto = ValorizzatoreUtils.extractCodiceRapporto(codici);
			sottoRapporto = ValorizzatoreUtils.extractCodiceSottoRapporto(codici);
			tipoRapporto = ValorizzatoreUtils.extractCodiceTipoRapporto(codici);
			
		}
		
		
		saldoPF.setCodInterno(codInterno);
		saldoPF.setCodRischio(codRischio);

		saldoPF.setCtv(ss.getCtv());
		saldoPF.setCodAggr(codAggr);
		
		saldoPF.setCodiceBanca(banca);			
		saldoPF.setCodiceFiliale(filiale);		
		saldoPF.setCodiceSottoRapporto(sottoRapporto);	
		
		// verifica sul pac
		if (ss.getFlagPAC()!=null) {
			saldoPF.setFlagPac(ss.getFlagPAC());
		}else {
			String terzoCodice = ss.getTerzoCodice();
			if (terzoCodice!= null && terzoCodice.endsWith("1")) {
				saldoPF.setFlagPac(1);
			}else {
				saldoPF.setFlagPac(0);
			}
		}
		
		// Relationship code and type are set only when non-empty, so an empty value leaves the
		// Saldo's own default instead of an empty string, unlike bank, branch and
		// sub-relationship.
		if (StringUtil.isStringNotEmpty(rapporto)) {
			saldoPF.setCodiceRapporto(rapporto);
		}
		if (StringUtil.isStringNotEmpty(tipoRapporto)) {
			saldoPF.setCodiceTipoRapporto(tipoRapporto);
		}
		
		// A missing illiquid value is written as 0.
		if (ss.getIlliquido()==null) {
			saldoPF.setIlliquido(0);
		}else {
			saldoPF.setIlliquido(ss.getIlliquido());			
		}
		MisureSaldo misure = new MisureSaldo();
		// Dispatches to this class's override, which also sets the holding period from the TMD
		// property.
		this.valorizzaMisureSaldoOut(saldo, misure);
		
		saldoPF.setMisureSaldo(misure);
		return saldoPF;
	}

	@Override
	protected String determinaCodiceCompleto(Saldo saldo) {
		return ValorizzatoreUtils.determinaCodiceTitolo(saldo);
	}
	
	@Override
	protected Statistiche valorizzaDiagnostici(Richiesta51 richiesta) {
		// Adds the picking target-portfolio mapping to the parent's statistics.
		Statistiche statsTotali = super.valorizzaDiagnostici(richiesta);
		statsTotali.setPtf(valorizzaPtfTargetOut(richiesta.getMappaturaPtfPicking()));
		return statsTotali;
	}
	
	@Override
	public void valorizzaRispostaDiagnosticiRischio(RispostaDiagnosticiRischioPtf rispostaDiagnosticiRischioPtf,Richiesta42 richiesta42) {
		super.valorizzaRispostaDiagnosticiRischio(rispostaDiagnosticiRischioPtf, richiesta42);
		// After the parent fills the reply, the balances of both risk portfolios are cleared, so
		// only portfolio-level data is returned; each side is skipped when it or its portfolio is
		// null.
		if (rispostaDiagnosticiRischioPtf.getRischioPtf1()!=null && rispostaDiagnosticiRischioPtf.getRischioPtf1().getPtf()!=null) {
			rispostaDiagnosticiRischioPtf.getRischioPtf1().getPtf().setSaldi(null);
		}
		if (rispostaDiagnosticiRischioPtf.getRischioPtf2()!=null && rispostaDiagnosticiRischioPtf.getRischioPtf2().getPtf()!=null) {
			rispostaDiagnosticiRischioPtf.getRischioPtf2().getPtf().setSaldi(null);
		}
		rispostaDiagnosticiRischioPtf.setIdChiamante(richiesta42.getIdChiamante());
		rispostaDiagnosticiRischioPtf.setIdChiamata(null);
		
		// The alignment index is sent as a message whose code is RESULTALLINEAMENTO and whose text
		// is the index as a string.
		ResultMessage resultAllineamento = new ResultMessage();
		resultAllineamento.setCode(RESULTALLINEAMENTO);
		resultAllineamento.setMsg(String.valueOf(richiesta42.getIndiceAllineamento()));
		
		List<ResultMessage> returnMessage = rispostaDiagnosticiRischioPtf.getReturnMessage();
		if (returnMessage==null) {
			returnMessage = new ArrayList<ResultMessage>();
			rispostaDiagnosticiRischioPtf.setReturnMessage(returnMessage);
		}
		
		returnMessage.add(resultAllineamento);
	}
	
	@Override
	public void valorizzaRispostaAdeguatezza(ResponseAdeguatezzaPtf risposta,Richiesta31 richiesta31) {
		super.valorizzaRispostaAdeguatezza(risposta, richiesta31);
		risposta.setIdChiamante(richiesta31.getIdChiamante());
		risposta.setIdChiamata(null);
	}
	
	@Override
	public RispostaPickingAdeguatezza valorizzaRispostaPickingAdeguatezza(RispostaPickingAdeguatezza rispostaPickingAdeguatezza,Richiesta51 richiesta51)throws RiskEngineException {
		super.valorizzaRispostaPickingAdeguatezza(rispostaPickingAdeguatezza, richiesta51);
		rispostaPickingAdeguatezza.setIdChiamante(richiesta51.getIdChiamante());
		// The call id is set to its current value, so the parent's call id is kept instead of
		// blanked.
		rispostaPickingAdeguatezza.setIdChiamata(rispostaPickingAdeguatezza.getIdChiamata());
		
		// l'indice di allineamento viene riportato solo se il test del suitability engine non e' KO
		Richiesta31 richiesta31 = richiesta51.getReqTestSE();
		// KO when there is no suitability test request or its outcome is 2.
		boolean koSE = richiesta31==null || richiesta31.getEsito()==2; 
		ResultMessage resultAllineamento = new ResultMessage();
		// The message is appended in both cases; on KO its code and text are both empty strings.
		resultAllineamento.setCode(!koSE?RESULTALLINEAMENTO:"");
		resultAllineamento.setMsg(String.valueOf(!koSE?richiesta51.getIndiceAllineamento():""));
		List<ResultMessage> returnMessage = rispostaPickingAdeguatezza.getReturnMessage();
		if (returnMessage==null) {
			returnMessage = new ArrayList<ResultMessage>();
			rispostaPickingAdeguatezza.setReturnMessage(returnMessage);
		}
		
		returnMessage.add(resultAllineamento);
		
		return rispostaPickingAdeguatezza;
	}
	
	@Override
	public void valorizzaRispostaPickingAssistito(RispostaPickingAssistito rispostaPickingAssistito,Richiesta54 richiesta54) {
		// With a null request only the call id is blanked. Without picking parameters or a
		// selected portfolio, no output portfolio is set, but the caller id is still copied.
		if (richiesta54!=null) {
			if (richiesta54.getParametriPicking() != null && richiesta54.getPortafoglioSelezionato()!=null) {
				PtfIsr ptfIsrOut = new PtfIsr();
				Map<String, TitoloMassimoAllocabile> resultMap = richiesta54.getResultMap();
				// One balance is created per allocable security, valued at its maximum allocable
				// amount. Its TMD is stored as a string property, for example 3.5 becomes "3.5",
				// which valorizzaMisureSaldoOut later parses back into the holding period.
				for (TitoloMassimoAllocabile titoloMassimoAllocabile : resultMap.values()) {
					String codiceCompleto = titoloMassimoAllocabile.getCodice();
					SaldoSuitability saldoIsrTmp = new SaldoSuitability(codiceCompleto,titoloMassimoAllocabile.getCtvMassimo(),0d,0,null,null);
					double tmd = titoloMassimoAllocabile.getTmd();
					InfoAggiuntivaSE ia = new InfoAggiuntivaSE("TMD", String.valueOf(tmd));
					List<InfoAggiuntivaSE> lia = new ArrayList<InfoAggiuntivaSE>();
					lia.add(ia);
					saldoIsrTmp.setProperties(lia);
					// Risk and ISR measures are computed on each balance before it joins the
					// portfolio.
					saldoIsrTmp.calcolaMisureRischio(richiesta54.getParametriCalcolo());
					saldoIsrTmp.calcolaMisureIsr(richiesta54.getParametriCalcolo());
					ptfIsrOut.add(saldoIsrTmp);
				}
				// Once all balances are in, VaR is processed on the whole portfolio, then every
				// ISR measure is computed with the default grouping from the GestoreIsr singleton.
				SupplierVar suppVar = new SupplierVar();
				suppVar.processaPtfVar(ptfIsrOut, richiesta54.getParametriCalcolo());
				ptfIsrOut.calcolaTutteMisureIsr(richiesta54.getParametriCalcolo(),GestoreIsr.getInstance().getTipologiaRaggruppamentoDefault());
				// The output carries balances but an empty portfolio measure object.
				Portafoglio ptfOut = this.valorizzaPtfOutNoMeasures(ptfIsrOut);
				rispostaPickingAssistito.setPtfOut(ptfOut);
			}
			rispostaPickingAssistito.setIdChiamante(richiesta54.getIdChiamante());
		}
		rispostaPickingAssistito.setIdChiamata(null);
	}
	
	@Override
	public void valorizzaRispostaStrategia(RispostaStrategia rispostaStrategia,Richiesta60 richiesta60) {
		super.valorizzaRispostaStrategia(rispostaStrategia,richiesta60);
		rispostaStrategia.setIdChiamante(richiesta60.getIdChiamante());
		rispostaStrategia.setIdChiamata(null);
	}
	
	/*Valorizza nel modello di output le misure di rischio di mercato e di credito del saldo e l'holding period*/
	@Override
	public void valorizzaMisureSaldoOut(SaldoIsr saldo, MisureSaldo misure) {
		// Each block runs only when its source measures exist; otherwise those fields of misure
		// stay as they were.
		if (saldo.getMisure() != null) {
			misure.setMarketRisk(saldo.getMisure().getVar());
			misure.setMarketRisk_perc(saldo.getMisure().getVarp());
			misure.setConditionalRisk(saldo.getMisure().getCVar());
			misure.setConditionalRisk_perc(saldo.getMisure().getCVarp());
			misure.setMarginalRisk_perc(saldo.getMisure().getMCVarp());
		}

		if (saldo.getMisureIsrSaldo() != null) {
			misure.setUnexpectedLoss_perc(saldo.getMisureIsrSaldo().getUl1y_perc());
			misure.setExpectedLoss_perc(saldo.getMisureIsrSaldo().getEl1y_perc());
			misure.setDefaultProbability(saldo.getMisureIsrSaldo().getPd1y());
			misure.setCreditRisk(saldo.getMisureIsrSaldo().getRischioCreditoTotale());
		}
		//Impostare l'holding period come TMD
		List<InfoAggiuntivaSE> lia = ((SaldoSuitability)saldo).getProperties();
		if (lia != null) {
			for (InfoAggiuntivaSE infoAggiuntivaSE : lia) {
				String key = infoAggiuntivaSE.getKey();
				String value = infoAggiuntivaSE.getValue();
				if ("TMD".equalsIgnoreCase(key) && value!= null){
					misure.setHoldingPeriod(Double.parseDouble(value));
				}
			}
		}
	}
	
	/**
	 * Copies the description and, through the inherited valorizzaSaldiPtfOut, the balances. It
	 * then attaches a new MisureAggregazione so the portfolio measures are present but unset.
	 */
	private Portafoglio valorizzaPtfOutNoMeasures(PtfIsr ptfRischio) {
		Portafoglio ptfOut = new Portafoglio();
		ptfOut.setDescrizione(ptfRischio.getDescrizione());
		this.valorizzaSaldiPtfOut(ptfRischio, ptfOut);
		MisureAggregazione misureAggregazione = new MisureAggregazione();
		ptfOut.setMisurePtf(misureAggregazione);
		return ptfOut;
	}
}
