/*
 * Turns risk-engine results into financial-engine responses for one response flavour, overriding
 * parts of the base ValorizzatoreResponse. Title codes arrive as one delimited string. They are
 * split by position into internal code, risk code, bank, branch, aggregation, relationship,
 * sub-relationship and relationship type, which then fill a CodiceTitolo or an output Saldo. The
 * request handlers let the base class fill the response first and then add the caller and call
 * identifiers. Assisted picking rebuilds a portfolio from each title's maximum allocable amount,
 * runs risk, ISR and VaR calculations on it, and returns it without aggregate measures.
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
import eltavan.financialEngine.model.impl.ResponseAdeguatezzaPtf;
import eltavan.financialEngine.model.impl.ResultMessage;
import eltavan.financialEngine.model.impl.Risposta;
import eltavan.financialEngine.model.impl.RispostaPickingAdeguatezza;
import eltavan.financialEngine.model.impl.RispostaPickingAssistito;
import eltavan.financialEngine.model.impl.Saldo;
import eltavan.financialEngine.model.impl.Statistiche;
import eltavan.riskEngine.isr.model.PtfIsr;
import eltavan.riskEngine.isr.model.SaldoIsr;
import eltavan.riskEngine.isr.supplier.GestoreIsr;
import eltavan.riskEngine.ppe.model.Richiesta51;
import eltavan.riskEngine.ppe.model.Richiesta54;
import eltavan.riskEngine.ppe.model.TitoloMassimoAllocabile;
import eltavan.riskEngine.suitabilityEngine.model.InfoAggiuntivaSE;
import eltavan.riskEngine.suitabilityEngine.model.Richiesta31;
import eltavan.riskEngine.suitabilityEngine.model.SaldoSuitability;
import eltavan.riskEngine.var.supplier.SupplierVar;
import eltavan.utility.RiskEngineException;

public class ValorizzatoreResponse14 extends ValorizzatoreResponse implements ValorizzatoreResponseI
{
	/**
	 * Positions missing from the string stay as empty strings, so a null or empty input gives a
	 * CodiceTitolo whose eight fields are all empty. For example, "X|R|B" with a "|" separator
	 * gives internal X, risk R and bank B, with the rest empty.
	 */
	@Override
	protected CodiceTitolo valorizzaCodiceTitolo(String codiceCompleto)
	{
		String codAggr = "";
		String codRischio = "";
		String codInterno = "";
		String codiceBanca = "";
		String codiceFiliale = "";
		String codiceRapporto = "";
		String codiceSottoRapporto = "";
		String codiceTipoRapporto = "";

		if (codiceCompleto != null && codiceCompleto.length() > 0)
		{
			// The separator is escaped with a backslash so split treats it literally rather than
			// as a regex. Limit -1 keeps trailing empty fields, so "A|B||" yields four parts and
			// positions stay aligned.
			String[] codici = codiceCompleto.split("\\" + new SaldoSuitability().getSeparatore(), -1);
			// Splitting a non-empty string always returns at least one element, so index 0 is
			// always present.
			codInterno = codici[0];
			if (codici.length >= 2)
			{
				codRischio = codici[1];
			}
			if (codici.length >= 3)
			{
				if (codici[2] != null)
				{
					codiceBanca = codici[2];
				}
			}
			if (codici.length >= 4)
			{
				if (codici[3] != null)
				{
					codiceFiliale = codici[3];
				}
			}
			if (codici.length >= 5)
			{
				if (codici[4] != null)
				{
					codAggr = codici[4];
				}
			}
			if (codici.length >= 6)
			{
				if (codici[5] != null)
				{
					codiceRapporto = codici[5];
				}
			}
			if (codici.length >= 7)
			{
				if (codici[6] != null)
				{
					codiceSottoRapporto = codici[6];
				}
			}
			if (codici.length >= 8)
			{
				if (codici[7] != null)
				{
					codiceTipoRapporto = codici[7];
				}
			}
		}
		
		// codAggr is passed first even though it is the fifth field of the string, so keep this
		// argument order when changing the call.
		return new CodiceTitolo(codAggr, codRischio, codInterno, codiceBanca, codiceFiliale, codiceRapporto, codiceSottoRapporto, codiceTipoRapporto);
	}
	
	/**
	 * The full code for a Saldo comes from ValorizzatoreUtils rather than being built here.
	 */
	@Override
	protected String determinaCodiceCompleto(Saldo saldo)
	{
		return ValorizzatoreUtils.determinaCodiceTitolo(saldo);
	}

	/**
	 * The cast means any SaldoIsr that is not a SaldoSuitability fails with a ClassCastException.
	 * The market value is copied unchanged.
	 */
	@Override
	protected Saldo valorizzaSaldoOut(SaldoIsr saldo)
	{
		Saldo saldoOut = new Saldo();
		SaldoSuitability ss = (SaldoSuitability)saldo;
		String codiceCompleto = ss.getCodiceCompleto();
		
		String codAggr = "";
		String codInterno = "";
		String codRischio = "";
		String banca = "";
		String filiale = "";
		String rapporto = "";
		String sottoRapporto="";
		String tipoRapporto="";
		

		if (codiceCompleto != null && codiceCompleto.length() > 0)
		{
			// Same positional layout as valorizzaCodiceTitolo: internal, risk, bank, branch,
			// aggregation, relationship, sub-relationship, relationship type.
			String[] codici = codiceCompleto.split("\\" + new SaldoSuitability().getSeparatore(), -1);

			codInterno = codici[0];
			if (codici.length >= 2)
			{
				codRischio = codici[1];
			}
			if (codici.length >= 3)
			{
				banca = codici[2];
			}
			if (codici.length >= 4)
			{
				filiale = codici[3];
			}
			if (codici.length >= 5)
			{
				codAggr = codici[4];
			}
			if (codici.length >= 6)
			{
				rapporto = codici[5];
			}
			if (codici.length >= 7)
			{
				sottoRapporto = codici[6];
			}
			if (codici.length >= 8)
			{
				tipoRapporto = codici[7];
			}
		}

		saldoOut.setCodInterno(codInterno);
		saldoOut.setCodRischio(codRischio);
		saldoOut.setCtv(ss.getCtv());
		saldoOut.setCodAggr(codAggr);		
		saldoOut.setCodiceBanca(banca);
		saldoOut.setCodiceFiliale(filiale);
		saldoOut.setCodiceSottoRapporto(sottoRapporto);
		// Relationship and relationship type are set only when non-empty, so otherwise the Saldo
		// keeps its existing values. The other code fields are set even when they are empty.
		if(StringUtil.isStringNotEmpty(rapporto))
			saldoOut.setCodiceRapporto(rapporto);
		if(StringUtil.isStringNotEmpty(tipoRapporto))
			saldoOut.setCodiceTipoRapporto(tipoRapporto);
		return saldoOut;
	}


	@Override
	public void valorizzaRispostaAdeguatezza(ResponseAdeguatezzaPtf risposta, Richiesta31 richiesta31)
	{
		// The base class fills the response first. Then the caller id is copied from the request,
		// and the call id is cleared to null rather than copied.
		super.valorizzaRispostaAdeguatezza(risposta,richiesta31);
		risposta.setIdChiamante(richiesta31.getIdChiamante());
		risposta.setIdChiamata(null);
	}
	
	@Override
	public RispostaPickingAdeguatezza valorizzaRispostaPickingAdeguatezza(RispostaPickingAdeguatezza rispostaPickingAdeguatezza, Richiesta51 richiesta51) throws RiskEngineException
	{
		super.valorizzaRispostaPickingAdeguatezza(rispostaPickingAdeguatezza, richiesta51);
		rispostaPickingAdeguatezza.setIdChiamante(richiesta51.getIdChiamante());
		rispostaPickingAdeguatezza.setIdChiamata(richiesta51.getIdChiamata());
		
		// Adds an alignment message whose code is RESULTALLINEAMENTO and whose text is the
		// request's alignment index converted with String.valueOf.
		ResultMessage resultAllineamento = new ResultMessage();
		resultAllineamento.setCode(RESULTALLINEAMENTO);
		resultAllineamento.setMsg(String.valueOf(richiesta51.getIndiceAllineamento()));
		List<ResultMessage> returnMessage = rispostaPickingAdeguatezza.getReturnMessage();
		// If the base class left the list null, a new list is created and attached. Otherwise the
		// message is appended after any earlier messages.
		if(returnMessage == null)
		{
			returnMessage = new ArrayList<>();
			rispostaPickingAdeguatezza.setReturnMessage(returnMessage);
		}
		returnMessage.add(resultAllineamento);
		
		return rispostaPickingAdeguatezza;
	}
	
	@Override
	public void valorizzaRispostaPickingAssistito(RispostaPickingAssistito rispostaPickingAssistito, Richiesta54 richiesta54)
	{
		// A null request leaves the response untouched. The identifiers are still copied when
		// picking parameters or the selected portfolio are missing, in which case no portfolio is
		// produced.
		if(richiesta54!= null)
		{
		
			if (richiesta54.getParametriPicking() != null && richiesta54.getPortafoglioSelezionato()!= null)
			{
				PtfIsr ptfIsrOut = new PtfIsr();
				Map<String, TitoloMassimoAllocabile> resultMap = richiesta54.getResultMap();
				for (TitoloMassimoAllocabile titoloMassimoAllocabile : resultMap.values())
				{
					String codiceCompleto = titoloMassimoAllocabile.getCodice();
					// Each title becomes a temporary suitability balance valued at its maximum
					// allocable amount. Its TMD is attached as property "TMD" before the risk
					// measures are computed and then the ISR measures.
					SaldoSuitability saldoIsrTmp = new SaldoSuitability(codiceCompleto, titoloMassimoAllocabile.getCtvMassimo(), 0.0D, 0, null, null);
					double tmd = titoloMassimoAllocabile.getTmd();
					InfoAggiuntivaSE ia = new InfoAggiuntivaSE("TMD", String.valueOf(tmd));
					List<InfoAggiuntivaSE> lia = new ArrayList<InfoAggiuntivaSE>();
					lia.add(ia);
					saldoIsrTmp.setProperties(lia);
					saldoIsrTmp.calcolaMisureRischio(richiesta54.getParametriCalcolo());
					saldoIsrTmp.calcolaMisureIsr(richiesta54.getParametriCalcolo());
					ptfIsrOut.add(saldoIsrTmp);
				}
				// VaR runs on the whole portfolio after all balances are added and before the
				// portfolio-wide ISR measures. Those measures use the default grouping from the
				// GestoreIsr singleton.
				new SupplierVar().processaPtfVar(ptfIsrOut, richiesta54.getParametriCalcolo());
		
				ptfIsrOut.calcolaTutteMisureIsr(richiesta54.getParametriCalcolo(), GestoreIsr.getInstance().getTipologiaRaggruppamentoDefault());
				// The output carries the balances but an empty MisureAggregazione, even though
				// measures were computed above.
				Portafoglio ptfOut = valorizzaPtfOutNoMeasures(ptfIsrOut);			
				rispostaPickingAssistito.setPtfOut(ptfOut);
			}
			rispostaPickingAssistito.setIdChiamante(richiesta54.getIdChiamante());
			rispostaPickingAssistito.setIdChiamata(richiesta54.getIdChiamata());
		}
	}
	
	@Override
	protected Statistiche valorizzaDiagnostici(Richiesta51 richiesta)
	{
		// The target portfolio built from the picking mapping is added to the diagnostics the base
		// class produces.
		Statistiche stats = super.valorizzaDiagnostici(richiesta);
		stats.setPtf(valorizzaPtfTargetOut(richiesta.getMappaturaPtfPicking()));
		return stats;		
	}
	
	
	
	
	/**
	 * Copies the description and balances from the risk portfolio and attaches a fresh
	 * MisureAggregazione with nothing filled in.
	 */
	private Portafoglio valorizzaPtfOutNoMeasures(PtfIsr ptfRischio)
	{
		Portafoglio ptfOut = new Portafoglio();
		ptfOut.setDescrizione(ptfRischio.getDescrizione());
		valorizzaSaldiPtfOut(ptfRischio,ptfOut);
		
		MisureAggregazione misureAggregazione = new MisureAggregazione();
		ptfOut.setMisurePtf(misureAggregazione);
		
		return ptfOut;
	}


	
	@Override
	public void valorizzaErrorRisposta(Risposta risposta, String errorMsg, int codiceParam)
	{
		// A code of 0 becomes 10, and any other value, negatives included, is kept as given.
		int codice = codiceParam;
		if (codiceParam == 0)
		{
			// codice di errore predefinito
			codice = 10;
		}
		// The response is marked KO and stamped with the current time. Any earlier return messages
		// are replaced by a single one, not appended to.
		risposta.setEsito("KO");
		risposta.setDataElaborazione(Calendar.getInstance().getTime());
		List<ResultMessage> msgs = new ArrayList<ResultMessage>();
		ResultMessage rmsg = new ResultMessage();
		rmsg.setMsg(errorMsg);
		// The same numeric code is stored as the message code string and as codiceErrore, and the
		// message text doubles as the error description.
		rmsg.setCode(String.valueOf(codice));
		msgs.add(rmsg);
		risposta.setReturnMessage(msgs);
		risposta.setIdChiamata(risposta.getIdChiamata());
		risposta.setCodiceErrore(codice);
		risposta.setDescrizioneErrore(errorMsg);
	}
}
