/*
 * Declares the operations that fill financial-engine reply objects from risk-engine requests or
 * raw messages, and ValorizzatoreResponse9 is one implementation. Each operation receives the
 * reply to fill plus its source, and most mutate the reply in place and return nothing. Many names
 * are overloaded by reply or request type, so the compile-time types of the arguments choose which
 * one runs. The picking variants may throw the checked RiskEngineException.
 */
package it.eltavan.financialengine;

import it.eltavan.paaengine.messaggio.Messaggio;

import java.util.List;
import java.util.Map;

import eltavan.financialEngine.model.impl.Portafoglio;
import eltavan.financialEngine.model.impl.PortafoglioTarget;
import eltavan.financialEngine.model.impl.ResponseAdeguatezzaAppropriatezzaPtf;
import eltavan.financialEngine.model.impl.ResponseAdeguatezzaPtf;
import eltavan.financialEngine.model.impl.ResponseAdeguatezzaRapporti;
import eltavan.financialEngine.model.impl.ResponseBeneficioPtf;
import eltavan.financialEngine.model.impl.ResponseRendimentiPtf;
import eltavan.financialEngine.model.impl.ResponseRischioMetaPtf;
import eltavan.financialEngine.model.impl.ResponseRischioPtf;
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
import eltavan.riskEngine.isr.model.Richiesta21;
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
import eltavan.riskEngine.suitabilityEngine.model.Richiesta31;
import eltavan.riskEngine.suitabilityEngine.model.Richiesta313;
import eltavan.riskEngine.suitabilityEngine.model.Richiesta314;
import eltavan.riskEngine.suitabilityEngineGP.model.Richiesta35;
import eltavan.utility.RiskEngineException;

public interface ValorizzatoreResponseI {

	// risposte per le ptf
	public void valorizzaRispostaAdeguatezza(ResponseAdeguatezzaPtf response, Richiesta31 richiesta);
	/**
	 * Three overloads share Richiesta21 and differ only in reply type: plain, meta and multilevel
	 * risk.
	 */
	public void valorizzaRisposta21(ResponseRischioPtf risposta, Richiesta21 richiesta21);
	public void valorizzaRisposta21(ResponseRischioMetaPtf risposta, Richiesta21 richiesta);	
	public void valorizzaRisposta21(RispostaRischioPortafoglioMultilivello risposta, Richiesta21 richiesta);

	/**
	 * Fills returns from a list of scenario names and string parameters instead of a request
	 * object.
	 */
	public void valorizzaRisposta22(ResponseRendimentiPtf risposta, List<String> scenari, Map<String, String> params);	
	
	/**
	 * The only operation that returns a new model object built from a message rather than filling
	 * a passed reply.
	 */
	public PortafoglioTarget valorizzaPtfMappatura(Messaggio msg);
	
	/**
	 * The model portfolio can be filled from a raw message or from Richiesta41;
	 * ValorizzatoreResponse9 overrides only the Richiesta41 form.
	 */
	public void valorizzaRispostaPtfModello(RispostaPtfModello rispostaPtfModello, Messaggio msg);
	public void valorizzaRispostaPtfModello(RispostaPtfModello rispostaPtfModello, Richiesta41 req41);
	
	/**
	 * Error fillers take the message text and a numeric code; the rischio overloads below mirror
	 * the three risk reply types of valorizzaRisposta21.
	 */
	public void valorizzaErrorRisposta(Risposta risposta, String errorMessage,int code);
	
	public void valorizzaErrorRispostaRischio(ResponseRischioPtf responseRischioPtf, String errorMessage,int code);
	public void valorizzaErrorRispostaRischio(ResponseRischioMetaPtf responseRischioMetaPtf, String errorMessage,int code);
	public void valorizzaErrorRispostaRischio(RispostaRischioPortafoglioMultilivello rispostaRischioPtf,String errorMessage, int code);
	
	public void valorizzaRispostaDiagnostici(RispostaDiagnosticiPtf rispostaDiagnosticiPtf, Richiesta42 richiesta);
	public void valorizzaRispostaDiagnosticiRischio(RispostaDiagnosticiRischioPtf rispostaDiagnosticiRischioPtf, Richiesta42 richiesta);

	public void valorizzaRispostaVerificaAderenzaSemplificata(RispostaVerificaAderenza rispostaVerificaAderenza, Richiesta44 richiesta);
	public void valorizzaRispostaVerificaAderenza(RispostaVerificaAderenza rispostaVerificaAderenza, Richiesta43 richiesta);

	/**
	 * Both Richiesta51 picking variants return the reply they were given and throw
	 * RiskEngineException, which callers must catch or declare.
	 */
	public RispostaPicking valorizzaRispostaPicking(RispostaPicking rispostaPicking, Richiesta51 richiesta51)throws RiskEngineException;
	public RispostaPickingAdeguatezza valorizzaRispostaPickingAdeguatezza(RispostaPickingAdeguatezza rispostaPicking, Richiesta51 richiesta51) throws RiskEngineException;
	
	public void valorizzaRispostaProdottiSostitutivi(RispostaSostituti rispostaSostituti, Richiesta53 richiesta);
	public void valorizzaRispostaPickingAssistito(RispostaPickingAssistito responsePicking, Richiesta54 richiesta);

	/**
	 * Also receives a portfolio already grouped by the caller.
	 */
	public void valorizzaRispostaPosizioniCritiche(RispostaPosizioniCritiche rispostaPosizioniCritiche, Richiesta55 richiesta,Portafoglio portafoglioRaggruppato);
	public void valorizzaRispostaStatisticheCER(RispostaStatisticheCER rispostaStatisticheCER, Messaggio msg);
	public void valorizzaRispostaStrategia(RispostaStrategia rispostaStrategia, Richiesta60 richiesta);
	public void valorizzaRispostaStrategiaEstesa(RispostaStrategiaEstesa rispostaStrategiaEstesa, Richiesta60 richiesta);
	
	public void valorizzaRispostaAdeguatezzaRapporti(ResponseAdeguatezzaRapporti response, Richiesta35 richiesta);
	
	/**
	 * valorizzaRispostaAdeguatezza has three overloads: Richiesta31 or Richiesta313 with
	 * ResponseAdeguatezzaPtf, and Richiesta313 with ResponseAdeguatezzaAppropriatezzaPtf, so
	 * resolution depends on both argument types.
	 */
	public void valorizzaRispostaAdeguatezza(ResponseAdeguatezzaAppropriatezzaPtf response, Richiesta313 richiesta);
	/**
	 * The 313 error variant takes any Risposta, while the 314 one requires a ResponseBeneficioPtf.
	 */
	public void valorizzaErrorRisposta313(Risposta risposta, String errorMessage, int code);
	public void valorizzaRispostaBeneficio(ResponseBeneficioPtf response, Richiesta314 richiesta);
	public void valorizzaErrorRisposta314(ResponseBeneficioPtf response, String errorMessage, int code);
	
	
	public void valorizzaRispostaAdeguatezza(ResponseAdeguatezzaPtf response, Richiesta313 richiesta313);
	
	/**
	 * Unlike the Richiesta51 form, this picking variant returns nothing but still throws
	 * RiskEngineException.
	 */
	public void valorizzaRispostaPicking(RispostaPicking rispostaPicking, Richiesta61 richiesta61) throws RiskEngineException;	

	/**
	 * Node statistics are filled from request parameters passed as a string map.
	 */
	public void valorizzaRispostaNodo(RispostaStatisticheNodo risposta, Map<String, String> requestMap);
	
	
	public void valorizzaRispostaSwitchOut(RispostaSwitchOut rispostaSwitch, Richiesta62 richiesta);
	
}
