/*
 * Translates financial-engine inputs (portfolios, picking parameters, advanced parameters and
 * MiFID indicators) into the suitability and picking request objects of the risk engine. Each
 * public valorizzaRichiesta method starts from a request built by the superclass or a fresh one.
 * It then adds caller and NDG keys, the execution regime, the intestatario and ordinante MiFID
 * profiles, the PAC flag and, for picking, the converted constraints. Positions become
 * SaldoSuitability views of the original amounts, the deltas and their sums through the overridden
 * valorizzaSaldo hooks, which all share valorizzaInfoComuniSaldo. For the 313 and 314 requests the
 * portfolio is first replayed with the day's operations and then the current ones, forcing
 * near-zero quantities to zero and flagging impossible results with the "300" key. The regime must
 * be set before valorizzaProfiliMifid and before the picking parameters, since both read it back
 * from the request.
 */
package it.eltavan.financialengine;

import it.eltavan.utility.NullLogger;
import it.eltavan.utility.engines.EngineDateUtils;
import it.eltavan.utility.engines.EngineUtils;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import eltavan.financialEngine.model.impl.IndicatoriMifid;
import eltavan.financialEngine.model.impl.InfoAggiuntiva;
import eltavan.financialEngine.model.impl.Item;
import eltavan.financialEngine.model.impl.ItemExtended12;
import eltavan.financialEngine.model.impl.Operazione;
import eltavan.financialEngine.model.impl.OperazioniGiornata;
import eltavan.financialEngine.model.impl.ParamMifid;
import eltavan.financialEngine.model.impl.ParamMifidAvanzati;
import eltavan.financialEngine.model.impl.ParametriAvanzati;
import eltavan.financialEngine.model.impl.ParametriPicking;
import eltavan.financialEngine.model.impl.Portafoglio;
import eltavan.financialEngine.model.impl.PortafoglioMultilivello;
import eltavan.financialEngine.model.impl.PropertiesBeneficio;
import eltavan.financialEngine.model.impl.Saldo;
import eltavan.financialEngine.model.impl.VerificaProdotto;
import eltavan.financialEngine.model.impl.Vincolo;
import eltavan.financialEngine.model.util.FEModelUtils;
import eltavan.riskEngine.isr.model.AggregazioneIsr;
import eltavan.riskEngine.isr.model.SaldoIsr;
import eltavan.riskEngine.ppe.model.ItemVincolo;
import eltavan.riskEngine.ppe.model.Richiesta43;
import eltavan.riskEngine.ppe.model.Richiesta51;
import eltavan.riskEngine.ppe.model.Richiesta53;
import eltavan.riskEngine.ppe.model.Richiesta54;
import eltavan.riskEngine.ppe.model.Richiesta55;
import eltavan.riskEngine.ppe.model.Richiesta56;
import eltavan.riskEngine.ppe.model.TitoloInEssereSostitutivi;
import eltavan.riskEngine.ppe.model.VincoloEsteso;
import eltavan.riskEngine.suitabilityEngine.configurazione.SEVariablesI;
import eltavan.riskEngine.suitabilityEngine.model.InfoAggiuntivaSE;
import eltavan.riskEngine.suitabilityEngine.model.ParametriMifid;
import eltavan.riskEngine.suitabilityEngine.model.Richiesta313;
import eltavan.riskEngine.suitabilityEngine.model.Richiesta314;
import eltavan.riskEngine.suitabilityEngine.model.RichiestaSuitability;
import eltavan.riskEngine.suitabilityEngine.model.RispostaConoscenza;
import eltavan.riskEngine.suitabilityEngine.model.SaldoSuitability;
import eltavan.riskEngine.suitabilityEngine.model.SaldoSuitabilityConverterI;
import eltavan.riskEngine.suitabilityEngine.model.governance.impl.ParametriCatalogo21;
import eltavan.riskEngine.suitabilityEngine.supplier.GestoreSuitability;
import eltavan.riskEngine.suitabilityEngine.supplier.cliente.ClienteFactory;
import eltavan.utility.RiskEngineException;

public class ValorizzatoreRequest21 extends ValorizzatoreRequest {
	/**
	 * Raw PAC-related property keys that valorizzaInfoComuniSaldo does not copy to the converted
	 * position; valorizzaInfoPac adds their parsed values under its own upper-case keys instead.
	 */
	private List<String> propertyToExclude = new ArrayList<String>();
	/**
	 * Keys under which estraiParametriAvanzati stores the NDG values in the request's additional
	 * info.
	 */
	public static final String NDG_ORDINANTE = "NDG_ORDINANTE";
	public static final String NDG_RAPP = "NDG_RAPP";
	public static final String NDG_INTESTATARIO = "NDG_INTESTATARIO";
	
	public ValorizzatoreRequest21()  {
		propertyToExclude.add("tipoSottoscrizione");
		propertyToExclude.add("controvaloreEseguito");
		propertyToExclude.add("controvalorePac");
		propertyToExclude.add("vitaResiduaPiano");
		propertyToExclude.add("primoVersamentoPiano");
		
	}
	
	/**
	 * Mirrors a multi-level portfolio into an ISR aggregation tree by recursion. Each child
	 * aggregation gets a fresh AggregazioneIsr, attached to the parent before it is filled. Every
	 * position is converted with the sum view, so its amount is ctv plus ctvDelta.
	 */
	@Override
	protected void valorizzaPtfRischioIsr(AggregazioneIsr ptfRischio, PortafoglioMultilivello metaPtfIn)
			throws RiskEngineException {
		ptfRischio.setDescrizione(metaPtfIn.getDescrizione());
		if (!metaPtfIn.getAggregazioni().isEmpty()) {
			for (PortafoglioMultilivello metaPtf : metaPtfIn.getAggregazioni()) {
				AggregazioneIsr aggrIsr = new AggregazioneIsr();
				ptfRischio.add(aggrIsr);
				valorizzaPtfRischioIsr(aggrIsr, metaPtf);
			}
		}
		
		if (!metaPtfIn.getSaldi().isEmpty()) {
			for (Saldo saldo : metaPtfIn.getSaldi()) {
				SaldoIsr saldoIsr = valorizzaSaldoSomma(saldo);
				ptfRischio.add(saldoIsr);
			}
		}
				
	}
	
	/**
	 * Same request as the superclass builds, with the picking constraints replaced by those from
	 * valorizzaVincoli, where ISIN items carry the full suitability code.
	 */
	@Override
	public Richiesta43 valorizzaRichiesta43(ParametriPicking paramPicking, Portafoglio ptf1, Portafoglio ptf2,
			String flagBisogni) throws RiskEngineException {
		Richiesta43 richiesta43 = super.valorizzaRichiesta43(paramPicking, ptf1, ptf2, flagBisogni);
		richiesta43.setVincoli(valorizzaVincoli(paramPicking.getVincoli()));
		return richiesta43;
	}

	/**
	 * Builds the 51 request on top of the superclass result. PAC starts at "0", and
	 * valorizzaRichiestaPac raises it to "1" when a position qualifies. The regime must be
	 * extracted before the MiFID profiles, because valorizzaProfiliMifid reads it to decide on
	 * re-profiling checks.
	 */
	@Override
	public Richiesta51 valorizzaRichiesta513(Portafoglio ptf, ParametriPicking param,
			ParametriAvanzati paramAv, ParamMifidAvanzati mifid) throws RiskEngineException {
		Richiesta51 richiesta51 = super.valorizzaRichiesta513(ptf, param, paramAv, mifid);
		richiesta51.getInfoAggiuntive().put("PAC", "0");
		for (Object s : richiesta51.getPtfInEssere().getSaldi()) {
			SaldoSuitability ss = (SaldoSuitability) s;
			valorizzaRichiestaPac(richiesta51, ss);
		}
		/*
		 * 	se non arriva il tipo aderenza impostiamo il default ADBS
		 */
		richiesta51.setTipoAderenza("ADBS");
		// An explicit, non-empty adherence code replaces the ADBS default; null or "" keeps ADBS.
		if (param.getCodiceTipoAderenza() != null && !"".equals(param.getCodiceTipoAderenza())) {
			richiesta51.setTipoAderenza(param.getCodiceTipoAderenza());
		}
		estraiParametriAvanzati(richiesta51, paramAv);
		estraiRegimeEsecuzione(richiesta51, paramAv);
		valorizzaProfiliMifid(richiesta51, mifid, paramAv, param);
		// The original, delta and total portfolios are the in-essere views already built by the
		// superclass, exposed again under the generic names.
		richiesta51.setPtfOriginale(richiesta51.getPtfInEssere());
		richiesta51.setPtfDelta(richiesta51.getPtfInEssereDelta());
		richiesta51.setPtf(richiesta51.getPtfInEssereSomma());
		boolean riprofilatureAttive = checkRiprofilature(paramAv);
		richiesta51.setAttRipr(riprofilatureAttive);
		
		richiesta51.setApplicaTrasformazionePtf(true);
		
		return richiesta51;
	}

	/**
	 * Delegates to the two-argument superclass builder, so paramAv and mifid only enter through
	 * the extraction steps below.
	 */
	@Override
	public Richiesta53 valorizzaRichiesta533(Portafoglio ptf, ParametriPicking param, ParametriAvanzati paramAv,
			ParamMifidAvanzati mifid) throws RiskEngineException {
		Richiesta53 richiesta53 = super.valorizzaRichiesta53(ptf, param);
		estraiParametriAvanzati(richiesta53, paramAv);
		estraiRegimeEsecuzione(richiesta53, paramAv);		
		valorizzaProfiliMifid(richiesta53, mifid, paramAv, param);
		// Runs after valorizzaProfiliMifid because that call replaces parametriMifid; a bank code
		// set earlier would be lost.
		richiesta53.getParametriMifid().setCodiceBanca(param.getCodiceBanca());
		return richiesta53;
	}


	/**
	 * Builds the 54 picking request. Unlike the 51 request, the total view is rebuilt from the
	 * input portfolio by valorizzaPtfSommaSenzaNaN rather than taken from the request.
	 * Appropriateness and the picking parameters both depend on the regime set by
	 * estraiRegimeEsecuzione, so they must follow it.
	 */
	@Override
	public Richiesta54 valorizzaRichiesta543(Portafoglio ptfSelezionato, ParametriPicking paramPicking, ParametriAvanzati parametriAv, ParamMifidAvanzati mifid, Item[] listaTitoliSelezionabili) throws RiskEngineException {
		Richiesta54 richiesta54 = super.valorizzaRichiesta543(ptfSelezionato, paramPicking, parametriAv, mifid, listaTitoliSelezionabili);
		richiesta54.setVincoli(valorizzaVincoli(paramPicking.getVincoli()));
		richiesta54.getInfoAggiuntive().put("PAC", "0");
		for (Object s : richiesta54.getPortafoglioSelezionato().getSaldi()) {
			SaldoSuitability ss = (SaldoSuitability) s;
			valorizzaRichiestaPac(richiesta54, ss);
		}
		richiesta54.setPtfOriginale(richiesta54.getPortafoglioSelezionato());
		richiesta54.setPtfDelta(richiesta54.getPortafoglioSelezionatoDelta());
		richiesta54.setPtf(valorizzaPtfSommaSenzaNaN(ptfSelezionato));
		estraiParametriAvanzati(richiesta54, parametriAv);
		estraiRegimeEsecuzione(richiesta54, parametriAv);
		// Regime "1" also switches on appropriateness here; estraiRegimeEsecuzione has already set
		// checkAppropriatezza for the same value.
		if (richiesta54.getRegimeEsecuzione().equals("1")) {
			richiesta54.setAppropriatezza(true);
		}
		valorizzaProfiliMifid(richiesta54, mifid, parametriAv, paramPicking);
		// Must follow estraiRegimeEsecuzione, since the regime becomes the picking control value.
		estraiParametriAvanzatiPicking(richiesta54, paramPicking);
		
		boolean riprofilatureAttive = checkRiprofilature(parametriAv);
		richiesta54.setAttRipr(riprofilatureAttive);
		
		richiesta54.setApplicaTrasformazionePtf(true);
		
		
		return richiesta54;
	}


	/**
	 * The 56 request is the complete 54 request wrapped, so any change to valorizzaRichiesta543
	 * applies here too.
	 */
	@Override
	public Richiesta56 valorizzaRichiesta563(Portafoglio ptfSelezionato, ParametriPicking paramPicking,
			ParametriAvanzati parametriAv, ParamMifidAvanzati mifid, Item[] listaTitoliSelezionabili)
			throws RiskEngineException {
		return new Richiesta56(valorizzaRichiesta543(ptfSelezionato, paramPicking, parametriAv, mifid, listaTitoliSelezionabili));
	}

	/**
	 * Filled like the 51 request (PAC flag, ADBS default, parameters, regime, profiles), but
	 * without the original, delta and total portfolio names or the re-profiling attribute.
	 */
	@Override
	public Richiesta55 valorizzaRichiesta553(Portafoglio ptf, ParametriPicking param, ParametriAvanzati paramAv,
			ParamMifidAvanzati mifid) throws RiskEngineException {
		Richiesta55 richiesta55 = super.valorizzaRichiesta55(ptf, param);			
		richiesta55.getInfoAggiuntive().put("PAC", "0");
		for (Object s : richiesta55.getPtfInEssere().getSaldi()) {
			SaldoSuitability ss = (SaldoSuitability) s;
			valorizzaRichiestaPac(richiesta55, ss);
		}
		/*
		 * 	se non arriva il tipo aderenza impostiamo il default ADBS
		 */
		richiesta55.setTipoAderenza("ADBS");
		if (param.getCodiceTipoAderenza() != null && !"".equals(param.getCodiceTipoAderenza())) {
			richiesta55.setTipoAderenza(param.getCodiceTipoAderenza());
		}

		estraiParametriAvanzati(richiesta55, paramAv);
		estraiRegimeEsecuzione(richiesta55, paramAv);		
		valorizzaProfiliMifid(richiesta55, mifid, paramAv, param);
				
		return richiesta55;
	}


	/**
	 * Uses a fresh request and the shared private filler, which replays the day's and the current
	 * operations on the portfolio before converting it.
	 */
	@Override
	public Richiesta313 valorizzaRichiesta313(ParametriAvanzati parametri, ParamMifidAvanzati mifid, Portafoglio portafoglio, OperazioniGiornata operazioniGiornata, List<Operazione> operazioniCorrenti) throws RiskEngineException {
		Richiesta313 richiesta313 = new Richiesta313();		
		
		valorizzaRichiesta313(parametri, mifid, portafoglio, operazioniGiornata, operazioniCorrenti, richiesta313);
		return richiesta313;
	}


	/**
	 * Filled like the 313 request. The benefit properties are then copied into the additional
	 * info, so a key with the same name as one set by the shared filler, such as PAC or
	 * INTERNO_OP, overwrites it.
	 */
	@Override
	public Richiesta314 valorizzaRichiesta314(ParametriAvanzati parametri, ParamMifidAvanzati mifid,
			Portafoglio portafoglio, OperazioniGiornata operazioniGiornata, List<Operazione> operazioniCorrenti,
			PropertiesBeneficio propertiesBeneficio)
					throws RiskEngineException {
		Richiesta314 richiesta314 = new Richiesta314();		
		
		valorizzaRichiesta313(parametri, mifid, portafoglio, operazioniGiornata, operazioniCorrenti, richiesta314);
		if (propertiesBeneficio != null && !propertiesBeneficio.getProperties().isEmpty()) {
			for (InfoAggiuntiva ia : propertiesBeneficio.getProperties()) {
				richiesta314.getInfoAggiuntive().put(ia.getKey(), ia.getValue());
			}
		}
		return richiesta314;
	}


	/**
	 * Sets the request PAC flag to "1" when the position is PAC and is not a policy plan. An
	 * unparsable amount is logged at debug and treated as missing, and a missing amount rules out
	 * the policy case.
	 */
	private void valorizzaRichiestaPac(RichiestaSuitability richiesta, SaldoSuitability saldoOrig) {
		Double ctvEs = null;
		try {
			ctvEs = saldoOrig.getPropertyAsDouble("CTV_ESEGUITO");
		} catch(NumberFormatException e) {
			NullLogger.getLogger("").debug(null, e);
		}
		Integer vitaResidua = null;
		try {
			vitaResidua = saldoOrig.getPropertyAsInteger("VITA_RESIDUA_PIANO");
		} catch(NumberFormatException e) {
			NullLogger.getLogger("").debug(null, e);
		}
		
		// A policy plan has executed value and residual life both at -1. The executed value is
		// compared after truncation to int, so -1.0 and -1.5 both match, while -0.5 truncates to 0
		// and does not.
		boolean pacPolizza = 
				ctvEs != null && vitaResidua != null &&
				"-1".equals(String.valueOf(ctvEs.intValue())) && "-1".equals(String.valueOf(vitaResidua));
		if (saldoOrig.isPac() && !pacPolizza) {			
			
			richiesta.getInfoAggiuntive().put("PAC", "1");
		
		}		
	}

	/**
	 * Builds a 313 request from the portfolio as given, with no operations replayed; deltas come
	 * from the positions themselves. No picking parameters are passed, so the MiFID profiles carry
	 * no service.
	 */
	@Override
	public Richiesta313 valorizzaRichiesta315(ParamMifid param, ParametriAvanzati paramAv, ParamMifidAvanzati mifid, Portafoglio portafoglio) throws RiskEngineException {
		Richiesta313 richiesta315 = new Richiesta313();
		richiesta315.setApplicaTrasformazionePtf(true);
		estraiParametriAvanzati(richiesta315, paramAv);
		estraiRegimeEsecuzione(richiesta315, paramAv);
		valorizzaProfiliMifid(richiesta315, mifid, paramAv, null);
		richiesta315.getInfoAggiuntive().put("PAC", "0");
		// Each position yields three views added together: original amounts, deltas and their sum.
		for (Saldo saldo : portafoglio.getSaldi()) {
			SaldoSuitability saldoOrig = (SaldoSuitability) valorizzaSaldo(saldo);
			SaldoSuitability saldoDelta = (SaldoSuitability) valorizzaSaldoDelta(saldo);
			SaldoSuitability saldoSomma = (SaldoSuitability) valorizzaSaldoSomma(saldo);
			richiesta315.addTitolo(saldoOrig, saldoDelta, saldoSomma);
			valorizzaRichiestaPac(richiesta315, saldoOrig);
		}
		//se ha solo un'operazione ed è un titolo della famiglia della GP setta primaOperazioneCorrente a true e setta
		// il cod. interno
		SaldoSuitability unicaOperazione = null;
		// Counts delta positions with a positive value, that is purchases; sales and untouched
		// positions are ignored. With deltas 0, 500 and -200 only the 500 position counts, so it
		// becomes the single operation.
		int numeroOperazioni = 0;
		for (eltavan.riskEngine.var.dataObject.Saldo s : richiesta315.getPtfDelta().getSaldi()) {
			SaldoSuitability ss = (SaldoSuitability) s;
			if (ss.getCtv() > 0) {
				numeroOperazioni++;
				unicaOperazione = ss;
			}
		}
		// Only with exactly one purchase are its internal and relationship codes published and the
		// catalogue checked for the GP family.
		if (numeroOperazioni == 1 && unicaOperazione != null) {
			// set cod interno dell'unica opeerazione
			richiesta315.getInfoAggiuntive().put("INTERNO_OP", unicaOperazione.getSecondoCodice());
			richiesta315.getInfoAggiuntive().put("RAPPORTO_OP", unicaOperazione.getSestoCodice());
			// controllo se ho settare la primaOperazioneCorrenteGP a true
			String codInternoOperazione = unicaOperazione.getSecondoCodice();
			ParametriCatalogo21 pcOP = (ParametriCatalogo21) GestoreSuitability.getInstance().getParametroCatalogo(codInternoOperazione);
			if (pcOP != null && pcOP.isFamigliaGP()) {
				richiesta315.setPrimaOperazioneCorrenteGP(true);
			}
		}
		
		
		return richiesta315;
	}

	/**
	 * When the input's tipoSottoscrizione property is "0", marks the input position as PAC and
	 * adds PAC data to the converted one. Each of the four plan values is copied under an
	 * upper-case key only when present and numeric; a value that fails to parse is logged at debug
	 * and skipped.
	 */
	private void valorizzaInfoPac(SaldoSuitability saldoOut, Saldo saldoIn) {
		boolean pac = "0".equals(saldoIn.getProperty("tipoSottoscrizione"));
		if (pac) {
			// Changes the caller's Saldo, so later conversions of the same position see it as PAC.
			saldoIn.setPac(true);
			Double ctvEs = null;
			Double primoVersamentoPiano = null;
			Double ctvPac = null;
			Integer vitaResidua = null;
			if (saldoIn.getProperty("controvalorePac") != null) {
				try {
					ctvPac = Double.parseDouble(saldoIn.getProperty("controvalorePac"));
				} catch(NumberFormatException e) {
					NullLogger.getLogger("").debug(null, e);
				}
			} 
			if (saldoIn.getProperty("primoVersamentoPiano") != null) {
				try {
					primoVersamentoPiano = Double.parseDouble(saldoIn.getProperty("primoVersamentoPiano"));
				} catch(NumberFormatException e) {
					NullLogger.getLogger("").debug(null, e);
				}
			}
			if (saldoIn.getProperty("controvaloreEseguito") != null) {
				try {
					ctvEs = Double.parseDouble(saldoIn.getProperty("controvaloreEseguito"));
				} catch(NumberFormatException e) {
					NullLogger.getLogger("").debug(null, e);
				}
			}
			if (saldoIn.getProperty("vitaResiduaPiano") != null) {
				try {
					vitaResidua = Integer.parseInt(saldoIn.getProperty("vitaResiduaPiano"));
				} catch(NumberFormatException e) {
					NullLogger.getLogger("").debug(null, e);
				}
			} 
			saldoOut.getProperties().add(new InfoAggiuntivaSE("PAC", "1"));
			if (ctvEs != null) {
				saldoOut.getProperties().add(new InfoAggiuntivaSE("CTV_ESEGUITO", String.valueOf(ctvEs.doubleValue())));	
			}
			if (ctvPac != null) {
				saldoOut.getProperties().add(new InfoAggiuntivaSE("CTV_PAC", String.valueOf(ctvPac.doubleValue())));	
			}
			if (primoVersamentoPiano != null) {
				saldoOut.getProperties().add(new InfoAggiuntivaSE("PRIMO_VERSAMENTO_PIANO", String.valueOf(primoVersamentoPiano.doubleValue())));						
			}
			if (vitaResidua != null) {
				saldoOut.getProperties().add(new InfoAggiuntivaSE("VITA_RESIDUA_PIANO", String.valueOf(vitaResidua.intValue())));	
			}					
		}
	}
	

	/**
	 * Reads REGIME_ESECUZIONE from the advanced properties; the key match ignores case and the
	 * first match wins. "1" also enables the appropriateness check, "2" forces an OK result, and
	 * any other value, a missing key or null properties give "0".
	 */
	private void estraiRegimeEsecuzione(RichiestaSuitability richiesta, ParametriAvanzati parametriAv) {
		String regimeEsecuzione = "";
		if (parametriAv.getProperties() != null) {
			for (InfoAggiuntiva info : parametriAv.getProperties()) {
				if ("REGIME_ESECUZIONE".equalsIgnoreCase(info.getKey())) {
					regimeEsecuzione = info.getValue();
					break;
				}
			}
		}
		if ("1".equalsIgnoreCase(regimeEsecuzione)) {
			richiesta.setRegimeEsecuzione("1");
			richiesta.setCheckAppropriatezza(true);
		} else if ("2".equalsIgnoreCase(regimeEsecuzione)) {
			richiesta.setRegimeEsecuzione("2");
			richiesta.setForceOK(true);
		} else {
			richiesta.setRegimeEsecuzione("0");
		}			
	}
	
	/**
	 * Fills the intestatario and ordinante profiles. The re-profiling check is set only in regime
	 * "0" with re-profiling enabled. Old profiles are added only when both alternative lists are
	 * non-empty, and just their first entries are used. The regime is read back from the request,
	 * so it must be set before this call.
	 */
	private void valorizzaProfiliMifid(RichiestaSuitability richiesta, ParamMifidAvanzati mifid, ParametriAvanzati paramAv, ParametriPicking parametriPicking) {
		richiesta.setParametriMifid(valorizzaParametriMifid(mifid.getMifidIntestatario(), paramAv, parametriPicking));
		richiesta.setParametriMifidOrdinante(valorizzaParametriMifid(mifid.getMifidOrdinante(), paramAv, parametriPicking));
		
		boolean attivaRiprofilatura = checkRiprofilature(paramAv);
		boolean regimeAdeguatezza = "0".equalsIgnoreCase(richiesta.getRegimeEsecuzione());
		boolean mifidOldPresenti = mifid.getMifidIntestatariAlternativi() != null && !mifid.getMifidIntestatariAlternativi().isEmpty()
				&& mifid.getMifidOrdinantiAlternativi() != null && !mifid.getMifidOrdinantiAlternativi().isEmpty();		
		if (regimeAdeguatezza && attivaRiprofilatura) {
			richiesta.setCheckRiprofilature(true);
			if (mifidOldPresenti) {
				IndicatoriMifid indicatoreMifidOld = mifid.getMifidIntestatariAlternativi().get(0);
				IndicatoriMifid indicatoreOrdinanteOld = mifid.getMifidOrdinantiAlternativi().get(0);
				richiesta.setParametriMifidOld(valorizzaParametriMifid(indicatoreMifidOld, paramAv, parametriPicking));
				richiesta.setParametriMifidOrdinanteOld(valorizzaParametriMifid(indicatoreOrdinanteOld, paramAv, parametriPicking));
			}
		}
	}
	
	/**
	 * True only for a control value of exactly 1; null or any other number means re-profiling is
	 * off.
	 */
	private boolean checkRiprofilature(ParametriAvanzati parametri) {
		return parametri.getControlloRiprofilature() != null && parametri.getControlloRiprofilature().intValue() == 1;
	}
	
	/**
	 * Copies only the investable amount from the input picking parameters; the control field takes
	 * the request's regime, so the regime must be set first.
	 */
	private void estraiParametriAvanzatiPicking(Richiesta54 richiesta54, ParametriPicking parametri) {
		eltavan.riskEngine.ppe.model.ParametriPicking p = new eltavan.riskEngine.ppe.model.ParametriPicking();
		p.setImportoInvestibile(parametri.getImportoInvestibile());
		p.setControllo(richiesta54.getRegimeEsecuzione());
		richiesta54.setParametriPicking(p);
		
	}	
	
	
	
	/**
	 * Fills a 313-family request from operations. The regime and the INTERNO_OP and RAPPORTO_OP
	 * keys come from the first current operation only. The MiFID profiles use the two-argument
	 * builder, so no service is set. Positions are built from the portfolio after updatePtf has
	 * applied the operations.
	 */
	private void valorizzaRichiesta313(ParametriAvanzati parametri, ParamMifidAvanzati mifid, Portafoglio portafoglio, OperazioniGiornata operazioniGiornata, List<Operazione> operazioniCorrenti, Richiesta313 richiesta) throws RiskEngineException {
		richiesta.setApplicaTrasformazionePtf(true);
		estraiParametriAvanzati(richiesta, parametri);
		richiesta.setParametriMifid(valorizzaParametriMifid(mifid.getMifidIntestatario(), parametri));
		richiesta.setParametriMifidOrdinante(valorizzaParametriMifid(mifid.getMifidOrdinante(), parametri));

		// Both flags start true and are cleared by any purchase or by any operation whose regime
		// is not "2". Example: two sales with regimes "2" and "1" leave soloVendite true and
		// executionOnly false, which still forces an OK result. With no current operations both
		// are false.
		boolean soloVendite = true;
		boolean executionOnly = true;
		if (operazioniCorrenti == null || operazioniCorrenti.isEmpty()) {
			soloVendite = false;
			executionOnly = false;
		}
		// estraggo i dati aggiuntivi dalla prima operazione corrente
		if (operazioniCorrenti != null && !operazioniCorrenti.isEmpty()) {
			Operazione primaOperazione = operazioniCorrenti.get(0);
			if (primaOperazione != null) {
				richiesta.setRegimeEsecuzione(primaOperazione.getRegimeEsecuzione());
				richiesta.getInfoAggiuntive().put("INTERNO_OP", primaOperazione.getSaldo().getCodInterno());
				richiesta.getInfoAggiuntive().put("RAPPORTO_OP", primaOperazione.getSaldo().getCodiceRapporto());
				if ("1".equals(primaOperazione.getRegimeEsecuzione())) {
					richiesta.setCheckAppropriatezza(true);
				}
			}
			for (int i = 0; i < operazioniCorrenti.size(); i++) {
				Operazione operazioneCorrente = operazioniCorrenti.get(i);
				// soloVendite deve essere true solo se tutte le operazioni sono vendite
				if ("ACQUISTO".equalsIgnoreCase(operazioneCorrente.getTipoOperazione())) {
					soloVendite = false;
				}
				// executionOnly deve essere true solo se tutte le operazioni sono execution only
				if (!"2".equals(operazioneCorrente.getRegimeEsecuzione())) {
					executionOnly = false;
				}
			}			
		}
		
		// When no current operation has set the regime, regimeAdeguatezza depends on the request's
		// initial value; if that is null, no re-profiling check is set even though the regime
		// later defaults to "0".
		boolean attivaRiprofilatura = checkRiprofilature(parametri);
		boolean regimeAdeguatezza = "0".equalsIgnoreCase(richiesta.getRegimeEsecuzione());
		boolean mifidOldPresenti = mifid.getMifidIntestatariAlternativi() != null && mifid.getMifidIntestatariAlternativi().size() > 0
				&& mifid.getMifidOrdinantiAlternativi() != null && mifid.getMifidOrdinantiAlternativi().size() > 0;
		if (regimeAdeguatezza && attivaRiprofilatura) {
			richiesta.setCheckRiprofilature(true);
			if (mifidOldPresenti) {
				IndicatoriMifid indicatoreMifidOld = mifid.getMifidIntestatariAlternativi().get(0);
				IndicatoriMifid indicatoreOrdinanteOld = mifid.getMifidOrdinantiAlternativi().get(0);
				richiesta.setParametriMifidOld(valorizzaParametriMifid(indicatoreMifidOld, parametri));
				richiesta.setParametriMifidOrdinanteOld(valorizzaParametriMifid(indicatoreOrdinanteOld, parametri));
			}
		}
		
		// updatePtf resets PAC to "0" and may raise it to "1" from a current PAC operation.
		Portafoglio ptfConOperazioni = updatePtf(richiesta, portafoglio, operazioniGiornata, operazioniCorrenti, null);
		for (Saldo saldo : ptfConOperazioni.getSaldi()) {
			SaldoSuitability saldoOrig = (SaldoSuitability) valorizzaSaldo(saldo);
			SaldoSuitability saldoDelta = (SaldoSuitability) valorizzaSaldoDelta(saldo);
			SaldoSuitability saldoSomma = (SaldoSuitability) valorizzaSaldoSomma(saldo);
			richiesta.addTitolo(saldoOrig, saldoDelta, saldoSomma);
		}
		if (soloVendite || executionOnly) {
			richiesta.setForceOK(true);
		}
		// Only applies when there was no first operation or it carried no regime.
		if (richiesta.getRegimeEsecuzione() == null){
			richiesta.setRegimeEsecuzione("0");
		} 
	}
	/**
	 * Replays operations on a copy of the position list. The day's operations, in sorted order,
	 * change original amounts; verification items add NaN-delta positions; current operations then
	 * change deltas. The list is new, but the Saldo objects in it are the caller's, so updates to
	 * existing positions also change the input portfolio.
	 */
	protected Portafoglio updatePtf(RichiestaSuitability richiesta, Portafoglio portafoglio, OperazioniGiornata operazioniGiornata, List<Operazione> operazioniCorrenti, VerificaProdotto verificaProdotto) {
		Portafoglio ptfConOperazioni = new Portafoglio();
		ptfConOperazioni.setSaldi(new ArrayList<Saldo>(portafoglio.getSaldi()));
		
		if (operazioniGiornata != null) {
			// Sorts the array returned by getOperazioni in place with OperazioniComparator, so
			// replay order follows that comparator rather than the input order.
			Arrays.sort(operazioniGiornata.getOperazioni(), new OperazioniComparator());
			for (Operazione op : operazioniGiornata.getOperazioni()) {
				aggiungiOperazionePtfOld(richiesta, ptfConOperazioni, op);								
			}			
		}
		
		if (verificaProdotto != null) {
			for (ItemExtended12 vp : verificaProdotto.getVerificaProdotto()) {
				aggiungiOperazioneVerifica(ptfConOperazioni, vp);						
			}			
		}
		
		// Reset before current operations, so only a current PAC operation that is not a policy
		// plan can set it to "1".
		richiesta.getInfoAggiuntive().put("PAC", "0");
		if (operazioniCorrenti != null) {
			for (Operazione operazioneCorrente : operazioniCorrenti) {
				aggiungiOpCorrente(richiesta, operazioneCorrente, ptfConOperazioni);			}
		}
		return ptfConOperazioni;
	}	
	/**
	 * Applies one current operation to the deltas of the matching position: a purchase adds to
	 * ctvDelta and qtaDelta, a sale subtracts. A result that leaves the quantity near zero sets
	 * the deltas to cancel the original amounts, and an impossible result puts "300" in the
	 * additional info. Null operations and other operation types leave the portfolio unchanged.
	 */
	private void aggiungiOpCorrente(RichiestaSuitability richiesta, Operazione operazioneCorrente,
			Portafoglio ptfConOperazioni) {
		if (operazioneCorrente == null) {
			return;
		}
		Saldo saldoOp = operazioneCorrente.getSaldo();
		boolean pac = "0".equalsIgnoreCase(operazioneCorrente.getTipoSottoscrizione());
		Double ctvEs = operazioneCorrente.getControvaloreEseguito();
		Integer vitaResidua = operazioneCorrente.getVitaResiduaPiano();
		boolean pacPolizza = pac && ctvEs != null && vitaResidua != null &&
				"-1".equals(String.valueOf(ctvEs.intValue())) && "-1".equals(String.valueOf(vitaResidua));
		// Set before the lookup because getSaldo also matches the PAC flag, so a PAC purchase
		// never merges into a non-PAC position of the same security.
		saldoOp.setPac(pac);
		Saldo sEsistente = getSaldo(ptfConOperazioni.getSaldi(), saldoOp); 

		if ("ACQUISTO".equals(operazioneCorrente.getTipoOperazione())) {
			if (sEsistente != null) {
				BigDecimal ctvDelta = BigDecimal.valueOf(sEsistente.getCtvDelta() + saldoOp.getCtv());
				BigDecimal qtaDelta =  BigDecimal.valueOf(sEsistente.getQtaDelta() + saldoOp.getQta());
				sEsistente.setCtvDelta(ctvDelta.doubleValue());
				sEsistente.setQtaDelta(qtaDelta.doubleValue());	
				// Checked only when both the held and the operation quantity are non-zero. The
				// test uses the original quantity plus the operation, ignoring deltas left by
				// earlier operations.
				if (!EngineUtils.areEqual(sEsistente.getQta(), 0) && !EngineUtils.areEqual(saldoOp.getQta(), 0)) {
					boolean isQtaNearZero = isQtaNearZero(sEsistente.getQta(), saldoOp.getQta());
					boolean forceErrore300 = forceErrore300(sEsistente.getQta(), saldoOp.getQta(), sEsistente.getCtv(), saldoOp.getCtv(), isQtaNearZero);
					if (forceErrore300) {
						richiesta.getInfoAggiuntive().put("300", "300");
					} else if (isQtaNearZero) {
						logger.error("_EXTRA_"+richiesta.getIdChiamata()+"Forza ctv e qta a 0 per il titolo "+saldoOp.getCodInterno());
						sEsistente.setCtvDelta(-sEsistente.getCtv());
						sEsistente.setQtaDelta(-sEsistente.getQta());
					}			
				}
				aggiornaInfoPac(richiesta, operazioneCorrente, sEsistente, pac, pacPolizza);
			} else {
				// A purchase of a security not yet held becomes a pure delta: ctv 500 and qta 10
				// turn into ctv 0, ctvDelta 500, qta 0 and qtaDelta 10.
				saldoOp.setCtvDelta(saldoOp.getCtv());
				saldoOp.setCtv(0);
				saldoOp.setQtaDelta(saldoOp.getQta());
				saldoOp.setQta(0);
				aggiornaInfoPac(richiesta, operazioneCorrente, saldoOp, pac, pacPolizza);
				ptfConOperazioni.getSaldi().add(saldoOp);
			}					
		} else if ("VENDITA".equals(operazioneCorrente.getTipoOperazione())) {
			// Selling a security not held adds the operation's own Saldo, not a copy, with
			// negative deltas and zero original amounts, tagged SALDO_FITTIZIO.
			if (sEsistente == null) {
				Saldo saldoFittizio = saldoOp;
				saldoFittizio.setCtvDelta(-saldoFittizio.getCtv());
				saldoFittizio.setCtv(0);
				saldoFittizio.setQtaDelta(-saldoFittizio.getQta());
				saldoFittizio.setQta(0);
				addProperties(saldoFittizio, "SALDO_FITTIZIO", "1");
				ptfConOperazioni.getSaldi().add(saldoFittizio);					
			} else {
				BigDecimal ctvDelta = BigDecimal.valueOf(sEsistente.getCtvDelta() - saldoOp.getCtv());
				BigDecimal qtaDelta = BigDecimal.valueOf(sEsistente.getQtaDelta() - saldoOp.getQta());
				sEsistente.setCtvDelta(ctvDelta.doubleValue());
				sEsistente.setQtaDelta(qtaDelta.doubleValue());
				// Sale quantities are passed negated. Example: an original quantity 100 and a sale
				// of 100 sum to 0; when isQtaNearZero accepts it, the deltas become -ctv and -qta
				// so the total is zero. A sale of 150 gives -50 instead, which forceErrore300
				// flags when it is below -EXT_INF.
				if (!EngineUtils.areEqual(sEsistente.getQta(), 0) && !EngineUtils.areEqual(saldoOp.getQta(), 0)) {
					boolean isQtaNearZero = isQtaNearZero(sEsistente.getQta(), -saldoOp.getQta());
					boolean forceErrore300 = forceErrore300(sEsistente.getQta(), -saldoOp.getQta(), sEsistente.getCtv(), -saldoOp.getCtv(), isQtaNearZero);
					if (forceErrore300) {
						richiesta.getInfoAggiuntive().put("300", "300");
					} else if (isQtaNearZero) {
						logger.error("_EXTRA_"+richiesta.getIdChiamata()+"Forza ctv e qta a 0 per il titolo "+saldoOp.getCodInterno());
						sEsistente.setCtvDelta(-sEsistente.getCtv());
						sEsistente.setQtaDelta(-sEsistente.getQta());
					}	
				}
			}					
		}
	}
	/**
	 * Creates the property list when it is null before appending. A key that is already present is
	 * appended again, not replaced.
	 */
	private void addProperties(Saldo s, String property, String value) {
		if (s.getProperties() == null) {
			s.setProperties(new ArrayList<InfoAggiuntiva>());
		}
		s.getProperties().add(new InfoAggiuntiva(property, value));
	}
	/**
	 * For PAC operations, marks the position as PAC and appends the plan data; the request PAC
	 * flag is raised only when the operation is not a policy plan.
	 */
	private void aggiornaInfoPac(RichiestaSuitability richiesta,Operazione operazioneCorrente, Saldo s, boolean pac,
			boolean pacPolizza) {
		if (pac) {
			s.setPac(true);
			aggiornaSaldoPAC(s, operazioneCorrente.getControvalorePac(), operazioneCorrente.getPrimoVersamentoPiano(), operazioneCorrente.getVitaResiduaPiano(), operazioneCorrente.getControvaloreEseguito());
			if (!pacPolizza) {
				richiesta.getInfoAggiuntive().put("PAC", "1");
			}
		}
	}
	/**
	 * Only ISIN verification items are used, keyed by the codes copied below. A matching position
	 * with a NaN or zero delta gets a NaN delta plus the three verification properties, while one
	 * with a real delta is left as it is. An item with no match becomes a new position with a NaN
	 * delta.
	 */
	private void aggiungiOperazioneVerifica(Portafoglio ptfConOperazioni, ItemExtended12 vp) {
		if ("ISIN".equalsIgnoreCase(vp.getAttributo())) {
			Saldo sVerifica = new Saldo();
			sVerifica.setCodAggr(vp.getCodAggr());
			sVerifica.setCodiceBanca(vp.getCodiceBanca());
			sVerifica.setCodiceFiliale(vp.getCodiceFiliale());
			sVerifica.setCodiceRapporto(vp.getCodiceRapporto());
			sVerifica.setCodiceSottoRapporto(vp.getCodiceSottoRapporto());
			sVerifica.setCodiceTipoRapporto(vp.getCodiceTipoRapporto());
			sVerifica.setCodInterno(vp.getCodInterno());
			sVerifica.setCodRischio(vp.getCodRischio());
			Saldo sEsistente = getSaldo(ptfConOperazioni.getSaldi(), sVerifica);
			List<InfoAggiuntiva> properties = new ArrayList<InfoAggiuntiva>();
			properties.add(new InfoAggiuntiva("lottoMinimo", String.valueOf(vp.getLottoMinimo())));
			properties.add(new InfoAggiuntiva("percPtf", String.valueOf(vp.getPercPtf())));
			properties.add(new InfoAggiuntiva("durataPiano", String.valueOf(vp.getDurataPiano())));
			if (sEsistente != null) {
				if ((Double.isNaN(sEsistente.getCtvDelta()) || EngineUtils.areEqual(sEsistente.getCtvDelta(), 0))) {
					sEsistente.setCtvDelta(Double.NaN);
					if (sEsistente.getProperties() == null) {
						sEsistente.setProperties(properties);
					} else {
						sEsistente.getProperties().addAll(properties);
					}
				}
			} else {
					sVerifica.setCtvDelta(Double.NaN);
					sVerifica.setProperties(properties);
					ptfConOperazioni.getSaldi().add(sVerifica);					
			}
		}		
	}
	/**
	 * Applies one of the day's earlier operations to the original amounts (ctv, qta). Policy
	 * subscription and redemption codes are skipped or mapped to purchase and sale, sales of
	 * PZ-family products are skipped, and SELEZIONATO sets the deltas.
	 */
	private void aggiungiOperazionePtfOld(RichiestaSuitability richiesta, Portafoglio ptfConOperazioni, Operazione op) {
		Saldo saldoOp = op.getSaldo();
		Saldo sEsistente = getSaldo(ptfConOperazioni.getSaldi(), saldoOp); 
		boolean sExist = sEsistente != null;
		String tipoOperazione = op.getTipoOperazione();
		if (tipoOperazione.equals("SWPR") || tipoOperazione.equals("SWPS")) {
			logger.debug("_EXTRA_"+richiesta.getIdChiamata() + " " + "Scarto rimborsi o sott. polizza: (SWPR,SWPS) "+op.getSaldo().getCodInterno());
			return;
		}
		// The PZ check runs on the raw operation type, before SWRR is mapped to VENDITA, so an
		// SWRR on a PZ product is still applied as a sale.
		String codiceTitolo = GestoreSuitability.recuperaCodiceCatalogo12(saldoOp.getCodAggr(),saldoOp.getCodInterno(), true);
		ParametriCatalogo21 pc = (ParametriCatalogo21) GestoreSuitability.getInstance().getParametroCatalogo(codiceTitolo);
		if (pc != null && pc.isFamigliaPZ() && tipoOperazione.equals("VENDITA")) {
			logger.debug("_EXTRA_"+richiesta.getIdChiamata() + " " + "Scarto riscatto polizza: "+op.getSaldo().getCodInterno());
			return;
		}
		// Rewrites the type on the caller's Operazione as well as in the local variable.
		if (tipoOperazione.equals("SWRS")) {
			tipoOperazione = "ACQUISTO";
			op.setTipoOperazione("ACQUISTO");
			logger.debug("_EXTRA_"+richiesta.getIdChiamata() + " " + "Sottiscriziona polizza: (SWRS) "+op.getSaldo().getCodInterno());
		}
		if (tipoOperazione.equals("SWRR")) {
			tipoOperazione = "VENDITA";
			op.setTipoOperazione("VENDITA");
			logger.debug("_EXTRA_"+richiesta.getIdChiamata() + " " + "Rimborso polizza: (SWRR) "+op.getSaldo().getCodInterno());
		}			
		if ("ACQUISTO".equals(tipoOperazione)) {
			if (sExist) {
				double qtaOrig = sEsistente.getQta();
				double ctvOrig = sEsistente.getCtv();
				BigDecimal ctvDec = BigDecimal.valueOf(sEsistente.getCtv() + saldoOp.getCtv());
				BigDecimal qtaDec = BigDecimal.valueOf(sEsistente.getQta() + saldoOp.getQta());
				sEsistente.setCtv(ctvDec.doubleValue());
				sEsistente.setQta(qtaDec.doubleValue());
				// Same near-zero and "300" rules as for current operations, but applied to ctv and
				// qta and using the amounts held before this operation.
				if (!EngineUtils.areEqual(qtaOrig, 0) && !EngineUtils.areEqual(saldoOp.getQta(), 0)) {
					boolean isQtaNearZero = isQtaNearZero(qtaOrig, saldoOp.getQta());
					boolean forceErrore300 = forceErrore300(qtaOrig, saldoOp.getQta(), ctvOrig, saldoOp.getCtv(), isQtaNearZero);
					if (forceErrore300) {
						richiesta.getInfoAggiuntive().put("300", "300");
					} else if (isQtaNearZero) {
						logger.error("_EXTRA_"+richiesta.getIdChiamata()+"Forza ctv e qta a 0 per il titolo "+saldoOp.getCodInterno());
						sEsistente.setQta(0);
						sEsistente.setCtv(0);
					}			
				}
				// A negative ctv is clamped to 0; the quantity is not clamped.
				checkCtv(sEsistente);
			} else {
				checkCtv(saldoOp);
				ptfConOperazioni.getSaldi().add(saldoOp);
			}			
		} else if ("VENDITA".equals(tipoOperazione)) {
			// Unlike the current-operation path this uses a clone, so the operation's Saldo is not
			// changed. The fictitious position holds negative ctv and qta as original amounts and
			// skips checkCtv.
			if (!sExist) {
				Saldo saldoFittizio = FEModelUtils.clone(saldoOp);
				saldoFittizio.setCtv(-saldoOp.getCtv());
				saldoFittizio.setQta((-saldoOp.getQta()));
				addProperties(saldoFittizio, "SALDO_FITTIZIO", "1");
				ptfConOperazioni.getSaldi().add(saldoFittizio);					
			} else {
				double qtaOrig = sEsistente.getQta();
				double ctvOrig = sEsistente.getCtv();
				BigDecimal ctvDec = BigDecimal.valueOf(sEsistente.getCtv() - saldoOp.getCtv());
				BigDecimal qtaDec = BigDecimal.valueOf(sEsistente.getQta() - saldoOp.getQta());
				sEsistente.setCtv(ctvDec.doubleValue());
				sEsistente.setQta(qtaDec.doubleValue());
				if (!EngineUtils.areEqual(qtaOrig, 0) && !EngineUtils.areEqual(saldoOp.getQta(), 0)) {
					boolean isQtaNearZero = isQtaNearZero(qtaOrig, -saldoOp.getQta());
					boolean forceErrore300 = forceErrore300(qtaOrig, -saldoOp.getQta(), ctvOrig, -saldoOp.getCtv(), isQtaNearZero);
					if (forceErrore300) {
						richiesta.getInfoAggiuntive().put("300", "300");
					} else if (isQtaNearZero) {
						logger.error("_EXTRA_"+richiesta.getIdChiamata()+" Forza ctv e qta a 0 per il titolo "+saldoOp.getCodInterno());
						sEsistente.setQta(0);
						sEsistente.setCtv(0);
					}			
				}
				checkCtv(sEsistente);
			}					
		} else if ("SELEZIONATO".equals(tipoOperazione)) {
			double ctvE = sExist ? sEsistente.getCtv() : 0;
			double qtaE = sExist ? sEsistente.getQta() : 0;
			BigDecimal ctvDecO = BigDecimal.valueOf(ctvE);
			BigDecimal qtaDecO = BigDecimal.valueOf(qtaE);
			BigDecimal ctvDecD = BigDecimal.valueOf(saldoOp.getCtv());
			BigDecimal qtaDecD = BigDecimal.valueOf(saldoOp.getQta());
			if (sExist) {
				sEsistente.setCtv(ctvDecO.doubleValue());
				sEsistente.setQta(qtaDecO.doubleValue());
				sEsistente.setCtvDelta(ctvDecD.doubleValue());
				sEsistente.setQtaDelta(qtaDecD.doubleValue());
			} else {
				Saldo sn = FEModelUtils.clone(saldoOp);
				sn.setCtv(ctvDecO.doubleValue());
				sn.setQta(qtaDecO.doubleValue());
				sn.setCtvDelta(ctvDecD.doubleValue());
				sn.setQtaDelta(qtaDecD.doubleValue());
				ptfConOperazioni.getSaldi().add(sn);
			}
		}
	}
	
	private void checkCtv(Saldo saldo) {
		// azzera un controvalore finale negativo
		if (saldo.getCtv() < 0) {
			saldo.setCtv(0);
		}
	}	
	/**
	 * Reports an impossible final holding. The quantity sum is rounded to four significant digits,
	 * so 123.456 becomes 123.5, and counts as an error below -EXT_INF. When the quantity is not
	 * near zero, a value sum below -1E-8 is also an error: a held ctv of 1000 and a sale of 1000.5
	 * give -0.5.
	 */
	private boolean forceErrore300(double qta1,double qta2, double ctv1, double ctv2, boolean isQtaNearZero) {
		MathContext mc = new MathContext(4);
		BigDecimal qtaFinale = new BigDecimal(String.valueOf((qta1+qta2)), mc);
		if (qtaFinale.doubleValue() < -SEVariablesI.EXT_INF.doubleValue()) {
			return true;
		}
		BigDecimal ctvFinale = new BigDecimal(String.valueOf((ctv1+ctv2)), mc);
		// con qta diversa da 0 forza errore 300 per ctv fuori range
		if (!isQtaNearZero && ctvFinale.doubleValue() < -1E-8) {
			return true;
		}
		return false;
	}
	/**
	 * True when the summed quantity lies in the closed range from -EXT_INF to EXT_SUP; unlike in
	 * forceErrore300, the sum is not rounded.
	 */
	private boolean isQtaNearZero(double qta1,double qta2) {
		BigDecimal qtaFinale = BigDecimal.valueOf(qta1+qta2);
		// caso in cui forza parziale a qta 0
		if (qtaFinale.doubleValue() >= -SEVariablesI.EXT_INF.doubleValue() 
				&& qtaFinale.doubleValue() <= SEVariablesI.EXT_SUP.doubleValue()) {
			return true;
		}
		return false;
	}

	/**
	 * Appends PAC "1" and each non-null plan value as a string; existing entries with the same
	 * keys are not removed.
	 */
	private void aggiornaSaldoPAC(Saldo s, Double ctvPac, Double primoVersamentoPiano, 
			Integer vitaResiduaPiano, Double ctvEseguito) {
		if (s.getProperties() == null) {
			s.setProperties(new ArrayList<InfoAggiuntiva>());
		}
		s.getProperties().add(new InfoAggiuntiva("PAC", "1"));
		if (ctvEseguito != null) {
			addProperties(s, "CTV_ESEGUITO", String.valueOf(ctvEseguito.doubleValue()));	
		}
		if (ctvPac != null) {
			addProperties(s, "CTV_PAC", String.valueOf(ctvPac.doubleValue()));	
		}

		if (primoVersamentoPiano != null) {
			addProperties(s, "PRIMO_VERSAMENTO_PIANO", String.valueOf(primoVersamentoPiano.doubleValue()));						
		}
		if (vitaResiduaPiano != null) {
			addProperties(s, "VITA_RESIDUA_PIANO", String.valueOf(vitaResiduaPiano.intValue()));	
		}			
	}
	/**
	 * Linear search for the first position equal to saldoOp with the same PAC flag; what counts as
	 * equal is up to Saldo.equals. Returns null when nothing matches.
	 */
	private Saldo getSaldo(List<Saldo> saldi, Saldo saldoOp) {
		for (Saldo s : saldi) {
			if (s.equals(saldoOp) && s.isPac() == saldoOp.isPac()) {
				return s;
			}
		}
		return null;
	}

	
	/**
	 * Original view: the position's own ctv and quantity.
	 */
	@Override
	protected SaldoIsr valorizzaSaldo(Saldo s) throws RiskEngineException {
		SaldoSuitability saldoPick = valorizzaInfoComuniSaldo(s);
		
		saldoPick.setCtv(s.getCtv());
		saldoPick.setQuantita(s.getQta());
		
		saldoPick.trovaTitolo();
		return saldoPick;
	}
	
	/**
	 * Shared base for every position view. It holds the codes converted by the client-specific
	 * converter, the start date, the PAC flag and the illiquid value, with -1 becoming null. It
	 * also copies the properties, except the excluded raw PAC keys, and then adds the normalised
	 * PAC data.
	 */
	@Override
	protected SaldoSuitability valorizzaInfoComuniSaldo(Saldo s) {
		SaldoSuitabilityConverterI saldoSuitabilityConverter = ClienteFactory.getInstance().getSaldoSuitabilityConverter();
		SaldoSuitability ss = saldoSuitabilityConverter.toSaldoSuitability(s.getCodRischio(), s.getCodInterno(), s.getCodAggr(), 
				s.getCodiceRapporto(), s.getCodiceBanca(), s.getCodiceFiliale(), s.getCodiceSottoRapporto(), s.getCodiceTipoRapporto());
		
		List<InfoAggiuntivaSE> propsSE = new ArrayList<InfoAggiuntivaSE>();
		
		ss.setDataInizio(EngineDateUtils.dateToInt(s.getDataAcquisto()));
		// Read before valorizzaInfoPac may mark the input as PAC. For a position with
		// tipoSottoscrizione "0" that is not yet PAC, the flag is therefore 0 on the first
		// conversion and 1 on later ones.
		Integer flagPAC = s.isPac() ? 1 : 0; 
		ss.setFlagPAC(flagPAC);

		ss.setIlliquido(s.getIlliquido() == -1 ? null : s.getIlliquido());

		if (s.getProperties() != null) {
			for (InfoAggiuntiva info : s.getProperties()) {
				if (!propertyToExclude.contains(info.getKey())) {
					propsSE.add((new InfoAggiuntivaSE(info.getKey(), info.getValue())));					
				}
			}
		}

		ss.setProperties(propsSE);
		valorizzaInfoPac(ss, s);
		return ss;
	}
	
	
	/**
	 * Kept part of a position: the smaller of the original and the total. Example: ctv 1000 with
	 * delta -300 gives 700; with delta +200 it stays 1000.
	 */
	@Override
	protected SaldoIsr valorizzaSaldoMantengo(Saldo s) throws RiskEngineException {
		SaldoSuitability saldoPick = valorizzaInfoComuniSaldo(s);
		
		saldoPick.setCtv(Math.min(s.getCtv(), (s.getCtv() + s.getCtvDelta())));
		saldoPick.setQuantita(Math.min(s.getQta(), (s.getQta() + s.getQtaDelta())));
		saldoPick.setDataInizio(EngineDateUtils.dateToInt(s.getDataAcquisto()));
		
		saldoPick.trovaTitolo();
		return saldoPick;
	}
	/**
	 * Delta view: only ctvDelta and qtaDelta, which may be NaN for verification positions.
	 */
	@Override
	protected SaldoIsr valorizzaSaldoDelta(Saldo s) throws RiskEngineException {
		SaldoSuitability saldoPick = valorizzaInfoComuniSaldo(s);
		
		saldoPick.setCtv(s.getCtvDelta());
		saldoPick.setQuantita(s.getQtaDelta());
		saldoPick.setDataInizio(EngineDateUtils.dateToInt(s.getDataAcquisto()));
		
		saldoPick.trovaTitolo();

		return saldoPick;
	}
	
	
	/**
	 * Total view: original plus delta; a NaN delta makes the total NaN.
	 */
	@Override
	protected SaldoIsr valorizzaSaldoSomma(Saldo s) throws RiskEngineException {
		SaldoSuitability saldoPick = valorizzaInfoComuniSaldo(s);
	
		saldoPick.setCtv(s.getCtv() + s.getCtvDelta());
		saldoPick.setQuantita(s.getQta() + s.getQtaDelta());
		saldoPick.setDataInizio(EngineDateUtils.dateToInt(s.getDataAcquisto()));
	
		saldoPick.trovaTitolo();

		return saldoPick;
	}
	
	
	
	/**
	 * Lists each position with its code, ctv and delta. A null portfolio or a null position list
	 * gives an empty list.
	 */
	@Override
	protected List<TitoloInEssereSostitutivi> valorizzaPtfTitoliSostitutivi(Portafoglio ptf) {
		List<TitoloInEssereSostitutivi> lista = new ArrayList<TitoloInEssereSostitutivi>();
		
		if(ptf!=null) {
			List<Saldo> saldi = ptf.getSaldi();
			
			if(saldi!=null) {
				for(Saldo saldo : saldi) {
					TitoloInEssereSostitutivi titolo = new TitoloInEssereSostitutivi();
						
					String codiceTitolo = saldo.getCodInterno();
					
					// With an aggregation code, the code is the internal code, four separators and
					// the aggregation code: codInterno "X" and codAggr "Y" give "X", four
					// separators, then "Y".
					if (saldo.getCodAggr() != null && !"".equals(saldo.getCodAggr())) {
						StringBuilder sb = new StringBuilder();
						sb.append(saldo.getCodInterno());
						sb.append((new SaldoSuitability()).getSeparatore()); 
						sb.append((new SaldoSuitability()).getSeparatore());
						sb.append((new SaldoSuitability()).getSeparatore());
						sb.append((new SaldoSuitability()).getSeparatore());
						sb.append(saldo.getCodAggr());
						codiceTitolo = sb.toString();
					}
					titolo.setCodice(codiceTitolo);
						
					titolo.setCtv(saldo.getCtv());
					titolo.setCtvDelta(saldo.getCtvDelta());
					
					List<InfoAggiuntiva> listaInfoAggiuntive = saldo.getProperties();
					if(listaInfoAggiuntive!=null) {
						for(InfoAggiuntiva infoAggiuntiva : listaInfoAggiuntive) {
							String key = infoAggiuntiva.getKey();
							String value = infoAggiuntiva.getValue();
							
							// Marks the title as a substitute only for a SOSTITUTIVO property
							// equal to "1", ignoring case; otherwise the field keeps its default.
							if(key != null && value!=null && "SOSTITUTIVO".equalsIgnoreCase(key) && "1".equalsIgnoreCase(value)) {
								titolo.setSostitutivo(1);
								break;
							}
						}
					}
					
					lista.add(titolo);
				}
			}
		}		
		
		return lista;
	}
	
	/**
	 * Copies the caller identity, the client types and the NDGs into the request exactly as read,
	 * without checks.
	 */
	private void estraiParametriAvanzati(RichiestaSuitability richiesta, ParametriAvanzati parametri) {
		richiesta.getInfoAggiuntive().put("DELEGATO", parametri.getDelegato());
		richiesta.setIdChiamante(parametri.getIdChiamante());
		richiesta.setIdChiamata(parametri.getIdChiamata());
		richiesta.getInfoAggiuntive().put("TIPO_ORDINANTE", parametri.getTipoClienteOrdinante());
		richiesta.getInfoAggiuntive().put("TIPO_INTESTATARIO", parametri.getTipoClienteIntestatario());
		richiesta.getInfoAggiuntive().put(NDG_INTESTATARIO, parametri.getNdgIntestatario());
		richiesta.getInfoAggiuntive().put(NDG_RAPP, parametri.getNdgRapporto());
		richiesta.getInfoAggiuntive().put(NDG_ORDINANTE, parametri.getNdgOrdinante());
	}


	/**
	 * Passes no picking parameters, so the service stays unset.
	 */
	@Override
	protected ParametriMifid valorizzaParametriMifid(IndicatoriMifid indicatoriMifid, ParametriAvanzati parametri) {
		return valorizzaParametriMifid(indicatoriMifid, parametri, null);
	}
	/**
	 * Converts MiFID indicators into suitability parameters; a null input gives empty parameters.
	 * Keys starting with "RC" become knowledge answers. The rest go into a map, where a later
	 * duplicate key overwrites an earlier one, and only the keys read below are used. parametri
	 * must be non-null.
	 */
	protected ParametriMifid valorizzaParametriMifid(IndicatoriMifid indicatoriMifid, ParametriAvanzati parametri, ParametriPicking parametriPicking) {
		ParametriMifid mifid = new ParametriMifid();
		if (indicatoriMifid == null) {
			return mifid;
		}
		Map<String, String> indicatoriMap = new HashMap<String, String>();
		
		if (indicatoriMifid.getIndicatori() != null) {		
			for (InfoAggiuntiva info : indicatoriMifid.getIndicatori()) {
				if (info.getKey().startsWith("RC")) {
					RispostaConoscenza risposta = new RispostaConoscenza(info.getKey(), info.getValue());
					mifid.getRisposteConoscenza().add(risposta);
				} else {
					indicatoriMap.put(info.getKey(), info.getValue());	
				}				
			}	
		} 

		if (indicatoriMap.get("TESPMIF") != null) {
			mifid.setEspCon(indicatoriMap.get("TESPMIF"));	
		}
		if (indicatoriMap.get("TOBBMIF") != null) {
			mifid.setRischio(indicatoriMap.get("TOBBMIF"));	
		}
		if (indicatoriMap.get("IMIFLIE") != null) {
			mifid.setCodiceSituazioneFinanziaria(indicatoriMap.get("IMIFLIE"));
		}
		
		// Integer.valueOf throws NumberFormatException for a non-numeric birth date, and
		// Double.valueOf does the same for OTCAR below.
		if (indicatoriMap.get("DATA_NASCITA") != null) {
			mifid.setDataNascita(Integer.valueOf(indicatoriMap.get("DATA_NASCITA")));
		}
		
		if (indicatoriMap.get("TOBBPAC") != null) {
			mifid.getParam().add(new InfoAggiuntivaSE("TOBBPAC", indicatoriMap.get("TOBBPAC")));
		}
		if (indicatoriMap.get("STATO_OCCUPAZIONALE") != null) {
			mifid.getParam().add(new InfoAggiuntivaSE("STATO_OCCUPAZIONALE", indicatoriMap.get("STATO_OCCUPAZIONALE")));
		}
		if (indicatoriMap.get("OTCAR") != null) {
			mifid.getParam().add(new InfoAggiuntivaSE("OTCAR", indicatoriMap.get("OTCAR")));
			
			mifid.setHpBucketList(GestoreSuitability.getInstance().popolaHPBucketList(indicatoriMap.get("OTCAR"), indicatoriMifid.getDataQuestionario()));
			mifid.setHpPrevalente(Double.valueOf(indicatoriMap.get("OTCAR")));
		}
		if (indicatoriMap.get("OTPAC") != null) {
			mifid.getParam().add(new InfoAggiuntivaSE("OTPAC", indicatoriMap.get("OTPAC")));
		}
		
		mifid.setStatoQuestionario(indicatoriMifid.getQuestionarioCompleto());
		if (indicatoriMifid.getDataQuestionario() != null) {			
			mifid.setDataQuestionario(indicatoriMifid.getDataQuestionario());
		}
		mifid.setVersioneQuestionario(indicatoriMifid.getVersioneQuestionario());
		mifid.setTipoQuestionario(indicatoriMifid.getTipoQuestionario());		
		mifid.setOpBreve(parametri.getNumeroOperazioniMP());
		mifid.setOpLungo(parametri.getNumeroOperazioniLP());
		
		// The service is set only when picking parameters are passed; the 313-family builders pass
		// none.
		if (parametriPicking != null) {
			mifid.setServizio(parametriPicking.getServizio());
		}
		return mifid;
	}
	
	/**
	 * Converts picking constraints; a null input gives an empty list. ISIN items take as value the
	 * full suitability code of a position built from their codes. Other items keep their
	 * attribute, value and maximum as given.
	 */
	@Override
	protected List<eltavan.riskEngine.ppe.model.Vincolo> valorizzaVincoli(Vincolo[] vincoli) {
		List<eltavan.riskEngine.ppe.model.Vincolo> vincoliPick = new ArrayList<eltavan.riskEngine.ppe.model.Vincolo>();
		
		if(vincoli!=null) {
			for(Vincolo vincolo : vincoli) {
				VincoloEsteso vincoloPick = new VincoloEsteso();
				vincoloPick.setItems(new ArrayList<ItemVincolo>());
				for(Item item : vincolo.getItems()) {
					ItemVincolo itemVincoloPick = new ItemVincolo();
					if ("ISIN".equalsIgnoreCase(item.getAttributo()))  {
						Saldo saldo = new Saldo();
						saldo.setCodAggr(item.getCodAggr());
						saldo.setCodiceBanca(item.getCodiceBanca());
						saldo.setCodiceFiliale(item.getCodiceFiliale());
						saldo.setCodiceRapporto(item.getCodiceRapporto());
						saldo.setCodiceSottoRapporto(item.getCodiceSottoRapporto());
						saldo.setCodInterno(item.getCodInterno());
						saldo.setCodRischio(item.getCodRischio());
						saldo.setCodiceTipoRapporto(item.getCodiceTipoRapporto());
						SaldoSuitability saldoSuita = valorizzaInfoComuniSaldo(saldo);
						itemVincoloPick.setValore(saldoSuita.getCodiceCompleto());
						itemVincoloPick.setAttributo(item.getAttributo());
						itemVincoloPick.setMaxac(item.getMaxac());
					} else {
						itemVincoloPick.setAttributo(item.getAttributo());
						itemVincoloPick.setValore(item.getValore());
						itemVincoloPick.setMaxac(item.getMaxac());
					}
					vincoloPick.getItems().add(itemVincoloPick);
				}
				
				vincoloPick.setMax(vincolo.getMax());
				vincoloPick.setMin(vincolo.getMin());
				vincoloPick.setUnita(vincolo.getUnita());
				vincoloPick.setTipo(vincolo.getTipo());
				vincoliPick.add(vincoloPick);
			}
		}
		
		return vincoliPick;
	}



}
