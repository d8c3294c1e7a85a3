/*
 * Builds the request objects sent to the suitability and PPE engines from portfolio, MiFID and
 * advanced parameters, mostly by calling the parent builders and then setting the caller id and
 * remapping the service model. For the 313 request it first applies the current operations to a
 * working portfolio, moving each operation's amounts into ctv and quantity deltas, and then adds
 * each balance in three views: original, delta, and original plus delta. The balance converters
 * share one common step that builds the catalogue code, PAC flag and properties. Constraints on
 * ISIN items reuse that same catalogue-code step.
 */
package it.eltavan.financialengine;

import it.eltavan.financialengine.util.ValorizzatoreUtils;
import it.eltavan.utility.NullLogger;
import it.eltavan.utility.engines.EngineUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

import eltavan.financialEngine.model.impl.InfoAggiuntiva;
import eltavan.financialEngine.model.impl.Item;
import eltavan.financialEngine.model.impl.Operazione;
import eltavan.financialEngine.model.impl.OperazioniGiornata;
import eltavan.financialEngine.model.impl.ParamMifid;
import eltavan.financialEngine.model.impl.ParamMifidAvanzati;
import eltavan.financialEngine.model.impl.ParametriAvanzati;
import eltavan.financialEngine.model.impl.ParametriPicking;
import eltavan.financialEngine.model.impl.Portafoglio;
import eltavan.financialEngine.model.impl.Saldo;
import eltavan.financialEngine.model.impl.VerificaProdotto;
import eltavan.financialEngine.model.impl.Vincolo;
import eltavan.riskEngine.isr.model.SaldoIsr;
import eltavan.riskEngine.ppe.configurazione.PPEVariablesI;
import eltavan.riskEngine.ppe.model.ItemVincolo;
import eltavan.riskEngine.ppe.model.ListaItem;
import eltavan.riskEngine.ppe.model.Richiesta41;
import eltavan.riskEngine.ppe.model.Richiesta42;
import eltavan.riskEngine.ppe.model.Richiesta51;
import eltavan.riskEngine.ppe.model.Richiesta54;
import eltavan.riskEngine.ppe.model.Richiesta60;
import eltavan.riskEngine.ppe.model.VincoloEsteso;
import eltavan.riskEngine.suitabilityEngine.model.InfoAggiuntivaSE;
import eltavan.riskEngine.suitabilityEngine.model.ParametriMifid;
import eltavan.riskEngine.suitabilityEngine.model.Richiesta31;
import eltavan.riskEngine.suitabilityEngine.model.Richiesta313;
import eltavan.riskEngine.suitabilityEngine.model.RichiestaSuitability;
import eltavan.riskEngine.suitabilityEngine.model.SaldoSuitability;
import eltavan.riskEngine.suitabilityEngine.model.SaldoSuitabilityConverterI;
import eltavan.riskEngine.suitabilityEngine.supplier.GestoreSuitability;
import eltavan.riskEngine.suitabilityEngine.supplier.cliente.ClienteFactory;
import eltavan.utility.RiskEngineException;

public class ValorizzatoreRequest16 extends ValorizzatoreRequest implements ValorizzatoreRequestI {

    public static final String IDCHIAMANTE_PFP = "PFP-Cliente16-Richiesta313";
    public static final String PROPERTY_KEY_DATA_MEDIA_CARICO = "DMC";
    public static final String PARAM_KEY_ASSICURATIVI_FINANZIARI = "assicurativiFinanziari";
    public static final String PARAM_KEY_COD_PTF = "codicePtf";
    /**
     * Passed to RiskEngineException when a formal parameter error is raised.
     */
    private Logger logger = Logger.getLogger(ValorizzatoreRequest16.class);
    
	@Override
	public Richiesta31 valorizzaRichiesta31(Portafoglio ptf, ParamMifid param) throws RiskEngineException {
		
		// The parent builds the request. The caller id is then overwritten from param, and the
		// MiFID fields are filled before the service model is remapped, so the remap sees the
		// final values.
		Richiesta31 richiesta31 = super.valorizzaRichiesta31(ptf, param);
		richiesta31.setIdChiamante(param.getIdChiamante());
		ParametriMifid parametriMifid = richiesta31.getParametriMifid();
		valorizzaParametriMifidDaInfoAggiuntive(param, parametriMifid);
		convertiModelloDiServizio(richiesta31);
		return richiesta31;
	}

	private void valorizzaParametriMifidDaInfoAggiuntive(ParamMifid parametriMifidFrom, ParametriMifid parametriMifidTo) throws RiskEngineException {
    	String assicurativiFinanziari = null;
    	try {
    		// An IllegalArgumentException from the extraction becomes a RiskEngineException with
    		// code 1 whose message carries the exception's cause.
    		assicurativiFinanziari = estraiParametro(parametriMifidFrom, PARAM_KEY_ASSICURATIVI_FINANZIARI);
		} catch (IllegalArgumentException iae) {
			NullLogger.getLogger("").debug(null, iae);
			throw new RiskEngineException(logger, 1, "presenti errori formali nella chiamata al motore di calcolo, errore sul parametro "+PARAM_KEY_ASSICURATIVI_FINANZIARI+":"+iae.getCause());
		}
    	// A missing parameter is an error (raised above). Esposizione assicurativi is set only when
    	// the value is not null; a null value keeps the value taken from the base request.
    	if (assicurativiFinanziari != null && parametriMifidTo!= null) {    		
    		parametriMifidTo.setEspAssicurativi(assicurativiFinanziari);
    	}
	}

	@Override
	protected List<ListaItem> valorizzaListaTitoliSelezionabili(Item[] listaTitoliSelezionabili) {
		// A null array gives null, not an empty list, unlike valorizzaVincoli.
		if (listaTitoliSelezionabili == null) {
			return null;
		}
		List<ListaItem> listaItemList = new ArrayList<>();
		for (Item item : listaTitoliSelezionabili) {
			ListaItem listaItem = new ListaItem();
			listaItem.setAttributo(item.getAttributo());
			// The value is the security code chosen by ValorizzatoreUtils, not the item's own
			// valore.
			listaItem.setValore(ValorizzatoreUtils.determinaCodiceTitolo(item));						
			listaItemList.add(listaItem);	
		}
		return listaItemList;
	}

	@Override
	public Richiesta313 valorizzaRichiesta313(ParametriAvanzati parametri, ParamMifidAvanzati mifid, Portafoglio portafoglio, OperazioniGiornata operazioniGiornata, List<Operazione> operazioniCorrenti) throws RiskEngineException {
		// Flow: advanced parameters, then both MiFID blocks, then the service-model remap, then
		// the operations applied to the portfolio, then three balance views per saldo, and last
		// the first operation's execution data.
		Richiesta313 richiesta313 = new Richiesta313();
		richiesta313.setApplicaTrasformazionePtf(true);
		
		estraiParametriAvanzati(richiesta313, parametri);
		
		// The parent builder gets null when no MiFID block is given. The ndg is then set only from
		// a present holder block and is null otherwise.
		ParametriMifid paramMifidIntestatario = valorizzaParametriMifid((mifid != null ? mifid.getMifidIntestatario() : null), parametri);
		paramMifidIntestatario.setNdg((mifid != null && mifid.getMifidIntestatario() != null) ? mifid.getMifidIntestatario().getNdg() : null );
        richiesta313.setParametriMifid(paramMifidIntestatario);

        ParametriMifid paramMifidOrdinante = valorizzaParametriMifid((mifid != null ? mifid.getMifidOrdinante() : null), parametri);
        paramMifidOrdinante.setNdg((mifid != null && mifid.getMifidOrdinante() != null) ? mifid.getMifidOrdinante().getNdg() : null );
        richiesta313.setParametriMifidOrdinante(paramMifidOrdinante);
        
        // Only getParametriMifid, the holder block, is remapped here. The ordering-party block
        // keeps its input service model.
        convertiModelloDiServizio(richiesta313);
        
        boolean soloVendite = true;
        boolean executionOnly = true;
        // Both flags start true and are cleared here when there are no operations. The loop below
        // clears soloVendite on any ACQUISTO and executionOnly on any regime other than "2".
        if (operazioniCorrenti == null || operazioniCorrenti.isEmpty()) {
        	soloVendite = false;
        	executionOnly = false;
        }
      // Must run before the loop below, because the deltas it reads are filled by updatePtf.
      Portafoglio ptfConOperazioni = updatePtf(richiesta313, portafoglio, operazioniGiornata, operazioniCorrenti, null);
      
      // Each saldo yields three SaldoSuitability objects from the same data. For ctv 500 with
      // ctvDelta -200, they carry 500, -200 and 300.
      for (Saldo saldo : ptfConOperazioni.getSaldi()) {
          // ---- Valorizzo il saldo originario ----
          SaldoSuitability saldoOrig = (SaldoSuitability) valorizzaSaldo(saldo);
          SaldoSuitability saldoDelta=(SaldoSuitability) valorizzaSaldoDelta(saldo);
          SaldoSuitability saldoSomma=(SaldoSuitability) valorizzaSaldoSomma(saldo);
          richiesta313.addTitolo(saldoOrig,saldoDelta,saldoSomma);
      }
        
      
        for(int i=0;operazioniCorrenti!=null && i< operazioniCorrenti.size();i++){
        	Operazione operazioneCorrente = operazioniCorrenti.get(i);
        	
        	if("ACQUISTO".equalsIgnoreCase(operazioneCorrente.getTipoOperazione()))
        		soloVendite = false;
        	if(!"2".equals(operazioneCorrente.getRegimeEsecuzione()))
        		executionOnly = false;
            
            
        	// Only the first operation sets the execution regime and the INTERNO_OP and
        	// RAPPORTO_OP info. Regime "1" also turns on the appropriateness check.
        	if(i==0){
        		if(operazioneCorrente!=null){
	        		richiesta313.setRegimeEsecuzione(operazioneCorrente.getRegimeEsecuzione());	        		
	        		richiesta313.getInfoAggiuntive().put("INTERNO_OP", operazioneCorrente.getSaldo().getCodInterno());
	        		richiesta313.getInfoAggiuntive().put("RAPPORTO_OP", operazioneCorrente.getSaldo().getCodiceRapporto());
	        		if("1".equals(operazioneCorrente.getRegimeEsecuzione()))
	        			richiesta313.setCheckAppropriatezza(true);
        		}
	        }
        }
        
        // With no operations, or a first operation whose regime is null, the regime defaults to
        // "0".
        if (richiesta313.getRegimeEsecuzione() == null)
        	richiesta313.setRegimeEsecuzione("0");
        
		return richiesta313;
	}

	private Portafoglio updatePtf(RichiestaSuitability richiesta, Portafoglio portafoglio, OperazioniGiornata operazioniGiornata, List<Operazione> operazioniCorrenti,
			VerificaProdotto verificaProdotto) {
		// The new list holds the same Saldo objects as the input portfolio, so the deltas zeroed
		// here and changed later in aggiungiOpCorrente are also visible through the input
		// portfolio.
		Portafoglio ptfConOperazioni = new Portafoglio();
  		ptfConOperazioni.setSaldi(new ArrayList<>(portafoglio.getSaldi()));
  		//azzero il ctv e la qta delta all'inizio
      	for(Saldo s: portafoglio.getSaldi()){
      		s.setCtvDelta(0.0);
      		s.setQtaDelta(0.0);
      	}
      	// Operations whose saldo equals a freshly built Saldo under Saldo.equals are skipped and
      	// change no delta.
      	Saldo empty = new Saldo();
      	if(operazioniCorrenti!=null){
      		 for(Operazione operazioneCorrente:operazioniCorrenti){
      			if(operazioneCorrente.getSaldo().equals(empty))
      				continue;
      			aggiungiOpCorrente(richiesta, operazioneCorrente, ptfConOperazioni);
      		}
      	}
      	
      	return ptfConOperazioni;
	}
	
	 private void aggiungiOpCorrente(RichiestaSuitability richiesta, Operazione operazioneCorrente, 
			 Portafoglio ptfConOperazioni) {
		
		if(operazioneCorrente == null) return;
		
		boolean pac = false;
		// PAC means subscription type "0". pacPolizza stays false for the whole method.
		pac = operazioneCorrente.getTipoSottoscrizione()!=null && operazioneCorrente.getTipoSottoscrizione().equalsIgnoreCase("0");
		boolean pacPolizza = false;
			
		// A match needs Saldo.equals and the same codInternoPartitario. The delta code below
		// relies on sEsistente being the shared object in the list, not a copy.
		Saldo sEsistente = getSaldo(ptfConOperazioni.getSaldi(),operazioneCorrente.getSaldo());
		//PRE-CONDIZIONE : il portafoglio è stato valorizzato con ctvDelta=0 ed sEsistente è una referenza sull'oggetto saldo
        if(sEsistente==null){
            Saldo s=operazioneCorrente.getSaldo();
            // A negative amount is tagged ERRORE_FORMALE. Otherwise an exact-case VENDITA on a
            // balance the portfolio does not hold, with a positive amount, is tagged
            // VENDITA_SCOPERTA.
            if(s.getCtv() < 0 || s.getQta() < 0)
            	addProperties(s,"ERRORE_FORMALE","1");
            else if("VENDITA".equals(operazioneCorrente.getTipoOperazione()) && (s.getCtv()>0 || s.getQta()>0)){
            	addProperties(s, "VENDITA_SCOPERTA", "1");
            }
            // The sign comes only from the operation type and never from the input amounts. For
            // example, an ACQUISTO with ctv -100 gives ctvDelta 100, and any other type gives
            // -100. "ACQUISTO" counts as a purchase in any letter case, as in the loop in
            // valorizzaRichiesta313.
            if("ACQUISTO".equalsIgnoreCase(operazioneCorrente.getTipoOperazione())){
            	//il saldo deve andare solo sul delta
            	s.setCtvDelta(Math.abs(s.getCtv()));
            	s.setQtaDelta(Math.abs(s.getQta()));
            } else {
            	s.setCtvDelta(-Math.abs(s.getCtv()));
            	s.setQtaDelta(-Math.abs(s.getQta()));
            }
            // Original amounts are cleared, so for this new balance the sum view equals the delta
            // view.
            s.setCtv(0.0);
            s.setQta(0.0);
            
            aggiornaInfoPac(richiesta, operazioneCorrente, s, pac, pacPolizza);
            
            // The operation's own Saldo object joins the working list, so a later operation on the
            // same balance finds it and accumulates on it.
            ptfConOperazioni.getSaldi().add(s);                	
        } else {
        	Saldo saldoOp = operazioneCorrente.getSaldo();
        	// Here the error flag goes on the existing balance, and the amounts are still applied.
        	if(saldoOp.getCtv() < 0 || saldoOp.getQta() < 0)
            	addProperties(sEsistente,"ERRORE_FORMALE","1");
        	
        	// Amounts add up over operations. For example, an ACQUISTO of ctv 100 then a VENDITA
        	// of ctv 100 brings ctvDelta back to 0.
        	if("ACQUISTO".equalsIgnoreCase(operazioneCorrente.getTipoOperazione())){
        		sEsistente.setCtvDelta(sEsistente.getCtvDelta()+Math.abs(saldoOp.getCtv()));
        		sEsistente.setQtaDelta(sEsistente.getQtaDelta()+Math.abs(saldoOp.getQta()));        		
        	} else {
        		sEsistente.setCtvDelta(sEsistente.getCtvDelta()-Math.abs(saldoOp.getCtv()));
        		sEsistente.setQtaDelta(sEsistente.getQtaDelta()-Math.abs(saldoOp.getQta()));
        	}
        	//aggiungo la property SALDO_MOVIMENTATO a 1 nei delta che tornano a 0.0
        	if(EngineUtils.areEqual(sEsistente.getCtvDelta(), 0.0) || EngineUtils.areEqual(sEsistente.getQtaDelta(), 0.0)){
        		addProperties(sEsistente, "SALDO_MOVIMENTATO", "1");        		
        	}
        	
        	aggiornaInfoPac(richiesta, operazioneCorrente, sEsistente, pac, pacPolizza);
        	
        }
	}

	 
		/**
		 * Does anything only for PAC operations. It marks the balance, stores the plan data and
		 * flags the request.
		 */
		private void aggiornaInfoPac(RichiestaSuitability richiesta, Operazione operazioneCorrente, Saldo s, boolean pac, boolean pacPolizza) {
			if(pac){
    			s.setPac(true);
    			aggiornaSaldoPAC(s, operazioneCorrente.getControvalorePac(), operazioneCorrente.getPrimoVersamentoPiano(), operazioneCorrente.getVitaResiduaPiano(), operazioneCorrente.getControvaloreEseguito());
    			// pacPolizza is always false here (aggiungiOpCorrente sets it false), so every PAC
    			// operation also marks the whole request with PAC=1.
    			if(!pacPolizza)
    				richiesta.getInfoAggiuntive().put("PAC", "1");
    		}
    	}
		
		/**
		 * Every value is appended as a string property. Existing entries are never replaced, so a
		 * balance hit by two PAC operations carries each key twice.
		 */
		private void aggiornaSaldoPAC(Saldo s, Double ctvPac, Double primoVersamentoPiano, Integer vitaResiduaPiano, Double ctvEseguito) {
			
			if(s.getProperties()==null)
		    	s.setProperties(new ArrayList<>());
		    
			// Property solo per indicare che il saldo è un PAC
			s.getProperties().add(new InfoAggiuntiva("PAC", "1"));
					    
			if(ctvEseguito!=null)
				addProperties(s, "CTV_ESEGUITO", String.valueOf(ctvEseguito));
			        
			if(ctvPac!=null){
				addProperties(s, "CTV_PAC", String.valueOf(ctvPac));
				// The PAC value replaces the delta computed from the operation amounts. An
				// ACQUISTO with ctv 1000 and ctvPac 100 ends with ctvDelta 100, while qtaDelta
				// keeps the amount-based value.
				s.setCtvDelta(ctvPac);	
			}
			
			if(primoVersamentoPiano!=null){
				addProperties(s, "PRIMO_VERSAMENTO_PIANO", String.valueOf(primoVersamentoPiano));
			}
			
			if(vitaResiduaPiano!=null){
				addProperties(s, "VITA_RESIDUA_PIANO", String.valueOf(vitaResiduaPiano));				
			}
		    		
		}
		
		/**
		 * Creates the property list on first use and appends without checking for an existing key.
		 */
		private void addProperties(Saldo s, String property, String value){
			if(s.getProperties()==null){
		    	s.setProperties(new ArrayList<>());
		    }
			s.getProperties().add(new InfoAggiuntiva(property, value));
		}
	        
	        private Saldo getSaldo(List<Saldo> saldi, Saldo saldoOp){
	        	// A balance with no codInternoPartitario yields "". It then matches only list
	        	// entries that also lack the key or hold "". The first match in list order wins.
	        	String codInternoPartitarioSaldo=getCodInternoPartitarioSaldo(saldoOp);            	
	        	for (Saldo s:saldi){
	        		if(s.equals(saldoOp)){
	        			String codInternoPartitarioSaldoCorrente = getCodInternoPartitarioSaldo(s);
	    				if (codInternoPartitarioSaldo.equals(codInternoPartitarioSaldoCorrente)){
	    					return s;
	    				}
	            	}
	            	
	            }
	            return null;
	        }



	/**
	 * The key is matched ignoring case, and the first occurrence is used.
	 */
	private String getCodInternoPartitarioSaldo(Saldo s) {
		if(s.getProperties()!=null){
			for (InfoAggiuntiva info:s.getProperties()){
				if("codInternoPartitario".equalsIgnoreCase(info.getKey()))
					return info.getValue();            						
			}
			
		}
		return "";
	}



	/**
	 * Converte il modello di servizio sui valori corretti attesi da PPE
	 * 
	 * @param richiesta RichiestaSuitability da convertire
	 */
	private void convertiModelloDiServizio(RichiestaSuitability richiesta) {

		// Expects getParametriMifid to be non-null. A null service model leaves the request
		// untouched.
		String modelloDiServizioInput = richiesta.getParametriMifid().getServizio();
		if (modelloDiServizioInput == null)
			return;
		
		String modelloDiServizioRimappato = modelloDiServizioInput;

		// se il modello di servizio in input compare tra i valori della mappa dei modelli di servizio,
		// viene rimappato sulla chiave corrispondente
		if (GestoreSuitability.getInstance().getModelliServizioMap() != null) {
			// Reverse lookup: the input is matched against the map values and replaced by the
			// first key found in iteration order. With an entry "A" to "X", input "X" becomes "A".
			// Input that matches no value is kept as is.
			for (Map.Entry<String, String> mdsEntry : GestoreSuitability.getInstance().getModelliServizioMap().entrySet()) {
				if (modelloDiServizioInput.equals(mdsEntry.getValue())) {
					modelloDiServizioRimappato = mdsEntry.getKey();
					break;
				}
			}
		}
	
		//il valore 0 viene rimappato sul valore configurato
		if ("0".equals(modelloDiServizioRimappato)){
			modelloDiServizioRimappato = PPEVariablesI.RIMAPPA_MODELLO_SERVIZIO_0.getValue();
		}
		richiesta.getParametriMifid().setServizio(modelloDiServizioRimappato);
	
	}
	
	private void estraiParametriAvanzati(RichiestaSuitability richiesta,
			ParametriAvanzati parametri) {
		// Overwrites any caller ids and info keys set earlier by the parent builders.
		richiesta.setIdChiamante(parametri.getIdChiamante());
		richiesta.setIdChiamata(parametri.getIdChiamata());
		richiesta.getInfoAggiuntive().put("TIPO_ORDINANTE",
				parametri.getTipoClienteOrdinante());
		richiesta.getInfoAggiuntive().put("TIPO_INTESTATARIO",
				parametri.getTipoClienteIntestatario());
		richiesta.getInfoAggiuntive().put("NDG_INTESTATARIO",
				parametri.getNdgIntestatario());
		richiesta.getInfoAggiuntive().put("NDG_RAPP", parametri.getNdgRapporto());
		richiesta.getInfoAggiuntive().put("NDG_ORDINANTE",
				parametri.getNdgOrdinante());
		// Defaults to "1". A property may set it only to "0" or "1", and any other value, null
		// included, is forced back to "1". When the key repeats, the last one wins.
		richiesta.getInfoAggiuntive().put("attivaProdottiInScadenza","1");
		if(parametri.getProperties()!=null){
			for(InfoAggiuntiva info: parametri.getProperties()){
				if("attivaProdottiInScadenza".equalsIgnoreCase(info.getKey())){
					String value=info.getValue();
					if(!"1".equals(value) && !"0".equals(value))
						value="1";
					richiesta.getInfoAggiuntive().put("attivaProdottiInScadenza",value);				
				} else if("MODALITA_OPERAZIONE".equalsIgnoreCase(info.getKey())) {
					// Copied unchanged, null included.
					richiesta.getInfoAggiuntive().put("MODALITA_OPERAZIONE",info.getValue());
				}
			}
		}
		String iniziativa=parametri.getIniziativa();				
		// Any initiative other than "01" or "02", null included, is stored as "01".
		if(!"02".equals(iniziativa) && !"01".equals(iniziativa))
			iniziativa="01";
		richiesta.getInfoAggiuntive().put("INIZIATIVA",iniziativa);
	}
	
	

    @Override
    protected SaldoIsr valorizzaSaldo(Saldo s) throws RiskEngineException {
        SaldoSuitability saldoPick = valorizzaInfoComuniSaldo(s);
        saldoPick.setCtv(s.getCtv());
        saldoPick.setQuantita(s.getQta());
        // Replaces the property list set by valorizzaInfoComuniSaldo with an equivalent one. A DMC
        // value has its dashes removed and is parsed as an int, so "12-34" gives 1234, and a
        // non-numeric value throws NumberFormatException.
        if (s.getProperties() != null) {
            List<InfoAggiuntivaSE> propsSE = new ArrayList<>();
            for (InfoAggiuntiva info : s.getProperties()) {
                String value = info.getValue();
                propsSE.add(new InfoAggiuntivaSE(info.getKey(), value));
                if (info.getKey().equalsIgnoreCase(PROPERTY_KEY_DATA_MEDIA_CARICO)
                        && value != null) {
                    saldoPick.setDataInizio(Integer.parseInt(value.replace("-", "")));
                }
            }
            saldoPick.setProperties(propsSE);
        }
        saldoPick.trovaTitolo();
        return saldoPick;
    }

    @Override
    protected SaldoSuitability valorizzaInfoComuniSaldo(Saldo s) {
        SaldoSuitabilityConverterI saldoSuitabilityConverter = ClienteFactory.getInstance()
                .getSaldoSuitabilityConverter();
        // isPac is set true by aggiornaInfoPac.
        Integer flagPAC = (s.isPac() ? 1 : 0);
        String codInternoPartitario=null;
        List<InfoAggiuntivaSE> propsSE = new ArrayList<>();
        if(s.getProperties()!=null){
        	for (InfoAggiuntiva info:s.getProperties()){
        		propsSE.add(new InfoAggiuntivaSE(info.getKey(),info.getValue()));	
        		if("codInternoPartitario".equalsIgnoreCase(info.getKey()))
        			codInternoPartitario=info.getValue();            						
        	}            	
        }
        // A non-empty codInternoPartitario takes the place of the risk code in the catalogue key.
        // Bank "01", internal "ABC" and partitario "P9" give "01-ABC-P9". Without it the result is
        // "01-ABC-" followed by codRischio.
        String codRischioKey = (codInternoPartitario != null && codInternoPartitario.length()>0)?codInternoPartitario:s.getCodRischio();
        String codCatalogoSuitability=s.getCodiceBanca() + "-" + s.getCodInterno() + "-" + codRischioKey;
        SaldoSuitability saldoSuita=saldoSuitabilityConverter.toSaldoSuitability(s.getCodRischio(),codCatalogoSuitability, s.getCodAggr(),
                s.getCodiceRapporto(),s.getCodiceBanca(),s.getCodiceFiliale(),s.getCodiceSottoRapporto(),
                s.getCodiceTipoRapporto());
        saldoSuita.setFlagPAC(flagPAC);
        // -1 marks an unknown illiquid value and is sent as null.
        saldoSuita.setIlliquido(s.getIlliquido() == -1 ? null :s.getIlliquido());
        saldoSuita.setProperties(propsSE);
        return saldoSuita;
    }

    @Override
    protected SaldoIsr valorizzaSaldoSomma(Saldo s) throws RiskEngineException {
        SaldoSuitability saldoPick = valorizzaInfoComuniSaldo(s);
        // Original plus accumulated delta, which is the position after the current operations.
        saldoPick.setCtv(s.getCtv()+s.getCtvDelta());
        saldoPick.setQuantita(s.getQta()+s.getQtaDelta());
        if (s.getProperties() != null) {
            List<InfoAggiuntivaSE> propsSE = new ArrayList<>();
            for (InfoAggiuntiva info : s.getProperties()) {
                String value = info.getValue();
                propsSE.add(new InfoAggiuntivaSE(info.getKey(), value));
                if (info.getKey().equalsIgnoreCase(PROPERTY_KEY_DATA_MEDIA_CARICO)
                        && value != null) {
                    saldoPick.setDataInizio(Integer.parseInt(value.replace("-", "")));
                }
            }
            saldoPick.setProperties(propsSE);
        }
        saldoPick.trovaTitolo();
        return saldoPick;
    }

    @Override
    protected SaldoIsr valorizzaSaldoDelta(Saldo s) throws RiskEngineException {
        // Carries only the deltas and the common properties. The DMC start date is not read here.
        SaldoSuitability saldoPick = valorizzaInfoComuniSaldo(s);
        saldoPick.setCtv(s.getCtvDelta());
        saldoPick.setQuantita(s.getQtaDelta());
        saldoPick.trovaTitolo();
        return saldoPick;
    }

	@Override
	public Richiesta41 valorizzaRichiesta41(String codicePtfModello, String tipologiaPtfModello, ParamMifid paramMifid) {
		Richiesta41 richiesta41 = super.valorizzaRichiesta41(codicePtfModello, tipologiaPtfModello, paramMifid);
		// Same pattern as the other overrides: the parent builds the request, then the caller id
		// comes from the input and the service model is remapped.
		richiesta41.setIdChiamante(paramMifid.getIdChiamante());
		
		convertiModelloDiServizio(richiesta41);
		
		return richiesta41;
	}

	@Override
	public Richiesta42 valorizzaRichiesta42(ParamMifid paramMifid, Portafoglio ptf1, Portafoglio ptf2, String flagBisogni) throws RiskEngineException {
		Richiesta42 richiesta42 = super.valorizzaRichiesta42(paramMifid, ptf1, ptf2, flagBisogni);
		richiesta42.setIdChiamante(paramMifid.getIdChiamante());
		
		convertiModelloDiServizio(richiesta42);
		
		return richiesta42;
	}
	
	@Override
	public Richiesta51 valorizzaRichiesta51(Portafoglio ptf, ParametriPicking param) throws RiskEngineException {		
		Richiesta51 richiesta51 = super.valorizzaRichiesta51(ptf, param);
		richiesta51.setIdChiamante(param.getIdChiamante());
		
		convertiModelloDiServizio(richiesta51);
		
		return richiesta51;
	}	
	
    @Override
    public Richiesta54 valorizzaRichiesta543(Portafoglio ptfSelezionato, ParametriPicking paramPicking, ParametriAvanzati paramAv, ParamMifidAvanzati mifid, Item[] listaTitoliSelezionabili)
            throws RiskEngineException {
        // Advanced parameters are applied after the parent, so their ids and info keys take
        // precedence.
        Richiesta54 richiesta54 = super.valorizzaRichiesta543(ptfSelezionato, paramPicking, paramAv, mifid, listaTitoliSelezionabili);
        
        estraiParametriAvanzati(richiesta54, paramAv);
        return richiesta54;

    }

    @Override
    public Richiesta51 valorizzaRichiesta513(Portafoglio ptf, ParametriPicking param, ParametriAvanzati paramAv, ParamMifidAvanzati mifid) throws RiskEngineException {
        // Advanced parameters are applied after the parent, so their ids and info keys take
        // precedence.
        Richiesta51 richiesta51 = super.valorizzaRichiesta513(ptf, param, paramAv, mifid);
        
        estraiParametriAvanzati(richiesta51, paramAv);
        
        return richiesta51;
    }
	
	@Override
	public Richiesta54 valorizzaRichiesta54(Portafoglio ptfSelezionato, ParametriPicking paramPicking, Item[] listaTitoliSelezionabili) throws RiskEngineException {		
		Richiesta54 richiesta54 = super.valorizzaRichiesta54(ptfSelezionato, paramPicking, listaTitoliSelezionabili);
		richiesta54.setIdChiamante(paramPicking.getIdChiamante());
		
		convertiModelloDiServizio(richiesta54);
		
		return richiesta54;
	}
	
	@Override
	public Richiesta60 valorizzaRichiesta60(ParametriPicking param) throws RiskEngineException {
		Richiesta60 richiesta60 = super.valorizzaRichiesta60(param);
		richiesta60.setIdChiamante(param.getIdChiamante());
		
		convertiModelloDiServizio(richiesta60);
		
		return richiesta60;
	}
	
    @Override
    protected List<eltavan.riskEngine.ppe.model.Vincolo> valorizzaVincoli(Vincolo[] vincoli) {
        // A null array gives an empty list, never null.
        List<eltavan.riskEngine.ppe.model.Vincolo> vincoliPick = new ArrayList<>();
        if (vincoli != null) {
            for (Vincolo vincolo : vincoli) {
                VincoloEsteso vincoloPick = new VincoloEsteso();
                vincoloPick.setItems(new ArrayList<>());
                for (Item item : vincolo.getItems()) {
                    ItemVincolo itemVincoloPick = new ItemVincolo();
                    // An ISIN item is turned into a temporary Saldo so its value becomes the
                    // composite code from the same conversion used for balances. Other attributes
                    // keep the item's own value.
                    if ("ISIN".equalsIgnoreCase(item.getAttributo())) {
                        Saldo saldo = new Saldo();
                        saldo.setCodAggr(item.getCodAggr());
                        saldo.setCodiceBanca(item.getCodiceBanca());
                        saldo.setCodiceFiliale(item.getCodiceFiliale());
                        saldo.setCodiceRapporto(item.getCodiceRapporto());
                        saldo.setCodiceSottoRapporto(item.getCodiceSottoRapporto());
                        saldo.setCodInterno(item.getCodInterno());
                        saldo.setCodRischio(item.getCodRischio());
                        saldo.setCodiceTipoRapporto(item.getCodiceTipoRapporto());
                        // The item's property list is passed through, so codInternoPartitario on
                        // the item drives the catalogue key.
                        saldo.setProperties(item.getProperties());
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
                // Bounds, unit and type are copied from the input constraint unchanged.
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
