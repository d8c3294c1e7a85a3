/*
 * Fills outgoing response objects from the results carried by the engine request objects, building
 * on the inherited ValorizzatoreResponse behaviour and adding truncation of descriptive text. Most
 * overrides first let the superclass or a local loop copy the esiti and control results, then
 * post-process the output. Descriptions pass through troncaMsg, and extra key/value entries are
 * appended to return-message or parameter lists, which are created when null.
 * valorizzaCodiceTitolo splits a full code into a CodiceTitolo by position, while
 * valorizzaSaldoOut reads the same fields from the numbered getters of a SaldoSuitability.
 */
package it.eltavan.financialengine;

import it.eltavan.utility.CodeUtility;
import it.eltavan.utility.engines.EngineDateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

import eltavan.financialEngine.model.impl.CodiceTitolo;
import eltavan.financialEngine.model.impl.FamigliaStrategie;
import eltavan.financialEngine.model.impl.InfoAggiuntiva;
import eltavan.financialEngine.model.impl.MisureSaldo;
import eltavan.financialEngine.model.impl.Portafoglio;
import eltavan.financialEngine.model.impl.Property;
import eltavan.financialEngine.model.impl.ResponseAdeguatezzaPtf;
import eltavan.financialEngine.model.impl.ResponseAdeguatezzaRapporti;
import eltavan.financialEngine.model.impl.ResultAdeguatezza;
import eltavan.financialEngine.model.impl.ResultAdeguatezzaRapporto;
import eltavan.financialEngine.model.impl.ResultControllo;
import eltavan.financialEngine.model.impl.ResultMessage;
import eltavan.financialEngine.model.impl.ResultSingoloTit;
import eltavan.financialEngine.model.impl.Risposta;
import eltavan.financialEngine.model.impl.RispostaDiagnosticiPtf;
import eltavan.financialEngine.model.impl.RispostaPicking;
import eltavan.financialEngine.model.impl.RispostaStrategia;
import eltavan.financialEngine.model.impl.Saldo;
import eltavan.riskEngine.isr.model.SaldoIsr;
import eltavan.riskEngine.ppe.configurazione.PPEVariablesI;
import eltavan.riskEngine.ppe.model.Richiesta42;
import eltavan.riskEngine.ppe.model.Richiesta51;
import eltavan.riskEngine.ppe.model.Richiesta60;
import eltavan.riskEngine.ppe.model.TitoloMassimoAllocabile;
import eltavan.riskEngine.suitabilityEngine.model.InfoAggiuntivaSE;
import eltavan.riskEngine.suitabilityEngine.model.Richiesta31;
import eltavan.riskEngine.suitabilityEngine.model.RisultatoControlloCompleto;
import eltavan.riskEngine.suitabilityEngine.model.SaldoSuitability;
import eltavan.riskEngine.suitabilityEngineGP.model.Rapporto;
import eltavan.riskEngine.suitabilityEngineGP.model.Richiesta35;
import eltavan.utility.RiskEngineException;

public class ValorizzatoreResponse0 extends ValorizzatoreResponse {
	
	/**
	 * Key of the portfolio parameter that valorizzaRispostaPicking appends with the request's
	 * migliorativa-aderenza value.
	 */
	private static final String MIGL_ADERENZA = "MIGLIORATIVA_ADERENZA";
	
	private static final Logger logger = Logger.getLogger(ValorizzatoreResponse0.class);
	
	/**
	 * Control results go through this class's valorizzaResultControllo, so their descriptions are
	 * truncated. Only a PO renewal request adds the collocamento messages, and an existing
	 * return-message list is extended rather than replaced.
	 */
	@Override
	public void valorizzaRispostaAdeguatezza(ResponseAdeguatezzaPtf risposta, Richiesta31 richiesta31) {
		risposta.setEsito(String.valueOf(richiesta31.getEsito()));
		risposta.setIdChiamante(richiesta31.getIdChiamante());
		risposta.setIdChiamata(richiesta31.getIdChiamata());
		List<ResultControllo> resultControlli = new ArrayList<ResultControllo>();
		ResultControllo resultControllo;
		for (RisultatoControlloCompleto r : richiesta31.getRisultatiControlli()) {
			resultControllo = valorizzaResultControllo(r);
			resultControlli.add(resultControllo);
		}
		ResultAdeguatezza risultato = new ResultAdeguatezza();
		risultato.setEsito(richiesta31.getEsito());
		risultato.setResultControlli(resultControlli);
		risposta.setRisultato(risultato);
		if (richiesta31.isRinnovoPO()) {			
			if(risposta.getReturnMessage() == null)
				risposta.setReturnMessage(new ArrayList<ResultMessage>());					
			
			risposta.getReturnMessage().add(new ResultMessage("collocamentoCtv", String.valueOf(richiesta31.getRinnovoPoPrenotati()) ));
			risposta.getReturnMessage().add(new ResultMessage("collocamentoCtvDelta", String.valueOf(richiesta31.getRinnovoPoFuturi() ) ));
			// The description message is added only when the renewal result and its description
			// are both present.
			if(richiesta31.getRisultatoRinnovoPO() != null && richiesta31.getRisultatoRinnovoPO().getDescrizione() != null)
				risposta.getReturnMessage().add(new ResultMessage("collocamentoDesc", troncaMsg(richiesta31.getRisultatoRinnovoPO().getDescrizione())));

		}
	}
	
	@Override
	protected ResultControllo valorizzaResultControllo(RisultatoControlloCompleto r){
		// Reuses the superclass mapping, then shortens the control description and each
		// per-security description; null descriptions stay null because troncaMsg returns null for
		// them.
		ResultControllo rFem = super.valorizzaResultControllo(r);
		rFem.setDescrizione( troncaMsg(rFem.getDescrizione()));		
		for (ResultSingoloTit resultSingoloTit : rFem.getResultTitoli()) {
			resultSingoloTit.setDescrizione( troncaMsg(resultSingoloTit.getDescrizione()));
		}	
		return rFem;
	}

	@Override
	protected Saldo valorizzaSaldoOut(SaldoIsr saldo) {
		Saldo s = new Saldo();

			// The input must be a SaldoSuitability, otherwise the cast throws ClassCastException.
			// Its numbered code getters map in order: codice to risk code, secondo to aggregate,
			// terzo to rapporto, quarto to banca, quinto to filiale, sesto to sotto-rapporto,
			// settimo to tipo rapporto.
			SaldoSuitability ss = (SaldoSuitability) saldo;
			s.setCtv(ss.getCtv());
			s.setCodRischio(ss.getCodice());
			// The aggregate code is set only when present and different from the main code, the
			// same rule valorizzaCodiceTitolo applies to the second field of a split code.
			if (ss.getSecondoCodice() != null) {
				if(!ss.getSecondoCodice().equals(ss.getCodice()))
					s.setCodAggr(ss.getSecondoCodice());
			}
			s.setCodiceRapporto(ss.getTerzoCodice());

			s.setCodiceBanca(ss.getQuartoCodice());
			s.setCodiceFiliale(ss.getQuintoCodice());
			s.setCodiceSottoRapporto(ss.getSestoCodice());
			s.setCodiceTipoRapporto(ss.getSettimoCodice());
			if (ss.getFlagPAC() != null) {
				s.setFlagPac(ss.getFlagPAC());
			}
			//INSERISCO L'ILLIQUIDITA' NEL SALDO DI RISPOSTA
			if(ss.getIlliquido()!=null) {
				s.setIlliquido(ss.getIlliquido());
			}
			if (ss.getDataInizio() != null) {
				// dataInizio is an integer date converted by EngineDateUtils; when it is absent,
				// no purchase date is set.
				s.setDataAcquisto(EngineDateUtils.intToDate(ss.getDataInizio()));
			}
			MisureSaldo misure = new MisureSaldo();
			valorizzaMisureSaldoOut(saldo, misure);
			s.setMisureSaldo(misure);

			// Each InfoAggiuntivaSE becomes an InfoAggiuntiva with the same key and value; a null
			// or empty source list leaves the Saldo properties unset.
			List<InfoAggiuntiva> lia = new ArrayList<InfoAggiuntiva>();
			List<InfoAggiuntivaSE> liase = ss.getProperties();
			if (liase != null) {
				Iterator iterator = liase.iterator();
				while(iterator.hasNext()) {
					InfoAggiuntivaSE iase = (InfoAggiuntivaSE) iterator.next();
					InfoAggiuntiva ia = new InfoAggiuntiva();
					ia.setKey(iase.getKey());
					ia.setValue(iase.getValue());
					lia.add(ia);
				}
				if (!lia.isEmpty())
					s.setProperties(lia);
			}

		return s;
	}
	

	/**
	 * After the superclass builds the picking response, adds the MIGLIORATIVA_ADERENZA parameter
	 * to the output portfolio of the passed responsePick. With no output portfolio, the superclass
	 * result is returned untouched.
	 */
	@Override
	public RispostaPicking valorizzaRispostaPicking(RispostaPicking responsePick, Richiesta51 richiesta)
			throws RiskEngineException {
		RispostaPicking r = super.valorizzaRispostaPicking(responsePick, richiesta);
		
		Portafoglio ptf = responsePick.getPtfOut();
		if(ptf == null)
			return r;
		
		if(ptf.getParam()== null)
			ptf.setParam(new ArrayList<Property>());
		
		ptf.getParam().add(new Property(MIGL_ADERENZA, String.valueOf(richiesta.getMigliorativaAderenzaInRisposta())));
		
		return r;
	}
	
	/**
	 * Splits on the SaldoSuitability separator with limit -1, so trailing empty fields are kept.
	 * Positions are 0 underlying, 1 aggregating entity, 2 rapporto, 3 banca, 4 filiale, 5
	 * sotto-rapporto and 6 tipo rapporto, and the internal code is always empty. The fields X, X,
	 * R give underlying X, rapporto R and no aggregate, because field 1 equals field 0. Null or
	 * empty input yields eight empty fields.
	 */
	@Override
	protected CodiceTitolo valorizzaCodiceTitolo(String codiceCompleto) {
		String codiceRapporto = "";
		String enteAggr = "";
		String codiceBanca = "";
		String codiceFiliale = "";
		String codiceSottoRapp = "";
		String codiceTipoRapp = "";
		if (codiceCompleto==null || codiceCompleto.length() == 0)
			return new CodiceTitolo("", "", "", "", "", "", "", "");
		String[] codici = codiceCompleto.split("\\" + new SaldoSuitability().getSeparatore(), -1);
		String sottostante = codici[0];
		if (codici.length >= 2) {
			if(!codici[1].equals(codici[0]))
				enteAggr = codici[1];
		}
		if (codici.length >= 3)
			codiceRapporto = codici[2];
		if (codici.length >= 4)
			codiceBanca = codici[3];
		if (codici.length >= 5)
			codiceFiliale = codici[4];
		if (codici.length >= 6)
			codiceSottoRapp = codici[5];
		if (codici.length >= 7)
			codiceTipoRapp = codici[6];
		return new CodiceTitolo(enteAggr, sottostante, "", codiceBanca, codiceFiliale, codiceRapporto, codiceSottoRapp, codiceTipoRapp);
	}

	@Override
	protected Saldo valorizzaSaldoPickingAssistito(TitoloMassimoAllocabile titoloMassimoAllocabile) {
		// Builds a temporary SaldoSuitability holding the full allocatable code and the maximum
		// ctv, then reuses valorizzaSaldoOut. A non-null ctv51 travels as a ctv51 property and
		// ends up among the Saldo properties as text, for example 1500.0.
		String codiceCompleto = titoloMassimoAllocabile.getCodice();
		SaldoSuitability saldoIsrTmp = new SaldoSuitability();
		saldoIsrTmp.setCodice(codiceCompleto);
		saldoIsrTmp.setCtv(titoloMassimoAllocabile.getCtvMassimo());
		Double ctv51 = titoloMassimoAllocabile.getCtv51();
		if(ctv51 != null){
			InfoAggiuntivaSE ia = new InfoAggiuntivaSE();
			ia.setKey("ctv51");
			ia.setValue(ctv51.toString());
			List<InfoAggiuntivaSE> l = saldoIsrTmp.getProperties();
			if(l==null){
				l = new ArrayList<InfoAggiuntivaSE>();
				saldoIsrTmp.setProperties(l);
			}
			l.add(ia);
		}
		return valorizzaSaldoOut(saldoIsrTmp);
	}

	/*
	 * L'adeguatezza dei rapporti vuole in risposta le modalità di controllo
	 */
	@Override
	public void valorizzaRispostaAdeguatezzaRapporti(ResponseAdeguatezzaRapporti risposta, Richiesta35 richiesta35) {
		risposta.setEsito(String.valueOf(richiesta35.getEsito()));
		risposta.setIdChiamante(richiesta35.getIdChiamante());
		risposta.setIdChiamata(richiesta35.getIdChiamata());

		List<ResultControllo> resultControlli = new ArrayList<ResultControllo>();
		// Unlike valorizzaRispostaAdeguatezza, these results use the superclass mapping, so their
		// descriptions are not truncated.
		for (RisultatoControlloCompleto r : richiesta35.getRisultatiControlli()) {
			ResultControllo resultControllo = super.valorizzaResultControllo(r);
			resultControlli.add(resultControllo);
		}
		ResultAdeguatezza risultato = new ResultAdeguatezza();
		risultato.setEsito(richiesta35.getEsito());
		risultato.setResultControlli(resultControlli);
		risposta.setRisultato(risultato);

		risposta.setAdeguatezzaRapporti(new ArrayList<ResultAdeguatezzaRapporto>());

		// One ResultAdeguatezzaRapporto is added per rapporto, in request order.
		for (Rapporto rapSE : richiesta35.getRapporti()) {
			risposta.getAdeguatezzaRapporti().add(valorizzaAdeguatezzaRapporto(risposta, rapSE));
		}


	}

	/**
	 * Maps one rapporto's esito, portfolio code and control results; the response argument is not
	 * read.
	 */
	private ResultAdeguatezzaRapporto valorizzaAdeguatezzaRapporto(
			ResponseAdeguatezzaRapporti risposta, Rapporto r) {
		CodeUtility.fakeParamsUsage(risposta);
		ResultAdeguatezzaRapporto rar = new ResultAdeguatezzaRapporto();
		List<ResultControllo> resultRapporto = new ArrayList<ResultControllo>();
		ResultControllo resultControllo;
		for (RisultatoControlloCompleto r1 : r.getRisultatiControlli()) {
			resultControllo = super.valorizzaResultControllo(r1);
			resultRapporto.add(resultControllo);
		}
		rar.setEsito(r.getEsito());
		rar.setResultControlli(resultRapporto);
		rar.setCodicePtf(r.getCodicePtf());
		return rar;
	}

	@Override
	public void valorizzaRispostaDiagnostici(RispostaDiagnosticiPtf rispostaDiagnosticiPtf, Richiesta42 richiesta42) {
		super.valorizzaRispostaDiagnostici(rispostaDiagnosticiPtf, richiesta42);

		// After the superclass fills the diagnostics, ESITO_ADERENZA is appended, with -1 when the
		// request has no aderenza esito.
		if(rispostaDiagnosticiPtf.getReturnMessage() == null)
			rispostaDiagnosticiPtf.setReturnMessage(new ArrayList<ResultMessage>());					

		
		rispostaDiagnosticiPtf.getReturnMessage().add(new ResultMessage("ESITO_ADERENZA", richiesta42.getEsitoAD()==null ? "-1" : String.valueOf(richiesta42.getEsitoAD())));

	}
	
//    - Codice Errore sarà solo numerico
//    - Nella tag Msg viene inserita la descrizione dell'errore
	@Override
	public void valorizzaErrorRisposta(Risposta risposta, String errorMessage, int codice) {
		// Marks the response KO with the current time and replaces any existing return messages
		// with a single one holding the truncated text and the code as a string.
		risposta.setEsito("KO");
		risposta.setDataElaborazione(Calendar.getInstance().getTime());
		List<ResultMessage> msgs = new ArrayList<ResultMessage>();
		ResultMessage rmsg = new ResultMessage();
		String errorMsg = troncaMsg(errorMessage);
		rmsg.setMsg(errorMsg);
		rmsg.setCode(String.valueOf(codice));
		msgs.add(rmsg);
		risposta.setReturnMessage(msgs);
		risposta.setIdChiamata(risposta.getIdChiamata());
	}

	/**
	 * Keeps text within MAX_MSG_SIZE, preferring a word boundary: longer text is cut to maxSize-1
	 * characters, then back to the last space in that prefix. With a limit of 10, hello big world
	 * (15 chars) is cut to hello big, whose last space at index 5 gives hello.
	 */
	private String troncaMsg(String errorMsg) {
		if(errorMsg == null)
			return null;
		
		int maxSize = PPEVariablesI.MAX_MSG_SIZE;
		if(errorMsg.length() <= maxSize)
			return errorMsg;
		String msgTroncato = errorMsg.substring(0, maxSize-1);
		int posUltimoSpazio = maxSize;
		for(int i = msgTroncato.length()-1;i>=0;i--) {
			String carattere = String.valueOf(msgTroncato.charAt(i));
			if(" ".equals(carattere)) {
				posUltimoSpazio = i;
				break;
			}
		}
		// No space found leaves posUltimoSpazio at maxSize, and a space at index 0 gives 0; in both
		// cases the hard cut of maxSize-1 characters is kept.
		if(posUltimoSpazio > 0 && posUltimoSpazio < msgTroncato.length() )
			msgTroncato = msgTroncato.substring(0, posUltimoSpazio);
		logger.debug("message truncated of " + (errorMsg.length()-msgTroncato.length()));
		logger.debug("Original message:"+errorMsg);
		return msgTroncato;
	}

	@Override
	public void valorizzaRispostaStrategia(RispostaStrategia rispostaStrategia, Richiesta60 richiesta60) {
		// Lets the superclass fill the strategy response, then truncates each strategy-family
		// description.
		super.valorizzaRispostaStrategia(rispostaStrategia, richiesta60);
		for(FamigliaStrategie famigliaStrategie : rispostaStrategia.getListaFamigliaStrategie()) {
			famigliaStrategie.setDescrizioneFamigliaStrategie(troncaMsg(famigliaStrategie.getDescrizioneFamigliaStrategie()));
		}
	}
}
