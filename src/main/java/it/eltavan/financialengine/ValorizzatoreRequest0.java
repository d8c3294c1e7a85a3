/*
 * Converts the financial-engine portfolio model into risk-engine request objects, overriding
 * conversions of the base ValorizzatoreRequest. Each Saldo is turned into a SaldoSuitability
 * through SaldoSuitabilityConverter0 in one of four views: current holding, delta, sum of the two,
 * or the kept part (the smaller of current and after-delta value). Richiesta31 and Richiesta35
 * receive the current, delta and sum views of every position together. Both also copy the client
 * currency from the converted MiFID parameters into ParametriCalcolo. The remaining methods map
 * selectable items, constraints and substitute flags used when building picking requests.
 */
package it.eltavan.financialengine;

import it.eltavan.utility.engines.EngineDateUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

import eltavan.financialEngine.model.impl.InfoAggiuntiva;
import eltavan.financialEngine.model.impl.Item;
import eltavan.financialEngine.model.impl.ItemExtended;
import eltavan.financialEngine.model.impl.ParamMifid;
import eltavan.financialEngine.model.impl.ParametriPicking;
import eltavan.financialEngine.model.impl.Portafoglio;
import eltavan.financialEngine.model.impl.Property;
import eltavan.financialEngine.model.impl.Rapporto;
import eltavan.financialEngine.model.impl.Saldo;
import eltavan.financialEngine.model.impl.Vincolo;
import eltavan.riskEngine.isr.model.PtfIsr;
import eltavan.riskEngine.isr.model.SaldoIsr;
import eltavan.riskEngine.ppe.model.ItemVincolo;
import eltavan.riskEngine.ppe.model.ListaItem;
import eltavan.riskEngine.ppe.model.Richiesta51;
import eltavan.riskEngine.ppe.model.TitoloInEssereSostitutivi;
import eltavan.riskEngine.ppe.model.VincoloEsteso;
import eltavan.riskEngine.suitabilityEngine.model.Richiesta31;
import eltavan.riskEngine.suitabilityEngine.model.SaldoSuitability;
import eltavan.riskEngine.suitabilityEngine.model.SaldoSuitabilityConverter0;
import eltavan.riskEngine.suitabilityEngineGP.model.Richiesta35;
import eltavan.riskEngine.var.ParametriCalcolo;
import eltavan.utility.RiskEngineException;

/**
 * ValorizzatoreFactory returns this variant when FEUtils.isCliente0() is true and none of the
 * flags tested before it matched.
 */
public class ValorizzatoreRequest0 extends ValorizzatoreRequest  {
	/**
	 * Property key read in valorizzaSaldoDelta; a value of "1" turns the delta value into NaN.
	 */
	private static final String NON_VINCOLATO = "NV";
	protected Logger logger = Logger.getLogger(ValorizzatoreRequest0.class);

    /**
     * The two renewal counters and the currency are read back from the converted MiFID parameters
     * rather than from param, so the conversion must run first.
     */
    public Richiesta31 valorizzaRichiesta31(Portafoglio ptf, ParamMifid param) throws RiskEngineException {
        Richiesta31 richiesta31 = new Richiesta31(); 

        richiesta31.setParametriMifid(valorizzaParametriMifid(param)); 
        richiesta31.setIdChiamata(param.getIdChiamata()); 
        richiesta31.setIdChiamante(param.getIdChiamante()); 

        // A missing key leaves the counter at its default, and a non-numeric value makes parseInt
        // throw NumberFormatException.
        String rinnovoPrenotatiS = richiesta31.getParametriMifid().getParamByKey("collocamentoCtv");
        if (rinnovoPrenotatiS != null) {
        	richiesta31.setRinnovoPoPrenotati(Integer.parseInt(rinnovoPrenotatiS));
        }
        String rinnovoFuturiS = richiesta31.getParametriMifid().getParamByKey("collocamentoCtvDelta");
        if (rinnovoFuturiS != null) {
        	richiesta31.setRinnovoPoFuturi(Integer.parseInt(rinnovoFuturiS));
        }
        
        // ptf and its saldi list must be non-null. Each position adds its current, delta and sum
        // views together, in that order.
        for (Saldo saldo : ptf.getSaldi()) { 
            SaldoSuitability saldoOrig = (SaldoSuitability) valorizzaSaldo(saldo);
            SaldoSuitability saldoDelta = (SaldoSuitability) valorizzaSaldoDelta(saldo); 
            SaldoSuitability saldoSomma = (SaldoSuitability) valorizzaSaldoSomma(saldo); 

            richiesta31.addTitolo(saldoOrig, saldoDelta, saldoSomma); 
        } 

        // A ParametriCalcolo is created only when the request has none, so that the currency can
        // be set on it.
        if (richiesta31.getParametriCalcolo()==null) {
            richiesta31.setParametriCalcolo(new ParametriCalcolo());
        }
        String divisaCliente = richiesta31.getParametriMifid().getDivisaCliente();
        if (divisaCliente!=null) {
            richiesta31.getParametriCalcolo().setDivisa(divisaCliente);
        }
        
        return richiesta31; 
    }

    @Override
    public Richiesta51 valorizzaRichiesta51(Portafoglio ptf, ParametriPicking param) throws RiskEngineException {
		// The base class builds the request, and then the picking parameters are scanned for a
		// ctvMassimoRinnovo key, matched case-insensitively. If the key appears more than once,
		// the last value wins. A non-numeric value throws NumberFormatException.
		Richiesta51 richiesta51 = super.valorizzaRichiesta51(ptf, param); 

		List<Property> listaParametri = param.getParam(); 
		if (listaParametri != null) {
			for (Property property : listaParametri) {
				if ("ctvMassimoRinnovo".equalsIgnoreCase(property.getKey())) {
					richiesta51.setCtvMaxRN(new Double(property.getValue())); 
				}
			} 
		} 

		return richiesta51; 
	}

    /**
     * A null portfolio gives null. Otherwise there is one sum-view entry per saldo, in list order.
     */
    protected PtfIsr valorizzaPtfSomma(Portafoglio ptf) throws RiskEngineException {
        if (ptf==null) {
            return null;
        }
        PtfIsr ptfIsr = new PtfIsr();
        ptfIsr.setDescrizione(ptf.getDescrizione());

        for (Saldo s : ptf.getSaldi()) {
            SaldoIsr saldoIsr = valorizzaSaldoSomma(s);
            ptfIsr.add(saldoIsr);
        }
        return ptfIsr;
    }

    /**
     * Same shape as valorizzaPtfSomma, but it uses the kept view of each saldo.
     */
    protected PtfIsr valorizzaPtfMantengo(Portafoglio ptf) throws RiskEngineException {
        if (ptf==null) {
            return null;
        }
        PtfIsr ptfIsr = new PtfIsr();
        ptfIsr.setDescrizione(ptf.getDescrizione());

        for (Saldo s : ptf.getSaldi()) {
            SaldoIsr saldoIsr = valorizzaSaldoMantengo(s);
            ptfIsr.add(saldoIsr);
        }
        return ptfIsr;
    }

    /**
     * Same shape as valorizzaPtfSomma, but it uses the delta view of each saldo.
     */
    protected PtfIsr valorizzaPtfDelta(Portafoglio ptf) throws RiskEngineException {
        if (ptf == null) {
            return null;
        }
        PtfIsr ptfIsr = new PtfIsr();
        ptfIsr.setDescrizione(ptf.getDescrizione());

        for (Saldo s : ptf.getSaldi()) {
            SaldoIsr saldoIsr = valorizzaSaldoDelta(s);
            ptfIsr.add(saldoIsr);
        }
        return ptfIsr;
    }
	
	/**
	 * Current-holding view, with quantity and value taken as they are. Like the other views, it
	 * calls trovaTitolo only after every field has been filled.
	 */
	protected SaldoIsr valorizzaSaldo(Saldo s) throws RiskEngineException {
		SaldoSuitabilityConverter0 c = new SaldoSuitabilityConverter0();
		SaldoSuitability saldoPick = c.toSaldoSuitability(s.getCodRischio(),null, s.getCodAggr(), s.getCodiceRapporto(), s.getCodiceBanca(), s.getCodiceFiliale(), s.getCodiceSottoRapporto(), s.getCodiceTipoRapporto());
    	saldoPick.setCtv(s.getCtv());
    	saldoPick.setQuantita(s.getQta());
    	if (s.getDataAcquisto()!=null) {
        	saldoPick.setDataInizio(EngineDateUtils.dateToInt(s.getDataAcquisto()));
    	}
    	// The sentinel -1 becomes null; any other value is stored boxed.
    	saldoPick.setIlliquido(s.getIlliquido()==-1 ? null : s.getIlliquido());
    	saldoPick.setFlagPAC(s.getFlagPac());
        valorizzaCatalogoPreferenziale(saldoPick, s);
    	saldoPick.trovaTitolo();
		return saldoPick;
	}

	protected SaldoIsr valorizzaSaldoSomma(Saldo s) throws RiskEngineException {
		SaldoSuitabilityConverter0 c = new SaldoSuitabilityConverter0();
		SaldoSuitability saldoPick = c.toSaldoSuitability(s.getCodRischio(),null,s.getCodAggr(), s.getCodiceRapporto(), s.getCodiceBanca(), s.getCodiceFiliale(), s.getCodiceSottoRapporto(), s.getCodiceTipoRapporto());
	    	
        // Example: a ctv of 1000 and a ctvDelta of 250 give 1250. The quantity is summed the same
        // way.
        double ctvSomma = s.getCtv() + s.getCtvDelta();
        
    	saldoPick.setCtv(ctvSomma);
    	saldoPick.setQuantita(s.getQta() + s.getQtaDelta());
    	if (s.getDataAcquisto()!=null) {
        	saldoPick.setDataInizio(EngineDateUtils.dateToInt(s.getDataAcquisto()));
    	}
    	saldoPick.setIlliquido(s.getIlliquido()==-1 ? null : s.getIlliquido());
    	saldoPick.setFlagPAC(s.getFlagPac());
        valorizzaCatalogoPreferenziale(saldoPick, s);
    	saldoPick.trovaTitolo();
        return saldoPick;
    }

    protected SaldoIsr valorizzaSaldoMantengo(Saldo s) throws RiskEngineException {
        SaldoSuitabilityConverter0 c = new SaldoSuitabilityConverter0();
        SaldoSuitability saldoPick = c.toSaldoSuitability(s.getCodRischio(),null,s.getCodAggr(), s.getCodiceRapporto(), s.getCodiceBanca(), s.getCodiceFiliale(), s.getCodiceSottoRapporto(), s.getCodiceTipoRapporto());

        // The smaller of the current value and the after-delta value. Example: ctv 1000 with delta
        // -300 gives 700, and with delta +200 it stays 1000. Unlike the other views, this one sets
        // no quantity and makes no valorizzaCatalogoPreferenziale call.
        saldoPick.setCtv(Math.min(s.getCtv(), s.getCtv() + s.getCtvDelta()));
        
        if (s.getDataAcquisto()!=null) {
        	saldoPick.setDataInizio(EngineDateUtils.dateToInt(s.getDataAcquisto()));
    	}
        saldoPick.setFlagPAC(s.getFlagPac());
    	saldoPick.setIlliquido(s.getIlliquido()==-1 ? null : s.getIlliquido());
    	saldoPick.trovaTitolo();
        return saldoPick;
    }

    protected SaldoIsr valorizzaSaldoDelta(Saldo s) throws RiskEngineException {
        SaldoSuitabilityConverter0 c = new SaldoSuitabilityConverter0();
        SaldoSuitability saldoPick = c.toSaldoSuitability(s.getCodRischio(),null,s.getCodAggr(), s.getCodiceRapporto(), s.getCodiceBanca(), s.getCodiceFiliale(), s.getCodiceSottoRapporto(), s.getCodiceTipoRapporto());
            
        // Only the change is carried, in value and quantity. A delta of 0 gives a value of 0.
        saldoPick.setCtv(s.getCtvDelta());    		
        saldoPick.setQuantita(s.getQtaDelta());
        if (s.getDataAcquisto()!=null) {
        	saldoPick.setDataInizio(EngineDateUtils.dateToInt(s.getDataAcquisto()));
    	}
        saldoPick.setIlliquido(s.getIlliquido()==-1 ? null : s.getIlliquido());
        saldoPick.setFlagPAC(s.getFlagPac());
        valorizzaCatalogoPreferenziale(saldoPick, s);

    	// When the NV property is "1", the delta value is replaced by NaN. Any other value, or no
    	// property at all, keeps the delta as it is.
    	String nonVincolato = saldoPick.getProperty(NON_VINCOLATO);
    	if (nonVincolato!=null && "1".equals(nonVincolato)) {
    		saldoPick.setCtv(Double.NaN);
    	}
    	
    	saldoPick.trovaTitolo();
        return saldoPick;
    }
    
    /**
     * A null array gives null, whereas valorizzaVincoli gives an empty list. Each element is cast
     * to ItemExtended before the codRischio test, so any other Item type throws
     * ClassCastException. Items with a null codRischio are dropped.
     */
    protected List<ListaItem> valorizzaListaTitoliSelezionabili( Item[] listaTitoliSelezionabili) {

		if (listaTitoliSelezionabili==null) return null;
        List<ListaItem> listaItemList = new ArrayList<>();
        for (Item item : listaTitoliSelezionabili) {
            ItemExtended itemExt = (ItemExtended)item; // ATTENZIONE viene castata per tirar fuori il CTV 5.1
            if (item.getCodRischio()!=null) {
                ListaItem listaItem = new ListaItem();
                listaItem.setAttributo(itemExt.getAttributo());
                listaItem.setValore(new SaldoSuitabilityConverter0().toSaldoSuitability(item.getCodRischio(),null, item.getCodAggr(), item.getCodiceRapporto(), item.getCodiceBanca(), item.getCodiceFiliale(), item.getCodiceSottoRapporto(), item.getCodiceTipoRapporto()).getCodiceCompleto());
                listaItem.setCtv51(itemExt.getCtv51());
                listaItemList.add(listaItem);
            }
        }
		return listaItemList;
	}

    /**
     * A null array gives an empty list. The constraints keep their input order.
     */
    protected List<eltavan.riskEngine.ppe.model.Vincolo> valorizzaVincoli(
            Vincolo[] vincoli) {
        List<eltavan.riskEngine.ppe.model.Vincolo> vincoliPick = new ArrayList<eltavan.riskEngine.ppe.model.Vincolo>();

        if (vincoli != null) {

            for (Vincolo vincolo : vincoli) {
            	VincoloEsteso vincoloPick = valorizzaVincolo(vincolo);
                vincoliPick.add(vincoloPick);
            }
        }
        return vincoliPick;
    }

    /**
     * vincolo.getItems() must be non-null. Only items with attribute "ISIN" are rewritten to the
     * converter's full code; every other attribute keeps its raw value. Max, min, unit and type
     * are copied unchanged.
     */
    private VincoloEsteso valorizzaVincolo(Vincolo vincolo) {
    	VincoloEsteso vincoloPick = new VincoloEsteso();
    	vincoloPick.setItems(new ArrayList<ItemVincolo>());
        for (Item item : vincolo.getItems()) {
        	ItemVincolo itemVincoloPick = new ItemVincolo();
        	itemVincoloPick.setAttributo(item.getAttributo());
        	if ("ISIN".equals(item.getAttributo())) {
        		itemVincoloPick.setValore(new SaldoSuitabilityConverter0().toSaldoSuitability(item.getCodRischio(),null, item.getCodAggr(), item.getCodiceRapporto(), item.getCodiceBanca(), item.getCodiceFiliale(), item.getCodiceSottoRapporto(), item.getCodiceTipoRapporto()).getCodiceCompleto());
        	} else {
        		itemVincoloPick.setValore(item.getValore());
        	}
        	
        	itemVincoloPick.setMaxac(item.getMaxac());
        	vincoloPick.getItems().add(itemVincoloPick);
		}
        vincoloPick.setMax(vincolo.getMax());
        vincoloPick.setMin(vincolo.getMin());
        vincoloPick.setUnita(vincolo.getUnita());
        vincoloPick.setTipo(vincolo.getTipo());
		return vincoloPick;
	}

	/**
	 * A null portfolio or a null saldi list gives an empty list. Otherwise there is one entry per
	 * saldo, carrying its code, value and delta.
	 */
	protected List<TitoloInEssereSostitutivi> valorizzaPtfTitoliSostitutivi(Portafoglio ptf) {
    	List<TitoloInEssereSostitutivi> lista = new ArrayList<TitoloInEssereSostitutivi>();
    	
    	if (ptf != null && ptf.getSaldi() != null) {
    	
    		for (Saldo saldo : ptf.getSaldi()) {
    			
    			String codice = saldo.getCodRischio();
    			
    			TitoloInEssereSostitutivi titolo = new TitoloInEssereSostitutivi();
    			titolo.setCodice(codice);
    			titolo.setCtv(saldo.getCtv());
    			titolo.setCtvDelta(saldo.getCtvDelta());
    			List<InfoAggiuntiva> listaInfoAggiuntive=saldo.getProperties();
    			if(listaInfoAggiuntive!=null){
    				for(InfoAggiuntiva infoAggiuntiva : listaInfoAggiuntive){
    					String key=infoAggiuntiva.getKey();
    					String value=infoAggiuntiva.getValue();
    					
    					// Key and value are compared case-insensitively. Any other value leaves
    					// the flag at its default, and repeated keys only set it again to 1.
    					if(key!= null && value!=null && "SOSTITUTIVO".equalsIgnoreCase(key) && "1".equalsIgnoreCase(value)){
    					  titolo.setSostitutivo(1);
    					}
    					if(key!= null && value!=null && "vincoloMacroraggruppamento".equalsIgnoreCase(key) && "1".equalsIgnoreCase(value)){
  	    				  titolo.setVincoloMacroraggruppamento(1);
    					}
    				}
    			}
    			lista.add(titolo);
    		}
    		return lista;
    	} else {
    		return lista;
    	}
    }
    
	/**
	 * rapporti must be non-null. Each rapporto is converted with its own MiFID parameters, while
	 * the request-level currency comes from param, as in valorizzaRichiesta31.
	 */
	@Override
	public Richiesta35 valorizzaRichiesta35(List<Rapporto> rapporti, ParamMifid param) throws RiskEngineException {
		
		Richiesta35 richiesta = new Richiesta35();
		richiesta.setParametriMifid(valorizzaParametriMifid(param));
		
		for (Rapporto r : rapporti) {
			richiesta.addRapporto(valorizzaRapporto(r));
		}

        if (richiesta.getParametriCalcolo()==null) {
            richiesta.setParametriCalcolo(new ParametriCalcolo());
        }
        String divisaCliente = richiesta.getParametriMifid().getDivisaCliente();
        if (divisaCliente!=null) {
            richiesta.getParametriCalcolo().setDivisa(divisaCliente);
        }

		return richiesta;
	}

	/**
	 * Portfolio positions and constituent positions each get the current, delta and sum views.
	 * They are added through separate methods so the two sets stay apart. Either portfolio may be
	 * null and is then skipped.
	 */
	private eltavan.riskEngine.suitabilityEngineGP.model.Rapporto valorizzaRapporto(Rapporto r) throws RiskEngineException {
		
		eltavan.riskEngine.suitabilityEngineGP.model.Rapporto rapSE = new eltavan.riskEngine.suitabilityEngineGP.model.Rapporto();
		
		rapSE.setParametriMifid(valorizzaParametriMifid(r.getParametriMifid()));
		rapSE.setLastDatePtf(r.getLastDatePtf());

		rapSE.setGestionePatrimoniale(r.isGestionePatrimoniale());
		rapSE.setPolizza(r.isPolizza());
		rapSE.setGestionePatrimonialeTradizionale(r.isGestionePatrimonialeTradizionale());
		rapSE.setCodicePtf(r.getCodicePtf());

		if (r.getPtf()!=null) {
			for (Saldo saldo : r.getPtf().getSaldi()) {
		         
		        SaldoSuitability saldoOrig = (SaldoSuitability) valorizzaSaldo(saldo);
		        SaldoSuitability saldoDelta = (SaldoSuitability) valorizzaSaldoDelta(saldo);
		        SaldoSuitability saldoSomma = (SaldoSuitability) valorizzaSaldoSomma(saldo);

		        // All three views of a position are tagged with the rapporto's portfolio code, so
		        // positions from different rapporti can be told apart.
		        saldoOrig.setTerzoCodice(r.getCodicePtf());
		        saldoDelta.setTerzoCodice(r.getCodicePtf());
		        saldoSomma.setTerzoCodice(r.getCodicePtf());
				
				rapSE.addTitolo(saldoOrig, saldoDelta, saldoSomma);
			}
		}

		if (r.getPtfConstituents()!=null) {
			for (Saldo saldo : r.getPtfConstituents().getSaldi()) {
		         
		        SaldoSuitability saldoOrig = (SaldoSuitability) valorizzaSaldo(saldo);
		        SaldoSuitability saldoDelta = (SaldoSuitability) valorizzaSaldoDelta(saldo);
		        SaldoSuitability saldoSomma = (SaldoSuitability) valorizzaSaldoSomma(saldo);

		        saldoOrig.setTerzoCodice(r.getCodicePtf());
		        saldoDelta.setTerzoCodice(r.getCodicePtf());
		        saldoSomma.setTerzoCodice(r.getCodicePtf());

				rapSE.addTitoloConstituents(saldoOrig, saldoDelta, saldoSomma);
			}
		}

		return rapSE;
	}
}
