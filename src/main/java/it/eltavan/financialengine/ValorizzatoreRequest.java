/*
 * Translates the financial engine's input beans (portfolios, saldi, MiFID parameters, picking
 * parameters and constraints) into the request objects of the risk, suitability, picking and PAA
 * engines. The public valorizzaRichiesta* methods assemble each request from protected helpers.
 * valorizzaPtf, valorizzaPtfDelta, valorizzaPtfSomma and valorizzaPtfMantengo convert the same
 * saldi into different forms through the matching valorizzaSaldo* methods. The two
 * valorizzaParametriMifid overloads build the client profile. Most picking requests loop over the
 * saldi a second time to fill a preferential catalogue map when SEVariablesI.MOD_CAT_PREF equals
 * FEM. The helpers are protected so subclasses can override them, and the logger is the only
 * instance state.
 */
package it.eltavan.financialengine;

import it.eltavan.financialengine.util.FEUtils;
import it.eltavan.financialengine.util.ValorizzatoreUtils;
import it.eltavan.paaengine.configurazione.PAAEngineVariablesI;
import it.eltavan.paaengine.logic.GestoreConfigurazioni;
import it.eltavan.paaengine.messaggio.BodyMessaggioType;
import it.eltavan.paaengine.messaggio.HeaderMessaggioType;
import it.eltavan.paaengine.messaggio.Messaggio;
import it.eltavan.paaengine.messaggio.ObjectFactory;
import it.eltavan.paaengine.messaggio.ParametriPTFModelloType;
import it.eltavan.paaengine.messaggio.PortafoglioType;
import it.eltavan.paaengine.messaggio.RichiestaMappingType;
import it.eltavan.paaengine.messaggio.RichiestaPTFModelloType;
import it.eltavan.paaengine.messaggio.RichiestaStatisticheType;
import it.eltavan.paaengine.messaggio.RichiestaType;
import it.eltavan.paaengine.messaggio.RispostaStatisticheType;
import it.eltavan.paaengine.messaggio.RispostaType;
import it.eltavan.paaengine.messaggio.StrumentoType;
import it.eltavan.paaengine.messaggio.impl.ParametriPTFModelloTypeImpl;
import it.eltavan.paaengine.messaggio.impl.PortafoglioTypeImpl;
import it.eltavan.paaengine.model.impl.ParametriProdotto;
import it.eltavan.paaengine.model.impl.ParametriProdottoKey;
import it.eltavan.utility.NullLogger;
import it.eltavan.utility.engines.EngineDateUtils;
import it.eltavan.utility.engines.EngineUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.xml.bind.JAXBException;

import org.apache.log4j.Logger;

import eltavan.financialEngine.model.impl.HpBucket;
import eltavan.financialEngine.model.impl.IndicatoriMifid;
import eltavan.financialEngine.model.impl.InfoAggiuntiva;
import eltavan.financialEngine.model.impl.Item;
import eltavan.financialEngine.model.impl.Metaportafoglio;
import eltavan.financialEngine.model.impl.Operazione;
import eltavan.financialEngine.model.impl.OperazioniGiornata;
import eltavan.financialEngine.model.impl.ParamMifid;
import eltavan.financialEngine.model.impl.ParamMifidAvanzati;
import eltavan.financialEngine.model.impl.Parametri;
import eltavan.financialEngine.model.impl.ParametriAvanzati;
import eltavan.financialEngine.model.impl.ParametriPicking;
import eltavan.financialEngine.model.impl.Portafoglio;
import eltavan.financialEngine.model.impl.PortafoglioMultilivello;
import eltavan.financialEngine.model.impl.PropertiesBeneficio;
import eltavan.financialEngine.model.impl.Property;
import eltavan.financialEngine.model.impl.PtfTargetItem;
import eltavan.financialEngine.model.impl.Rapporto;
import eltavan.financialEngine.model.impl.RispostaQuestionarioConoscenza;
import eltavan.financialEngine.model.impl.Saldo;
import eltavan.financialEngine.model.impl.Vincolo;
import eltavan.riskEngine.isr.model.AggregazioneIsr;
import eltavan.riskEngine.isr.model.PtfIsr;
import eltavan.riskEngine.isr.model.Richiesta21;
import eltavan.riskEngine.isr.model.SaldoIsr;
import eltavan.riskEngine.isr.supplier.GestoreIsr;
import eltavan.riskEngine.ppe.model.AssetAllocationItem;
import eltavan.riskEngine.ppe.model.ItemVincolo;
import eltavan.riskEngine.ppe.model.ListaItem;
import eltavan.riskEngine.ppe.model.PortafoglioTarget;
import eltavan.riskEngine.ppe.model.Richiesta41;
import eltavan.riskEngine.ppe.model.Richiesta42;
import eltavan.riskEngine.ppe.model.Richiesta43;
import eltavan.riskEngine.ppe.model.Richiesta44;
import eltavan.riskEngine.ppe.model.Richiesta51;
import eltavan.riskEngine.ppe.model.Richiesta53;
import eltavan.riskEngine.ppe.model.Richiesta54;
import eltavan.riskEngine.ppe.model.Richiesta55;
import eltavan.riskEngine.ppe.model.Richiesta56;
import eltavan.riskEngine.ppe.model.Richiesta60;
import eltavan.riskEngine.ppe.model.Richiesta61;
import eltavan.riskEngine.ppe.model.Richiesta62;
import eltavan.riskEngine.ppe.model.TitoloInEssereSostitutivi;
import eltavan.riskEngine.ppe.model.VincoloEsteso;
import eltavan.riskEngine.rischio.supplier.GestoreRischio;
import eltavan.riskEngine.suitabilityEngine.configurazione.SEVariablesI;
import eltavan.riskEngine.suitabilityEngine.model.HPBucket;
import eltavan.riskEngine.suitabilityEngine.model.InfoAggiuntivaSE;
import eltavan.riskEngine.suitabilityEngine.model.ParametriMifid;
import eltavan.riskEngine.suitabilityEngine.model.Richiesta31;
import eltavan.riskEngine.suitabilityEngine.model.Richiesta313;
import eltavan.riskEngine.suitabilityEngine.model.Richiesta314;
import eltavan.riskEngine.suitabilityEngine.model.RispostaConoscenza;
import eltavan.riskEngine.suitabilityEngine.model.SaldoSuitability;
import eltavan.riskEngine.suitabilityEngine.model.governance.impl.ParametriCatalogoBase;
import eltavan.riskEngine.suitabilityEngine.supplier.cliente.ClienteFactory;
import eltavan.riskEngine.suitabilityEngineGP.model.Richiesta35;
import eltavan.riskEngine.tmd.model.SaldoTmd;
import eltavan.riskEngine.var.ParametriCalcolo;
import eltavan.utility.RiskEngineException;

/**
 * Classe con metodi che valorizzano le richieste di business inviate ai servizi di calcolo.
 * <p>
 * E' sostanzialmente una fabbrica, e costruisce le richieste con i parametri passati.
 * <p>
 */
public class ValorizzatoreRequest implements ValorizzatoreRequestI {

    /**
     * Prefix of the RiskEngineException message thrown by the sum, delta and NaN-tolerant saldo
     * builders when trovaTitolo fails; the catalogue code is appended after it in double quotes.
     */
    protected static final String TITOLONOCAT = "titolo non in catalogo ";

    /**
     * Property key that valorizzaParametriMifid(ParamMifid) copies into divisaCliente, besides
     * adding it to the generic parameter list like any other key.
     */
    private static final String DIVISA_CLIENTE = "divisaCliente";

    /**
     * Per-instance logger, used for warnings and errors and also passed to every
     * RiskEngineException built in this class.
     */
    protected Logger logger = Logger.getLogger(ValorizzatoreRequest.class);

    public ValorizzatoreRequest() {
    }

    /**
     * Builds a risk request for a single portfolio. The calculation parameters start from the
     * GestoreRischio defaults and are overridden by any alfa, hp, numScenari or divisa found in
     * param. The grouping type comes from GestoreIsr with a null argument, and each saldo becomes
     * a SaldoTmd keyed by its risk code. A null ptf leaves the request's portfolio null instead of
     * failing.
     */
    @Override
    public Richiesta21 valorizzaRichiesta21(final Portafoglio ptf, final Parametri param) {

        Richiesta21 r = new Richiesta21();

        ParametriCalcolo paramRischio = GestoreRischio.getInstance().getParametriCalcoloDefault();
        valorizzaParametriRischio(param, paramRischio);
        r.setParametriCalcolo(paramRischio);

        r.setTipologiaRaggruppamento(GestoreIsr.getInstance()
                .getTipologiaRaggruppamento(null));

        PtfIsr ptfRischio = null;
        if (ptf != null) {
            ptfRischio = new PtfIsr();
            ptfRischio.setDescrizione(ptf.getDescrizione());
            // The description is set here because the Portafoglio overload of
            // valorizzaPtfRischioIsr only adds saldi and never sets a description.
            valorizzaPtfRischioIsr(ptfRischio, ptf);
        }
        r.setPtf(ptfRischio);

        return r;
    }

    /**
     * Same as the single-portfolio version, but the tree of aggregations is walked recursively,
     * which also copies each level's description.
     */
    @Override
    public Richiesta21 valorizzaRichiesta21(final Metaportafoglio metaPtf, final Parametri param) {

        Richiesta21 r = new Richiesta21();

        ParametriCalcolo paramRischio = GestoreRischio.getInstance().getParametriCalcoloDefault();
        valorizzaParametriRischio(param, paramRischio);
        r.setParametriCalcolo(paramRischio);

        r.setTipologiaRaggruppamento(GestoreIsr.getInstance()
                .getTipologiaRaggruppamento(null));

        PtfIsr ptfRischio = null;
        if (metaPtf != null) {
            ptfRischio = new PtfIsr();
            valorizzaPtfRischioIsr(ptfRischio, metaPtf);
        }
        r.setPtf(ptfRischio);

        return r;
    }

    /**
     * Multi-level variant. Unlike the other two overloads, its saldi become SaldoSuitability
     * objects through valorizzaSaldo, so it can throw RiskEngineException when the cliente8
     * catalogue lookup fails.
     */
    @Override
    public Richiesta21 valorizzaRichiesta21(final PortafoglioMultilivello metaPtf, final Parametri param) throws RiskEngineException {

        Richiesta21 r = new Richiesta21();

        ParametriCalcolo paramRischio = GestoreRischio.getInstance().getParametriCalcoloDefault();
        valorizzaParametriRischio(param, paramRischio);
        r.setParametriCalcolo(paramRischio);

        r.setTipologiaRaggruppamento(GestoreIsr.getInstance()
                .getTipologiaRaggruppamento(null));

        PtfIsr ptfRischio = null;
        if (metaPtf != null) {
            ptfRischio = new PtfIsr();
            valorizzaPtfRischioIsr(ptfRischio, metaPtf);
        }
        r.setPtf(ptfRischio);

        return r;
    }

    /**
     * Builds a PAA mapping message: a header with the configured client, and a body holding a
     * RichiestaMapping whose portfolio has one StrumentoType per saldo. Each instrument is keyed
     * by createParametriProdottoKeyCorretta and carries the saldo ctv as capital. On JAXBException
     * the stack trace is printed and whatever was built so far, possibly null, is returned. ptf
     * must not be null.
     */
    @Override
    public Messaggio valorizzaPtfMappatura(final PortafoglioMultilivello ptf) {
        Messaggio inputM = null;
        try {
            ObjectFactory of = new ObjectFactory();
            inputM = of.createMessaggio();
            HeaderMessaggioType header = of.createHeaderMessaggioType();
            // The client written into the header is the value configured in PAAEngineVariablesI,
            // not anything taken from the portfolio.
            header.setCliente(PAAEngineVariablesI.cliente.getValue());
            inputM.setHeaderMessaggio(header);
            BodyMessaggioType body = of.createBodyMessaggioType();
            inputM.setBodyMessaggio(body);
            RichiestaType richiesta = of.createRichiestaType();
            body.setRichiesta(richiesta);
            RichiestaMappingType richiestaMapping = of.createRichiestaMappingType();
            richiesta.setRichiestaMapping(richiestaMapping);
            PortafoglioType portafoglioType = of.createPortafoglioType();
            richiestaMapping.setPortafoglio(portafoglioType);
            ParametriProdottoKey ppk;
            StrumentoType st;

            // Valorizzazione saldi
            for (Saldo saldo : ptf.getSaldi()) {
                ppk = createParametriProdottoKeyCorretta(saldo);
                st = of.createStrumentoType();
                st.setChiave(ppk);
                st.setCapitale(saldo.getCtv());
                portafoglioType.getStrumento().add(st);
            }
        } catch (JAXBException e) {
            e.printStackTrace();
        }
        return inputM;

    }

    /**
     * Converts the saldi into instruments whose capital is a portfolio weight. Unless rendPerc is
     * present and exactly false, the ctv values are summed and invCapitale becomes the reciprocal
     * of the total. For ctv 300 and 700 the total is 1000, invCapitale is 0.001 and the capitals
     * are 0.3 and 0.7. With rendPerc=false, or a zero total, invCapitale is 1 and the raw ctv
     * values pass through.
     */
    @Override
    public List<StrumentoType> valorizzaPtfRichiesta22(final Portafoglio ptf, final Map<String, String> param) {
        double invCapitale = 0d;
        if (!param.containsKey("rendPerc") || !"false".equals(param.get("rendPerc"))) {
            for (Saldo s : ptf.getSaldi()) {
                invCapitale += s.getCtv();
            }
        }
        // A zero total maps to factor 1, so no division by zero happens. A total of exactly 1 also
        // gives factor 1, which produces the same capitals as scaling would.
        invCapitale = Double.valueOf(invCapitale).equals(Double.valueOf(0d)) ? 1d: (1.0 / invCapitale);
        List<StrumentoType> listStrum = new ArrayList<StrumentoType>();
        ParametriProdottoKey ppk;
        StrumentoType st;
        try {
            ObjectFactory of = new ObjectFactory();

            for (Saldo s : ptf.getSaldi()) {
                ppk = new ParametriProdottoKey();
                // la chiave contiene solo il codice di rischio, usato come codice adeguatezza
                ppk.setCodiceAdeguatezza(s.getCodRischio());
                st = of.createStrumentoType();
                st.setChiave(ppk);
                // Factor 1 skips the multiplication; otherwise ctv is scaled, so 250 in a total of
                // 1000 becomes 0.25.
                st.setCapitale(Double.valueOf(invCapitale).equals(Double.valueOf(1d)) ? s.getCtv() : s.getCtv() * invCapitale);
                listStrum.add(st);
            }
        } catch (JAXBException e) {
            // A JAXB failure is logged and the list built so far is returned, so callers may
            // receive fewer instruments than saldi, or none at all.
            NullLogger.getLogger("").error(e);
            logger.warn("Eccezione JAXB per l'istanza ObjectFactory: " + e.getMessage());
        }
        return listStrum;
    }

    /**
     * Flattens the property list into a map; when a key repeats, the later property overwrites the
     * earlier one.
     */
    @Override
    public Map<String, String> valorizzaParamRichiesta22(final Parametri param) {
        Map<String, String> map = new HashMap<String, String>();
        for (Property prop : param.getParam()) {
            map.put(prop.getKey(), prop.getValue());
        }
        return map;
    }

    /**
     * Builds the suitability request. The MiFID profile comes from param; then each saldo is added
     * in three forms. When MOD_CAT_PREF is FEM and the saldo has properties, a
     * ParametriCatalogoBase is initialised from those properties and stored under the saldo's
     * catalogue code. Two saldi with the same catalogue code leave only the later entry. Unlike
     * the picking requests, this map holds only ParametriCatalogoBase values.
     */
    @Override
    public Richiesta31 valorizzaRichiesta31(final Portafoglio ptf, final ParamMifid param) throws RiskEngineException {

        Richiesta31 richiesta31 = new Richiesta31();
        richiesta31.setParametriMifid(valorizzaParametriMifid(param));

        Map<String, ParametriCatalogoBase> catalogoPreferenziale = new HashMap<String, ParametriCatalogoBase>();

        for (Saldo saldo : ptf.getSaldi()) {
            // Each saldo is built three times: as is, as delta and as sum. The delta and sum forms
            // throw RiskEngineException if the security is not in the catalogue; the plain form
            // checks it only for cliente8.
            SaldoSuitability saldoOrig = (SaldoSuitability) valorizzaSaldo(saldo);
            SaldoSuitability saldoDelta = (SaldoSuitability) valorizzaSaldoDelta(saldo);
            SaldoSuitability saldoSomma = (SaldoSuitability) valorizzaSaldoSomma(saldo);

            // The three forms are passed to addTitolo together, in plain, delta, sum order.
            richiesta31.addTitolo(saldoOrig, saldoDelta, saldoSomma);
            // forzatura catalogo preferenziale
            if ((SEVariablesI.MOD_CAT_PREF.getValue()).equals("FEM") && saldoOrig.getProperties() != null &&
                !saldoOrig.getProperties().isEmpty()) {
                // ClienteFactory is asked for a catalogue object for each qualifying saldo, and
                // init receives the property map that valorizzaCatalogoPreferenziale placed on the
                // saldo.
                ParametriCatalogoBase titoloBase = ClienteFactory.getInstance().getParametroCatalogo();
                titoloBase.init(saldoOrig.getPropertiesAsMap());
                catalogoPreferenziale.put(saldoOrig.getCodiceCatalogo(), titoloBase);
            }
        }
        richiesta31.setCatalogoPreferenziale(catalogoPreferenziale);
        return richiesta31;
    }

    /**
     * Estrae un parametro con chiave <code>paramKey</code> dal bean <code>param</code>.
     * @param param bean contenente i parametri di MIFID
     * @param paramKey chiave del parametro da estrarre
     * @return valore del parametro come stringa
     * @throws IllegalArgumentException se il parametro non e' presente o e' presente piu' di una volta
     */
    protected String estraiParametro(final ParamMifid param, final String paramKey) {
        String parametro = null;

        // The loop scans the whole list instead of stopping at the first match, so it can count
        // duplicates. A null list counts as zero matches and therefore throws parametro non
        // presente.
        int nParam = 0;
        List<Property> paramList = param.getParam();
        if (paramList != null) {
            for (Property p : paramList) {
                // paramKey is the receiver of equals, so a property with a null key is simply
                // skipped, while a null paramKey throws NullPointerException.
                if (paramKey.equals(p.getKey())) {
                    parametro = p.getValue();
                    nParam++;
                }
            }
        }

        if (nParam == 0) {
            throw new IllegalArgumentException("parametro non presente");
        }
        if (nParam > 1) {
            throw new IllegalArgumentException("parametro presente " + nParam + " volte");
        }

        return parametro;
    }

    /**
     * Model-portfolio request that fills only the caller id, the model code and type, and the
     * MiFID profile. paramMifid.getIdChiamante is read before valorizzaParametriMifid's null
     * check, so paramMifid must not be null.
     */
    @Override
    public Richiesta41 valorizzaRichiesta41(final String codicePtfModello, final String tipologiaPtfModello, final ParamMifid paramMifid) {

        Richiesta41 richiesta41 = new Richiesta41();

        richiesta41.setIdChiamante(paramMifid.getIdChiamante());
        richiesta41.setCodicePtfModello(codicePtfModello);
        richiesta41.setTipologiaPtfModello(tipologiaPtfModello);
        ParametriMifid parametriMifid = valorizzaParametriMifid(paramMifid);
        richiesta41.setParametriMifid(parametriMifid);

        return richiesta41;
    }

    /**
     * Compares two portfolios, both converted with valorizzaPtf. Only ptf1's saldi are expanded
     * into the three forms and scanned for the preferential catalogue, so ptf1 must not be null
     * while ptf2 may be. Because valorizzaPtf also goes through valorizzaSaldo, the plain form of
     * each ptf1 saldo is built twice.
     */
    @Override
    public Richiesta42 valorizzaRichiesta42(final ParamMifid paramMifid, final Portafoglio ptf1, final Portafoglio ptf2, final String flagBisogni)
        throws RiskEngineException {

        Richiesta42 richiesta42 = new Richiesta42();
        richiesta42.setFlagBisogni(flagBisogni);
        PtfIsr portafoglio1 = valorizzaPtf(ptf1);
        PtfIsr portafoglio2 = valorizzaPtf(ptf2);
        ParametriMifid parametriMifid = valorizzaParametriMifid(paramMifid);

        richiesta42.setPortafoglio1(portafoglio1);
        richiesta42.setPortafoglio2(portafoglio2);
        richiesta42.setParametriMifid(parametriMifid);
        
        // For each qualifying saldo the map gets two entries: the catalogue code mapped to a
        // ParametriCatalogoBase, and the id of a ParametriProdotto mapped to that product. This is
        // why the map uses Object keys and values.
        Map<Object, Object> catalogoPreferenziale = new HashMap<Object, Object>();

        for (Saldo saldo : ptf1.getSaldi()) {
            SaldoSuitability saldoOrig = (SaldoSuitability) valorizzaSaldo(saldo);
            SaldoSuitability saldoDelta = (SaldoSuitability) valorizzaSaldoDelta(saldo);
            SaldoSuitability saldoSomma = (SaldoSuitability) valorizzaSaldoSomma(saldo);
            
            richiesta42.addTitolo(saldoOrig, saldoDelta, saldoSomma);

            // forzatura catalogo preferenziale
            if ((SEVariablesI.MOD_CAT_PREF.getValue()).equals("FEM") &&
                    saldoOrig.getProperties() != null && !saldoOrig.getProperties().isEmpty()) {
                ParametriProdotto titolo = new ParametriProdotto();
                Map<String, String> prodottoMap = new HashMap<String, String>();
                titolo.setParametriProdottoMap(prodottoMap);

                // Every key and value of the saldo's properties is put into prodottoMap; if a key
                // repeats, its last value remains.
                for (InfoAggiuntivaSE info : saldoOrig.getProperties()) {
                    prodottoMap.put(info.getKey(), info.getValue());
                }

                ParametriCatalogoBase titoloBase = ClienteFactory.getInstance().getParametroCatalogo();
                titoloBase.init(saldoOrig.getPropertiesAsMap());
                catalogoPreferenziale.put(saldoOrig.getCodiceCatalogo(), titoloBase);
                catalogoPreferenziale.put(titolo.getId(), titolo);
            }
        }

        richiesta42.setCatalogoPreferenziale(catalogoPreferenziale);        

        return richiesta42;
    }

    /**
     * Picking request 44: the portfolio in plain form, the MiFID profile from the picking
     * parameters, and two targets built from the model and needs portfolios. If either target is
     * missing, valorizzaPtfTarget returns an empty target rather than null.
     */
    @Override
    public Richiesta44 valorizzaRichiesta44(final ParametriPicking paramPicking, final Portafoglio ptf) throws RiskEngineException {
        Richiesta44 richiesta44 = new Richiesta44();
        PtfIsr ptfNew = valorizzaPtf(ptf);
        richiesta44.setPortafoglio1(ptfNew);
        ParametriMifid parametriMifid = valorizzaParametriMifid(paramPicking);
        richiesta44.setParametriMifid(parametriMifid);
        richiesta44.setPtfTarget(valorizzaPtfTarget(paramPicking.getPtfModello()));
        richiesta44.setPtfTargetBisogni(valorizzaPtfTarget(paramPicking.getPtfBisogni()));
        return richiesta44;
    }

    /**
     * Builds four views of ptf1 (original, delta, sum and mantengo) and sends them as portfolios 1
     * to 4. The flag on the request comes from paramPicking.getCodiceTipoAderenza(). The delta,
     * sum and mantengo views always look up each security in the catalogue, so a missing security
     * aborts the request with RiskEngineException.
     */
    @Override
    public Richiesta43 valorizzaRichiesta43(final ParametriPicking paramPicking, final Portafoglio ptf1, final Portafoglio ptf2,
        final String flagBisogni) throws RiskEngineException {
        Richiesta43 richiesta43 = new Richiesta43();

        richiesta43.setFlagBisogni(paramPicking.getCodiceTipoAderenza());
        PtfIsr ptfOld = valorizzaPtf(ptf1);
        PtfIsr ptfDelta = valorizzaPtfDelta(ptf1);
        PtfIsr ptfNew = valorizzaPtfSomma(ptf1);
        PtfIsr ptfMantengo = valorizzaPtfMantengo(ptf1);
        ParametriMifid parametriMifid = valorizzaParametriMifid(paramPicking);

        richiesta43.setPortafoglio1(ptfOld);
        richiesta43.setPortafoglio2(ptfDelta);
        richiesta43.setPortafoglio3(ptfNew);
        richiesta43.setPortafoglio4(ptfMantengo);
        richiesta43.setParametriMifid(parametriMifid);
        richiesta43.setIdChiamante(paramPicking.getIdChiamante());
        richiesta43.setPtfTarget(valorizzaPtfTarget(paramPicking.getPtfModello()));
        richiesta43.setPtfTargetBisogni(valorizzaPtfTarget(paramPicking.getPtfBisogni()));

        return richiesta43;
    }

    /**
     * Full picking request. It carries the existing portfolio in plain, delta and sum forms, both
     * targets, the constraints, the VaR target and the maximum number of products, plus the
     * preferential catalogue built from the plain form of each saldo. The delta and sum views
     * perform the catalogue lookup, so one unknown security aborts the whole request.
     */
    @Override
    public Richiesta51 valorizzaRichiesta51(final Portafoglio ptf, final ParametriPicking param) throws RiskEngineException {
        Richiesta51 richiesta51 = new Richiesta51();
        richiesta51.setIdChiamante(param.getIdChiamante());
        richiesta51.setParametriMifid(valorizzaParametriMifid(param));
        richiesta51.setParametriPicking(valorizzaParametriPicking(param));
        richiesta51.setTicketPatrimonioOld(param.getTicketPatrimonioOld());
        richiesta51.setTicketPatrimonioNew(param.getTicketPatrimonioOld());
        richiesta51.setPtfInEssere(valorizzaPtf(ptf));
        richiesta51.setPtfInEssereDelta(valorizzaPtfDelta(ptf));
        richiesta51.setPtfInEssereSomma(valorizzaPtfSomma(ptf));
        richiesta51.setPtfTarget(valorizzaPtfTarget(param.getPtfModello()));
        richiesta51.setPtfTargetBisogni(valorizzaPtfTarget(param.getPtfBisogni()));
        richiesta51.setVincoli(valorizzaVincoli(param.getVincoli()));
        richiesta51.setVarTarget(param.getVarTarget());
        richiesta51.setNumMassimoProdotti(param.getNumMassimoProdotti());

        Map<Object, Object> catalogoPreferenziale = new HashMap<Object, Object>();
        // Only the plain form is used for the catalogue scan, so for clients other than cliente8
        // this loop does no catalogue lookup of its own. ptf must not be null here, because its
        // saldi are iterated directly.
        for (Saldo saldo : ptf.getSaldi()) {
            SaldoSuitability saldoOrig = (SaldoSuitability) valorizzaSaldo(saldo);
            // forzatura catalogo preferenziale
            if ((SEVariablesI.MOD_CAT_PREF.getValue()).equals("FEM") && saldoOrig.getProperties() != null &&
                !saldoOrig.getProperties().isEmpty()) {
                ParametriProdotto titolo = new ParametriProdotto();
                Map<String, String> prodottoMap = new HashMap<String, String>();
                titolo.setParametriProdottoMap(prodottoMap);

                for (InfoAggiuntivaSE info : saldoOrig.getProperties()) {
                    prodottoMap.put(info.getKey(), info.getValue());
                }

                ParametriCatalogoBase titoloBase = ClienteFactory.getInstance().getParametroCatalogo();
                titoloBase.init(saldoOrig.getPropertiesAsMap());
                catalogoPreferenziale.put(saldoOrig.getCodiceCatalogo(), titoloBase);
                catalogoPreferenziale.put(titolo.getId(), titolo);
            }
        }

        richiesta51.setCatalogoPreferenziale(catalogoPreferenziale);

        return richiesta51;
    }

    /**
     * Wraps a complete Richiesta51 and copies its MiFID profile to the outer request, so both
     * levels refer to the same ParametriMifid object.
     */
    @Override
    public Richiesta61 valorizzaRichiesta61(final Portafoglio ptf, final ParametriPicking param) throws RiskEngineException {
        Richiesta61 richiesta61 = new Richiesta61(valorizzaRichiesta51(ptf, param));
        richiesta61.setParametriMifid(richiesta61.getRichiesta51().getParametriMifid());
        return richiesta61;
    }

    /**
     * Variant of valorizzaRichiesta51 where the intestatario and ordinante profiles come from the
     * advanced MiFID indicators. A null mifid gives two empty ParametriMifid objects rather than
     * nulls. paramAv supplies the operation counts, but only when indicators are present.
     */
    @Override
    public Richiesta51 valorizzaRichiesta513(final Portafoglio ptf, final ParametriPicking param, final ParametriAvanzati paramAv,
        final ParamMifidAvanzati mifid) throws RiskEngineException {
        Richiesta51 richiesta51 = new Richiesta51();
        richiesta51.setIdChiamante(param.getIdChiamante());
        richiesta51.setParametriMifid(valorizzaParametriMifid(mifid != null ? mifid.getMifidIntestatario() : null, paramAv));
        richiesta51.setParametriMifidOrdinante(valorizzaParametriMifid(mifid != null ? mifid.getMifidOrdinante() : null, paramAv));
        richiesta51.setParametriPicking(valorizzaParametriPicking(param));
        richiesta51.setTicketPatrimonioOld(param.getTicketPatrimonioOld());
        richiesta51.setTicketPatrimonioNew(param.getTicketPatrimonioOld());
        richiesta51.setPtfInEssere(valorizzaPtf(ptf));
        richiesta51.setPtfInEssereDelta(valorizzaPtfDelta(ptf));
        richiesta51.setPtfInEssereSomma(valorizzaPtfSomma(ptf));
        richiesta51.setPtfTarget(valorizzaPtfTarget(param.getPtfModello()));
        richiesta51.setPtfTargetBisogni(valorizzaPtfTarget(param.getPtfBisogni()));
        richiesta51.setVincoli(valorizzaVincoli(param.getVincoli()));
        richiesta51.setVarTarget(param.getVarTarget());
        richiesta51.setNumMassimoProdotti(param.getNumMassimoProdotti());

        Map<Object, Object> catalogoPreferenziale = new HashMap<Object, Object>();
        for (Saldo saldo : ptf.getSaldi()) {
            SaldoSuitability saldoOrig = (SaldoSuitability) valorizzaSaldo(saldo);
            // forzatura catalogo preferenziale
            if ((SEVariablesI.MOD_CAT_PREF.getValue()).equals("FEM") && saldoOrig.getProperties() != null &&
                !saldoOrig.getProperties().isEmpty()) {
                ParametriProdotto titolo = new ParametriProdotto();
                Map<String, String> prodottoMap = new HashMap<String, String>();
                titolo.setParametriProdottoMap(prodottoMap);

                for (InfoAggiuntivaSE info : saldoOrig.getProperties()) {
                    prodottoMap.put(info.getKey(), info.getValue());
                }

                ParametriCatalogoBase titoloBase = ClienteFactory.getInstance().getParametroCatalogo();
                titoloBase.init(saldoOrig.getPropertiesAsMap());
                catalogoPreferenziale.put(saldoOrig.getCodiceCatalogo(), titoloBase);
                catalogoPreferenziale.put(titolo.getId(), titolo);
            }
        }

        richiesta51.setCatalogoPreferenziale(catalogoPreferenziale);

        return richiesta51;
    }

    /**
     * Substitution request. The portfolio goes in as a list of TitoloInEssereSostitutivi carrying
     * the internal code, ctv, ctv delta and substitute flag, not as a PtfIsr, so the list itself
     * triggers no catalogue lookup.
     */
    @Override
    public Richiesta53 valorizzaRichiesta53(final Portafoglio ptf, final ParametriPicking param) throws RiskEngineException {
        Richiesta53 richiesta53 = new Richiesta53();
        richiesta53.setParametriPicking(valorizzaParametriPicking(param));
        richiesta53.setParametriMifid(valorizzaParametriMifid(param));
        richiesta53.setVarTarget(param.getVarTarget());
        richiesta53.setPortafoglioInEssereSostitutivi(valorizzaPtfTitoliSostitutivi(ptf));
        richiesta53.setVincoli(valorizzaVincoli(param.getVincoli()));

        Map<Object, Object> catalogoPreferenziale = new HashMap<Object, Object>();
        for (Saldo saldo : ptf.getSaldi()) {
            SaldoSuitability saldoOrig = (SaldoSuitability) valorizzaSaldo(saldo);
            // forzatura catalogo preferenziale
            if ((SEVariablesI.MOD_CAT_PREF.getValue()).equals("FEM") && saldoOrig.getProperties() != null &&
                !saldoOrig.getProperties().isEmpty()) {
                ParametriProdotto titolo = new ParametriProdotto();
                Map<String, String> prodottoMap = new HashMap<String, String>();
                titolo.setParametriProdottoMap(prodottoMap);

                for (InfoAggiuntivaSE info : saldoOrig.getProperties()) {
                    prodottoMap.put(info.getKey(), info.getValue());
                }

                ParametriCatalogoBase titoloBase = ClienteFactory.getInstance().getParametroCatalogo();
                titoloBase.init(saldoOrig.getPropertiesAsMap());
                catalogoPreferenziale.put(saldoOrig.getCodiceCatalogo(), titoloBase);
                catalogoPreferenziale.put(titolo.getId(), titolo);
            }
        }

        richiesta53.setCatalogoPreferenziale(catalogoPreferenziale);

        return richiesta53;
    }

    /**
     * A null portfolio or a null saldi list gives an empty list. sostitutivo is set to 1 only when
     * a property has key SOSTITUTIVO and value 1, both compared ignoring case, and the scan stops
     * at the first such property. Otherwise the field keeps the default of
     * TitoloInEssereSostitutivi.
     */
    protected List<TitoloInEssereSostitutivi> valorizzaPtfTitoliSostitutivi(final Portafoglio ptf) {
        List<TitoloInEssereSostitutivi> lista = new ArrayList<TitoloInEssereSostitutivi>();
        if (ptf != null) {
            List<Saldo> saldi = ptf.getSaldi();
            if (saldi != null) {
                for (Saldo saldo : saldi) {
                    TitoloInEssereSostitutivi titolo = new TitoloInEssereSostitutivi();
                    titolo.setCodice(saldo.getCodInterno());
                    titolo.setCtv(saldo.getCtv());
                    titolo.setCtvDelta(saldo.getCtvDelta());
                    List<InfoAggiuntiva> listaInfoAggiuntive = saldo.getProperties();
                    if (listaInfoAggiuntive != null) {
                        for (InfoAggiuntiva infoAggiuntiva : listaInfoAggiuntive) {
                            String key = infoAggiuntiva.getKey();
                            String value = infoAggiuntiva.getValue();
                            if (key != null && value != null && "SOSTITUTIVO".equalsIgnoreCase(key) && "1".equalsIgnoreCase(value)) {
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
     * Improvement request, where migliorativaAderenza is always 1. tipoAderenza and the
     * migliorativaAderenzaPresenteInRichiesta flag are set only when the picking carries a
     * non-empty codiceTipoAderenza; a null or empty code leaves both untouched. A null array of
     * selectable securities stays null in the request.
     */
    @Override
    public Richiesta54 valorizzaRichiesta54(final Portafoglio ptfSelezionato, final ParametriPicking paramPicking,
        final Item[] listaTitoliSelezionabili) throws RiskEngineException {
        Richiesta54 richiesta54 = new Richiesta54();

        eltavan.riskEngine.ppe.model.ParametriPicking parametriPicking = valorizzaParametriPicking(paramPicking);
        ParametriMifid parametriMifid = valorizzaParametriMifid(paramPicking);

        richiesta54.setMigliorativaAderenza(1);
        richiesta54.setListaTitoliSelezionabili(valorizzaListaTitoliSelezionabili(listaTitoliSelezionabili));
        richiesta54.setPortafoglioSelezionato(valorizzaPtf(ptfSelezionato));
        richiesta54.setPortafoglioSelezionatoDelta(valorizzaPtfDelta(ptfSelezionato));
        richiesta54.setParametriPicking(parametriPicking);
        richiesta54.setParametriMifid(parametriMifid);
        richiesta54.setPtfTarget(valorizzaPtfTarget(paramPicking.getPtfModello()));
        richiesta54.setPtfTargetBisogni(valorizzaPtfTarget(paramPicking.getPtfBisogni()));

        if (paramPicking.getCodiceTipoAderenza() != null && !"".equals(paramPicking.getCodiceTipoAderenza())) {
            richiesta54.setTipoAderenza(paramPicking.getCodiceTipoAderenza());
            richiesta54.setMigliorativaAderenzaPresenteInRichiesta(true);
        }
        Map<Object, Object> catalogoPreferenziale = new HashMap<Object, Object>();
        for (Saldo saldo : ptfSelezionato.getSaldi()) {
            SaldoSuitability saldoOrig = (SaldoSuitability) valorizzaSaldo(saldo);
            // forzatura catalogo preferenziale
            if ((SEVariablesI.MOD_CAT_PREF.getValue()).equals("FEM") && saldoOrig.getProperties() != null &&
                !saldoOrig.getProperties().isEmpty()) {
                ParametriProdotto titolo = new ParametriProdotto();
                Map<String, String> prodottoMap = new HashMap<String, String>();
                titolo.setParametriProdottoMap(prodottoMap);

                for (InfoAggiuntivaSE info : saldoOrig.getProperties()) {
                    prodottoMap.put(info.getKey(), info.getValue());
                }

                ParametriCatalogoBase titoloBase = ClienteFactory.getInstance().getParametroCatalogo();
                titoloBase.init(saldoOrig.getPropertiesAsMap());
                catalogoPreferenziale.put(saldoOrig.getCodiceCatalogo(), titoloBase);
                catalogoPreferenziale.put(titolo.getId(), titolo);
            }
        }

        richiesta54.setCatalogoPreferenziale(catalogoPreferenziale);

        return richiesta54;
    }

    // i parametri mifid sono presi dai parametriMifidAvanzati
    @Override
    public Richiesta54 valorizzaRichiesta543(final Portafoglio ptfSelezionato, final ParametriPicking paramPicking,
        final ParametriAvanzati paramAv, final ParamMifidAvanzati mifid, final Item[] listaTitoliSelezionabili) throws RiskEngineException {
        // Same assembly as valorizzaRichiesta54, except that the intestatario and ordinante
        // profiles come from the advanced indicators; a null mifid yields empty profiles, not
        // nulls.
        Richiesta54 richiesta54 = new Richiesta54();

        eltavan.riskEngine.ppe.model.ParametriPicking parametriPicking = valorizzaParametriPicking(paramPicking);
        richiesta54.setParametriMifid(valorizzaParametriMifid(mifid != null ? mifid.getMifidIntestatario() : null, paramAv));
        richiesta54.setParametriMifidOrdinante(valorizzaParametriMifid(mifid != null ? mifid.getMifidOrdinante() : null, paramAv));
        richiesta54.setMigliorativaAderenza(1);
        richiesta54.setListaTitoliSelezionabili(valorizzaListaTitoliSelezionabili(listaTitoliSelezionabili));
        richiesta54.setPortafoglioSelezionato(valorizzaPtf(ptfSelezionato));
        richiesta54.setPortafoglioSelezionatoDelta(valorizzaPtfDelta(ptfSelezionato));
        richiesta54.setParametriPicking(parametriPicking);
        richiesta54.setPtfTarget(valorizzaPtfTarget(paramPicking.getPtfModello()));
        richiesta54.setPtfTargetBisogni(valorizzaPtfTarget(paramPicking.getPtfBisogni()));

        if (paramPicking.getCodiceTipoAderenza() != null && !"".equals(paramPicking.getCodiceTipoAderenza())) {
            richiesta54.setTipoAderenza(paramPicking.getCodiceTipoAderenza());
            richiesta54.setMigliorativaAderenzaPresenteInRichiesta(true);
        }

        Map<Object, Object> catalogoPreferenziale = new HashMap<Object, Object>();
        for (Saldo saldo : ptfSelezionato.getSaldi()) {
            SaldoSuitability saldoOrig = (SaldoSuitability) valorizzaSaldo(saldo);
            // forzatura catalogo preferenziale
            if ((SEVariablesI.MOD_CAT_PREF.getValue()).equals("FEM") && saldoOrig.getProperties() != null &&
                !saldoOrig.getProperties().isEmpty()) {
                ParametriProdotto titolo = new ParametriProdotto();
                Map<String, String> prodottoMap = new HashMap<String, String>();
                titolo.setParametriProdottoMap(prodottoMap);

                for (InfoAggiuntivaSE info : saldoOrig.getProperties()) {
                    prodottoMap.put(info.getKey(), info.getValue());
                }

                ParametriCatalogoBase titoloBase = ClienteFactory.getInstance().getParametroCatalogo();
                titoloBase.init(saldoOrig.getPropertiesAsMap());
                catalogoPreferenziale.put(saldoOrig.getCodiceCatalogo(), titoloBase);
                catalogoPreferenziale.put(titolo.getId(), titolo);
            }
        }

        richiesta54.setCatalogoPreferenziale(catalogoPreferenziale);

        return richiesta54;
    }

    /**
     * Request 55 repeats the portfolio, target and constraint part of request 51 without the
     * caller id, tickets, VaR target or product limit, and builds the same two-entry preferential
     * catalogue.
     */
    @Override
    public Richiesta55 valorizzaRichiesta55(final Portafoglio ptf, final ParametriPicking param) throws RiskEngineException {
        Richiesta55 richiesta55 = new Richiesta55();

        eltavan.riskEngine.ppe.model.ParametriPicking parametriPicking = valorizzaParametriPicking(param);
        ParametriMifid parametriMifid = valorizzaParametriMifid(param);

        richiesta55.setParametriPicking(parametriPicking);
        richiesta55.setParametriMifid(parametriMifid);

        richiesta55.setPtfInEssere(valorizzaPtf(ptf));
        richiesta55.setPtfInEssereDelta(valorizzaPtfDelta(ptf));
        richiesta55.setPtfInEssereSomma(valorizzaPtfSomma(ptf));
        richiesta55.setPtfTarget(valorizzaPtfTarget(param.getPtfModello()));
        richiesta55.setPtfTargetBisogni(valorizzaPtfTarget(param.getPtfBisogni()));
        richiesta55.setVincoli(valorizzaVincoli(param.getVincoli()));

        Map<Object, Object> catalogoPreferenziale = new HashMap<Object, Object>();
        for (Saldo saldo : ptf.getSaldi()) {
            SaldoSuitability saldoOrig = (SaldoSuitability) valorizzaSaldo(saldo);
            // forzatura catalogo preferenziale
            if ((SEVariablesI.MOD_CAT_PREF.getValue()).equals("FEM") && saldoOrig.getProperties() != null &&
                !saldoOrig.getProperties().isEmpty()) {
                ParametriProdotto titolo = new ParametriProdotto();
                Map<String, String> prodottoMap = new HashMap<String, String>();
                titolo.setParametriProdottoMap(prodottoMap);

                for (InfoAggiuntivaSE info : saldoOrig.getProperties()) {
                    prodottoMap.put(info.getKey(), info.getValue());
                }

                ParametriCatalogoBase titoloBase = ClienteFactory.getInstance().getParametroCatalogo();
                titoloBase.init(saldoOrig.getPropertiesAsMap());
                catalogoPreferenziale.put(saldoOrig.getCodiceCatalogo(), titoloBase);
                catalogoPreferenziale.put(titolo.getId(), titolo);
            }
        }

        richiesta55.setCatalogoPreferenziale(catalogoPreferenziale);

        return richiesta55;
    }

    /**
     * Strategy request that passes only the bank, service, caller id and MiFID profile, with
     * evoluta false; valorizzaRichiesta609 differs only by setting evoluta to true.
     */
    @Override
    public Richiesta60 valorizzaRichiesta60(final ParametriPicking param) throws RiskEngineException {
        Richiesta60 richiesta60 = new Richiesta60();
        richiesta60.setIdChiamante(param.getIdChiamante());
        richiesta60.setBancaRete(param.getCodiceBanca());
        richiesta60.setServizio(param.getServizio());
        richiesta60.setEvoluta(false);
        // il profilo MiFID del cliente serve al motore per scegliere le strategie
        richiesta60.setParametriMifid(valorizzaParametriMifid(param));

        return richiesta60;
    }

    @Override
    public Richiesta60 valorizzaRichiesta609(final ParametriPicking param) throws RiskEngineException {
        Richiesta60 richiesta60 = new Richiesta60();
        richiesta60.setIdChiamante(param.getIdChiamante());
        richiesta60.setBancaRete(param.getCodiceBanca());
        richiesta60.setServizio(param.getServizio());
        richiesta60.setEvoluta(true);
        richiesta60.setParametriMifid(valorizzaParametriMifid(param));

        return richiesta60;
    }

    /**
     * Returns null, not an empty list, for a null array; otherwise each Item yields a ListaItem
     * with its attribute and value, in array order.
     */
    protected List<ListaItem> valorizzaListaTitoliSelezionabili(final Item[] listaTitoliSelezionabili) {
        if (listaTitoliSelezionabili == null) {
            return null;
        }

        List<ListaItem> listaItemList = new ArrayList<ListaItem>();

        for (Item item : listaTitoliSelezionabili) {
            ListaItem listaItem = new ListaItem();
            listaItem.setAttributo(item.getAttributo());
            listaItem.setValore(item.getValore());

            listaItemList.add(listaItem);
        }

        return listaItemList;
    }

    /**
     * Plain-form portfolio: a null input gives null. Otherwise each saldo becomes one
     * valorizzaSaldo result in list order, so a cliente8 catalogue miss aborts with
     * RiskEngineException.
     */
    protected PtfIsr valorizzaPtf(final Portafoglio ptf) throws RiskEngineException {
        if (ptf == null) {
            return null;
        }

        PtfIsr ptfIsr = new PtfIsr();
        ptfIsr.setDescrizione(ptf.getDescrizione());
        for (Saldo s : ptf.getSaldi()) {
            SaldoIsr saldoIsr = valorizzaSaldo(s);
            ptfIsr.add(saldoIsr);
        }
        return ptfIsr;
    }

    /**
     * A null array gives an empty list. Each constraint becomes a VincoloEsteso with its items
     * copied one by one, plus max, min, unit and type. vincolo.getItems() must not be null,
     * because it is iterated directly.
     */
    protected List<eltavan.riskEngine.ppe.model.Vincolo> valorizzaVincoli(final Vincolo[] vincoli) {

        List<eltavan.riskEngine.ppe.model.Vincolo> vincoliPick = new ArrayList<eltavan.riskEngine.ppe.model.Vincolo>();

        if (vincoli != null) {
            for (Vincolo vincolo : vincoli) {
                VincoloEsteso vincoloPick = new VincoloEsteso();
                vincoloPick.setItems(new ArrayList<ItemVincolo>());

                for (Item item : vincolo.getItems()) {
                    ItemVincolo itemVincoloPick = new ItemVincolo();

                    // Settare l'attributo del vincolo
                    itemVincoloPick.setAttributo(item.getAttributo());
                    itemVincoloPick.setValore(item.getValore());
                    itemVincoloPick.setMaxac(item.getMaxac());
                    itemVincoloPick.setCodiceRapporto(item.getCodiceRapporto());
                    itemVincoloPick.setCodiceSottoRapporto(item.getCodiceSottoRapporto());
                    itemVincoloPick.setCodiceTipoRapporto(item.getCodiceTipoRapporto());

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

    /**
     * Never returns null: a null target yields an empty PortafoglioTarget. codice and tipo go
     * through String.valueOf, which turns a null reference into the text null.
     * assetAllocationItems stays unset when the source has no item list, and each item's valore
     * becomes its peso.
     */
    protected PortafoglioTarget valorizzaPtfTarget(final eltavan.financialEngine.model.impl.PortafoglioTarget portafoglioTarget) {
        PortafoglioTarget ptfTargetPick = new PortafoglioTarget();
        if (portafoglioTarget != null) {
            ptfTargetPick.setCodice(String.valueOf(portafoglioTarget.getCodice()));
            ptfTargetPick.setTipo(String.valueOf(portafoglioTarget.getTipo()));

            if (portafoglioTarget.getPtfTargetItems() != null) {
                ptfTargetPick.setAssetAllocationItems(new ArrayList<AssetAllocationItem>());
                for (PtfTargetItem targetItem : portafoglioTarget.getPtfTargetItems()) {
                    AssetAllocationItem assetAllocationItem = new AssetAllocationItem();
                    assetAllocationItem.setCodice(targetItem.getCodice());
                    assetAllocationItem.setPeso(targetItem.getValore());
                    ptfTargetPick.getAssetAllocationItems().add(assetAllocationItem);
                }
            }
        }

        return ptfTargetPick;

    }

    /**
     * Sum-form portfolio in which each saldo holds ctv plus delta and quantity plus delta; a null
     * input gives null.
     */
    protected PtfIsr valorizzaPtfSomma(final Portafoglio ptf) throws RiskEngineException {
        if (ptf == null) {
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
     * Like valorizzaPtfSomma, but NaN deltas count as zero. It relies on valorizzaInfoComuniSaldo,
     * which throws UnsupportedOperationException in this class, so it only works in a subclass
     * that overrides that hook.
     */
    protected PtfIsr valorizzaPtfSommaSenzaNaN(final Portafoglio ptf) throws RiskEngineException {
        if (ptf == null) {
            return null;
        }

        PtfIsr ptfIsr = new PtfIsr();
        ptfIsr.setDescrizione(ptf.getDescrizione());
        for (Saldo s : ptf.getSaldi()) {
            SaldoIsr saldoIsr = valorizzaSaldoSommaSenzaNan(s);
            ptfIsr.add(saldoIsr);
        }
        return ptfIsr;
    }

    /**
     * Mantengo-form portfolio, used as portfolio 4 of request 43. Each saldo's ctv is the smaller
     * of the current and post-operation values; see valorizzaSaldoMantengo.
     */
    protected PtfIsr valorizzaPtfMantengo(final Portafoglio ptf) throws RiskEngineException {
        if (ptf == null) {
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
     * Delta-form portfolio in which each saldo carries only the change in ctv and quantity; a null
     * input gives null.
     */
    protected PtfIsr valorizzaPtfDelta(final Portafoglio ptf) throws RiskEngineException {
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

    /*
     * valorizza il catalogo preferenziale come lista di InfoAggiuntivaSE
     */
    protected void valorizzaCatalogoPreferenziale(final SaldoSuitability saldoPick, final Saldo s) {
        // Saldi without properties leave the target's properties untouched. Otherwise every
        // key/value pair is copied, in order and including duplicates, into InfoAggiuntivaSE
        // objects that the catalogue-preference loops read later.
        if (s.getProperties() != null) {
            List<InfoAggiuntivaSE> propsSE = new ArrayList<InfoAggiuntivaSE>();
            for (InfoAggiuntiva info : s.getProperties()) {
                propsSE.add(new InfoAggiuntivaSE(info.getKey(), info.getValue()));
            }

            saldoPick.setProperties(propsSE);
        }
    }

    /**
     * Plain form: ctv and quantity are sent as given. valoreRichiesta is ctv unless cliente9. For
     * cliente7 it is then replaced by the quantity when that is non-zero and not NaN, so ctv 5000
     * with qta 100 sends 100. The catalogue lookup, and its RiskEngineException, happen only for
     * cliente8.
     */
    protected SaldoIsr valorizzaSaldo(final Saldo s) throws RiskEngineException {
        SaldoSuitability saldoPick = new SaldoSuitability();
        String codice = ValorizzatoreUtils.determinaCodiceTitolo(s);// determino il codice del titolo
        saldoPick.setCodice(codice);
        double ctv = s.getCtv();// controvalore dell'operazione
        saldoPick.setCtv(ctv);
        saldoPick.setQuantita(s.getQta());// quantita
        if(!FEUtils.isCliente9()) {
            saldoPick.setValoreRichiesta(s.getCtv());
        }

        saldoPick.setDataInizio(EngineDateUtils.dateToInt(s.getDataAcquisto()));
        Integer flagPAC = s.isPac() ? 1 : 0;
        saldoPick.setFlagPAC(flagPAC);
        // An illiquido of -1 is sent as 0; any other value, including other negatives, passes
        // through unchanged.
        saldoPick.setIlliquido(s.getIlliquido() == -1 ? 0 : s.getIlliquido());
        // valorizzo le properties del catalogo preferenziale
        valorizzaCatalogoPreferenziale(saldoPick, s);
        if (FEUtils.isCliente7()  && !EngineUtils.areEqual(saldoPick.getQuantita(), 0d) && !Double.isNaN(saldoPick.getQuantita()))
            saldoPick.setValoreRichiesta(saldoPick.getQuantita());

        if (FEUtils.isCliente8()) {
            try {
                saldoPick.trovaTitolo();
            } catch (Exception e) {
                NullLogger.getLogger("").debug(null, e);
                throw new RiskEngineException(logger, 1,
                        "presenti errori formali nella chiamata al motore di calcolo: " + "informazioni mancanti sul titolo " +
                        saldoPick.getCodiceCompleto() + " - (1.8.1)");
            }
        }

        return saldoPick;
    }

    /**
     * Sum form: ctv 1000 with ctvDelta -400 gives 600, and quantity 50 with qtaDelta -20 gives 30.
     * A NaN delta makes the sum NaN; valorizzaSaldoSommaSenzaNan is the variant that treats it as
     * 0. Here the catalogue lookup runs for every client.
     */
    protected SaldoIsr valorizzaSaldoSomma(final Saldo s) throws RiskEngineException {
        SaldoSuitability saldoPick = new SaldoSuitability();
        String codice = ValorizzatoreUtils.determinaCodiceTitolo(s);// determino il codice del titolo
        saldoPick.setCodice(codice);
        double ctvSomma = s.getCtv() + s.getCtvDelta();
        saldoPick.setCtv(ctvSomma);
        saldoPick.setQuantita(s.getQta() + s.getQtaDelta());
        if (!FEUtils.isCliente9()) {
            saldoPick.setValoreRichiesta(s.getCtv() + s.getCtvDelta());// controvalore dell'operazione
        }
        saldoPick.setDataInizio(EngineDateUtils.dateToInt(s.getDataAcquisto()));
        Integer flagPAC = s.isPac() ? 1 : 0;
        saldoPick.setFlagPAC(flagPAC);
        saldoPick.setIlliquido(s.getIlliquido() == -1 ? 0 : s.getIlliquido());
        // valorizzo le properties del catalogo preferenziale
        valorizzaCatalogoPreferenziale(saldoPick, s);
        if (FEUtils.isCliente7() && !EngineUtils.areEqual(saldoPick.getQuantita(), 0.0) && !Double.isNaN(saldoPick.getQuantita())) {
            saldoPick.setValoreRichiesta(saldoPick.getQuantita());
        }

        // Any exception from trovaTitolo is logged at debug and rethrown as RiskEngineException
        // with code 1 and the catalogue code in the message.
        try {
            saldoPick.trovaTitolo();
        } catch (Exception e) {
            NullLogger.getLogger("").debug(null, e);
            throw new RiskEngineException(logger, 1,
                    TITOLONOCAT + "\"" + saldoPick.getCodiceCatalogo() + "\"");
        }

        return saldoPick;
    }

    /**
     * Mantengo form: ctv is the smaller of the current and post-operation values, so ctv 1000 with
     * delta -400 gives 600 and delta +300 keeps 1000; a NaN delta makes the result NaN. Unlike the
     * other forms, valoreRichiesta is always ctv plus delta with no cliente9 or cliente7 rule, no
     * quantity is set and no catalogue properties are copied.
     */
    protected SaldoIsr valorizzaSaldoMantengo(final Saldo s) throws RiskEngineException {
        SaldoSuitability saldoPick = new SaldoSuitability();
        String codice = ValorizzatoreUtils.determinaCodiceTitolo(s);// determino il codice del titolo
        saldoPick.setCodice(codice);
        saldoPick.setCtv(Math.min(s.getCtv(), (s.getCtv() + s.getCtvDelta())));
        saldoPick.setValoreRichiesta(s.getCtv() + s.getCtvDelta());// controvalore dell'operazione
        saldoPick.setDataInizio(EngineDateUtils.dateToInt(s.getDataAcquisto()));
        Integer flagPAC = s.isPac() ? 1 : 0;
        saldoPick.setFlagPAC(flagPAC);
        saldoPick.setIlliquido(s.getIlliquido() == -1 ? 0 : s.getIlliquido());

        try {//trovo il titolo in catalogo
            saldoPick.trovaTitolo();
        } catch (Exception e) {
            NullLogger.getLogger("").debug(null, e);
            throw new RiskEngineException(logger, 1,
                    "presenti errori formali nella chiamata al motore di calcolo: " + "informazioni mancanti sul titolo " +
                    saldoPick.getCodiceCompleto() + " - (1.8.1)");
        }

        return saldoPick;
    }

    /**
     * Delta form: only qtaDelta and ctvDelta are sent, with the plain form's cliente9 and cliente7
     * rules applied to the delta values. The catalogue lookup runs for every client.
     */
    protected SaldoIsr valorizzaSaldoDelta(final Saldo s) throws RiskEngineException {
        SaldoSuitability saldoPick = new SaldoSuitability();
        String codice = ValorizzatoreUtils.determinaCodiceTitolo(s);// determino il codice del titolo
        saldoPick.setCodice(codice);
        saldoPick.setQuantita(s.getQtaDelta());
        saldoPick.setCtv(s.getCtvDelta());
        if (!FEUtils.isCliente9()) {
            saldoPick.setValoreRichiesta(s.getCtvDelta());
        }

        saldoPick.setDataInizio(EngineDateUtils.dateToInt(s.getDataAcquisto()));
        Integer flagPAC = s.isPac() ? 1 : 0;
        saldoPick.setFlagPAC(flagPAC);
        saldoPick.setIlliquido(s.getIlliquido() == -1 ? 0 : s.getIlliquido());

        // valorizzo le properties del catalogo preferenziale
        valorizzaCatalogoPreferenziale(saldoPick, s);
        if (FEUtils.isCliente7() && !EngineUtils.areEqual(saldoPick.getQuantita(), 0.0) && !Double.isNaN(saldoPick.getQuantita())) {
            saldoPick.setValoreRichiesta(saldoPick.getQuantita());
        }

        try {
            saldoPick.trovaTitolo();
        } catch (Exception e) {
            NullLogger.getLogger("").debug(null, e);
            throw new RiskEngineException(logger, 1,
                    TITOLONOCAT + "\"" + saldoPick.getCodiceCatalogo() + "\"");
        }

        return saldoPick;
    }

    // somma saldo e delta considerando nulli i delta NaN
    private SaldoIsr valorizzaSaldoSommaSenzaNan(final Saldo s) throws RiskEngineException {
        // The code, flags and properties must come from valorizzaInfoComuniSaldo, which throws in
        // this class. NaN deltas are replaced by 0, so ctv 1000 with a NaN delta stays 1000, while
        // a NaN base value still gives NaN.
        SaldoSuitability saldoPick = valorizzaInfoComuniSaldo(s);
        saldoPick.setCtv(s.getCtv() + (Double.isNaN(s.getCtvDelta()) ? 0.0 : s.getCtvDelta()));
        saldoPick.setQuantita(s.getQta() + (Double.isNaN(s.getQtaDelta()) ? 0.0 : s.getQtaDelta()));
        saldoPick.setDataInizio(EngineDateUtils.dateToInt(s.getDataAcquisto()));

        try {
            saldoPick.trovaTitolo();
        } catch (Exception e) {
            NullLogger.getLogger("").debug(null, e);
            throw new RiskEngineException(logger, 1,
                    TITOLONOCAT + "\"" + saldoPick.getCodiceCatalogo() + "\"");
        }

        return saldoPick;
    }

    /**
     * Determina la quantita' del saldo <code>s</code>; l'implementazione base restituisce la quantita' originale.
     * @param s saldo in ingresso
     * @param qtaOrig quantita' originale
     * @return quantita' del saldo in uscita
     */
    protected double determinaQta(final Saldo s, final double qtaOrig) {
        return qtaOrig;
    }

    /**
     * A null input gives null. A codiceBanca that is empty or only whitespace becomes null.
     * servizio is converted with String.valueOf. Holding-period buckets are copied as given,
     * without the percentage rescaling that the indicator-based overload applies.
     */
    protected ParametriMifid valorizzaParametriMifid(final ParamMifid param) {
        if (param == null) {
            return null;
        }

        ParametriMifid mifid = new ParametriMifid();

        String codiceBanca = param.getCodiceBanca();
        if (codiceBanca != null && "".equals(codiceBanca.trim())) {
            codiceBanca = null;
        }
        mifid.setCodiceBanca(codiceBanca);
        mifid.setNdg(param.getNdg());
        mifid.setServizio(String.valueOf(param.getServizio()));
        mifid.setEspCon(param.getEsperienza());
        mifid.setRischio(param.getCodiceProfilo());
        mifid.setSituazioneFinanziaria(param.getFasciaPtrimonio());
        mifid.setHpPrevalente(param.getHpPrevalente());
        mifid.setOpBreve(param.getOpBreve());
        mifid.setOpLungo(param.getOpLungo());
        mifid.setRisposteConoscenza(valorizzaRisposteConoscenza(param.getRisposteConoscenza()));
        mifid.setTipologiaCliente(param.getTipologiaCliente());

        if (param.getHpBucketList() != null)
            for (HpBucket bucket : param.getHpBucketList()) {
                HPBucket hpb = new HPBucket(bucket.getCodice(), bucket.getPerc());
                mifid.getHpBucketList().add(hpb);
            }

        // Aggiungo anche i parametri aggiuntivi alla lista dei parametri
        if (param.getParam() != null)
            for (Property p : param.getParam()) {
                // p.getKey() is the receiver of equals, so a property with a null key throws
                // NullPointerException. The divisaCliente property is both promoted to its own
                // field and kept in the generic list.
                if (p.getKey().equals(DIVISA_CLIENTE)) {
                    mifid.setDivisaCliente(p.getValue());
                }
                InfoAggiuntivaSE info = new InfoAggiuntivaSE(p.getKey(), p.getValue());
                mifid.getParam().add(info);
            }

        return mifid;
    }

    /**
     * Compone la richiesta mifid.
     * @param indicatoriMifid bean con gli indicatori sull'intestatario del portafoglio
     * @param parametri bean contenente i parametri
     * @return bean con i dati della richiesta mifid
     */
    protected ParametriMifid valorizzaParametriMifid(final IndicatoriMifid indicatoriMifid, final ParametriAvanzati parametri) {
        // The object is created before the null check, so a null indicator bean returns an empty
        // profile rather than null, and parametri is then never read.
        ParametriMifid mifid = new ParametriMifid();

        if (indicatoriMifid == null) {
            return mifid;
        }

        // Indicators are split three ways: keys starting with RC become knowledge answers, keys
        // starting with CODABI set the bank code, and every other key, a null one included, goes
        // into indicatoriMap. In the map a repeated key keeps its last value; null entries are
        // skipped.
        Map<String, String> indicatoriMap = new HashMap<String, String>();
        if (indicatoriMifid.getIndicatori() != null) {
            for (InfoAggiuntiva info : indicatoriMifid.getIndicatori()) {
                if (info == null) {
                    continue;
                }
                if (info.getKey() != null && info.getKey().startsWith("RC")) {
                    RispostaConoscenza risposta = new RispostaConoscenza(info.getKey(), info.getValue());
                    mifid.getRisposteConoscenza().add(risposta);
                } else if (info.getKey() != null && info.getKey().startsWith("CODABI")) {
                    String codiceBanca = info.getValue();
                    if (codiceBanca != null) {
                        try {
                            // Reparsing as an int drops leading zeros, so 00123 becomes 123. A
                            // non-numeric value is logged and kept as it was. With several CODABI
                            // entries, the last one wins.
                            codiceBanca = Integer.toString(Integer.parseInt(codiceBanca));
                        } catch (NumberFormatException nfe) {
                            logger.error("CODABI non valido " + codiceBanca + ":" + nfe.getMessage());
                        }
                    }
                    mifid.setCodiceBanca(codiceBanca);
                } else {
                    indicatoriMap.put(info.getKey(), info.getValue());
                }
            }
        }
        // Each of the following indicators is copied only when present, so absent ones leave the
        // profile's defaults in place.
        if (indicatoriMap.get("ESPPFT") != null) {
            mifid.setEspCon(indicatoriMap.get("ESPPFT"));
        }
        // TOBBMIF sets the risk code, but OBBPFT, applied further down, overrides it when both are
        // present.
        if (indicatoriMap.get("TOBBMIF") != null) {
            mifid.setRischio(indicatoriMap.get("TOBBMIF"));
        }

        if (indicatoriMap.get("MDS") != null) {
            mifid.setServizio(indicatoriMap.get("MDS"));
        }
        if (indicatoriMap.get("IMIFLIE") != null) {
            mifid.setCodiceSituazioneFinanziaria(indicatoriMap.get("IMIFLIE"));
        }
        // trasferisco la data nascita
        if (indicatoriMap.get("DATA_NASCITA") != null) {
            // Integer.valueOf is not guarded here, so a non-numeric DATA_NASCITA throws
            // NumberFormatException out of this method.
            mifid.setDataNascita(Integer.valueOf(indicatoriMap.get("DATA_NASCITA")));
        }
        if (indicatoriMap.get("TOBBPAC") != null) {
            mifid.getParam().add(new InfoAggiuntivaSE("TOBBPAC", indicatoriMap.get("TOBBPAC")));
        }
        if (indicatoriMap.get("STATO_OCCUPAZIONALE") != null) {
            mifid.getParam().add(new InfoAggiuntivaSE("STATO_OCCUPAZIONALE", indicatoriMap.get("STATO_OCCUPAZIONALE")));
        }

        List<HPBucket> hpBucketList = mifid.getHpBucketList();
        String hp1in = indicatoriMap.get("HPPFT01");
        String hp2in = indicatoriMap.get("HPPFT02");
        String hp3in = indicatoriMap.get("HPPFT03");
        String rednet = indicatoriMap.get("REDNET");

        double hp1 = 0;
        double hp2 = 0;
        double hp3 = 0;
        double hpTot = 0;

        // The three parses share one try block, so a bad HPPFT01 leaves HPPFT02 and HPPFT03
        // unparsed at 0; the error is logged and processing continues.
        try {
            if (hp1in != null) {
                hp1 = Double.valueOf(hp1in);
            }
            if (hp2in != null) {
                hp2 = Double.valueOf(hp2in);
            }
            if (hp3in != null) {
                hp3 = Double.valueOf(hp3in);
            }
        } catch (Exception e) {
            logger.error("hp parameters error:" + e.getMessage(), e);
        }

        // se i valori sono in percentuale sulla scala 0-100 li riporto alla scala 0-1
        hpTot = hp1 + hp2 + hp3;
        // Values are treated as percentages when their sum exceeds 2. For example, 40, 30 and 30
        // sum to 100 and become 0.4, 0.3 and 0.3, while 0.5, 0.3 and 0.2 sum to 1 and are kept as
        // they are.
        if (hpTot > 2) {
            logger.debug("hp divided by 100");
            hp1 = hp1 / 100;
            hp2 = hp2 / 100;
            hp3 = hp3 / 100;
        }

        // All three buckets are always added, with codes 1, 2 and 3, even when the indicators were
        // missing and the values are 0.
        hpBucketList.add(new HPBucket("1", hp1));
        hpBucketList.add(new HPBucket("2", hp2));
        hpBucketList.add(new HPBucket("3", hp3));

        if (indicatoriMap.get("OBBPFT") != null) {
            mifid.setRischio(indicatoriMap.get("OBBPFT"));
        }

        // OTPAC is added only when present, whereas REDNET, added right after, goes into the list
        // even when absent, with a null value.
        if (indicatoriMap.get("OTPAC") != null) {
            mifid.getParam().add(new InfoAggiuntivaSE("OTPAC", indicatoriMap.get("OTPAC")));
        }

        // aggiungo REDNET alla lista dei parametri aggiuntivi
        mifid.getParam().add(new InfoAggiuntivaSE("REDNET", rednet));

        // Questionnaire state, version and type are copied as they are. The date is copied only
        // when not null, so otherwise the profile keeps its own default.
        mifid.setStatoQuestionario(indicatoriMifid.getQuestionarioCompleto());
        if (indicatoriMifid.getDataQuestionario() != null) {
            mifid.setDataQuestionario(indicatoriMifid.getDataQuestionario());
        }
        mifid.setVersioneQuestionario(indicatoriMifid.getVersioneQuestionario());
        mifid.setTipoQuestionario(indicatoriMifid.getTipoQuestionario());

        // valorizzo il numero di operazioni
        mifid.setOpBreve(parametri.getNumeroOperazioniMP() != null ? parametri.getNumeroOperazioniMP().intValue() : 0);
        // Operation counts come from parametri, with a null count giving 0. parametri must
        // therefore be non-null whenever indicators are given.
        mifid.setOpLungo(parametri.getNumeroOperazioniLP() != null ? parametri.getNumeroOperazioniLP().intValue() : 0);

        return mifid;
    }

    /**
     * A null input gives null; otherwise each answer's code and reply are copied in order.
     */
    protected List<RispostaConoscenza> valorizzaRisposteConoscenza(final List<RispostaQuestionarioConoscenza> risposteConoscenza) {
        if (risposteConoscenza == null) {
            return null;
        }

        List<RispostaConoscenza> rispConoscenza = new ArrayList<RispostaConoscenza>();
        for (RispostaQuestionarioConoscenza rispostaQuestionarioConoscenza : risposteConoscenza) {
            RispostaConoscenza rc = new RispostaConoscenza();
            rc.setCodice(rispostaQuestionarioConoscenza.getCodice());
            rc.setRisposta(rispostaQuestionarioConoscenza.getRisposta());
            rispConoscenza.add(rc);
        }

        return rispConoscenza;
    }

    /**
     * Overrides fields of the default calculation parameters from string properties; a null or
     * empty list leaves the defaults untouched. Empty values are skipped, malformed numbers are
     * logged and skipped, and a repeated key keeps its last value. For example, alfa=0.99 with
     * hp=abc sets alfa to 0.99 and keeps the default hp.
     */
    protected void valorizzaParametriRischio(final Parametri param, final ParametriCalcolo paramRischio) {

        if (param == null || param.getParam() == null || param.getParam().isEmpty()) {
            return;
        }

        List<Property> params = param.getParam();
        Map<String, String> paramMap = new HashMap<String, String>();
        for (Property property : params) {
            paramMap.put(property.getKey(), property.getValue());
        }

        try {
            if (paramMap.get("alfa") != null && paramMap.get("alfa").length() > 0) {
                paramRischio.setAlfa(Double.parseDouble(paramMap.get("alfa")));
            }
        } catch (NumberFormatException ex) {
            logger.warn("Errato formato del parametro alfa " + "nella chiamata al servizio. Parametro ignorato.");
        }
        try {
            if (paramMap.get("hp") != null && paramMap.get("hp").length() > 0) {
                paramRischio.setHp(Integer.parseInt(paramMap.get("hp")));
            }
        } catch (NumberFormatException ex) {
            logger.warn("Errato formato del parametro hp " + "nella chiamata al servizio. Parametro ignorato.");
        }
        try {
            if (paramMap.get("numScenari") != null && paramMap.get("numScenari").length() > 0) {
                paramRischio.setNumScenari(Integer.parseInt(paramMap.get("numScenari")));
            }
        } catch (NumberFormatException ex) {
            logger.warn("Errato formato del parametro numScenari " + "nella chiamata al servizio. Parametro ignorato.");
        }

        try {
            if (paramMap.get("divisa") != null && paramMap.get("divisa").length() > 0) {
                // divisa is copied as text without any parsing.
                paramRischio.setDivisa((paramMap.get("divisa")));
            }
        } catch (NumberFormatException ex) {
            logger.warn("Errato formato del parametro numScenari " + "nella chiamata al servizio. Parametro ignorato.");
        }
    }

    /**
     * param must not be null. Properties are matched by key ignoring case, and for a repeated key
     * the last one wins. limite and PROPONI_ILLIQUIDI are converted without a guard, so a
     * non-numeric value throws out of this method.
     */
    protected eltavan.riskEngine.ppe.model.ParametriPicking valorizzaParametriPicking(final ParametriPicking param) {
        eltavan.riskEngine.ppe.model.ParametriPicking p = new eltavan.riskEngine.ppe.model.ParametriPicking();
        p.setBancaRete(param.getCodiceBanca());
        p.setClasseRicchezza(param.getClasseRicchezza());
        p.setCodiceStrategia(param.getCodiceStrategia());
        p.setData(param.getData());
        p.setImportoInvestibile(param.getImportoInvestibile());
        List<Property> listaParametri = param.getParam();
        if (listaParametri != null) {
            for (Property property : listaParametri) {
                if ("algoritmo".equalsIgnoreCase(property.getKey())) {
                    p.setAlgoritmoPicking(property.getValue());
                }
                if ("limite".equalsIgnoreCase(property.getKey())) {
                    p.setLimiteAderenza(new Double(property.getValue()));
                }
                if ("OpzioneLoad".equalsIgnoreCase(property.getKey())) {
                    p.setOpzioneLoad(property.getValue());
                }
                if ("CHIAMATA_PTF_CONSIGLIATI".equalsIgnoreCase(property.getKey())) {
                    p.setPickingPtfConsigliati(property.getValue());
                }
                if ("PROPONI_ILLIQUIDI".equalsIgnoreCase(property.getKey())) {
                    p.setProponiIlliquidi(new Integer(property.getValue()));
                }
            }
        }
        return p;
    }

    /**
     * Adds one SaldoTmd per saldo, keyed by the risk code rather than by determinaCodiceTitolo.
     * ctv and quantity are set only when not equal to zero according to EngineUtils.areEqual, so
     * zeros leave the SaldoTmd defaults in place. trovaTitolo is called without a try, so any
     * failure propagates.
     */
    protected void valorizzaPtfRischioIsr(final AggregazioneIsr ptfRischio, final Portafoglio ptfIn) {
        for (Saldo saldo : ptfIn.getSaldi()) {
            SaldoTmd s = new SaldoTmd();
            s.setCodice(saldo.getCodRischio());
            if (!EngineUtils.areEqual(saldo.getCtv(), 0.0)) {
                s.setControvalore(saldo.getCtv());
            }
            if (!EngineUtils.areEqual(saldo.getQta(), 0.0)) {
                s.setQuantita(saldo.getQta());
            }
            s.trovaTitolo();
            ptfRischio.add(s);
        }
    }

    /**
     * Walks the metaportfolio depth first. Each child aggregation gets its own AggregazioneIsr,
     * added before it is filled. The saldi of this level's portfolios are appended straight into
     * ptfRischio, which flattens portfolios into their parent aggregation. Null child lists are
     * skipped.
     */
    protected void valorizzaPtfRischioIsr(final AggregazioneIsr ptfRischio, final Metaportafoglio metaPtfIn) {
        ptfRischio.setDescrizione(metaPtfIn.getDescrizione());

        if (metaPtfIn.getAggregazioni() != null) {
            for (Metaportafoglio metaPtf : metaPtfIn.getAggregazioni()) {
                AggregazioneIsr aggrIsr = new AggregazioneIsr();
                ptfRischio.add(aggrIsr);
                valorizzaPtfRischioIsr(aggrIsr, metaPtf);
            }
        }

        if (metaPtfIn.getPortafogli() != null) {
            for (Portafoglio ptf : metaPtfIn.getPortafogli()) {
                valorizzaPtfRischioIsr(ptfRischio, ptf);
            }
        }
    }

    /**
     * Same walk for multi-level portfolios, with two differences. getAggregazioni and getSaldi
     * must not return null. Saldi go through valorizzaSaldo, so the plain suitability form is used
     * and cliente8 lookup failures propagate.
     */
    protected void valorizzaPtfRischioIsr(final AggregazioneIsr ptfRischio, final PortafoglioMultilivello metaPtfIn) throws RiskEngineException {
        ptfRischio.setDescrizione(metaPtfIn.getDescrizione());

        if (!metaPtfIn.getAggregazioni().isEmpty()) {
            Iterator<PortafoglioMultilivello> iter = metaPtfIn.getAggregazioni().iterator();
            while (iter.hasNext()) {
                PortafoglioMultilivello metaPtf = iter.next();
                AggregazioneIsr aggrIsr = new AggregazioneIsr();
                ptfRischio.add(aggrIsr);
                valorizzaPtfRischioIsr(aggrIsr, metaPtf);
            }
        }

        if (!metaPtfIn.getSaldi().isEmpty()) {
            Iterator<Saldo> iter = metaPtfIn.getSaldi().iterator();
            while (iter.hasNext()) {
                Saldo saldo = iter.next();
                SaldoIsr saldoIsr = valorizzaSaldo(saldo);
                ptfRischio.add(saldoIsr);
            }
        }
    }

    /**
     * Hook for the common saldo fields used by valorizzaSaldoSommaSenzaNan; in this class it
     * always throws UnsupportedOperationException.
     */
    protected SaldoSuitability valorizzaInfoComuniSaldo(final Saldo s) {
        throw new UnsupportedOperationException("manca implementazione standard");
    }


    @Override
    public Richiesta35 valorizzaRichiesta35(List<Rapporto> rapporti, ParamMifid param) throws RiskEngineException {
        return null;
    }

    @Override
    public Richiesta313 valorizzaRichiesta313(ParametriAvanzati parametri, ParamMifidAvanzati mifid, Portafoglio portafoglio,
            OperazioniGiornata operazioniGiornata, List<Operazione> operazioniCorrenti) throws RiskEngineException {
        return null;
    }

    @Override
    public Richiesta314 valorizzaRichiesta314(ParametriAvanzati parametri, ParamMifidAvanzati mifid, Portafoglio portafoglio,
            OperazioniGiornata operazioniGiornata, List<Operazione> operazioniCorrenti, PropertiesBeneficio properties) throws RiskEngineException {
        return null;
    }

    @Override
    public Richiesta313 valorizzaRichiesta315(ParamMifid param, ParametriAvanzati paramAv, ParamMifidAvanzati mifid, Portafoglio portafoglio)
            throws RiskEngineException {
        return null;
    }

    @Override
    public Richiesta55 valorizzaRichiesta553(Portafoglio ptf, ParametriPicking param, ParametriAvanzati paramAv, ParamMifidAvanzati paramMifidAvanzati)
            throws RiskEngineException {
        return null;
    }

    @Override
    public Richiesta53 valorizzaRichiesta533(Portafoglio ptf, ParametriPicking param, ParametriAvanzati paramAv, ParamMifidAvanzati paramMifidAvanzati)
            throws RiskEngineException {
        return null;
    }

    /**
     * Builds a PAA statistics message: a client header, the need area and horizon from param, and
     * one instrument per saldo keyed by createParametriProdottoKeyCorretta with the saldo ctv as
     * capital. bisognoPrevalente is parsed with Integer.parseInt outside any NumberFormatException
     * handling, so a null or non-numeric value throws. A JAXBException is logged at debug and the
     * partly built message, or null, is returned.
     */
    @Override
    public Messaggio valorizzaRichiesta700(Portafoglio ptf, ParamMifid param) {
        Messaggio inputM = null;
        try {
            ObjectFactory of = new ObjectFactory();
            inputM = of.createMessaggio();
            HeaderMessaggioType header = of.createHeaderMessaggioType();
            header.setCliente(PAAEngineVariablesI.cliente.getValue());
            inputM.setHeaderMessaggio(header);
            BodyMessaggioType body = of.createBodyMessaggioType();
            inputM.setBodyMessaggio(body);
            RichiestaType richiesta = of.createRichiestaType();
            body.setRichiesta(richiesta);
            RichiestaStatisticheType richiestaStatisticheType = of.createRichiestaStatisticheType();
            richiesta.setRichiestaStatistiche(richiestaStatisticheType);
            richiestaStatisticheType.setAreaBisogno(Integer.parseInt(param.getBisognoPrevalente()));
            // The cast to int drops any fractional part of the horizon.
            richiestaStatisticheType.setOrizzonteTemporale((int) param.getHpPrevalente());
            // This portfolio is created directly as PortafoglioTypeImpl rather than through the
            // ObjectFactory.
            PortafoglioType richiestaPortafoglioType = new PortafoglioTypeImpl();
            richiestaStatisticheType.setPortafoglio(richiestaPortafoglioType);
            ParametriProdottoKey ppk;
            StrumentoType st;
            for (Saldo s : ptf.getSaldi()) {
                ppk = createParametriProdottoKeyCorretta(s);
                st = of.createStrumentoType();
                st.setChiave(ppk);
                st.setCapitale(s.getCtv());
                richiestaPortafoglioType.getStrumento().add(st);
            }
        } catch (JAXBException e) {
            NullLogger.getLogger("").debug(null, e);
        }
        return inputM;
    }

    @Override
    public Messaggio valorizzaRichiesta701(ParamMifid param) {
        Messaggio inputM = null;
        try {
            ObjectFactory of = new ObjectFactory();
            inputM = of.createMessaggio();
            HeaderMessaggioType header = of.createHeaderMessaggioType();
            header.setCliente(PAAEngineVariablesI.cliente.getValue());
            inputM.setHeaderMessaggio(header);
            BodyMessaggioType body = of.createBodyMessaggioType();
            inputM.setBodyMessaggio(body);
            RichiestaType richiesta = of.createRichiestaType();
            body.setRichiesta(richiesta);
            RichiestaPTFModelloType richiestaPortafoglioModelloType = of.createRichiestaPTFModelloType();
            richiesta.setRichiestaPTFModello(richiestaPortafoglioModelloType);
            ParametriPTFModelloType parametriPTFModelloType = new ParametriPTFModelloTypeImpl();
            parametriPTFModelloType.setAreaBisogno(Integer.parseInt(param.getBisognoPrevalente()));
            parametriPTFModelloType.setOrizzonteTemporale((int) param.getHpPrevalente());
            parametriPTFModelloType.setTolleranzaRischio(param.getTipologiaCliente());
            richiestaPortafoglioModelloType.setParametriPTFModello(parametriPTFModelloType);
        } catch (JAXBException e) {
            NullLogger.getLogger("").debug(null, e);
        }
        return inputM;
    }

    /**
     * Creates an empty statistics response made of a body, a risposta and a statistics element,
     * with no header.
     */
    @Override
    public Messaggio valorizzaRichiesta702() {
        Messaggio outputM = null;
        try {
            ObjectFactory of = new ObjectFactory();
            outputM = of.createMessaggio();
            BodyMessaggioType body = of.createBodyMessaggioType();
            outputM.setBodyMessaggio(body);

            RispostaType risposta = of.createRispostaType();
            body.setRisposta(risposta);

            RispostaStatisticheType rispostaStatisticheType = of.createRispostaStatisticheType();
            risposta.setRispostaStatistiche(rispostaStatisticheType);
        } catch (JAXBException e) {
            NullLogger.getLogger("").debug(null, e);
        }
        return outputM;
    }

    /**
     * Builds the product key from the configured key fields. Field names are matched ignoring
     * case. CODICE_INTERNO, CODICE_ADEGUATEZZA and CODICE_ISIN all receive the saldo's internal
     * code, CODICE_MAF is set to an empty string and CODICE_SOTTOPRODOTTO gets the relationship
     * type code. Unknown names are ignored, and with no configuration the key is returned empty.
     */
    public static ParametriProdottoKey createParametriProdottoKeyCorretta(Saldo saldo) {

        ParametriProdottoKey pChiave = new ParametriProdottoKey();
        // The cast throws ClassCastException if the configuration returns a Map that is not a
        // TreeMap.
        TreeMap<String, String> parametriProdottoKeys = (TreeMap<String, String>) GestoreConfigurazioni.getInstance().getParametriProdottoKeys();
        if (parametriProdottoKeys != null) {
            List<String> chiaviProdottoList = new ArrayList<String>(parametriProdottoKeys.keySet());
            // Keys are walked in descending order, but each branch sets a different field from a
            // fixed saldo value, so the order does not change the resulting key.
            for (int i = chiaviProdottoList.size() - 1; i >= 0; i--) {
                String chiaveProdotto = chiaviProdottoList.get(i);
                String campoChiave = parametriProdottoKeys.get(chiaveProdotto);
                if ("CODICE_INTERNO".equalsIgnoreCase(campoChiave)) {
                    pChiave.setCodiceInterno(saldo.getCodInterno());
                } else if ("CODICE_ADEGUATEZZA".equalsIgnoreCase(campoChiave)) {
                    pChiave.setCodiceAdeguatezza(saldo.getCodInterno());
                } else if ("CODICE_ISIN".equalsIgnoreCase(campoChiave)) {
                    pChiave.setCodiceIsin(saldo.getCodInterno());
                } else if ("CODICE_MAF".equalsIgnoreCase(campoChiave)) {
                    pChiave.setCodiceMaf("");
                } else if ("CODICE_SOTTOPRODOTTO".equalsIgnoreCase(campoChiave)) {
                    pChiave.setCodiceSottoprodotto(saldo.getCodiceTipoRapporto());
                }
            }
        }
        return pChiave;
    }

    @Override
    public Richiesta56 valorizzaRichiesta563(Portafoglio ptfSelezionato, ParametriPicking paramPicking, ParametriAvanzati paramAv,
            ParamMifidAvanzati mifid, Item[] listaTitoliSelezionabili) throws RiskEngineException {
        return null;
    }

	@Override
	public Richiesta62 valorizzaRichiesta62(Portafoglio ptf, ParametriPicking param) throws RiskEngineException {
		return null;
	}
}
