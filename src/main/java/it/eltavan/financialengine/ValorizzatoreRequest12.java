/*
 * Turns parameters, MiFID indicators, a portfolio and its operations into suitability-engine
 * requests: Richiesta54 for picking, and Richiesta313 or Richiesta314. estraiParametriAvanzati
 * copies caller ids and customer data into the request's info map. valorizzaParametriMifid turns
 * indicator key/value lists into ParametriMifid. updatePtf builds a working list of saldi and
 * applies operations in a fixed order: day operations change ctv/qta, verification items mark
 * ctvDelta as NaN, and current operations change ctvDelta/qtaDelta. Each resulting saldo then
 * becomes three SaldoSuitability views (original, delta, sum) passed to addTitolo. The working
 * list is new, but it holds the caller's Saldo objects, so changes to them reach the input
 * portfolio.
 */
package it.eltavan.financialengine;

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
import eltavan.financialEngine.model.impl.ItemExtended12;
import eltavan.financialEngine.model.impl.Operazione;
import eltavan.financialEngine.model.impl.OperazioniGiornata;
import eltavan.financialEngine.model.impl.ParamMifidAvanzati;
import eltavan.financialEngine.model.impl.ParamMifidAvanzatiPicking;
import eltavan.financialEngine.model.impl.ParametriAvanzati;
import eltavan.financialEngine.model.impl.ParametriAvanzatiPicking;
import eltavan.financialEngine.model.impl.Portafoglio;
import eltavan.financialEngine.model.impl.PropertiesBeneficio;
import eltavan.financialEngine.model.impl.Saldo;
import eltavan.financialEngine.model.impl.VerificaProdotto;
import eltavan.financialEngine.model.util.FEModelUtils;
import eltavan.riskEngine.isr.model.SaldoIsr;
import eltavan.riskEngine.ppe.model.ParametriPicking;
import eltavan.riskEngine.ppe.model.Richiesta54;
import eltavan.riskEngine.suitabilityEngine.configurazione.SEVariablesI;
import eltavan.riskEngine.suitabilityEngine.model.InfoAggiuntivaSE;
import eltavan.riskEngine.suitabilityEngine.model.ParametriMifid;
import eltavan.riskEngine.suitabilityEngine.model.Richiesta313;
import eltavan.riskEngine.suitabilityEngine.model.Richiesta314;
import eltavan.riskEngine.suitabilityEngine.model.RichiestaSuitability;
import eltavan.riskEngine.suitabilityEngine.model.RispostaConoscenza;
import eltavan.riskEngine.suitabilityEngine.model.SaldoSuitability;
import eltavan.riskEngine.suitabilityEngine.model.governance.impl.ParametriCatalogo12;
import eltavan.riskEngine.suitabilityEngine.supplier.GestoreSuitability;
import eltavan.utility.RiskEngineException;

/**
 * Overrides the saldo and MiFID builders of ValorizzatoreRequest so that every saldo becomes a
 * SaldoSuitability. It also adds the two request entry points used by this engine.
 */
public class ValorizzatoreRequest12 extends ValorizzatoreRequest {

	/**
	 * Keys under which estraiParametriAvanzati stores the three NDG values in the request's info
	 * map.
	 */
	public static final String NDG_ORDINANTE = "NDG_ORDINANTE";
	
	public static final String NDG_RAPP = "NDG_RAPP";
	
	public static final String NDG_INTESTATARIO = "NDG_INTESTATARIO";	
	
	/**
	 * Builds a picking request with the appropriateness check off and portfolio transformation on.
	 * Alternative intestatari and ordinanti are added only when riprofilature are active. The
	 * portfolio receives day operations and verification items but no current operations.
	 * verificaProdotto must not be null, because isVerificaGP iterates it directly.
	 */
	public Richiesta54 valorizzaRichiesta54(ParametriAvanzatiPicking parametri, ParamMifidAvanzatiPicking mifid, Portafoglio portafoglio,
			OperazioniGiornata opGiornata, VerificaProdotto verificaProdotto) throws RiskEngineException {		
		Richiesta54 richiesta54 = new Richiesta54();
		richiesta54.setCheckAppropriatezza(false);
		richiesta54.setApplicaTrasformazionePtf(true);
		this.estraiParametriAvanzati(richiesta54, parametri);
		this.estraiParametriAvanzatiPicking(richiesta54, parametri);
		// This one flag gates both alternative lists below and is also stored in the request
		// through setAttRipr.
		boolean riprofilatureAttive = checkRiprofilature(parametri);
		
		// A null list just adds nothing. Each entry appends its client type to TpClInt before its
		// parameters join ListaMifidInt.
		List<IndicatoriMifid> lMifidInt = mifid.getMifidIntestatario();
		if(lMifidInt!=null){
			for(IndicatoriMifid indicatoriMifid : lMifidInt) {
				this.updTipoIntestatario(richiesta54, indicatoriMifid);
				
				ParametriMifid paramMifid = this.valorizzaParametriMifid(indicatoriMifid, parametri);					
				richiesta54.getListaMifidInt().add(paramMifid);
			}
		}
			
		List<IndicatoriMifid> lMifidIntAlt = mifid.getMifidIntestatariAlternativi();
		// Alternative entries also append to TpClInt. After both loops, TpClInt holds the
		// intestatari types followed by the alternatives.
		if(lMifidIntAlt!=null && riprofilatureAttive){
			for(IndicatoriMifid indicatoriMifid : lMifidIntAlt) {
				this.updTipoIntestatario(richiesta54, indicatoriMifid);
				
				ParametriMifid paramMifid = this.valorizzaParametriMifid(indicatoriMifid, parametri);					
				richiesta54.getListaMifidIntAlt().add(paramMifid);
			}
		}
		
		IndicatoriMifid indMifidOrd = mifid.getMifidOrdinante();
		// The per-entry TIPO_ORDINANTE, when there is an entry, overwrites the value set from
		// parametri, and the alternative loop below overwrites it again, so the last entry wins.
		if (indMifidOrd != null) this.updTipoOrdinante(richiesta54, indMifidOrd);
		// Only the ordinante parameters are set here. With a null indMifidOrd,
		// valorizzaParametriMifid still returns an empty, non-null ParametriMifid.
		richiesta54.setParametriMifid(null);
		richiesta54.setParametriMifidOrdinante(this.valorizzaParametriMifid(indMifidOrd, parametri));
		
		List<IndicatoriMifid> lMifidOrdAlt = mifid.getMifidOrdinantiAlternativi();		
		if(lMifidOrdAlt!=null && riprofilatureAttive){
			for(IndicatoriMifid indicatoriMifid : lMifidOrdAlt) {
				this.updTipoOrdinante(richiesta54, indicatoriMifid);
				
				richiesta54.getListaMifidOrdAlt().add(this.valorizzaParametriMifid(indicatoriMifid, parametri));
			}
		}		
		richiesta54.setAttRipr(riprofilatureAttive);		
		
		// The result is stored as the text "true" or "false" under ISVERIFICA_GP.
		boolean isVerificaGP = this.isVerificaGP(verificaProdotto);
		richiesta54.getInfoAggiuntive().put("ISVERIFICA_GP", String.valueOf(isVerificaGP));
		
		// Passing null for current operations means only day operations and verification items
		// reach the portfolio.
		Portafoglio ptfConOperazioni = updatePtf(richiesta54, portafoglio, opGiornata, null, verificaProdotto);		
		for (Saldo saldo : ptfConOperazioni.getSaldi()) {
			SaldoSuitability saldoOrig =  (SaldoSuitability) valorizzaSaldo(saldo);
			SaldoSuitability saldoDelta =  (SaldoSuitability) valorizzaSaldoDelta(saldo);
			SaldoSuitability saldoSomma =  (SaldoSuitability) valorizzaSaldoSomma(saldo);
			richiesta54.addTitolo(saldoOrig, saldoDelta, saldoSomma);
		}
		// The selected portfolios are the original and delta portfolios that addTitolo filled in
		// the loop above.
		richiesta54.setPortafoglioSelezionato(richiesta54.getPtfOriginale());
		richiesta54.setPortafoglioSelezionatoDelta(richiesta54.getPtfDelta());
		return richiesta54;
	}
	
	
	/**
	 * True only when the Integer equals 1. Null, 0 or any other value gives false.
	 */
	private boolean checkRiprofilature(ParametriAvanzati parametri) {
		return parametri.getControlloRiprofilature() != null && parametri.getControlloRiprofilature() == 1;
	}
	
	/**
	 * Same rule as checkRiprofilature, applied to eseguiBeneficio.
	 */
	private boolean checkEseguiBeneficio(ParametriAvanzati parametri) {
		return parametri.getEseguiBeneficio() != null && parametri.getEseguiBeneficio() == 1;
	}
	

	/**
	 * The first item whose code is found in the catalog decides the result, and later items are
	 * ignored. For example, with items A (not in the catalog) and B (GP family), the result is
	 * true. If no item is found, the result is false.
	 */
	private boolean isVerificaGP(VerificaProdotto verificaProdotto){
		boolean isVerificaGP = false;
		for(ItemExtended12 item : verificaProdotto.getVerificaProdotto()){
			String codiceCatalogo = item.getCodInterno();
			ParametriCatalogo12 pc = (ParametriCatalogo12) GestoreSuitability.getInstance().getParametroCatalogo(codiceCatalogo);
			if(pc != null){
				isVerificaGP = pc.isFamigliaGP();
				break;
			}
		}
		
		return isVerificaGP;
	}
	
	/**
	 * Overwrites rather than appends, so the last call wins.
	 */
	private void updTipoOrdinante(RichiestaSuitability richiesta, IndicatoriMifid indicatori) {		
		richiesta.getInfoAggiuntive().put("TIPO_ORDINANTE", indicatori.getTipoCliente());
	}

	/**
	 * Appends, so each call adds one more entry to TpClInt.
	 */
	private void updTipoIntestatario(Richiesta54 richiesta54, IndicatoriMifid indicatori) {		
		richiesta54.getTpClInt().add(indicatori.getTipoCliente());
	}	
	
	/**
	 * Only amount, signature type and control are carried into the picking parameters.
	 */
	private void estraiParametriAvanzatiPicking(Richiesta54 richiesta54, ParametriAvanzatiPicking parametri) {
		ParametriPicking p = new ParametriPicking();
		p.setImportoInvestibile(parametri.getImportoInvestibile());
		p.setTipoFirma(parametri.getTipoFirma());
		p.setControllo(parametri.getControllo());
		richiesta54.setParametriPicking(p);
	}


	/**
	 * Builds the 313 content into a Richiesta314, then copies the beneficio properties into the
	 * info map. They are written last, so they replace any earlier entry with the same key, such
	 * as PAC. An empty property list adds nothing.
	 */
	@Override
	public Richiesta314 valorizzaRichiesta314(ParametriAvanzati parametri, 
			ParamMifidAvanzati mifid, 
			Portafoglio portafoglio, 
			OperazioniGiornata operazioniGiornata, 
			List<Operazione> operazioniCorrenti, 
			PropertiesBeneficio propertiesBeneficio) throws RiskEngineException {		
		Richiesta314 richiesta314 = new Richiesta314();
		valorizzaRichiesta313(parametri, mifid, portafoglio, operazioniGiornata, operazioniCorrenti, richiesta314);
		
		if(propertiesBeneficio != null && !propertiesBeneficio.getProperties().isEmpty()){
			for (InfoAggiuntiva ia : propertiesBeneficio.getProperties()) {
				richiesta314.getInfoAggiuntive().put(ia.getKey(), ia.getValue());
			}
		}	
		
		return richiesta314;
	}

	/**
	 * Public entry point. It fills a fresh Richiesta313 through the shared private builder.
	 */
	@Override
	public Richiesta313 valorizzaRichiesta313(ParametriAvanzati parametri, ParamMifidAvanzati mifid, Portafoglio portafoglio, OperazioniGiornata operazioniGiornata, List<Operazione> operazioniCorrenti) throws RiskEngineException {
		Richiesta313 richiesta313 = new Richiesta313();
		valorizzaRichiesta313(parametri, mifid, portafoglio, operazioniGiornata, operazioniCorrenti, richiesta313);
		return richiesta313;
	}
	
	/**
	 * Shared filler for 313 and 314 requests. The order matters: regime comes from the first
	 * current operation, riprofilature depend on that regime, the portfolio is built next, and
	 * only then are forceOK and the default regime applied.
	 */
	private void valorizzaRichiesta313(ParametriAvanzati parametri, ParamMifidAvanzati mifid, Portafoglio portafoglio, OperazioniGiornata operazioniGiornata, List<Operazione> operazioniCorrenti, Richiesta313 richiesta) throws RiskEngineException {
		richiesta.setApplicaTrasformazionePtf(true);
		this.estraiParametriAvanzati(richiesta, parametri);
		richiesta.setParametriMifid(this.valorizzaParametriMifid(mifid.getMifidIntestatario(), parametri));
		richiesta.setParametriMifidOrdinante(this.valorizzaParametriMifid(mifid.getMifidOrdinante(), parametri));
		// Both flags start true and are cleared by the checks below. Example: [VENDITA regime "2",
		// VENDITA regime "1"] leaves soloVendite true and executionOnly false, so forceOK is still
		// set.
		boolean soloVendite = true;
		boolean executionOnly = true;
		if (operazioniCorrenti==null || operazioniCorrenti.isEmpty()) {
			soloVendite = false;
			executionOnly = false;
		}
		if (operazioniCorrenti!=null && !operazioniCorrenti.isEmpty()) {
			// Only the first current operation sets the regime, INTERNO_OP, RAPPORTO_OP, the
			// appropriateness check (regime "1") and the GP flag.
			Operazione primaOperazione = operazioniCorrenti.get(0);
			if (primaOperazione!=null) {
				richiesta.setRegimeEsecuzione(primaOperazione.getRegimeEsecuzione());
				richiesta.getInfoAggiuntive().put("INTERNO_OP", primaOperazione.getSaldo().getCodInterno());
				richiesta.getInfoAggiuntive().put("RAPPORTO_OP", primaOperazione.getSaldo().getCodiceRapporto());
				if ("1".equals(primaOperazione.getRegimeEsecuzione())) {
					richiesta.setCheckAppropriatezza(true);
				}
				
				String codInternoOperazione = primaOperazione.getSaldo().getCodInterno();
				ParametriCatalogo12 pcOP = (ParametriCatalogo12) GestoreSuitability.getInstance().getParametroCatalogo(codInternoOperazione);
				if(pcOP!=null && pcOP.isFamigliaGP()){
					richiesta.setPrimaOperazioneCorrenteGP(true);
				}
				
			}
			for (int i = 0; i < operazioniCorrenti.size(); i++) {
				Operazione operazioneCorrente = operazioniCorrenti.get(i);
				// ACQUISTO is matched ignoring case here, while aggiungiOpCorrente compares it
				// exactly.
				if ("ACQUISTO".equalsIgnoreCase(operazioneCorrente.getTipoOperazione())) {
					soloVendite = false;
				}
				if (!"2".equals(operazioneCorrente.getRegimeEsecuzione())) {
					executionOnly = false;
				}
			}
		}
		
		boolean attivaRiprofilatura = checkRiprofilature(parametri);
		// The fallback to "0" comes only after the portfolio is built, so with no current
		// operations this flag stays false and riprofilature are not checked.
		boolean regimeAdeguatezza = "0".equalsIgnoreCase(richiesta.getRegimeEsecuzione());
		// Old MiFID data counts as present only when both alternative lists are non-empty. Only
		// the first element of each is used.
		boolean mifidOldPresenti = mifid.getMifidIntestatariAlternativi() != null && !mifid.getMifidIntestatariAlternativi().isEmpty() &&
				mifid.getMifidOrdinantiAlternativi() != null && !mifid.getMifidOrdinantiAlternativi().isEmpty(); 
		if(regimeAdeguatezza && attivaRiprofilatura){
			richiesta.setCheckRiprofilature(true);
			if(mifidOldPresenti){					
				IndicatoriMifid indicatoreMifidOld = mifid.getMifidIntestatariAlternativi().get(0);
				IndicatoriMifid indicatoreOrdinanteOld = mifid.getMifidOrdinantiAlternativi().get(0);					
				richiesta.setParametriMifidOld(this.valorizzaParametriMifid(indicatoreMifidOld, parametri));
				richiesta.setParametriMifidOrdinanteOld(this.valorizzaParametriMifid(indicatoreOrdinanteOld, parametri));
			}		
		}
		
		// Passing null for verificaProdotto means no verification items are merged into this
		// portfolio.
		Portafoglio ptfConOperazioni = updatePtf(richiesta, portafoglio, operazioniGiornata, operazioniCorrenti, null);		
		for (Saldo saldo : ptfConOperazioni.getSaldi()) {
			SaldoSuitability saldoOrig =  (SaldoSuitability) valorizzaSaldo(saldo);
			SaldoSuitability saldoDelta =  (SaldoSuitability) valorizzaSaldoDelta(saldo);
			SaldoSuitability saldoSomma =  (SaldoSuitability) valorizzaSaldoSomma(saldo);
			richiesta.addTitolo(saldoOrig, saldoDelta, saldoSomma);
		}
		
		if (soloVendite || executionOnly) {
			richiesta.setForceOK(true);
		}
		
		// Applied last so that the regime checks above see only a regime taken from an operation.
		if (richiesta.getRegimeEsecuzione()==null) {
			richiesta.setRegimeEsecuzione("0");
		}
		
		richiesta.setEseguiBeneficio(checkEseguiBeneficio(parametri));
	}

	/**
	 * Day operations are applied before verification items, which in turn come before current
	 * operations. aggiungiOperazioneVerifica reads the ctvDelta left by the earlier steps, and
	 * current operations add to it. Arrays.sort reorders the caller's operation array in place.
	 */
	protected Portafoglio updatePtf(RichiestaSuitability richiesta, Portafoglio portafoglio, OperazioniGiornata operazioniGiornata, List<Operazione> operazioniCorrenti, VerificaProdotto verificaProdotto) {
		Portafoglio ptfConOperazioni = new Portafoglio();
		ptfConOperazioni.setSaldi(new ArrayList<Saldo>(portafoglio.getSaldi()));
		if (operazioniGiornata != null) {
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
		// PAC is reset to "0" first, so that aggiornaInfoPac can raise it to "1" for a plan
		// operation.
		richiesta.getInfoAggiuntive().put("PAC", "0");
		if (operazioniCorrenti != null) {	
			for (Operazione operazioneCorrente : operazioniCorrenti) {
				aggiungiOpCorrente(richiesta, operazioneCorrente,
						ptfConOperazioni);
			}
		}
		return ptfConOperazioni;
	}

	/**
	 * Applies one current operation to the delta fields only, leaving ctv and qta as the
	 * day-operation result. pacPolizza is true when the operation is a plan and both the executed
	 * value (truncated to int) and the remaining life equal -1. For example, ctvEs -1.7 truncates
	 * to -1 and matches.
	 */
	private void aggiungiOpCorrente(RichiestaSuitability richiesta,
			Operazione operazioneCorrente,
			Portafoglio ptfConOperazioni) {
		if (operazioneCorrente==null) {
			return;
		}
		Saldo saldoOp = operazioneCorrente.getSaldo();
		boolean pac = "0".equals(operazioneCorrente.getTipoSottoscrizione());
		Double ctvEs = operazioneCorrente.getControvaloreEseguito();
		Integer vitaResidua = operazioneCorrente.getVitaResiduaPiano();
		boolean pacPolizza = pac && ctvEs!=null && vitaResidua!=null && "-1".equals(String.valueOf(ctvEs.intValue())) && "-1".equals(String.valueOf(vitaResidua));
		// Set before the lookup, because getSaldo matches on isPac as well as on equals.
		saldoOp.setPac(pac);
		Saldo sEsistente = getSaldo(ptfConOperazioni.getSaldi(), saldoOp);
		if ("ACQUISTO".equals(operazioneCorrente.getTipoOperazione())) {
			if (sEsistente != null) {
				// The sum is formed in double arithmetic, then passed through BigDecimal.valueOf
				// and back.
				BigDecimal ctvDelta = BigDecimal.valueOf(sEsistente.getCtvDelta()+saldoOp.getCtv());
				BigDecimal qtaDelta = BigDecimal.valueOf(sEsistente.getQtaDelta()+saldoOp.getQta());
				sEsistente.setCtvDelta(ctvDelta.doubleValue());
				sEsistente.setQtaDelta(qtaDelta.doubleValue());
				
				// The checks use the existing original quantity plus the operation quantity, not
				// the delta. Either quantity being zero skips them.
				if(!EngineUtils.areEqual(sEsistente.getQta(), 0d) && !EngineUtils.areEqual(saldoOp.getQta(), 0d)) {
					boolean isQtaNearZero = this.isQtaNearZero(sEsistente.getQta(), saldoOp.getQta());
					boolean forceErrore300 = forceErrore300(sEsistente.getQta(), saldoOp.getQta(), sEsistente.getCtv(), saldoOp.getCtv(), isQtaNearZero);
					if(forceErrore300) {
						// The error is flagged only as a "300" key in the info map. The delta
						// already updated above is kept.
						richiesta.getInfoAggiuntive().put("300", "300");
					} else {
						if(isQtaNearZero) {
							logger.error("_EXTRA_"+richiesta.getIdChiamata()+"Forza ctv e qta a 0 per il titolo " + saldoOp.getCodInterno());
							// Setting the delta to the negated original makes the sum view zero
							// for this saldo.
							sEsistente.setCtvDelta(-sEsistente.getCtv());
							sEsistente.setQtaDelta(-sEsistente.getQta());
						}
					}
				}
        		aggiornaInfoPac(richiesta, operazioneCorrente, sEsistente, pac,
						pacPolizza);
			} else  {
				// A new position moves the operation amounts into the delta and zeroes the
				// original. For example, buying 5 units worth 500 gives original 0/0 and delta
				// 500/5, so the sum view equals the purchase.
				saldoOp.setCtvDelta(saldoOp.getCtv());
				saldoOp.setCtv(0d);
				saldoOp.setQtaDelta(saldoOp.getQta());
				saldoOp.setQta(0d);				
        		aggiornaInfoPac(richiesta, operazioneCorrente, saldoOp, pac,
						pacPolizza);
				ptfConOperazioni.getSaldi().add(saldoOp);
			}
		} else if ("VENDITA".equals(operazioneCorrente.getTipoOperazione())) {
    		// Here saldoOp itself is changed and added, not a clone, so the operation's own saldo
    		// ends with zero ctv/qta and negated deltas.
    		if(sEsistente==null) {
    			
    			Saldo saldoFittizio = saldoOp;
    			saldoFittizio.setCtvDelta(-saldoFittizio.getCtv());
    			saldoFittizio.setCtv(0d);
    			saldoFittizio.setQtaDelta(-saldoFittizio.getQta());
    			saldoFittizio.setQta(0d);
    			// Marks a sold position that did not exist in the portfolio.
    			addProperties(saldoFittizio, "SALDO_FITTIZIO", "1");
    			ptfConOperazioni.getSaldi().add(saldoFittizio);

    		} else  {
    			// Sales never call aggiornaInfoPac, so they leave the PAC info and properties
    			// unchanged.
    			BigDecimal ctvDelta = BigDecimal.valueOf(sEsistente.getCtvDelta()-saldoOp.getCtv());
    			BigDecimal qtaDelta = BigDecimal.valueOf(sEsistente.getQtaDelta()-saldoOp.getQta());
    			sEsistente.setCtvDelta(ctvDelta.doubleValue());
				sEsistente.setQtaDelta(qtaDelta.doubleValue());

    			if(!EngineUtils.areEqual(sEsistente.getQta(), 0d) && !EngineUtils.areEqual(saldoOp.getQta(), 0d)) {
    				// The sold quantity and value are negated so that the same sum checks apply.
    				// For example, selling 10 from 10 gives 0, which is then tested against the
    				// EXT_INF/EXT_SUP band.
    				boolean isQtaNearZero = this.isQtaNearZero(sEsistente.getQta(), -saldoOp.getQta());
    				boolean forceErrore300 = this.forceErrore300(sEsistente.getQta(), -saldoOp.getQta(), sEsistente.getCtv(), -saldoOp.getCtv(), isQtaNearZero);
    				if(forceErrore300) {
    					richiesta.getInfoAggiuntive().put("300", "300");
    				} else {
    					if(isQtaNearZero) {
    						logger.error("_EXTRA_"+richiesta.getIdChiamata()+"Forza ctv e qta a 0 per il titolo " + saldoOp.getCodInterno());
    						sEsistente.setCtvDelta(-sEsistente.getCtv());
    						sEsistente.setQtaDelta(-sEsistente.getQta());
    					}
    				}
    			}

			}
		}
	}


	/**
	 * Creates the property list on first use, then appends. Duplicate keys are kept as separate
	 * entries.
	 */
	private void addProperties(Saldo s, String property, String value) {
		if(s.getProperties() == null){
			s.setProperties(new ArrayList<InfoAggiuntiva>());
		}
		s.getProperties().add(new InfoAggiuntiva(property, value));
	}


	/**
	 * Does nothing for non-plan operations. For a plan, it adds the plan properties to the saldo
	 * and sets the request's PAC to "1", unless the operation matched the pacPolizza pattern.
	 */
	private void aggiornaInfoPac(RichiestaSuitability richiesta,
			Operazione operazioneCorrente, Saldo s, boolean pac,
			boolean pacPolizza) {
		if (pac) {
			s.setPac(pac);
			aggiornaSaldoPAC(s, operazioneCorrente.getControvalorePac(), operazioneCorrente.getPrimoVersamentoPiano(), operazioneCorrente.getVitaResiduaPiano(), operazioneCorrente.getControvaloreEseguito());
			if (!pacPolizza) {
				richiesta.getInfoAggiuntive().put("PAC", "1");
			}
		}
	}

	/**
	 * Only ISIN items are merged. An existing saldo whose delta is NaN or zero gets a NaN delta
	 * and the three extra properties. An existing saldo with a real delta is left untouched. A
	 * missing saldo is added with a NaN delta. valorizzaSaldoSomma later treats a NaN ctvDelta as
	 * zero.
	 */
	private void aggiungiOperazioneVerifica(Portafoglio ptfConOperazioni,
			ItemExtended12 vp) {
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
			if (sEsistente!=null && (Double.isNaN(sEsistente.getCtvDelta()) || EngineUtils.areEqual(sEsistente.getCtvDelta(), 0d))) {
				sEsistente.setCtvDelta(Double.NaN);
				if (sEsistente.getProperties()==null) {
					sEsistente.setProperties(properties);
				} else {
				sEsistente.getProperties().addAll(properties);
				}
			} else if (sEsistente==null) {
				sVerifica.setCtvDelta(Double.NaN);
				sVerifica.setProperties(properties);
				ptfConOperazioni.getSaldi().add(sVerifica);
			}

		}
	}

	/**
	 * Applies one day operation to ctv/qta, not to the deltas. It also rewrites the operation's
	 * type when it maps SWRS or SWRR, so the caller sees the mapped type. A null type throws at
	 * the first comparison.
	 */
	private void aggiungiOperazionePtfOld(RichiestaSuitability richiesta, Portafoglio ptfConOperazioni, Operazione op) {
		Saldo saldoOp = op.getSaldo();
		Saldo sEsistente = getSaldo(ptfConOperazioni.getSaldi(), saldoOp);
		boolean sExist = sEsistente!=null;
		String tipoOperazione = op.getTipoOperazione();
		if (tipoOperazione.equals("SWPR") || tipoOperazione.equals("SWPS") ) {
			logger.debug("_EXTRA_"+richiesta.getIdChiamata()+" "+
					"Scarto rimborsi o sott. polizza: (SWPR,SWPS) "+op.getSaldo().getCodInterno());
			return;
		}

		// The catalog code is resolved from codAggr and codInterno here, while other lookups in
		// this class use codInterno directly.
		String codiceTitolo = GestoreSuitability.recuperaCodiceCatalogo12(saldoOp.getCodAggr(), saldoOp.getCodInterno(), true);
		ParametriCatalogo12 pc = (ParametriCatalogo12) GestoreSuitability.getInstance().getParametroCatalogo(codiceTitolo);
		// This check runs before SWRR is mapped to VENDITA, so an SWRR on a PZ-family product is
		// not discarded.
		if (pc!=null && pc.isFamigliaPZ() && tipoOperazione.equals("VENDITA")) {
			logger.debug("_EXTRA_"+richiesta.getIdChiamata()+" "+
					"Scarto riscatto polizza: "+op.getSaldo().getCodInterno());
			return;
		}

		if(tipoOperazione.equals("SWRS")) {
			tipoOperazione = "ACQUISTO";
			op.setTipoOperazione("ACQUISTO");
			logger.debug("_EXTRA_"+richiesta.getIdChiamata()+" "+"Sottiscriziona polizza: (SWRS) "+op.getSaldo().getCodInterno());
		}

		if(tipoOperazione.equals("SWRR")) {
			tipoOperazione = "VENDITA";
			op.setTipoOperazione("VENDITA");
			logger.debug("_EXTRA_"+richiesta.getIdChiamata()+" "+"Rimborso polizza: (SWRR) "+op.getSaldo().getCodInterno());
		}

		if ("ACQUISTO".equals(tipoOperazione)) {
			if (sExist) {
				// The original values are saved before the update, so the sign checks test the old
				// position plus the operation.
				double qtaOrig = sEsistente.getQta();
				double ctvOrig = sEsistente.getCtv();
				BigDecimal ctvDec = BigDecimal.valueOf(sEsistente.getCtv()+saldoOp.getCtv());
				BigDecimal qtaDec = BigDecimal.valueOf(sEsistente.getQta()+saldoOp.getQta());
				sEsistente.setCtv(ctvDec.doubleValue());
				sEsistente.setQta(qtaDec.doubleValue());
				
				if(!EngineUtils.areEqual(qtaOrig, 0d) && !EngineUtils.areEqual(saldoOp.getQta(), 0d)) {
					boolean isQtaNearZero = this.isQtaNearZero(qtaOrig, saldoOp.getQta());
					boolean forceErrore300 = this.forceErrore300(qtaOrig, saldoOp.getQta(), ctvOrig, saldoOp.getCtv(), isQtaNearZero);
					if(forceErrore300) {
						richiesta.getInfoAggiuntive().put("300", "300");
					} else {
						if(isQtaNearZero) {
							logger.error("_EXTRA_"+richiesta.getIdChiamata()+"Forza ctv e qta a 0 per il titolo " + saldoOp.getCodInterno());
							// Unlike the current-operation path, a near-zero day result zeroes ctv
							// and qta themselves.
							sEsistente.setQta(0d);
							sEsistente.setCtv(0d);
						}
					}
				}
				// Only a negative value is clamped; quantity is left as computed. For example, a
				// ctv of -3 becomes 0.
				checkCtv(sEsistente);
			} else  {
				checkCtv(saldoOp);
				ptfConOperazioni.getSaldi().add(saldoOp);
			}
		} else if ("VENDITA".equals(tipoOperazione)) {
			if(!sExist) {

				// Cloned so the operation's saldo stays unchanged. The fictitious saldo keeps its
				// negative ctv, because checkCtv is not called on it.
				Saldo saldoFittizio = FEModelUtils.clone(saldoOp);
				saldoFittizio.setCtv(-saldoOp.getCtv());
				saldoFittizio.setQta(-saldoOp.getQta());
				addProperties(saldoFittizio, "SALDO_FITTIZIO", "1");
				ptfConOperazioni.getSaldi().add(saldoFittizio);

			} else  {
				double qtaOrig = sEsistente.getQta();
				double ctvOrig = sEsistente.getCtv();
				BigDecimal ctvDec = BigDecimal.valueOf(sEsistente.getCtv()-saldoOp.getCtv());
				BigDecimal qtaDec = BigDecimal.valueOf(sEsistente.getQta()-saldoOp.getQta());
				sEsistente.setCtv(ctvDec.doubleValue());
				sEsistente.setQta(qtaDec.doubleValue());
				if(!EngineUtils.areEqual(qtaOrig, 0d) && !EngineUtils.areEqual(saldoOp.getQta(), 0d)) {
					boolean isQtaNearZero = this.isQtaNearZero(qtaOrig, -saldoOp.getQta());
					boolean forceErrore300 = this.forceErrore300(qtaOrig, -saldoOp.getQta(), ctvOrig, -saldoOp.getCtv(), isQtaNearZero);
					if(forceErrore300) {
						richiesta.getInfoAggiuntive().put("300", "300");
					} else {
						if(isQtaNearZero) {
							logger.error("_EXTRA_"+richiesta.getIdChiamata()+" Forza ctv e qta a 0 per il titolo " + saldoOp.getCodInterno());
							sEsistente.setQta(0d);
							sEsistente.setCtv(0d);
						}
					}
				}
				checkCtv(sEsistente);
			}
		} else if ("SELEZIONATO".equals(tipoOperazione)) {
			double ctvE = sExist?sEsistente.getCtv():0;
			double qtaE = sExist?sEsistente.getQta():0;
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
		if (saldo.getCtv()<0) {
			saldo.setCtv(0d);
		}
	}


	/**
	 * Quantity and ctv sums are rounded to 4 significant digits with MathContext's default HALF_UP
	 * rounding, so 12.34567 becomes 12.35. It returns true when the quantity sum falls below
	 * -EXT_INF. Otherwise, when the quantity is not near zero, it returns true if the ctv sum is
	 * below -1e-8. For example, ctv 100 plus -100.5 gives -0.5, so the result is true.
	 */
	private boolean forceErrore300(double qta1, double qta2, double ctv1, double ctv2, boolean isQtaNearZero) {
		MathContext mc = new MathContext(4);
		BigDecimal qtaFinale = new BigDecimal(String.valueOf(qta1+qta2),mc);
		if(qtaFinale.doubleValue() < -SEVariablesI.EXT_INF.doubleValue()) {
			return true;
		}
		
		BigDecimal ctvFinale = new BigDecimal(String.valueOf(ctv1+ctv2),mc);
		if(!isQtaNearZero && ctvFinale.doubleValue() < -1.0E-08) {
			return true;
		}
		
		return false;
	}
	

	/**
	 * Unlike forceErrore300, no rounding is applied. The sum is tested against the closed band
	 * from -EXT_INF to EXT_SUP.
	 */
	private boolean isQtaNearZero(double qta1, double qta2) {
		BigDecimal qtaFinale = BigDecimal.valueOf(qta1+qta2);
		if(qtaFinale.doubleValue() >= -SEVariablesI.EXT_INF.doubleValue() && qtaFinale.doubleValue() <= SEVariablesI.EXT_SUP.doubleValue()) {
			return true;
		}
		return false;
	}

	/**
	 * PAC=1 is always added, and each non-null plan value is added as text. Properties are
	 * appended, so repeated calls on the same saldo leave duplicate entries.
	 */
	private void aggiornaSaldoPAC(Saldo s, Double ctvPac, Double primoVersamentoPiano,
			Integer vitaResiduaPiano,Double ctvEseguito) {
		if(s.getProperties() == null){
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
	 * Linear search that returns the first match. Because isPac must also agree, PAC and non-PAC
	 * positions in the same security stay as separate saldi.
	 */
	private Saldo getSaldo(List<Saldo> saldi, Saldo saldoOp) {
		for (Saldo s : saldi) {
			if (s.equals(saldoOp) && s.isPac()==saldoOp.isPac()) {
				return s;
			}
		}
		return null;
	}


	/**
	 * Original view, built from ctv and qta.
	 */
	@Override
	protected SaldoIsr valorizzaSaldo(Saldo s) throws RiskEngineException {
		SaldoSuitability saldoPick = new SaldoSuitability();
		valorizzaInfoComuniSaldo(s, saldoPick);
		saldoPick.setCtv(s.getCtv());
		saldoPick.setQuantita(s.getQta());
		return saldoPick;
	}

	/**
	 * Copies the identifying codes into positional fields shared by all three views. An illiquido
	 * value of -1 becomes null, and each property is converted to InfoAggiuntivaSE.
	 */
	private void valorizzaInfoComuniSaldo(Saldo s, SaldoSuitability saldoPick) {
		List<InfoAggiuntivaSE> propsSE = new ArrayList<InfoAggiuntivaSE>();
		String codiceCatalogo = s.getCodInterno();
		String codiceAggr = s.getCodAggr();
		String codiceRapp = s.getCodiceRapporto();
		String codiceSottoRapp = s.getCodiceSottoRapporto();
		String codiceBanca = s.getCodiceBanca();
		String codiceFiliale = s.getCodiceFiliale();
		saldoPick.setSecondoCodice(codiceCatalogo);
		saldoPick.setTerzoCodice(codiceAggr);
		saldoPick.setQuartoCodice(codiceRapp);
		saldoPick.setQuintoCodice(codiceSottoRapp);
		saldoPick.setSestoCodice(codiceFiliale);
		saldoPick.setSettimoCodice(codiceBanca);
		saldoPick.setDataInizio(EngineDateUtils.dateToInt(s.getDataAcquisto()));
		Integer flagPAC = s.isPac()?1:0;
		saldoPick.setFlagPAC(flagPAC);
		saldoPick.setIlliquido(s.getIlliquido()==-1?null:s.getIlliquido());
		if(s.getProperties() != null){
			for (InfoAggiuntiva info : s.getProperties()) {
				propsSE.add(new InfoAggiuntivaSE(info.getKey(), info.getValue()));
			}
		}
		saldoPick.setProperties(propsSE);
	}
	
	/**
	 * Delta view. A NaN ctvDelta set for verification items passes through unchanged.
	 */
	@Override
	protected SaldoIsr valorizzaSaldoDelta(Saldo s) throws RiskEngineException {
		SaldoSuitability saldoPick = new SaldoSuitability();
		valorizzaInfoComuniSaldo(s, saldoPick);
		saldoPick.setCtv(s.getCtvDelta());
		saldoPick.setQuantita(s.getQtaDelta());
		return saldoPick;
	}
	
	/**
	 * Sum view. A NaN ctvDelta counts as zero for ctv, but qtaDelta is added as is. A ctv result
	 * between -1e-8 and 0 is clamped to 0. For example, 100 + (-100.000000001) gives about -1e-9,
	 * which becomes 0.
	 */
	@Override
	protected SaldoIsr valorizzaSaldoSomma(Saldo s) throws RiskEngineException {
		SaldoSuitability saldoPick = new SaldoSuitability();
		valorizzaInfoComuniSaldo(s, saldoPick);
		double ctv = s.getCtv() + (Double.isNaN(s.getCtvDelta())?0d:s.getCtvDelta());
		ctv = ctv <0 && ctv >-1.0e-8?0d:ctv;
		saldoPick.setCtv(ctv);
		saldoPick.setQuantita(s.getQta() + s.getQtaDelta());
		return saldoPick;
	}	
	
	
	/**
	 * Fills the caller ids and the client and NDG entries. Request builders may later overwrite
	 * TIPO_ORDINANTE from the MiFID entries.
	 */
	private void estraiParametriAvanzati(RichiestaSuitability richiesta, ParametriAvanzati parametri){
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
	 * A null input returns an empty ParametriMifid. Keys starting with "RC" become
	 * RispostaConoscenza entries. All other keys go into a map where a repeated key keeps its last
	 * value.
	 */
	@Override
	protected ParametriMifid valorizzaParametriMifid(IndicatoriMifid indicatoriMifid, ParametriAvanzati parametri) {
		ParametriMifid mifid = new ParametriMifid();

		if (indicatoriMifid == null) return mifid;
		
		Map<String, String> indicatoriMap = new HashMap<String, String>();
		if (indicatoriMifid.getIndicatori() != null) {
			for (InfoAggiuntiva info : indicatoriMifid.getIndicatori()) {
				if(info.getKey().startsWith("RC")){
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
		if (indicatoriMap.get("DATA_NASCITA") != null) {
			// A non-numeric DATA_NASCITA or OTCAR throws NumberFormatException from the parse.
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
			// The bucket list is built from OTCAR and the questionnaire date, which may be null
			// here.
			mifid.setHpBucketList(GestoreSuitability.getInstance().popolaHPBucketList(indicatoriMap.get("OTCAR"), indicatoriMifid.getDataQuestionario()));
			mifid.setHpPrevalente(Double.valueOf(indicatoriMap.get("OTCAR")));
		}
		if (indicatoriMap.get("OTPAC") != null) {
			mifid.getParam().add(new InfoAggiuntivaSE("OTPAC", indicatoriMap.get("OTPAC")));
		}

		mifid.setStatoQuestionario(indicatoriMifid.getQuestionarioCompleto());
		
		if(indicatoriMifid.getDataQuestionario()!=null) {
			mifid.setDataQuestionario(indicatoriMifid.getDataQuestionario());
		}
		
		mifid.setVersioneQuestionario(indicatoriMifid.getVersioneQuestionario());
		
		mifid.setTipoQuestionario(indicatoriMifid.getTipoQuestionario());
		
		// The operation counts come from parametri, not from the indicators, so every
		// ParametriMifid built from the same parametri gets the same counts.
		mifid.setOpBreve(parametri.getNumeroOperazioniMP());
		mifid.setOpLungo(parametri.getNumeroOperazioniLP());		
		
		return mifid;
	}	

}
