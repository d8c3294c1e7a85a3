/*
 * Converts financial-engine portfolios, balances, constraints and picking parameters into
 * risk-engine request objects by overriding conversion methods declared in ValorizzatoreRequest.
 * Requests 31, 51 and 54 are built by the parent and then stamped with the caller id from the
 * input parameters, while request 62 is assembled here. Every balance conversion starts from
 * valorizzaInfoComuniSaldo, which obtains a SaldoSuitability from the converter supplied by the
 * ClienteFactory singleton. Each variant then sets its own amount and quantity, either the plain
 * values, the values plus their deltas, or the deltas alone, and calls trovaTitolo only after the
 * balance is filled in.
 */
package it.eltavan.financialengine;

import it.eltavan.financialengine.util.ValorizzatoreUtils;
import it.eltavan.utility.engines.EngineDateUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

import eltavan.financialEngine.model.impl.Item;
import eltavan.financialEngine.model.impl.ParamMifid;
import eltavan.financialEngine.model.impl.ParametriPicking;
import eltavan.financialEngine.model.impl.Portafoglio;
import eltavan.financialEngine.model.impl.Saldo;
import eltavan.financialEngine.model.impl.Vincolo;
import eltavan.riskEngine.isr.model.SaldoIsr;
import eltavan.riskEngine.ppe.model.ItemVincolo;
import eltavan.riskEngine.ppe.model.ListaItem;
import eltavan.riskEngine.ppe.model.Richiesta51;
import eltavan.riskEngine.ppe.model.Richiesta54;
import eltavan.riskEngine.ppe.model.Richiesta62;
import eltavan.riskEngine.ppe.model.VincoloEsteso;
import eltavan.riskEngine.suitabilityEngine.model.Richiesta31;
import eltavan.riskEngine.suitabilityEngine.model.SaldoSuitability;
import eltavan.riskEngine.suitabilityEngine.model.SaldoSuitabilityConverterI;
import eltavan.riskEngine.suitabilityEngine.supplier.cliente.ClienteFactory;
import eltavan.utility.RiskEngineException;

/**
 * Classe che valorizza le richieste del financialengine
 *
 */
public class ValorizzatoreRequest18 extends ValorizzatoreRequest implements ValorizzatoreRequestI {

    /**Chiave del parametro assicurativiFinanziari */
    public static final String PARAM_KEY_ASSICURATIVI_FINANZIARI = "assicurativiFinanziari";

    /**Chiave del parametro di input codicePtf*/
    public static final String PARAM_KEY_COD_PTF = "codicePtf";

    /** logger */
    private Logger logger = Logger.getLogger(ValorizzatoreRequest18.class);

    /*
     * (non-Javadoc)
     * 
     * @see it.eltavan.financialengine.ValorizzatoreRequest#valorizzaRichiesta31
     * (eltavan.financialEngine.model.impl .Portafoglio, eltavan.financialEngine.model.impl.ParamMifid)
     */
    @Override
    public eltavan.riskEngine.suitabilityEngine.model.Richiesta31 valorizzaRichiesta31(Portafoglio ptf, ParamMifid param) throws RiskEngineException {
        // The parent builds the whole request, so this override adds only the caller id; a null
        // param would fail on the getIdChiamante call below.
        Richiesta31 richiesta31 = super.valorizzaRichiesta31(ptf, param);
        richiesta31.setIdChiamante(param.getIdChiamante());
        return richiesta31;
    }

    /*
     * (non-Javadoc)
     * 
     * @see it.eltavan.financialengine.ValorizzatoreRequest#valorizzaRichiesta51 (eltavan.financialEngine.model.impl .Portafoglio,
     * eltavan.financialEngine.model.impl.ParametriPicking)
     */
    @Override
    public Richiesta51 valorizzaRichiesta51(Portafoglio ptf, ParametriPicking param) throws RiskEngineException {
        // Same pattern as request 31: parent construction first, then the caller id taken from the
        // picking parameters.
        Richiesta51 richiesta51 = super.valorizzaRichiesta51(ptf, param);
        richiesta51.setIdChiamante(param.getIdChiamante());
        return richiesta51;
    }

    /*
     * (non-Javadoc)
     * 
     * @see it.eltavan.financialengine.ValorizzatoreRequest#valorizzaRichiesta54 (eltavan.financialEngine.model.impl .Portafoglio,
     * eltavan.financialEngine.model.impl.ParametriPicking)
     */
    @Override
    public Richiesta54 valorizzaRichiesta54(Portafoglio ptfSelezionato, ParametriPicking paramPicking, Item[] listaTitoliSelezionabili) throws RiskEngineException {
        // The selectable list passed here is the one turned into ListaItem values by
        // valorizzaListaTitoliSelezionabili in this class.
        Richiesta54 richiesta54 = super.valorizzaRichiesta54(ptfSelezionato, paramPicking, listaTitoliSelezionabili);
        richiesta54.setIdChiamante(paramPicking.getIdChiamante());
        return richiesta54;
    }


    /**
     * Valorizza la lista dei titoli selezionabili con il codice titolo di ogni item
     */
    @Override
    protected List<ListaItem> valorizzaListaTitoliSelezionabili(Item[] listaTitoliSelezionabili) {
        // A null array gives null, not an empty list, unlike valorizzaVincoli, which always
        // returns a list.
        if (listaTitoliSelezionabili == null)
            return null;

        List<ListaItem> listaItemList = new ArrayList<ListaItem>();
        for (Item item : listaTitoliSelezionabili) {
            ListaItem listaItem = new ListaItem();
            listaItem.setAttributo(item.getAttributo());
            // The attribute is copied unchanged while the value becomes the title code chosen by
            // ValorizzatoreUtils.determinaCodiceTitolo, so one ListaItem is produced per input
            // item, in input order.
            listaItem.setValore(ValorizzatoreUtils.determinaCodiceTitolo(item));
            listaItemList.add(listaItem);
        }

        return listaItemList;
    }

    /*
     * (non-Javadoc)
     * 
     * @see it.eltavan.financialengine.ValorizzatoreRequest#valorizzaSaldo(eltavan .financialEngine.model.impl.Saldo)
     */
    @Override
    protected SaldoIsr valorizzaSaldo(Saldo s) throws RiskEngineException {
        // The identifying codes come from the shared converter; only dates, amounts and the
        // preferred catalogue are filled in here.
        SaldoSuitability saldoPick = valorizzaInfoComuniSaldo(s);
        // The purchase date is stored as the start date in the integer form returned by
        // EngineDateUtils.dateToInt.
        saldoPick.setDataInizio(EngineDateUtils.dateToInt(s.getDataAcquisto()));
        saldoPick.setCtv(s.getCtv());
        saldoPick.setQuantita(s.getQta());

        // The preferred catalogue is set before trovaTitolo, so the title lookup sees a fully
        // populated balance.
        valorizzaCatalogoPreferenziale(saldoPick, s);
        saldoPick.trovaTitolo();
        return saldoPick;
    }


    /*
     * (non-Javadoc)
     * 
     * @see it.eltavan.financialengine.ValorizzatoreRequest#valorizzaInfoComuniSaldo (eltavan.financialEngine.model.impl.Saldo)
     */
    @Override
    protected SaldoSuitability valorizzaInfoComuniSaldo(Saldo s) {
        // Every balance and every ISIN constraint goes through this one converter, so all of them
        // are built the same way from the same eight identifying fields.
        SaldoSuitabilityConverterI saldoSuitabilityConverter = ClienteFactory.getInstance().getSaldoSuitabilityConverter();
        return saldoSuitabilityConverter.toSaldoSuitability(s.getCodRischio(), s.getCodInterno(), s.getCodAggr(), s.getCodiceRapporto(), s.getCodiceBanca(), s.getCodiceFiliale(), s.getCodiceSottoRapporto(), s.getCodiceTipoRapporto());
    }

    /*
     * (non-Javadoc)
     * 
     * @see it.eltavan.financialengine.ValorizzatoreRequest#valorizzaSaldoSomma( eltavan.financialEngine.model.impl.Saldo)
     */
    @Override
    protected SaldoIsr valorizzaSaldoSomma(Saldo s) throws RiskEngineException {
        SaldoSuitability saldoPick = valorizzaInfoComuniSaldo(s);
        // Amounts are the current values plus their deltas, for example a ctv of 1000 with a
        // ctvDelta of -200 gives 800; a NaN delta makes the result NaN.
        saldoPick.setCtv(s.getCtv() + s.getCtvDelta());
        saldoPick.setQuantita(s.getQta() + s.getQtaDelta());
        saldoPick.setDataInizio(EngineDateUtils.dateToInt(s.getDataAcquisto()));
        valorizzaCatalogoPreferenziale(saldoPick, s);
        saldoPick.trovaTitolo();
        return saldoPick;
    }



    /**
     * Like valorizzaSaldoSomma but a NaN delta counts as zero, so a ctv of 1000 with a NaN
     * ctvDelta stays 1000; the preferred catalogue is not set here.
     */
    private SaldoIsr valorizzaSaldoSommaSenzaNan(Saldo s) throws RiskEngineException {
        SaldoSuitability saldoPick = valorizzaInfoComuniSaldo(s);
        saldoPick.setCtv(s.getCtv() + (Double.isNaN(s.getCtvDelta())?0:s.getCtvDelta()));
        saldoPick.setQuantita(s.getQta() + (Double.isNaN(s.getQtaDelta())?0:s.getQtaDelta()));
        saldoPick.setDataInizio(EngineDateUtils.dateToInt(s.getDataAcquisto()));
        saldoPick.trovaTitolo();
        return saldoPick;
    }

    /*
     * (non-Javadoc)
     * 
     * @see it.eltavan.financialengine.ValorizzatoreRequest#valorizzaSaldoDelta(eltavan .financialEngine.model.impl.Saldo)
     */
    @Override
    protected SaldoIsr valorizzaSaldoDelta(Saldo s) throws RiskEngineException {
        // Only the deltas are kept, for example a ctvDelta of -200 gives a ctv of -200 whatever
        // the current value is; no preferred catalogue is set.
        SaldoSuitability saldoPick = valorizzaInfoComuniSaldo(s);
        saldoPick.setCtv(s.getCtvDelta());
        saldoPick.setQuantita(s.getQtaDelta());
        saldoPick.setDataInizio(EngineDateUtils.dateToInt(s.getDataAcquisto()));
        saldoPick.trovaTitolo();
        return saldoPick;
    }


    /*
     * (non-Javadoc)
     * 
     * @see it.eltavan.financialengine.ValorizzatoreRequest#valorizzaVincoli(eltavan .financialEngine.model.impl.Vincolo[])
     */
    @SuppressWarnings("deprecation")
    @Override
    protected List<eltavan.riskEngine.ppe.model.Vincolo> valorizzaVincoli(Vincolo[] vincoli) {
        // The list is created before the null check, so a null array yields an empty list rather
        // than null.
        List<eltavan.riskEngine.ppe.model.Vincolo> vincoliPick = new ArrayList<eltavan.riskEngine.ppe.model.Vincolo>();
        if (vincoli != null) {
            for (Vincolo vincolo : vincoli) {
                VincoloEsteso vincoloPick = new VincoloEsteso();
                vincoloPick.setItems(new ArrayList<ItemVincolo>());
                for (Item item : vincolo.getItems()) {
                    ItemVincolo itemVincoloPick = new ItemVincolo();
                    // The comparison ignores case, so "isin" and "Isin" also take this branch.
                    if ("ISIN".equalsIgnoreCase(item.getAttributo())) {
                        // A temporary Saldo carries only the item's identifying codes, so that the
                        // shared converter can produce the same full code it gives to real
                        // balances.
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


                        // The constraint value is the converter's complete code rather than the
                        // raw item value, so ISIN constraints are expressed in the same form as
                        // the converted balances.
                        itemVincoloPick.setValore(saldoSuita.getCodiceCompleto());
                        itemVincoloPick.setAttributo(item.getAttributo());
                        itemVincoloPick.setMaxac(item.getMaxac());
                    } else {
                        // Any other attribute keeps its value exactly as it came in.
                        itemVincoloPick.setAttributo(item.getAttributo());
                        itemVincoloPick.setValore(item.getValore());
                        itemVincoloPick.setMaxac(item.getMaxac());
                    }

                    vincoloPick.getItems().add(itemVincoloPick);
                }
                // Bounds, unit and type are copied unchanged after all the items have been
                // converted.
                vincoloPick.setMax(vincolo.getMax());
                vincoloPick.setMin(vincolo.getMin());
                vincoloPick.setUnita(vincolo.getUnita());
                vincoloPick.setTipo(vincolo.getTipo());
                vincoliPick.add(vincoloPick);
            }
        }
        return vincoliPick;
    }

    /**
     * Valorizza la richiesta 62 a partire dal portafoglio e dai parametri di picking
     */
    @Override
    public Richiesta62 valorizzaRichiesta62(Portafoglio ptf, ParametriPicking param) throws RiskEngineException {
        // Unlike requests 31, 51 and 54, this request is assembled here without calling the parent
        // method.
        Richiesta62 richiesta62 = new Richiesta62();
        richiesta62.setIdChiamante(param.getIdChiamante());
        richiesta62.setParametriMifid(valorizzaParametriMifid(param));
        // The input portfolio is built by the parent's valorizzaPtfSomma, and the target portfolio
        // comes from the model portfolio held in the picking parameters.
        richiesta62.setPtfInput(valorizzaPtfSomma(ptf));
        richiesta62.setPtfTarget(valorizzaPtfTarget(param.getPtfModello()));
        richiesta62.setImportoInvestibile(param.getImportoInvestibile());

        return richiesta62;
    }
}
