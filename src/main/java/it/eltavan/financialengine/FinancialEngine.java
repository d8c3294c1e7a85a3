/*
 * Routes numbered portfolio requests (risk, suitability, model portfolio, picking, strategy, CER
 * statistics, mean-variance optimisation) to back-end engines. Most methods log their arguments as
 * XML, call enginePreProcess, map the inputs into an engine request with a Valorizzatore mapper,
 * and wrap it in a Messaggio whose Testata holds a client label and a request type. A supplier's
 * processRequest then fills that same request in place, and a response mapper copies the results
 * onto the reply. In most methods caught failures are written into the reply, a
 * RiskEngineException keeping its own code and other throwables getting 9999; the esito is then
 * normalised and enginePostProcess runs. RequestNNN overloads copy their ids onto the parameter
 * object and delegate.
 */
package it.eltavan.financialengine;

import it.eltavan.financialengine.util.FEUtils;
import it.eltavan.paaengine.configurazione.PAAEngineVariablesI;
import it.eltavan.paaengine.logic.GestoreChiamate;
import it.eltavan.paaengine.logic.GestoreMessaggio;
import it.eltavan.paaengine.logic.Util;
import it.eltavan.paaengine.messaggio.StrumentoType;
import it.eltavan.paaengine.pickingEngine.supplier.OttimizzatoreMV;
import it.eltavan.ppe.supplierImpl.SupplierFactory;
import it.eltavan.utility.CodeUtility;
import it.eltavan.utility.NullLogger;
import it.eltavan.utility.engines.EngineRequest;
import it.eltavan.utility.engines.EngineResponse;
import it.eltavan.utility.engines.EngineUtils;
import it.eltavan.utility.engines.StackGestori;
import it.eltavan.utility.xml.FEXmlBuilder;
import it.eltavan.utility.xml.model.FEXmlArgument;
import it.eltavan.utility.xml.model.FEXmlArguments;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

import org.apache.log4j.Logger;

import eltavan.financialEngine.model.impl.InfoAggiuntiva;
import eltavan.financialEngine.model.impl.Item;
import eltavan.financialEngine.model.impl.Metaportafoglio;
import eltavan.financialEngine.model.impl.Operazione;
import eltavan.financialEngine.model.impl.OperazioniGiornata;
import eltavan.financialEngine.model.impl.ParamMifid;
import eltavan.financialEngine.model.impl.ParamMifidAvanzati;
import eltavan.financialEngine.model.impl.ParamMifidAvanzatiPicking;
import eltavan.financialEngine.model.impl.Parametri;
import eltavan.financialEngine.model.impl.ParametriAvanzati;
import eltavan.financialEngine.model.impl.ParametriAvanzatiPicking;
import eltavan.financialEngine.model.impl.ParametriPicking;
import eltavan.financialEngine.model.impl.Portafoglio;
import eltavan.financialEngine.model.impl.PortafoglioMultilivello;
import eltavan.financialEngine.model.impl.PortafoglioTarget;
import eltavan.financialEngine.model.impl.PortafoglioWrapper;
import eltavan.financialEngine.model.impl.PropertiesBeneficio;
import eltavan.financialEngine.model.impl.Rapporto;
import eltavan.financialEngine.model.impl.Request212;
import eltavan.financialEngine.model.impl.Request312;
import eltavan.financialEngine.model.impl.Request313;
import eltavan.financialEngine.model.impl.Request314;
import eltavan.financialEngine.model.impl.Request315;
import eltavan.financialEngine.model.impl.Request412;
import eltavan.financialEngine.model.impl.Request422;
import eltavan.financialEngine.model.impl.Request432;
import eltavan.financialEngine.model.impl.Request513;
import eltavan.financialEngine.model.impl.Request533;
import eltavan.financialEngine.model.impl.Request542;
import eltavan.financialEngine.model.impl.Request5432;
import eltavan.financialEngine.model.impl.Request553;
import eltavan.financialEngine.model.impl.Request602;
import eltavan.financialEngine.model.impl.Request701;
import eltavan.financialEngine.model.impl.RequestMVO;
import eltavan.financialEngine.model.impl.ResponseAdeguatezzaAppropriatezzaPtf;
import eltavan.financialEngine.model.impl.ResponseAdeguatezzaPtf;
import eltavan.financialEngine.model.impl.ResponseAdeguatezzaRapporti;
import eltavan.financialEngine.model.impl.ResponseBeneficioPtf;
import eltavan.financialEngine.model.impl.ResponseDiversificazione;
import eltavan.financialEngine.model.impl.ResponseMVO;
import eltavan.financialEngine.model.impl.ResponseRendimentiPtf;
import eltavan.financialEngine.model.impl.ResponseRischioMetaPtf;
import eltavan.financialEngine.model.impl.ResponseRischioPtf;
import eltavan.financialEngine.model.impl.ResultMessage;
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
import eltavan.financialEngine.model.impl.StatisticheCER;
import eltavan.financialEngine.model.impl.VerificaProdotto;
import eltavan.riskEngine.GestoreInizializzazione;
import eltavan.riskEngine.GestoreProperties;
import eltavan.riskEngine.dataObject.Messaggio;
import eltavan.riskEngine.dataObject.Testata;
import eltavan.riskEngine.diversificazione.model.Richiesta26;
import eltavan.riskEngine.diversificazione.supplier.SupplierDiversificazione15;
import eltavan.riskEngine.diversificazione.supplier.SupplierDiversificazione20;
import eltavan.riskEngine.isr.model.Richiesta21;
import eltavan.riskEngine.isr.supplier.GestoreIsr;
import eltavan.riskEngine.isr.supplier.SupplierIsr;
import eltavan.riskEngine.ppe.configurazione.AmbientePPE;
import eltavan.riskEngine.ppe.configurazione.PPEVariablesI;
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
import eltavan.riskEngine.ppe.supplier.SupplierPPE;
import eltavan.riskEngine.ppe.supplier.SupplierPPEEsperia;
import eltavan.riskEngine.rischio.supplier.GestoreDataFeed;
import eltavan.riskEngine.rischio.supplier.GestoreRischio;
import eltavan.riskEngine.suitabilityEngine.model.Richiesta31;
import eltavan.riskEngine.suitabilityEngine.model.Richiesta313;
import eltavan.riskEngine.suitabilityEngine.model.Richiesta314;
import eltavan.riskEngine.suitabilityEngine.supplier.SupplierSuitability;
import eltavan.riskEngine.suitabilityEngine.supplier.cliente.ClienteFactory;
import eltavan.riskEngine.suitabilityEngine.supplier.controlli.ControlloSuitabilityFactory;
import eltavan.riskEngine.suitabilityEngineGP.model.Richiesta35;
import eltavan.riskEngine.suitabilityEngineGP.supplier.SupplierSuitabilityGP;
import eltavan.riskEngine.tmd.supplier.GestoreTmd;
import eltavan.riskEngine.var.utility.ReportTitoli;
import eltavan.utility.RiskEngineException;
import eltavan.utility.Sintesi;

/**
 * Has no instance fields: the logger, the JAXB context and the message constants are static, and
 * per-call identifiers come from the arguments or from EngineUtils.getIdChiamataTL. Within this
 * class, the only state that outlives a call is the static caches that cleanUp resets.
 */
public class FinancialEngine {

    /**
     * Its level decides how much work each call does. With info enabled the arguments are
     * marshalled into a request XML string, and with debug enabled the reply is marshalled too.
     * Below info both strings stay empty and only the hooks receive them.
     */
    private static final Logger LOGGER = Logger.getLogger(FinancialEngine.class.getName());

    /**
     * JAXBContext.newInstance accepts a colon-separated list of packages, so this one string lets
     * a single context marshal both the FEXml wrapper classes and the financial model classes.
     * JAXB must be able to find each package's classes, through an ObjectFactory or a jaxb.index
     * file.
     */
    private static final String MODEL_CLASS_PACKAGE =
            "it.eltavan.utility.xml.model" +
            ":eltavan.financialEngine.model.impl";

    /**
     * Shared by every FEXmlBuilder in this class. It is assigned once, during class
     * initialisation, and stays null if info logging was off at that moment or if the context
     * could not be built.
     */
    private static JAXBContext jaxbContext;

    static {
        // The level is checked once, when the class loads. Turning info logging on later does not
        // build the context, so the builders are then handed null.
        if (LOGGER.isInfoEnabled()) {
            try {
                jaxbContext = JAXBContext.newInstance(MODEL_CLASS_PACKAGE);
            } catch (JAXBException e) {
                // Catching the JAXBException lets class initialisation finish instead of failing
                // with ExceptionInInitializerError, so the engine methods stay callable even when
                // the model cannot be mapped.
                jaxbContext = null;
                LOGGER.error("Eccezione nella mappatura del modello", e);
            }
        }
    }

    /**
     * Banner placed on both sides of the info-level call messages, for example "******* CHIAMATA
     * PICKING *******".
     */
    private static final String SPAZIATORE = "*******";
    /**
     * Element name given to the reply when it is appended to a response XML builder.
     */
    private static final String RETURN = "return";
    /**
     * Code of the ResultMessage that carries the Debug54 text when PPEVariablesI.showDebug54 is
     * on.
     */
    private static final String TAGDEBUG = "InfoDebug";

    /**
     * Fixed log text used together with the throwable when an unexpected failure is caught.
     */
    private static final String ECCEZIONESERVICE = "Eccezione nel service";
    /**
     * Prefixes joined to an exception's description or message to form the error text stored in
     * the reply. For example, a RiskEngineException described as "x" in a risk call gives "Errore
     * nella chiamata RiskEngine: x".
     */
    private static final String ERRORERISKENGINE = "Errore nella chiamata RiskEngine: ";
    private static final String ERRORESUITABILITY = "Errore nella chiamata Suitability: ";
    private static final String ERROREDIAGNOSTICI = "Errore nella chiamata diagnostici: ";
    private static final String ERROREADERENZA = "Errore nella chiamata di verifica aderenza: ";
    private static final String ERROREPOSCRITICHE = "Errore nella chiamata posizioni critiche: ";
    private static final String ERROREPICKING =  "Errore nella chiamata al motore di picking assistito: ";

    /**
     * Client labels written into Testata.setCliente. They tell the supplier that processes the
     * message which service is calling.
     */
    private static final String CLIENTERISKENGINE = "RiskEngine";
    private static final String CLIENTEPICKING = "Picking";
    private static final String CLIENTESUITABILITY = "Suitability";
    private static final String CLIENTEMAXINV = "Picking Assistito";
    private static final String CLIENTEADERENZA = "Verifica Aderenza";
    private static final String CLIENTEPOSCRITICHE = "Posizioni critiche";

    private static final String CHIAMATASUITABILITY = " CHIAMATA Suitability per ";

    /**
     * Caricamento Catalogo Titoli: si limita a registrare la chiamata e a restituire "OK".
     *
     * @param  catalogo Catalogo dei titoli
     *
     **/
    public String caricaCatalogoTitoli(String[][] catalogo) {
        // The catalogue is only handed to CodeUtility.fakeParamsUsage. Nothing is stored or
        // validated, so any input, including null, gets the reply "OK".
        CodeUtility.fakeParamsUsage(catalogo);
        LOGGER.info(SPAZIATORE + " CHIAMATA caricaCatalogoTitoli " +  SPAZIATORE);
        return "OK";
    }    

    /**
     * Chiama il servizio di cleanUp sul RiskEngine.
     *
     * Esegue il cleanUp dello stack dei gestori e delle cache statiche del RiskEngine
     *
     */
    public void elaboraRichiesta00() {
        // Resets global state for the whole JVM: first the StackGestori singleton, then the static
        // caches listed in cleanUp(). Any later call, from any caller, starts from empty caches.
        StackGestori.getInstance().cleanUp();
        cleanUp();
    }
       
    /**
     * Chiama la procedura di re-inizializzazione del PPE. 
     *
     * Esegue il cleanUp a caldo dei gestori configurati e re-inizializza l'ambiente PPE.
     * Se l'operazione avviene correttamente, la risposta sarà "OK", altrimenti "KO".
     *
     * @return Esito
     */
    public String elaboraRichiesta006() {
    	// There are no arguments, so the pre-processing hook is given a null call id and a fixed
    	// tag as its request XML.
    	enginePreProcess(null, "<elaboraRichiesta006/>");
    	// Starts as OK. Only a failure while rebuilding AmbientePPE turns it into KO.
    	String response = "OK";
    	// Ini directory under the configured root. If CONF_PATH were "/conf", this would be
    	// "/conf/ini".
    	String iniDir = GestoreInizializzazione.CONF_PATH + "/ini"; 
    	
    	// Only the gestori named in the gestoriHotRestart setting are cleared, whereas
    	// elaboraRichiesta00 calls cleanUp() on the whole StackGestori. The hotCleanUp call sits
    	// outside the try, so an exception there leaves the method before AmbientePPE is rebuilt,
    	// and enginePostProcess is skipped.
    	List<String> listGestori = PAAEngineVariablesI.gestoriHotRestart.getListValues(); 
    	StackGestori.getInstance().hotCleanUp(listGestori);    	
    	
		try {
			// A new AmbientePPE is pointed at the ini directory before init() runs. The order
			// matters because the directory must be set before initialisation.
			AmbientePPE ambiente = new AmbientePPE();
			ambiente.setDirProperties(iniDir);
			ambiente.init();
		} catch (Exception e) {
			// log4j's error(Object) renders the exception as a message via toString, so the log
			// shows its class and message but no stack trace.
			LOGGER.error(e);
			response = "KO";
		}
    	
     	ClassLoader cl = Thread.currentThread().getContextClassLoader();
    	// The loader is matched by its simple class name, so no type from that loader's library is
    	// needed at compile time, and a null loader is skipped. When the name matches, the request
    	// tag is written at error level.
    	if (cl != null && "CompoundClassLoader".equals(cl.getClass().getSimpleName())) {
    		LOGGER.error("<elaboraRichiesta006/>"); 
    	}

        // The reply XML is built by string concatenation rather than JAXB, so it does not depend
        // on jaxbContext. For example, a failed rebuild gives
        // "<elaboraRichiesta006Response>KO</elaboraRichiesta006Response>".
        enginePostProcess("<elaboraRichiesta006Response>" + response + "</elaboraRichiesta006Response>");

		return response;
    }
    
    /**
     * Chiama il servizio di Indicatori di Rischio sul RiskEngine e restituisce indicazioni circa la rischiosità associata
     * a un portafoglio.
     * Questo metodo estrae le caratteristiche del portafoglio trasferite attraverso <code>ptf</code> e le trasferisce al motore di
     * rischio. Il risultato, o l'eventuale errore, viene caricato su <code>risposta21</code> che viene infine ritornato al mittente.
     *
     * @param ptf    Riferimento a oggetto <code>Portafoglio</code>.
     * @param param  Riferimento a oggetto <code>Parametri</code>.
     *
     * @return risposta21  Riferimento a oggetto <code>ResponseRischioPtf</code>.
     */
    public ResponseRischioPtf elaboraRichiesta21(Portafoglio ptf, Parametri param) {
        // Written before any argument is touched, so the banner appears even when a null argument
        // makes the following steps fail.
        LOGGER.info(SPAZIATORE + " CHIAMATA " +  CLIENTERISKENGINE + " per richiesta21 " +  SPAZIATORE);
        // Stays empty when info logging is off; enginePreProcess still runs with the empty string.
        String xmlRequest = "";
        if (LOGGER.isInfoEnabled()) {
            // The builder names the root element after the method and appends the arguments in
            // call order. The resulting text goes only to the pre-processing hook.
            FEXmlBuilder femXmlBuilder = new FEXmlBuilder("elaboraRichiesta21", jaxbContext)
                .appendParam(new FEXmlArgument(ptf))
                .appendParam(new FEXmlArgument(param));
            xmlRequest = femXmlBuilder.getXml();
        }
        // param is dereferenced here, outside the try. A null param therefore raises
        // NullPointerException to the caller, and no reply object is returned.
        enginePreProcess(param.getIdChiamata(), xmlRequest);

        // A new factory is built for each call. Which mapper implementations it hands out is
        // decided inside ValorizzatoreFactory.
        ValorizzatoreFactory vFactory = new ValorizzatoreFactory();
        ValorizzatoreRequestI vRequest = vFactory.createValorizzatoreRequest();
        ValorizzatoreResponseI vResponse = vFactory.createValorizzatoreResponse();

        // Created before the try so that the success path and both error paths fill the same
        // object, which is the one the method returns.
        ResponseRischioPtf risposta21 = new ResponseRischioPtf(); 

        try {
            // Mapping runs inside the try, so a failure while reading the portfolio becomes an
            // error reply rather than an exception.
            Richiesta21 richiesta21 = vRequest.valorizzaRichiesta21(ptf, param);
            Messaggio m = new Messaggio();
            Testata testata = new Testata();
            // The header tells the supplier who is calling and which request type to run; type 21
            // matches this risk service.
            testata.setCliente(CLIENTERISKENGINE);
            testata.setTipoRichiesta(21);
            m.setRichiesta(richiesta21);
            m.setTestata(testata);

            // No return value from processRequest is used. The supplier writes its results back
            // into richiesta21, which the response mapper then reads.
            SupplierIsr sp = new SupplierIsr();
            sp.processRequest(m);
            vResponse.valorizzaRisposta21(risposta21, richiesta21);
        } catch (RiskEngineException re) {
            // The engine's own description and code are carried into the reply; only the
            // description receives the RiskEngine prefix.
            String errorMsg = ERRORERISKENGINE + re.getDescrizione();
            LOGGER.error(errorMsg);
            vResponse.valorizzaErrorRispostaRischio(risposta21, errorMsg, re.getCodice());
            // The exception object goes to NullLogger at debug level, while LOGGER above records
            // only the message text.
            NullLogger.getLogger("").debug(null, re);
        } catch (Throwable e) {
            // A throwable without a message yields just "-", without the prefix. For example, a
            // bare NullPointerException ends as error text "-" with code 9999.
            String errorMsg = e.getMessage()!=null?ERRORERISKENGINE + e.getMessage():"-";
            LOGGER.error(ECCEZIONESERVICE, e);
            vResponse.valorizzaErrorRispostaRischio(risposta21, errorMsg, 9999);
        }

        String xmlResponse = "";
        // The reply is marshalled only at debug level. With info alone, the request XML is
        // produced but the reply string stays empty.
        if (LOGGER.isDebugEnabled()) {
            FEXmlBuilder femXmlBuilder = new FEXmlBuilder("elaboraRichiesta21Response", jaxbContext)
            .appendParam(new FEXmlArgument(risposta21, RETURN));
            xmlResponse = femXmlBuilder.getXml();
        }
        // Reached on success and on every caught failure, so the post-processing hook pairs with
        // the earlier enginePreProcess call.
        enginePostProcess(xmlResponse);

        return risposta21;
    }

    /**
     * Chiama il servizio di Indicatori di Rischio sul RiskEngine e restituisce indicazioni circa la rischiosità associata
     * ad un metaportafoglio.
     * Questo metodo estrae le caratteristiche del metaportafoglio trasferite attraverso <code>ptf</code> e le trasferisce al 
     * motore di rischio. Il risultato, o l'eventuale errore, viene caricato su <code>risposta21</code> che viene infine
     * ritornato al mittente.
     *
     * @param ptf    Riferimento a oggetto <code>Metaportafoglio</code>.
     * @param param  Riferimento a oggetto <code>Parametri</code>.
     *
     * @return risposta21  Riferimento a oggetto <code>ResponseRischioMetaPtf</code>.
     */
    public ResponseRischioMetaPtf elaboraRichiesta21(Metaportafoglio ptf, Parametri param) {
        // Same flow as the Portafoglio overload. Java picks this overload when the first
        // argument's static type is Metaportafoglio, and the call is logged under the same
        // richiesta21 label.
        LOGGER.info(SPAZIATORE + " CHIAMATA " +  CLIENTERISKENGINE + " per richiesta21 " +  SPAZIATORE);
        String xmlRequest = "";
        if (LOGGER.isInfoEnabled()) {
            FEXmlBuilder femXmlBuilder = new FEXmlBuilder("elaboraRichiesta21", jaxbContext)
                .appendParam(new FEXmlArgument(ptf))
                .appendParam(new FEXmlArgument(param));
            xmlRequest = femXmlBuilder.getXml();
        }
        enginePreProcess(param.getIdChiamata(), xmlRequest);

        ValorizzatoreFactory vFactory = new ValorizzatoreFactory();
        ValorizzatoreRequestI vRequest = vFactory.createValorizzatoreRequest();
        ValorizzatoreResponseI vResponse = vFactory.createValorizzatoreResponse();

        // This overload has its own reply type, but the request is still a Richiesta21 handled by
        // SupplierIsr.
        ResponseRischioMetaPtf risposta21 = new ResponseRischioMetaPtf(); 

        try {
            // The Metaportafoglio overload of the mapper builds the same Richiesta21 type as it
            // does for a plain portfolio.
            Richiesta21 richiesta21 = vRequest.valorizzaRichiesta21(ptf, param);
            Messaggio m = new Messaggio();
            Testata testata = new Testata();
            testata.setCliente(CLIENTERISKENGINE);
            testata.setTipoRichiesta(21);
            m.setRichiesta(richiesta21);
            m.setTestata(testata);

            SupplierIsr sp = new SupplierIsr();
            sp.processRequest(m);
            // The Metaportafoglio reply overload of the response mapper reads the results that the
            // supplier left in richiesta21.
            vResponse.valorizzaRisposta21(risposta21, richiesta21);
        } catch (RiskEngineException re) {
            String errorMsg = ERRORERISKENGINE + re.getDescrizione();
            LOGGER.error(errorMsg);
            vResponse.valorizzaErrorRispostaRischio(risposta21, errorMsg, re.getCodice());
            NullLogger.getLogger("").debug(null, re);
        } catch (Throwable e) {
            String errorMsg = e.getMessage()!=null?ERRORERISKENGINE + e.getMessage():"-";
            LOGGER.error(ECCEZIONESERVICE, e);
            vResponse.valorizzaErrorRispostaRischio(risposta21, errorMsg, 9999);
        }

        String xmlResponse = "";
        if (LOGGER.isDebugEnabled()) {
            FEXmlBuilder femXmlBuilder = new FEXmlBuilder("elaboraRichiesta21Response", jaxbContext)
            .appendParam(new FEXmlArgument(risposta21, RETURN));
            xmlResponse = femXmlBuilder.getXml();
        }
        enginePostProcess(xmlResponse);

        return risposta21;
    }

    /**
     * Delega a <code>{@link #elaboraRichiesta21(Portafoglio, Parametri)}</code>.
     */
    public ResponseRischioPtf elaboraRichiesta212(Portafoglio ptf, Parametri param) {
        // Pure delegation: the logging, the XML root names and the request type are those of
        // elaboraRichiesta21.
        return elaboraRichiesta21(ptf, param);
    }

    /**
     * Chiama il servizio di Indicatori di Rischio sul RiskEngine e restituisce indicazioni circa la rischiosità associata
     * a un portafoglio multilivello. Il risultato, o l'eventuale errore, viene caricato su una
     * <code>RispostaRischioPortafoglioMultilivello</code>.
     *
     * @param ptf    Riferimento a oggetto <code>PortafoglioMultilivello</code>.
     * @param param  Riferimento a oggetto <code>Parametri</code>.
     *
     * @return risposta21  Riferimento a oggetto <code>RispostaRischioPortafoglioMultilivello</code>.
     */
    public RispostaRischioPortafoglioMultilivello elaboraRichiesta212(PortafoglioMultilivello ptf, Parametri param) {
        // The banner names richiesta212, but the engine header below still carries type 21.
        LOGGER.info(SPAZIATORE + " CHIAMATA " +  CLIENTERISKENGINE + " per richiesta212 " +  SPAZIATORE);
        String xmlRequest = "";
        if (LOGGER.isInfoEnabled()) {
            FEXmlBuilder femXmlBuilder = new FEXmlBuilder("elaboraRichiesta212", jaxbContext)
                .appendParam(new FEXmlArgument(ptf))
                .appendParam(new FEXmlArgument(param));
            xmlRequest = femXmlBuilder.getXml();
        }
        enginePreProcess(param.getIdChiamata(), xmlRequest);

        ValorizzatoreFactory vFactory = new ValorizzatoreFactory();
        ValorizzatoreRequestI vRequest = vFactory.createValorizzatoreRequest();
        ValorizzatoreResponseI vResponse = vFactory.createValorizzatoreResponse();

        // Named risposta21 but typed for the multilevel reply. It is what the method returns on
        // every path.
        RispostaRischioPortafoglioMultilivello risposta21 = new RispostaRischioPortafoglioMultilivello(); 
        
        // The request is built inside the try, so a failure while filling it becomes a 9999
        // error reply instead of escaping.
        try {
        	Richiesta21 richiesta21 = vRequest.valorizzaRichiesta21(ptf, param);
        	Messaggio m = new Messaggio();
        	Testata testata = new Testata();
        	testata.setCliente(CLIENTERISKENGINE);
        	// The header says type 21 even though this is the 212 service, and the supplier acts
        	// on the header value.
        	testata.setTipoRichiesta(21);
        	m.setRichiesta(richiesta21);
        	m.setTestata(testata);

        	// Unlike the plain 21 call, the supplier comes from SupplierFactory.getSupplierImpl,
        	// which returns a SupplierSuitability implementation chosen outside this class. Most
        	// of the later services obtain their supplier the same way.
        	SupplierSuitability sp = SupplierFactory.getSupplierImpl();

            sp.processRequest(m);

            vResponse.valorizzaRisposta21(risposta21, richiesta21);
        } catch (RiskEngineException re) {
        	String errorMsg = ERRORERISKENGINE + re.getDescrizione();
        	LOGGER.error(errorMsg);
        	vResponse.valorizzaErrorRispostaRischio(risposta21, errorMsg, re.getCodice());
        	NullLogger.getLogger("").debug(null, re);
        } catch (Throwable e) {
            String errorMsg = e.getMessage()!=null?ERRORERISKENGINE + e.getMessage():"-";
            LOGGER.error(ECCEZIONESERVICE, e);
            vResponse.valorizzaErrorRispostaRischio(risposta21, errorMsg, 9999);
        }

        String xmlResponse = "";
        if (LOGGER.isDebugEnabled()) {
            FEXmlBuilder femXmlBuilder = new FEXmlBuilder("elaboraRichiesta212Response", jaxbContext)
            .appendParam(new FEXmlArgument(risposta21, RETURN));
            xmlResponse = femXmlBuilder.getXml();
        }
        enginePostProcess(xmlResponse);

        return risposta21;
    }

    /**
     * Restituisce un portafoglio multilivello i cui strumenti sono scomposti lungo la dimensione Asset Type e aggregati
     * secondo tale scomposizione. 
     * 
     * @param ptf
     * @param param
     * @return 
     */
    public RispostaPtfModello elaboraPtfInAssetType(PortafoglioMultilivello ptf, Parametri param) {
        // No banner is logged for this service; only the request XML is produced, and only when
        // info is enabled.
        String xmlRequest = "";
        if (LOGGER.isInfoEnabled()) {
            FEXmlBuilder femXmlBuilder = new FEXmlBuilder("elaboraPtfInAssetType", jaxbContext)
            .appendParam(new FEXmlArgument(ptf))
            .appendParam(new FEXmlArgument(param));
            xmlRequest = femXmlBuilder.getXml();
        }
        // This method has no try/catch: any mapping error reaches the caller, and
        // enginePostProcess is then skipped.
        enginePreProcess(param.getIdChiamata(), xmlRequest);

        ValorizzatoreFactory vFactory = new ValorizzatoreFactory();
        ValorizzatoreRequestI vRequest = vFactory.createValorizzatoreRequest();
        ValorizzatoreResponseI vResponse = vFactory.createValorizzatoreResponse();

        // Fully qualified because the simple name Messaggio is already taken by the risk-engine
        // import. This call works with the PAA engine message type instead.
        it.eltavan.paaengine.messaggio.Messaggio inputM = vRequest.valorizzaPtfMappatura(ptf);

        // The output message is derived from the input and must exist before creaRispostaMapping
        // runs, because that call fills it in place.
        it.eltavan.paaengine.messaggio.Messaggio outputM = GestoreMessaggio.creaEmptyOutputM(inputM);

        // GestoreChiamate is reached through getInstance. The mapping result is written into
        // outputM rather than returned.
        GestoreChiamate.getInstance().creaRispostaMapping(outputM, inputM);

        RispostaPtfModello response = new RispostaPtfModello();

        // The reply carries a one-element list: the single portfolio rebuilt from outputM.
        PortafoglioTarget[] ptfTarget = { vResponse.valorizzaPtfMappatura(outputM) };
        response.setPtfTargetList(ptfTarget);

        String xmlResponse = "";
        if (LOGGER.isDebugEnabled()) {
            FEXmlBuilder femXmlBuilder = new FEXmlBuilder("elaboraPtfInAssetTypeResponse", jaxbContext)
            .appendParam(new FEXmlArgument(response, RETURN));
            xmlResponse = femXmlBuilder.getXml();
        }
        enginePostProcess(xmlResponse);

        return response;
    }

    /**
     * Restituisce un portafoglio multilivello i cui strumenti sono mappati per valuta. 
     * 
     * @param ptf
     * @param param
     * @return 
     */
    public RispostaPtfModello elaboraPtfInValuta(PortafoglioMultilivello ptf, Parametri param) {
        // The request XML is built and passed on in the same way as for the asset-type mapping.
        String xmlRequest = "";
        if (LOGGER.isInfoEnabled()) {
            FEXmlBuilder femXmlBuilder = new FEXmlBuilder("elaboraPtfInValuta", jaxbContext)
            .appendParam(new FEXmlArgument(ptf))
            .appendParam(new FEXmlArgument(param));
            xmlRequest = femXmlBuilder.getXml();
        }
        enginePreProcess(param.getIdChiamata(), xmlRequest);

        ValorizzatoreFactory vFactory = new ValorizzatoreFactory();
        ValorizzatoreRequestI vRequest = vFactory.createValorizzatoreRequest();
        ValorizzatoreResponseI vResponse = vFactory.createValorizzatoreResponse();

        // The same portfolio-to-message mapping feeds both the asset-type view and the currency
        // view; only the GestoreChiamate step differs.
        it.eltavan.paaengine.messaggio.Messaggio inputM = vRequest.valorizzaPtfMappatura(ptf);

        it.eltavan.paaengine.messaggio.Messaggio outputM = GestoreMessaggio.creaEmptyOutputM(inputM);

        // Same flow as elaboraPtfInAssetType, but with currency mapping.
        GestoreChiamate.getInstance().creaRispostaMappingValutario(outputM, inputM); 

        RispostaPtfModello response = new RispostaPtfModello();

        // The currency-mapped outputM goes through the same converter as in the asset-type case,
        // giving one target portfolio.
        PortafoglioTarget[] ptfTarget = { vResponse.valorizzaPtfMappatura(outputM) };
        response.setPtfTargetList(ptfTarget);

        String xmlResponse = "";
        if (LOGGER.isDebugEnabled()) {
            FEXmlBuilder femXmlBuilder = new FEXmlBuilder("elaboraPtfInValutaResponse", jaxbContext)
            .appendParam(new FEXmlArgument(response, RETURN));
            xmlResponse = femXmlBuilder.getXml();
        }
        enginePostProcess(xmlResponse);

        return response;
    }

    /**
     * Chiama il servizio di Ricostruzione delle Performances e restituisce indicazioni circa i rendimenti
     * associati ad un portafoglio, secondo i parametri specificati attraverso <code>param</code>.
     *  
     * @param param Riferimento a oggetto <code>Parametri</code>.
     * @param ptf Riferimento a oggetto <code>Portafoglio</code>. 
     * 
     * @return risposta Riferimento a oggetto <code>ResponseRendimentiPtf</code>.
     *
     */
    public ResponseRendimentiPtf elaboraRichiesta222(Parametri param, Portafoglio ptf) {
    	// This service skips enginePreProcess, enginePostProcess and XML logging; only the banner
    	// is written.
    	LOGGER.info(SPAZIATORE + " CHIAMATA " +  CLIENTERISKENGINE + " per richiesta222 " +  SPAZIATORE);
    	ValorizzatoreFactory vFactory = new ValorizzatoreFactory();
        ValorizzatoreRequestI vRequest = vFactory.createValorizzatoreRequest();
        // Called before the try, so a failure while reading param or mapping the portfolio escapes
        // to the caller instead of becoming a KO reply.
        Map<String, String> propMap = vRequest.valorizzaParamRichiesta22(param);
        // The instrument mapping receives the property map built from param, so both steps share
        // the same settings.
        List<StrumentoType> strumList = vRequest.valorizzaPtfRichiesta22(ptf, propMap);  
        
    	ValorizzatoreResponseI vResponse = vFactory.createValorizzatoreResponse();

        ResponseRendimentiPtf risposta = new ResponseRendimentiPtf();
        // Uses the caller's id when present and otherwise the one from EngineUtils. For example, a
        // null id in param gives the EngineUtils value.
        risposta.setIdChiamata(param.getIdChiamata()!=null?param.getIdChiamata(): EngineUtils.getIdChiamataTL());
        risposta.setIdChiamante(param.getIdChiamante());
        // Added after the instruments were mapped, so valorizzaPtfRichiesta22 did not see it. The
        // map returned by valorizzaParamRichiesta22 must accept put.
        propMap.put("IDChiamata", risposta.getIdChiamata());

        try {
        	// Output parameter: creaRendimentiPortafoglio fills this list, and the response mapper
        	// then reads it together with propMap.
        	List<String> scenari = new ArrayList<String>();
    		GestoreChiamate.getInstance().creaRendimentiPortafoglio(strumList, propMap, scenari);
    		
    		vResponse.valorizzaRisposta22(risposta, scenari, propMap);
         } catch (Exception e) {
            // Only Exception is caught, so an Error thrown by the engine leaves the method.
            risposta.setEsito("KO");
            LOGGER.error(ECCEZIONESERVICE, e);
        } 
        
        // Collapses the outcome to two values. An esito equal to KO, ignoring case, stays KO and
        // anything else becomes OK; for example, "ko" becomes "KO" and "WARN" becomes "OK".
        String esito = risposta.getEsito().equalsIgnoreCase("KO")?"KO":"OK";
        risposta.setEsito(esito);

    	return risposta;
    }

    /**
     * Chiama il servizio di Diversificazione sul RiskEngine e restituisce indicazioni relative alla diversificazione
     * del portafoglio.
     *
     * @param portafoglio il portafoglio secondo la definizione in {@link PortafoglioWrapper}
     *
     * @return response Riferimento a oggetto <code>ResponseDiversificazione</code>.
     */
    public ResponseDiversificazione elaboraRichiesta26(PortafoglioWrapper portafoglio) {

        LOGGER.info(SPAZIATORE + " CHIAMATA " +  CLIENTERISKENGINE + " per richiesta26 " +  SPAZIATORE);
        String xmlRequest = "";
        if (LOGGER.isInfoEnabled()) {
            FEXmlBuilder femXmlBuilder = new FEXmlBuilder("elaboraRichiesta26", jaxbContext)
                .appendParam(new FEXmlArgument(portafoglio));
            xmlRequest = femXmlBuilder.getXml();
        }
        // The wrapper does not supply a call id, so null is passed to the hook.
        enginePreProcess(null, xmlRequest);

        // The mappers are created directly rather than through ValorizzatoreFactory, and they are
        // paired with SupplierDiversificazione15 below.
        ValorizzatoreRequest15 vRequest = new ValorizzatoreRequest15();
        ValorizzatoreResponse15 vResponse = new ValorizzatoreResponse15();
        ResponseDiversificazione response = new ResponseDiversificazione();

        try {
            Richiesta26 richiesta = vRequest.valorizzaRichiestaDiversificazione(portafoglio);

            Messaggio m = new Messaggio();
            Testata testata = new Testata();
            // The header carries type 54 and no client label.
            testata.setTipoRichiesta(54);
            m.setRichiesta(richiesta);
            m.setTestata(testata);
            SupplierDiversificazione15 sp = new SupplierDiversificazione15();
            sp.processRequest(m);

            vResponse.valorizzaRispostaDiversificazione(response, richiesta);

        } catch (RiskEngineException re) {
            LOGGER.error(ECCEZIONESERVICE, re);
            // The engine description is stored without a prefix, and the full exception is logged.
            String errorMsg = re.getDescrizione();
            vResponse.valorizzaErrorRisposta(response, errorMsg, re.getCodice());

        } catch (Throwable e) {
            LOGGER.error(ECCEZIONESERVICE, e);
            // getMessage may be null and is passed on unchanged.
            String errorMsg = e.getMessage();
            vResponse.valorizzaErrorRisposta(response, errorMsg, 9999);
        }

        String xmlResponse = "";
        if (LOGGER.isDebugEnabled()) {
            FEXmlBuilder femXmlBuilder = new FEXmlBuilder("elaboraRichiesta26Response", jaxbContext)
                .appendParam(new FEXmlArgument(response, RETURN));
            xmlResponse = femXmlBuilder.getXml();
        }
        enginePostProcess(xmlResponse);

        return response;
    }
    
    /**
     * Chiama il servizio di Diversificazione sul RiskEngine e restituisce indicazioni relative alla diversificazione del portafoglio.
     * @param portafoglio il portafoglio secondo la definizione in {@link PortafoglioWrapper}
     * @return la risposta {@link ResponseDiversificazione}
     */
    public ResponseDiversificazione elaboraRichiesta262(PortafoglioWrapper portafoglio) {

        // The banner differs from elaboraRichiesta26, but the XML root names below are the same,
        // so the two calls can be told apart in the logs only by this line.
        LOGGER.info(SPAZIATORE + " CHIAMATA DI DIVERSIFICAZIONE (richiesta26) " +  SPAZIATORE);
        String xmlRequest = "";
        if (LOGGER.isInfoEnabled()) {
            FEXmlBuilder femXmlBuilder = new FEXmlBuilder("elaboraRichiesta26", jaxbContext)
                .appendParam(new FEXmlArgument(portafoglio));
            xmlRequest = femXmlBuilder.getXml();
        }
        enginePreProcess(null, xmlRequest);

        // Paired with SupplierDiversificazione20; otherwise the flow matches elaboraRichiesta26.
        ValorizzatoreRequest20 vRequest = new ValorizzatoreRequest20();
        ValorizzatoreResponse20 vResponse = new ValorizzatoreResponse20();
        ResponseDiversificazione response = new ResponseDiversificazione();

        try {
            Richiesta26 richiesta = vRequest.valorizzaRichiestaDiversificazione(portafoglio);

            Messaggio m = new Messaggio();
            Testata testata = new Testata();
            testata.setTipoRichiesta(54);
            m.setRichiesta(richiesta);
            m.setTestata(testata);
            SupplierDiversificazione20 sp = new SupplierDiversificazione20();
            sp.processRequest(m);

            vResponse.valorizzaRispostaDiversificazione(response, richiesta);

        } catch (Throwable e) {
            LOGGER.error(ECCEZIONESERVICE, e);
            String errorMsg = e.getMessage();
            vResponse.valorizzaErrorRisposta(response, errorMsg, 9999);
        }

        String xmlResponse = "";
        if (LOGGER.isDebugEnabled()) {
            FEXmlBuilder femXmlBuilder = new FEXmlBuilder("elaboraRichiesta26Response", jaxbContext)
                .appendParam(new FEXmlArgument(response, RETURN));
            xmlResponse = femXmlBuilder.getXml();
        }
        enginePostProcess(xmlResponse);

        return response;
    }    

    /**
     * Chiama il servizio di Valutazione Adeguatezza sul RiskEngine.
     * Gestisce la valorizzazione dei parametri ed il lancio del metodo processRequest.
     *
     * @param ptf    	Riferimento a oggetto <code>Portafoglio</code>.
     * @param param 	Riferimento a oggetto <code>ParamMifid</code>.
     *
     * @return ResponseAdeguatezzaPtf Riferimento a oggetto <code>ResponseAdeguatezzaPtf</code>.
     *
     */
    public ResponseAdeguatezzaPtf elaboraRichiesta31(Portafoglio ptf, ParamMifid param) {

        // param.getNdg() is read for the banner, so a null param fails here, before the request
        // XML is built.
        LOGGER.info(SPAZIATORE + " CHIAMATA " +  CLIENTESUITABILITY + " per " + param.getNdg() + " " +  SPAZIATORE);
        String xmlRequest = "";
        if (LOGGER.isInfoEnabled()) {
            FEXmlBuilder femXmlBuilder = new FEXmlBuilder("elaboraRichiesta31", jaxbContext)
            .appendParam(new FEXmlArgument(ptf))
            .appendParam(new FEXmlArgument(param));
            xmlRequest = femXmlBuilder.getXml();
        }
        enginePreProcess(param.getIdChiamata(), xmlRequest);

        ValorizzatoreFactory vFactory = new ValorizzatoreFactory();
        ValorizzatoreRequestI vRequest = vFactory.createValorizzatoreRequest();
        ValorizzatoreResponseI vResponse = vFactory.createValorizzatoreResponse();

        ResponseAdeguatezzaPtf rispostaAdeguatezza = new  ResponseAdeguatezzaPtf(); 
        
        try {
            // The Portafoglio and ParamMifid pair becomes one Richiesta31.
            Richiesta31 richiesta31 = vRequest.valorizzaRichiesta31(ptf, param);  
            // Copied as soon as the request exists, so a reply built after a later supplier
            // failure still carries the caller id.
            rispostaAdeguatezza.setIdChiamante(richiesta31.getIdChiamante());

        	Messaggio m = new Messaggio();
            Testata testata = new Testata();
            testata.setCliente(CLIENTESUITABILITY);
            testata.setTipoRichiesta(31);
            m.setRichiesta(richiesta31);
            m.setTestata(testata);

            // A new SupplierSuitability is created directly instead of being taken from
            // SupplierFactory.
            SupplierSuitability sp = new SupplierSuitability();

            sp.processRequest(m);

            // Reads back the results that the supplier left in richiesta31.
            vResponse.valorizzaRispostaAdeguatezza(rispostaAdeguatezza, richiesta31);
        } catch (RiskEngineException re) {
            String errorMsg = ERRORESUITABILITY + re.getDescrizione();
            LOGGER.error(errorMsg);
            // The reply keeps the engine's own error code, while the catch below uses 9999.
            vResponse.valorizzaErrorRisposta(rispostaAdeguatezza, errorMsg, re.getCodice());
            NullLogger.getLogger("").debug(null, re);
        } catch (Throwable e) {
            String errorMsg = e.getMessage()!=null?ERRORESUITABILITY + e.getMessage():"-";
            LOGGER.error(ECCEZIONESERVICE, e);
            vResponse.valorizzaErrorRisposta(rispostaAdeguatezza, errorMsg, 9999);
        }

        String xmlResponse = "";
        if (LOGGER.isDebugEnabled()) {
            FEXmlBuilder femXmlBuilder = new FEXmlBuilder("elaboraRichiesta31Response", jaxbContext)
            .appendParam(new FEXmlArgument(rispostaAdeguatezza, RETURN));
            xmlResponse = femXmlBuilder.getXml();
        }
        enginePostProcess(xmlResponse);

        return rispostaAdeguatezza;
    }

    /**
     * Chiama il servizio di Valutazione Adeguatezza sul RiskEngine.
     * Gestisce la valorizzazione dei parametri ed il lancio del metodo processRequest.
     *
     * @param ptf    Riferimento a oggetto <code>Portafoglio</code>.
     * @param param  Riferimento a oggetto <code>ParamMifid</code>.
     *
     * @return ResponseAdeguatezzaPtf Riferimento a oggetto <code>ResponseAdeguatezzaPtf</code>.
     *
     */
    public ResponseAdeguatezzaPtf elaboraRichiesta312(Portafoglio ptf, ParamMifid param) {

        LOGGER.info(SPAZIATORE + " CHIAMATA " +  CLIENTESUITABILITY + " per " + param.getNdg() + " " +  SPAZIATORE);
        String xmlRequest = "";
        if (LOGGER.isInfoEnabled()) {
            FEXmlBuilder femXmlBuilder = new FEXmlBuilder("elaboraRichiesta312", jaxbContext)
            .appendParam(new FEXmlArgument(ptf))
            .appendParam(new FEXmlArgument(param));
            xmlRequest = femXmlBuilder.getXml();
        }
        enginePreProcess(param.getIdChiamata(), xmlRequest);

        ValorizzatoreFactory vFactory = new ValorizzatoreFactory();
        ValorizzatoreRequestI vRequest = vFactory.createValorizzatoreRequest();
        ValorizzatoreResponseI vResponse = vFactory.createValorizzatoreResponse();

        ResponseAdeguatezzaPtf rispostaAdeguatezza = new  ResponseAdeguatezzaPtf(); 
        // elaboraRichiesta31 does not set this id, while this method and most of the ones that
        // follow take it from the thread.
        rispostaAdeguatezza.setIdChiamata(EngineUtils.getIdChiamataTL());
        
        try {
            Richiesta31 richiesta31 = vRequest.valorizzaRichiesta31(ptf, param);  
            rispostaAdeguatezza.setIdChiamante(richiesta31.getIdChiamante());

        	Messaggio m = new Messaggio();
            Testata testata = new Testata();
            testata.setCliente(CLIENTESUITABILITY);
            testata.setTipoRichiesta(31);
            m.setRichiesta(richiesta31);
            m.setTestata(testata);

            SupplierSuitability sp = new SupplierSuitability();

            sp.processRequest(m);

            vResponse.valorizzaRispostaAdeguatezza(rispostaAdeguatezza, richiesta31);
        } catch (RiskEngineException re) {
            String errorMsg = ERRORESUITABILITY + re.getDescrizione();
            // For code 10 under either FEUtils.isCliente10() or FEUtils.isCliente2(), the failure
            // is logged as a warning; any other combination is logged as an error. The reply
            // receives the same error content in both cases.
            if ((FEUtils.isCliente10() || FEUtils.isCliente2()) && re.getCodice() == 10) {
            	LOGGER.warn(errorMsg);
            } else {
	            LOGGER.error(errorMsg);
            }
            vResponse.valorizzaErrorRisposta(rispostaAdeguatezza, errorMsg, re.getCodice());
            NullLogger.getLogger("").debug(null, re);
        } catch (Throwable e) {
            String errorMsg = e.getMessage()!=null?ERRORESUITABILITY + e.getMessage():"-";
            LOGGER.error(ECCEZIONESERVICE, e);
            vResponse.valorizzaErrorRisposta(rispostaAdeguatezza, errorMsg, 9999);
        }

        String xmlResponse = "";
        if (LOGGER.isDebugEnabled()) {
            FEXmlBuilder femXmlBuilder = new FEXmlBuilder("elaboraRichiesta312Response", jaxbContext)
            .appendParam(new FEXmlArgument(rispostaAdeguatezza, RETURN));
            xmlResponse = femXmlBuilder.getXml();
        }
        enginePostProcess(xmlResponse);

        return rispostaAdeguatezza;
    }

    /**
     * Chiama il servizio di Valutazione Adeguatezza sul RiskEngine.
     * Gestisce la valorizzazione dei parametri ed il lancio del metodo processRequest.
     *
     * @param parametri Riferimento a oggetto <code>ParametriAvanzati</code>.
     * @param portafoglio    Riferimento a oggetto <code>Portafoglio</code>.
     *
     * @return ResponseAdeguatezzaAppropriatezzaPtf Riferimento a oggetto <code>ResponseAdeguatezzaAppropriatezzaPtf</code>.
     *
     */
    public ResponseAdeguatezzaAppropriatezzaPtf elaboraRichiesta313(ParametriAvanzati parametri, ParamMifidAvanzati mifid, Portafoglio portafoglio, OperazioniGiornata operazioniGiornata, List<Operazione> operazioniCorrenti) {

        // parametri.getNdgIntestatario() is read for the banner, so a null parametri fails here.
        LOGGER.info(SPAZIATORE + " CHIAMATA " +  CLIENTESUITABILITY + " per " + parametri.getNdgIntestatario() + " " +  SPAZIATORE);
        String xmlRequest = "";
        if (LOGGER.isInfoEnabled()) {
            // The list of current operations goes through FEXmlArguments, the list form of the
            // argument wrapper, while the single objects use FEXmlArgument.
            FEXmlBuilder femXmlBuilder = new FEXmlBuilder("elaboraRichiesta313", jaxbContext)
                    .appendParam(new FEXmlArgument(parametri))
                    .appendParam(new FEXmlArgument(mifid))
                    .appendParam(new FEXmlArgument(portafoglio))
                    .appendParam(new FEXmlArgument(operazioniGiornata))
                    .appendParam(new FEXmlArguments(operazioniCorrenti));
            xmlRequest = femXmlBuilder.getXml();
        }
        enginePreProcess(parametri.getIdChiamata(), xmlRequest);

        ValorizzatoreFactory factory = new ValorizzatoreFactory();
        ValorizzatoreRequestI vRequest = factory.createValorizzatoreRequest();
        ValorizzatoreResponseI vResponse = factory.createValorizzatoreResponse();

        ResponseAdeguatezzaAppropriatezzaPtf rispostaAdeguatezza = new  ResponseAdeguatezzaAppropriatezzaPtf(); 
        rispostaAdeguatezza.setIdChiamata(EngineUtils.getIdChiamataTL());
        // Declared before the try so that the catch can read its id. It stays null when the
        // mapping itself throws.
        Richiesta313 richiesta313 = null;
        try {
            richiesta313 = vRequest.valorizzaRichiesta313(parametri, mifid, portafoglio, operazioniGiornata, operazioniCorrenti);
            rispostaAdeguatezza.setIdChiamante(richiesta313.getIdChiamante());

            Messaggio m = new Messaggio();
            Testata testata = new Testata();
            testata.setCliente(CLIENTESUITABILITY);
            // The advanced suitability request uses header type 31, like the basic one.
            testata.setTipoRichiesta(31);
            m.setRichiesta(richiesta313);
            m.setTestata(testata);

            SupplierSuitability sp = new SupplierSuitability();

            sp.processRequest(m);

            vResponse.valorizzaRispostaAdeguatezza(rispostaAdeguatezza, richiesta313);
        } catch (RiskEngineException re) {
            // Becomes the id followed by a space, so log lines read, for example, "ABC123
            // descrizione". It stays empty when there is no request or no id.
            String idChiamata = "";
            if (richiesta313 != null && richiesta313.getIdChiamata() != null)
                idChiamata = richiesta313.getIdChiamata() + " ";
            // No ERRORESUITABILITY prefix is added here, unlike in the Throwable branch.
            String errorMsg = re.getDescrizione();
            LOGGER.error(idChiamata + errorMsg);
            // Code 9999 uses the generic error filler and any other code uses the 313-specific
            // one. For example, code 10 goes to valorizzaErrorRisposta313.
            if (re.getCodice() == 9999) {
                vResponse.valorizzaErrorRisposta(rispostaAdeguatezza, errorMsg, 9999);
            } else {
                vResponse.valorizzaErrorRisposta313(rispostaAdeguatezza, errorMsg, re.getCodice());
            }
            NullLogger.getLogger("").debug(null, re);
        } catch (Throwable e) {
            String errorMsg = e.getMessage()!=null?ERRORESUITABILITY + e.getMessage():"-";
            LOGGER.error(ECCEZIONESERVICE, e);
            vResponse.valorizzaErrorRisposta(rispostaAdeguatezza, errorMsg, 9999);
        }

        String xmlResponse = "";
        if (LOGGER.isDebugEnabled()) {
            // The XML root is rispostaAdeguatezza rather than a method name.
            FEXmlBuilder femXmlBuilder = new FEXmlBuilder("rispostaAdeguatezza", jaxbContext)
                    .appendParam(new FEXmlArgument(rispostaAdeguatezza, RETURN));
            xmlResponse = femXmlBuilder.getXml();
        }
        enginePostProcess(xmlResponse);


        return rispostaAdeguatezza;
    }

    /**
     * Chiama il servizio di Valutazione Beneficio sul RiskEngine.
     * Gestisce la valorizzazione dei parametri ed il lancio del metodo processRequest.
     *
     * @param parametri Riferimento a oggetto <code>ParametriAvanzati</code>.
     * @param portafoglio    Riferimento a oggetto <code>Portafoglio</code>.
     *
     * @return ResponseBeneficioPtf Riferimento a oggetto <code>ResponseBeneficioPtf</code>.
     *
     */
    public ResponseBeneficioPtf elaboraRichiesta314(ParametriAvanzati parametri, ParamMifidAvanzati mifid, Portafoglio portafoglio, OperazioniGiornata operazioniGiornata, List<Operazione> operazioniCorrenti, PropertiesBeneficio properties) {

        // Like elaboraRichiesta313, it reads parametri for the banner, so a null parametri fails
        // before anything else.
        LOGGER.info(SPAZIATORE + " CHIAMATA " +  CLIENTESUITABILITY + " per " + parametri.getNdgIntestatario()+ " " +  SPAZIATORE);
        String xmlRequest = "";
        if (LOGGER.isInfoEnabled()) {
            FEXmlBuilder femXmlBuilder = new FEXmlBuilder("elaboraRichiesta314", jaxbContext)
                    .appendParam(new FEXmlArgument(parametri))
                    .appendParam(new FEXmlArgument(mifid))
                    .appendParam(new FEXmlArgument(portafoglio))
                    .appendParam(new FEXmlArgument(operazioniGiornata))
                    .appendParam(new FEXmlArguments(operazioniCorrenti))
                    .appendParam(new FEXmlArgument(properties));
            xmlRequest = femXmlBuilder.getXml();
        }
        enginePreProcess(parametri.getIdChiamata(), xmlRequest);

        ValorizzatoreFactory factory = new ValorizzatoreFactory();
        ValorizzatoreRequestI vRequest = factory.createValorizzatoreRequest();
        ValorizzatoreResponseI vResponse = factory.createValorizzatoreResponse();

        ResponseBeneficioPtf responseBeneficio = new  ResponseBeneficioPtf();
        responseBeneficio.setIdChiamata(EngineUtils.getIdChiamataTL());

        // Kept outside the try for the same reason as in elaboraRichiesta313: the catch reports
        // its id.
        Richiesta314 richiesta314 = null;

        try {
            // PropertiesBeneficio is the only input beyond those of elaboraRichiesta313.
            richiesta314 = vRequest.valorizzaRichiesta314(parametri, mifid, portafoglio, operazioniGiornata, operazioniCorrenti, properties);
            responseBeneficio.setIdChiamante(richiesta314.getIdChiamante());

            Messaggio m = new Messaggio();
            Testata testata = new Testata();
            testata.setCliente(CLIENTESUITABILITY);
            // Also type 31: the benefit check reaches the supplier with the same header type as
            // the suitability checks.
            testata.setTipoRichiesta(31);
            m.setRichiesta(richiesta314);
            m.setTestata(testata);

            SupplierSuitability sp = new SupplierSuitability();
            sp.processRequest(m);
            vResponse.valorizzaRispostaBeneficio(responseBeneficio, richiesta314);
        } catch (RiskEngineException re) {
            String idChiamata = "";
            if (richiesta314 != null && richiesta314.getIdChiamata() != null)
                idChiamata = richiesta314.getIdChiamata() + " ";
            String errorMsg = re.getDescrizione();
            LOGGER.error(idChiamata + errorMsg);
            // As in elaboraRichiesta313, code 9999 takes the generic filler and other codes take
            // the 314-specific one.
            if (re.getCodice() == 9999) {
                vResponse.valorizzaErrorRisposta(responseBeneficio, errorMsg, 9999);
            } else {
                vResponse.valorizzaErrorRisposta314(responseBeneficio, errorMsg, re.getCodice());
            }
            NullLogger.getLogger("").debug(null, re);
        } catch (Throwable e) {
            String errorMsg = e.getMessage()!=null?ERRORESUITABILITY + e.getMessage():"-";
            LOGGER.error(ECCEZIONESERVICE, e);
            vResponse.valorizzaErrorRisposta(responseBeneficio, errorMsg, 9999);
        }

        String xmlResponse = "";
        if (LOGGER.isDebugEnabled()) {
            FEXmlBuilder femXmlBuilder = new FEXmlBuilder("responseBeneficio", jaxbContext)
                    .appendParam(new FEXmlArgument(responseBeneficio, RETURN));
            xmlResponse = femXmlBuilder.getXml();
        }
        enginePostProcess(xmlResponse);


        return responseBeneficio;
    }

    /**
     * Combines the basic pair of elaboraRichiesta31 with the advanced parameters of
     * elaboraRichiesta313. valorizzaRichiesta315 builds a Richiesta313 from all four, sent with
     * header type 31, and the reply is the basic ResponseAdeguatezzaPtf.
     */
    public ResponseAdeguatezzaPtf elaboraRichiesta315(Portafoglio ptf, ParamMifid param, ParametriAvanzati parametriAvanzati, ParamMifidAvanzati paramMifidAvanzati) {

        LOGGER.info(SPAZIATORE + " CHIAMATA " +  CLIENTESUITABILITY + " per " + param.getNdg() + " " +  SPAZIATORE);
        String xmlRequest = "";
        if (LOGGER.isInfoEnabled()) {
            // Only ptf and param are marshalled, so the advanced parameters do not appear in the
            // request XML.
            FEXmlBuilder femXmlBuilder = new FEXmlBuilder("elaboraRichiesta315", jaxbContext)
                    .appendParam(new FEXmlArgument(ptf))
                    .appendParam(new FEXmlArgument(param));
            xmlRequest = femXmlBuilder.getXml();
        }
        enginePreProcess(param.getIdChiamata(), xmlRequest);

        ValorizzatoreFactory vFactory = new ValorizzatoreFactory();
        ValorizzatoreRequestI vRequest = vFactory.createValorizzatoreRequest();
        ValorizzatoreResponseI vResponse = vFactory.createValorizzatoreResponse();

        ResponseAdeguatezzaPtf rispostaAdeguatezza = new  ResponseAdeguatezzaPtf();
        rispostaAdeguatezza.setIdChiamata(EngineUtils.getIdChiamataTL());

        try {
            // The mapper takes the arguments in a different order from this method: param,
            // parametriAvanzati, paramMifidAvanzati, then ptf.
            Richiesta313 richiesta315 = vRequest.valorizzaRichiesta315(param, parametriAvanzati, paramMifidAvanzati, ptf);
            rispostaAdeguatezza.setIdChiamante(richiesta315.getIdChiamante());

            Messaggio m = new Messaggio();
            Testata testata = new Testata();
            testata.setCliente(CLIENTESUITABILITY);
            testata.setTipoRichiesta(31);
            m.setRichiesta(richiesta315);
            m.setTestata(testata);

            SupplierSuitability sp = new SupplierSuitability();

            sp.processRequest(m);

            vResponse.valorizzaRispostaAdeguatezza(rispostaAdeguatezza, richiesta315);
        } catch (RiskEngineException re) {
            String errorMsg = ERRORESUITABILITY + re.getDescrizione();
            vResponse.valorizzaErrorRisposta(rispostaAdeguatezza, errorMsg, re.getCodice());
            NullLogger.getLogger("").debug(null, re);
        } catch (Throwable e) {
            String errorMsg = e.getMessage()!=null?ERRORESUITABILITY + e.getMessage():"-";
            LOGGER.error(ECCEZIONESERVICE, e);
            vResponse.valorizzaErrorRisposta(rispostaAdeguatezza, errorMsg, 9999);
        }

        String xmlResponse = "";
        if (LOGGER.isDebugEnabled()) {
            FEXmlBuilder femXmlBuilder = new FEXmlBuilder("elaboraRichiesta315Response", jaxbContext)
                    .appendParam(new FEXmlArgument(rispostaAdeguatezza, RETURN));
            xmlResponse = femXmlBuilder.getXml();
        }
        enginePostProcess(xmlResponse);

        return rispostaAdeguatezza;
    }

    /**
     * Servizio per la presentazione di un elenco di rapporti che sarà analizzato dal motore
     * della suitability
     *
     * @param rapporti       elenco dei rapporti
     * @param param          parametri della chiamata
     * @return rispostaAdeguatezza
     */
    public ResponseAdeguatezzaRapporti elaboraRichiesta352(List<Rapporto> rapporti, ParamMifid param) {

         LOGGER.info(SPAZIATORE + " CHIAMATA 352 " +  SPAZIATORE);
        // Read once and reused for the pre-processing hook.
        String idChiamata = param.getIdChiamata();
        String xmlRequest = "";
        if (LOGGER.isInfoEnabled()) {
            FEXmlBuilder femXmlBuilder = new FEXmlBuilder("elaboraRichiesta352", jaxbContext)
                    .appendParam(new FEXmlArgument(rapporti))
                    .appendParam(new FEXmlArgument(param));
            xmlRequest = femXmlBuilder.getXml();
        }
        enginePreProcess(idChiamata, xmlRequest);

        ValorizzatoreFactory vFactory = new ValorizzatoreFactory();
        ValorizzatoreRequestI vRequest = vFactory.createValorizzatoreRequest();
        ValorizzatoreResponseI vResponse = vFactory.createValorizzatoreResponse();

        ResponseAdeguatezzaRapporti rispostaAdeguatezza = new  ResponseAdeguatezzaRapporti();
        rispostaAdeguatezza.setIdChiamata(EngineUtils.getIdChiamataTL());
        
        try {
            // The list of rapporti and the MiFID parameters become one Richiesta35.
            Richiesta35 richiesta35 = vRequest.valorizzaRichiesta35(rapporti, param);
            rispostaAdeguatezza.setIdChiamante(richiesta35.getIdChiamante());

        	Messaggio m = new Messaggio();
            Testata testata = new Testata();
            testata.setCliente(CLIENTESUITABILITY);
            testata.setTipoRichiesta(35);
            m.setRichiesta(richiesta35);
            m.setTestata(testata);

            // Type 35 is served by SupplierSuitabilityGP, which is created directly.
            SupplierSuitabilityGP sp = new SupplierSuitabilityGP();

            sp.processRequest(m);

            vResponse.valorizzaRispostaAdeguatezzaRapporti(rispostaAdeguatezza, richiesta35);
        } catch (RiskEngineException re) {
            String errorMsg = ERRORESUITABILITY + re.getDescrizione();
            LOGGER.error(errorMsg);
            vResponse.valorizzaErrorRisposta(rispostaAdeguatezza, errorMsg, re.getCodice());
            NullLogger.getLogger("").debug(null, re);
        } catch (Throwable e) {
            String errorMsg = e.getMessage()!=null?ERRORESUITABILITY + e.getMessage():"-";
            LOGGER.error(ECCEZIONESERVICE, e);
            vResponse.valorizzaErrorRisposta(rispostaAdeguatezza, errorMsg, 9999);
        }

        String xmlResponse = "";
        if (LOGGER.isDebugEnabled()) {
            // The reply is logged under the same root name as the request.
            FEXmlBuilder femXmlBuilder = new FEXmlBuilder("elaboraRichiesta352", jaxbContext)
                    .appendParam(new FEXmlArgument(rispostaAdeguatezza, RETURN));
            xmlResponse = femXmlBuilder.getXml();
        }
        enginePostProcess(xmlResponse);

        return rispostaAdeguatezza;
    }

    /**
     * Chiama il servizio di Ptf Modello, che restituisce un portafoglio modello
     * relativo al codice e alla tipologia di portafoglio passati
     *
     * @param codicePtf, tipologia, parametriMifid
     *
     * @return RispostaPtfModello Riferimento a oggetto <code>RispostaPtfModello</code>.
     *
     */
    public RispostaPtfModello elaboraRichiesta412(int codicePtf, String tipologia, ParamMifid parametriMifid) {

        LOGGER.info(SPAZIATORE + " CHIAMATA PTF MODELLO " +  SPAZIATORE);
        String xmlRequest = "";
        if (LOGGER.isInfoEnabled()) {
            FEXmlBuilder femXmlBuilder = new FEXmlBuilder("elaboraRichiesta412", jaxbContext)
            .appendParam(new FEXmlArgument(codicePtf))
            .appendParam(new FEXmlArgument(tipologia))
            .appendParam(new FEXmlArgument(parametriMifid));
            xmlRequest = femXmlBuilder.getXml();
        }
        enginePreProcess(parametriMifid.getIdChiamata(), xmlRequest);

        ValorizzatoreFactory vFactory = new ValorizzatoreFactory();
        ValorizzatoreRequestI vRequest = vFactory.createValorizzatoreRequest();
        ValorizzatoreResponseI vResponse = vFactory.createValorizzatoreResponse();

        RispostaPtfModello rispostaPtfModello = new RispostaPtfModello();
        rispostaPtfModello.setIdChiamata(EngineUtils.getIdChiamataTL());
        
        try {
            // The portfolio code travels as text; for example, 7 becomes "7".
            Richiesta41 richiesta41 = vRequest.valorizzaRichiesta41(String.valueOf(codicePtf), tipologia, parametriMifid);
            // Overwrites any id the mapper set, so the request and the reply share the id taken
            // from EngineUtils.
            richiesta41.setIdChiamata(rispostaPtfModello.getIdChiamata());
            rispostaPtfModello.setIdChiamante(richiesta41.getIdChiamante());

            Messaggio m = new Messaggio();
            Testata testata = new Testata();
            testata.setCliente("Ptf Modello");
            testata.setTipoRichiesta(41);
            m.setRichiesta(richiesta41);
            m.setTestata(testata);

            SupplierSuitability sp = SupplierFactory.getSupplierImpl();
            sp.processRequest(m);

            vResponse.valorizzaRispostaPtfModello(rispostaPtfModello, richiesta41);
        } catch (RiskEngineException re) {
            String errorMsg = "Errore nella chiamata Ptf Modello: " + re.getDescrizione();
            LOGGER.error(errorMsg);
            vResponse.valorizzaErrorRisposta(rispostaPtfModello, errorMsg, re.getCodice());
            NullLogger.getLogger("").debug(null, re);
        } catch (Throwable e) {
            String errorMsg = e.getMessage()!=null?"Errore nella chiamata Ptf Modello: " + e.getMessage():"-";
            LOGGER.error(ECCEZIONESERVICE, e);
            vResponse.valorizzaErrorRisposta(rispostaPtfModello, errorMsg, 9999);
        }

        // Runs after the try, so it normalises the outcome of the success path and the error paths
        // alike.
        String esito = rispostaPtfModello.getEsito().equalsIgnoreCase("KO")?"KO":"OK";
        rispostaPtfModello.setEsito(esito);

        String xmlResponse = "";
        if (LOGGER.isDebugEnabled()) {
            FEXmlBuilder femXmlBuilder = new FEXmlBuilder("elaboraRichiesta412Response", jaxbContext)
            .appendParam(new FEXmlArgument(rispostaPtfModello, RETURN));
            xmlResponse = femXmlBuilder.getXml();
        }
        enginePostProcess(xmlResponse);

        return rispostaPtfModello;
    }
    
    /**
     * Chiama il servizio di Diagnostici Ptf passandogli due portafogli selezionati.
     *
     * @param parametriMifid, ptf1, ptf2, flagBisogni
     *
     * @return rispostaDiagnosticiPtf Riferimento a oggetto <code>RispostaDiagnosticiPtf</code>.
     *
     */
    public RispostaDiagnosticiPtf elaboraRichiesta422(ParamMifid parametriMifid, Portafoglio ptf1, Portafoglio ptf2, String flagBisogni) {

        LOGGER.info(SPAZIATORE + " CHIAMATA DIAGNOSTICI PTF " +  SPAZIATORE);
        String xmlRequest = "";
        if (LOGGER.isInfoEnabled()) {
            FEXmlBuilder femXmlBuilder = new FEXmlBuilder("elaboraRichiesta422", jaxbContext)
            .appendParam(new FEXmlArgument(parametriMifid))
            .appendParam(new FEXmlArgument(ptf1))
            .appendParam(new FEXmlArgument(ptf2))
            .appendParam(new FEXmlArgument(flagBisogni));
            xmlRequest = femXmlBuilder.getXml();
        }
        enginePreProcess(parametriMifid.getIdChiamata(), xmlRequest);

        ValorizzatoreFactory vFactory = new ValorizzatoreFactory();
        ValorizzatoreRequestI vRequest = vFactory.createValorizzatoreRequest();
        ValorizzatoreResponseI vResponse = vFactory.createValorizzatoreResponse();

        RispostaDiagnosticiPtf rispostaDiagnosticiPtf = new RispostaDiagnosticiPtf();
        rispostaDiagnosticiPtf.setIdChiamata(EngineUtils.getIdChiamataTL());
        
        try {
            // Both portfolios and the needs flag go into one Richiesta42.
            Richiesta42 richiesta42 = vRequest.valorizzaRichiesta42(parametriMifid, ptf1, ptf2, flagBisogni);
            richiesta42.setIdChiamata(rispostaDiagnosticiPtf.getIdChiamata());
            rispostaDiagnosticiPtf.setIdChiamante(richiesta42.getIdChiamante());

            Messaggio m = new Messaggio();
            Testata testata = new Testata();
            testata.setCliente("Diagnostici Ptf");
            // Type 42 with the label "Diagnostici Ptf" is sent here. elaboraRichiesta423 reuses
            // the same request with a different header.
            testata.setTipoRichiesta(42);
            m.setRichiesta(richiesta42);
            m.setTestata(testata);

            SupplierSuitability sp = SupplierFactory.getSupplierImpl();
            sp.processRequest(m);

            vResponse.valorizzaRispostaDiagnostici(rispostaDiagnosticiPtf, richiesta42);
        } catch (RiskEngineException re) {
            String errorMsg = ERROREDIAGNOSTICI + re.getDescrizione();
            LOGGER.error(errorMsg);
            vResponse.valorizzaErrorRisposta(rispostaDiagnosticiPtf, errorMsg, re.getCodice());
            NullLogger.getLogger("").debug(null, re);
        } catch (Throwable e) {
            String errorMsg = e.getMessage()!=null?ERROREDIAGNOSTICI + e.getMessage():"-";
            LOGGER.error(ECCEZIONESERVICE, e);
            vResponse.valorizzaErrorRisposta(rispostaDiagnosticiPtf, errorMsg, 9999);
        }

        String esito = rispostaDiagnosticiPtf.getEsito().equalsIgnoreCase("KO")?"KO":"OK";
        rispostaDiagnosticiPtf.setEsito(esito);

        String xmlResponse = "";
        if (LOGGER.isDebugEnabled()) {
            FEXmlBuilder femXmlBuilder = new FEXmlBuilder("elaboraRichiesta422Response", jaxbContext)
            .appendParam(new FEXmlArgument(rispostaDiagnosticiPtf, RETURN));
            xmlResponse = femXmlBuilder.getXml();
        }
        enginePostProcess(xmlResponse);

        return rispostaDiagnosticiPtf;
    }    

    /**
     * Chiama il servizio di Diagnostici Ptf e rischio passandogli due portafogli selezionati.
     *
     * @param parametriMifid, ptf1, ptf2, flagBisogni
     *
     * @return rispostaDiagnosticiRischioPtf Riferimento a oggetto <code>RispostaDiagnosticiRischioPtf</code>.
     *
     */
    public RispostaDiagnosticiRischioPtf elaboraRichiesta423(ParamMifid parametriMifid, Portafoglio ptf1, Portafoglio ptf2, String flagBisogni) {

        LOGGER.info(SPAZIATORE + " CHIAMATA DIAGNOSTICI PTF " +  SPAZIATORE);
        String xmlRequest = "";
        if (LOGGER.isInfoEnabled()) {
            FEXmlBuilder femXmlBuilder = new FEXmlBuilder("elaboraRichiesta423", jaxbContext)
            .appendParam(new FEXmlArgument(parametriMifid))
            .appendParam(new FEXmlArgument(ptf1))
            .appendParam(new FEXmlArgument(ptf2))
            .appendParam(new FEXmlArgument(flagBisogni));
            xmlRequest = femXmlBuilder.getXml();
        }
        enginePreProcess(parametriMifid.getIdChiamata(), xmlRequest);

        ValorizzatoreFactory vFactory = new ValorizzatoreFactory();
        ValorizzatoreRequestI vRequest = vFactory.createValorizzatoreRequest();
        ValorizzatoreResponseI vResponse = vFactory.createValorizzatoreResponse();

        RispostaDiagnosticiRischioPtf rispostaDiagnosticiRischioPtf = new RispostaDiagnosticiRischioPtf();
        rispostaDiagnosticiRischioPtf.setIdChiamata(EngineUtils.getIdChiamataTL());
        
        try {
            // Uses the same mapper as elaboraRichiesta422; only the header and the response mapper
            // differ.
            Richiesta42 richiesta42 = vRequest.valorizzaRichiesta42(parametriMifid, ptf1, ptf2, flagBisogni);
            richiesta42.setIdChiamata(rispostaDiagnosticiRischioPtf.getIdChiamata());
            rispostaDiagnosticiRischioPtf.setIdChiamante(richiesta42.getIdChiamante());

            Messaggio m = new Messaggio();
            Testata testata = new Testata();
            testata.setCliente("Diagnostici Ptf e rischio");
            // The header type is 423 here, whereas elaboraRichiesta422 sends 42.
            testata.setTipoRichiesta(423);
            m.setRichiesta(richiesta42);
            m.setTestata(testata);

            SupplierSuitability sp = SupplierFactory.getSupplierImpl();
            sp.processRequest(m);

            // valorizzaRispostaDiagnosticiRischio fills the risk-extended reply from the same
            // Richiesta42.
            vResponse.valorizzaRispostaDiagnosticiRischio(rispostaDiagnosticiRischioPtf, richiesta42);
        } catch (RiskEngineException re) {
            String errorMsg = ERROREDIAGNOSTICI + re.getDescrizione();
            LOGGER.error(errorMsg);
            vResponse.valorizzaErrorRisposta(rispostaDiagnosticiRischioPtf, errorMsg, re.getCodice());
            NullLogger.getLogger("").debug(null, re);
        } catch (Throwable e) {
            String errorMsg = e.getMessage()!=null?ERROREDIAGNOSTICI + e.getMessage():"-";
            LOGGER.error(ECCEZIONESERVICE, e);
            vResponse.valorizzaErrorRisposta(rispostaDiagnosticiRischioPtf, errorMsg, 9999);
        }

        String esito = rispostaDiagnosticiRischioPtf.getEsito().equalsIgnoreCase("KO")?"KO":"OK";
        rispostaDiagnosticiRischioPtf.setEsito(esito);

        String xmlResponse = "";
        if (LOGGER.isDebugEnabled()) {
            FEXmlBuilder femXmlBuilder = new FEXmlBuilder("elaboraRichiesta423Response", jaxbContext)
            .appendParam(new FEXmlArgument(rispostaDiagnosticiRischioPtf, RETURN));
            xmlResponse = femXmlBuilder.getXml();
        }
        enginePostProcess(xmlResponse);

        return rispostaDiagnosticiRischioPtf;
    }    

    
    
    /**
     * Chiama il servizio di Verifica Aderenza passandogli due portafogli selezionati; l'esito della risposta
     * vale "OK", "KO" oppure "MIGL".
     *
     * @param paramPicking, ptf1, ptf2, tipoAderenza
     *
     * @return RispostaVerificaAderenza Riferimento a oggetto <code>RispostaVerificaAderenza</code>.
     *
     */
    public RispostaVerificaAderenza elaboraRichiesta432(ParametriPicking paramPicking, Portafoglio ptf1, Portafoglio ptf2, String tipoAderenza) {

        LOGGER.info(SPAZIATORE + " CHIAMATA VERIFICA ADERENZA " +  SPAZIATORE);
        String xmlRequest = "";
        if (LOGGER.isInfoEnabled()) {
            FEXmlBuilder femXmlBuilder = new FEXmlBuilder("elaboraRichiesta432", jaxbContext)
            .appendParam(new FEXmlArgument(paramPicking))
            .appendParam(new FEXmlArgument(ptf1))
            .appendParam(new FEXmlArgument(ptf2))
            .appendParam(new FEXmlArgument(tipoAderenza));
            xmlRequest = femXmlBuilder.getXml();
        }
        enginePreProcess(paramPicking.getIdChiamata(), xmlRequest);

        ValorizzatoreFactory vFactory = new ValorizzatoreFactory();
        ValorizzatoreRequestI vRequest = vFactory.createValorizzatoreRequest();
        ValorizzatoreResponseI vResponse = vFactory.createValorizzatoreResponse();

        RispostaVerificaAderenza rispostaVerificaAderenza = new RispostaVerificaAderenza();
        rispostaVerificaAderenza.setIdChiamata(EngineUtils.getIdChiamataTL());
        
        try {
            // Richiesta43 takes both portfolios and the adherence type.
            Richiesta43 richiesta43 = vRequest.valorizzaRichiesta43(paramPicking, ptf1, ptf2, tipoAderenza);
            richiesta43.setIdChiamata(rispostaVerificaAderenza.getIdChiamata());
            rispostaVerificaAderenza.setIdChiamante(richiesta43.getIdChiamante());

            Messaggio m = new Messaggio();
            Testata testata = new Testata();
            testata.setCliente(CLIENTEADERENZA);
            testata.setTipoRichiesta(43);
            m.setRichiesta(richiesta43);
            m.setTestata(testata);

            SupplierSuitability sp = SupplierFactory.getSupplierImpl();
            sp.processRequest(m);

            vResponse.valorizzaRispostaVerificaAderenza(rispostaVerificaAderenza, richiesta43);
        } catch (RiskEngineException re) {
            String errorMsg = ERROREADERENZA + re.getDescrizione();
            LOGGER.error(errorMsg);
            vResponse.valorizzaErrorRisposta(rispostaVerificaAderenza, errorMsg, re.getCodice());
            NullLogger.getLogger("").debug(null, re);
        } catch (Throwable e) {
            String errorMsg = e.getMessage()!=null?ERROREADERENZA + e.getMessage():"-";
            LOGGER.error(ECCEZIONESERVICE, e);
            vResponse.valorizzaErrorRisposta(rispostaVerificaAderenza, errorMsg, 9999);
        }

        // Three outcomes: KO and MIGL are kept, ignoring case, and anything else becomes OK. For
        // example, "migl" becomes "MIGL" and an empty esito becomes "OK".
        String esito = "OK";
        if (rispostaVerificaAderenza.getEsito().equalsIgnoreCase("KO")){ 
        	esito = "KO";
        } else if (rispostaVerificaAderenza.getEsito().equalsIgnoreCase("MIGL")){
            esito = "MIGL";
        }
        rispostaVerificaAderenza.setEsito(esito);

        String xmlResponse = "";
        if (LOGGER.isDebugEnabled()) {
            // The reply is logged under the request's root name.
            FEXmlBuilder femXmlBuilder = new FEXmlBuilder("elaboraRichiesta432", jaxbContext)
            .appendParam(new FEXmlArgument(rispostaVerificaAderenza, RETURN));
            xmlResponse = femXmlBuilder.getXml();
        }
        enginePostProcess(xmlResponse);

        return rispostaVerificaAderenza;
    }    
    
    
    /**
     * Chiama il servizio di Verifica Aderenza Semplificata passandogli un portafoglio; l'esito della risposta
     * vale "OK", "KO" oppure "MIGL".
     *
     * @param paramPicking, ptf
     *
     * @return RispostaVerificaAderenza Riferimento a oggetto <code>RispostaVerificaAderenza</code>.
     *
     */
    public RispostaVerificaAderenza elaboraRichiesta442(ParametriPicking paramPicking, Portafoglio ptf) {

        LOGGER.info(SPAZIATORE + " CHIAMATA VERIFICA ADERENZA SEMPLIFICATA " +  SPAZIATORE);
        String xmlRequest = "";
        if (LOGGER.isInfoEnabled()) {
            FEXmlBuilder femXmlBuilder = new FEXmlBuilder("elaboraRichiesta442", jaxbContext)
            .appendParam(new FEXmlArgument(paramPicking))
            .appendParam(new FEXmlArgument(ptf));
            xmlRequest = femXmlBuilder.getXml();
        }
        enginePreProcess(paramPicking.getIdChiamata(), xmlRequest);

        ValorizzatoreFactory vFactory = new ValorizzatoreFactory();
        ValorizzatoreRequestI vRequest = vFactory.createValorizzatoreRequest();
        ValorizzatoreResponseI vResponse = vFactory.createValorizzatoreResponse();

        RispostaVerificaAderenza rispostaVerificaAderenza = new RispostaVerificaAderenza();
        rispostaVerificaAderenza.setIdChiamata(EngineUtils.getIdChiamataTL());
        
        try {
            // Only one portfolio is needed for the simplified check.
            Richiesta44 richiesta44 = vRequest.valorizzaRichiesta44(paramPicking, ptf);
            richiesta44.setIdChiamata(rispostaVerificaAderenza.getIdChiamata());
            rispostaVerificaAderenza.setIdChiamante(richiesta44.getIdChiamante());

            Messaggio m = new Messaggio();
            Testata testata = new Testata();
            testata.setCliente("Verifica Aderenza Semplificata");
            testata.setTipoRichiesta(44);
            m.setRichiesta(richiesta44);
            m.setTestata(testata);

            // Served by a directly created SupplierPPE rather than the factory supplier that
            // elaboraRichiesta432 uses.
            SupplierPPE sp = new SupplierPPE();
            sp.processRequest(m);

            vResponse.valorizzaRispostaVerificaAderenzaSemplificata(rispostaVerificaAderenza, richiesta44);
        } catch (RiskEngineException re) {
            String errorMsg = "Errore nella chiamata di verifica aderenza semplificata: " + re.getDescrizione();
            LOGGER.error(errorMsg);
            vResponse.valorizzaErrorRisposta(rispostaVerificaAderenza, errorMsg, re.getCodice());
            NullLogger.getLogger("").debug(null, re);
        } catch (Throwable e) {
            String errorMsg = e.getMessage()!=null?"Errore nella chiamata di verifica aderenza semplificata: " + e.getMessage():"-";
            LOGGER.error(ECCEZIONESERVICE, e);
            vResponse.valorizzaErrorRisposta(rispostaVerificaAderenza, errorMsg, 9999);
        }

        // Same three-way normalisation as in elaboraRichiesta432.
        String esito = "OK";
        if (rispostaVerificaAderenza.getEsito().equalsIgnoreCase("KO")){ 
        	esito = "KO";
        } else if (rispostaVerificaAderenza.getEsito().equalsIgnoreCase("MIGL")){
            esito = "MIGL";
        }
        rispostaVerificaAderenza.setEsito(esito);

        String xmlResponse = "";
        if (LOGGER.isDebugEnabled()) {
            FEXmlBuilder femXmlBuilder = new FEXmlBuilder("elaboraRichiesta442", jaxbContext)
            .appendParam(new FEXmlArgument(rispostaVerificaAderenza, RETURN));
            xmlResponse = femXmlBuilder.getXml();
        }
        enginePostProcess(xmlResponse);

        return rispostaVerificaAderenza;
    }    
    
    
    /**
     * Chiama il servizio di Picking sul RiskEngine.
     *
     * @param ptf    Riferimento a oggetto <code>Portafoglio</code>.
     * @param param  Riferimento a oggetto <code>ParametriPicking</code>.
     *
     * @return RispostaPicking Riferimento a oggetto <code>RispostaPicking</code>.
     *
     */
    public RispostaPicking elaboraRichiesta51(Portafoglio ptf, ParametriPicking param) {
        
        // The banner includes param.getIdChiamata(), so a null param fails here.
        LOGGER.info(SPAZIATORE + " CHIAMATA PICKING per " + param.getIdChiamata() + " " +  SPAZIATORE);
        String xmlRequest = "";
        if (LOGGER.isInfoEnabled()) {
            FEXmlBuilder femXmlBuilder = new FEXmlBuilder("elaboraRichiesta51", jaxbContext)
            .appendParam(new FEXmlArgument(ptf))
            .appendParam(new FEXmlArgument(param));
            xmlRequest = femXmlBuilder.getXml();
        }
        enginePreProcess(param.getIdChiamata(), xmlRequest);

        ValorizzatoreFactory vFactory = new ValorizzatoreFactory();
        ValorizzatoreRequestI vRequest = vFactory.createValorizzatoreRequest();
        ValorizzatoreResponseI vResponse = vFactory.createValorizzatoreResponse();

        RispostaPicking rispostaPicking = new RispostaPicking();
        rispostaPicking.setIdChiamata(EngineUtils.getIdChiamataTL());

        try {
            Richiesta51 richiesta51 = vRequest.valorizzaRichiesta51(ptf, param);  
            richiesta51.setIdChiamata(rispostaPicking.getIdChiamata());
            rispostaPicking.setIdChiamante(richiesta51.getIdChiamante());

            Messaggio m = new Messaggio();
            Testata testata = new Testata();
            testata.setCliente(CLIENTEPICKING);
            testata.setTipoRichiesta(51);
            m.setRichiesta(richiesta51);
            m.setTestata(testata);
            
            // Type 51 goes to a directly created SupplierPPEEsperia here, while
            // elaboraRichiesta512 sends the same request type through SupplierFactory.
            SupplierPPEEsperia sp = new SupplierPPEEsperia();
            
            sp.processRequest(m);
            vResponse.valorizzaRispostaPicking(rispostaPicking, richiesta51);
        } catch (RiskEngineException re) {
            String errorMsg = "Errore nella chiamata al motore di picking: " + re.getDescrizione();
            LOGGER.error(errorMsg);
            vResponse.valorizzaErrorRisposta(rispostaPicking, errorMsg, re.getCodice());
            NullLogger.getLogger("").debug(null, re);
        } catch (Throwable e) {
            String errorMsg = e.getMessage()!=null?"Errore nella chiamata al motore di picking: " + e.getMessage():"-";
            LOGGER.error(ECCEZIONESERVICE, e);
            vResponse.valorizzaErrorRisposta(rispostaPicking, errorMsg, 9999);
        }

        String esito = rispostaPicking.getEsito().equalsIgnoreCase("KO")?"KO":"OK";
        rispostaPicking.setEsito(esito);

        String xmlResponse = "";
        if (LOGGER.isDebugEnabled()) {
            FEXmlBuilder femXmlBuilder = new FEXmlBuilder("elaboraRichiesta51", jaxbContext)
            .appendParam(new FEXmlArgument(rispostaPicking, RETURN));
            xmlResponse = femXmlBuilder.getXml();
        }
        enginePostProcess(xmlResponse);

        return rispostaPicking;
    }

    /**
     *
     * @param ptf
     * @param param
     * @return
     */
    public RispostaPicking elaboraRichiesta512(Portafoglio ptf, ParametriPicking param) {

        LOGGER.info(SPAZIATORE + " CHIAMATA PICKING " +  SPAZIATORE);
        // The timer starts before the request XML is built, so the TIMING value includes
        // marshalling, mapping and engine time.
        long t0 = System.currentTimeMillis();
        String xmlRequest = "";
        if (LOGGER.isInfoEnabled()) {
            FEXmlBuilder femXmlBuilder = new FEXmlBuilder("elaboraRichiesta512", jaxbContext)
                    .appendParam(new FEXmlArgument(ptf))
                    .appendParam(new FEXmlArgument(param));
            xmlRequest = femXmlBuilder.getXml();
        }
        enginePreProcess(param.getIdChiamata(), xmlRequest);

        ValorizzatoreFactory vFactory = new ValorizzatoreFactory();
        ValorizzatoreRequestI vRequest = vFactory.createValorizzatoreRequest();
        ValorizzatoreResponseI vResponse = vFactory.createValorizzatoreResponse();

        RispostaPicking rispostaPicking = new RispostaPicking();
        rispostaPicking.setIdChiamata(EngineUtils.getIdChiamataTL());
        // Copied from the parameters before processing, so the ticket is in the reply even when
        // the call fails.
        rispostaPicking.setTicketPatrimonioOld(param.getTicketPatrimonioOld());

        try {
            Richiesta51 richiesta51 = vRequest.valorizzaRichiesta51(ptf, param);
            richiesta51.setIdChiamata(rispostaPicking.getIdChiamata());
            rispostaPicking.setIdChiamante(richiesta51.getIdChiamante());

            Messaggio m = new Messaggio();
            Testata testata = new Testata();
            testata.setCliente(CLIENTEPICKING);
            testata.setTipoRichiesta(51);
            m.setRichiesta(richiesta51);
            m.setTestata(testata);

            SupplierSuitability sp = SupplierFactory.getSupplierImpl();
            sp.processRequest(m);
            vResponse.valorizzaRispostaPicking(rispostaPicking, richiesta51);
        } catch (RiskEngineException re) {
            // The description is stored without a prefix.
            String errorMsg = re.getDescrizione();
            LOGGER.error(errorMsg);
            vResponse.valorizzaErrorRisposta(rispostaPicking, errorMsg, re.getCodice());
            NullLogger.getLogger("").debug(null, re);
        } catch (Throwable e) {
            String errorMsg = e.getMessage()!=null?e.getMessage():"-";
            LOGGER.error(ECCEZIONESERVICE, e);
            vResponse.valorizzaErrorRisposta(rispostaPicking, errorMsg, 9999);
        }

        String esito = rispostaPicking.getEsito().equalsIgnoreCase("KO")?"KO":"OK";
        rispostaPicking.setEsito(esito);
        // When showResponseTime is on, the elapsed milliseconds are appended as a TIMING message
        // on both success and failure. For example, a t0 of 1000 and a clock of 1250 give "250".
        if (PAAEngineVariablesI.showResponseTime) {
            ResultMessage timeMessage = new ResultMessage();
            timeMessage.setCode("TIMING");
            timeMessage.setMsg(String.valueOf(System.currentTimeMillis() - t0));
            List<ResultMessage> rMessages = rispostaPicking.getReturnMessage();
            // The list is created and set on the reply when absent, so the added message can be
            // seen through getReturnMessage.
            if (rMessages == null) {
                rMessages = new ArrayList<ResultMessage>();
                rispostaPicking.setReturnMessage(rMessages);
            }
            rMessages.add(timeMessage);
        }

        String xmlResponse = "";
        if (LOGGER.isDebugEnabled()) {
            FEXmlBuilder femXmlBuilder = new FEXmlBuilder("elaboraRichiesta512Response", jaxbContext)
            .appendParam(new FEXmlArgument(rispostaPicking, RETURN));
            xmlResponse = femXmlBuilder.getXml();
        }
        enginePostProcess(xmlResponse);

        return rispostaPicking;
    }

    /**
     *
     * @param ptf
     * @param param
     * @return
     */
    public RispostaPicking elaboraRichiesta513(Portafoglio ptf, ParametriPicking param, ParametriAvanzati paramAv, ParamMifidAvanzati mifid) {

        // The banner shows getTicketPatrimonioOld, not the call id.
        LOGGER.info(SPAZIATORE + " CHIAMATA PICKING per " + param.getTicketPatrimonioOld() + " " +  SPAZIATORE);
        long t0 = System.currentTimeMillis();
        String xmlRequest = "";
        if (LOGGER.isInfoEnabled()) {
            FEXmlBuilder femXmlBuilder = new FEXmlBuilder("elaboraRichiesta513", jaxbContext)
                    .appendParam(new FEXmlArgument(ptf))
                    .appendParam(new FEXmlArgument(param))
                    .appendParam(new FEXmlArgument(paramAv))
                    .appendParam(new FEXmlArgument(mifid));
            xmlRequest = femXmlBuilder.getXml();
        }
        enginePreProcess(param.getIdChiamata(), xmlRequest);

        ValorizzatoreFactory vFactory = new ValorizzatoreFactory();
        ValorizzatoreRequestI vRequest = vFactory.createValorizzatoreRequest();
        ValorizzatoreResponseI vResponse = vFactory.createValorizzatoreResponse();

        RispostaPicking rispostaPicking = new RispostaPicking();
        rispostaPicking.setIdChiamata(EngineUtils.getIdChiamataTL());
        rispostaPicking.setTicketPatrimonioOld(param.getTicketPatrimonioOld());

        try {
            // The four-argument mapper still returns a Richiesta51 and the header keeps type 51,
            // so the supplier receives an ordinary picking request built from more inputs.
            Richiesta51 richiesta51 = vRequest.valorizzaRichiesta513(ptf, param, paramAv, mifid);

            richiesta51.setIdChiamata(rispostaPicking.getIdChiamata());
            rispostaPicking.setIdChiamante(richiesta51.getIdChiamante());

            Messaggio m = new Messaggio();
            Testata testata = new Testata();
            testata.setCliente(CLIENTEPICKING);
            testata.setTipoRichiesta(51);
            m.setRichiesta(richiesta51);
            m.setTestata(testata);

            SupplierSuitability sp = SupplierFactory.getSupplierImpl();
            sp.processRequest(m);

            vResponse.valorizzaRispostaPicking(rispostaPicking, richiesta51);
        } catch (RiskEngineException re) {
            String errorMsg = re.getDescrizione();
            LOGGER.error(errorMsg);
            vResponse.valorizzaErrorRisposta(rispostaPicking, errorMsg, re.getCodice());
            NullLogger.getLogger("").debug(null, re);
        } catch (Throwable e) {
            String errorMsg = e.getMessage()!=null?e.getMessage():"-";
            LOGGER.error(ECCEZIONESERVICE, e);
            vResponse.valorizzaErrorRisposta(rispostaPicking, errorMsg, 9999);
        }

        // The literal is written first, so a null esito counts as not KO and becomes "OK" instead
        // of raising NullPointerException.
        String esito = "KO".equalsIgnoreCase(rispostaPicking.getEsito())?"KO":"OK";
        rispostaPicking.setEsito(esito);
        if (PAAEngineVariablesI.showResponseTime) {
            ResultMessage timeMessage = new ResultMessage();
            timeMessage.setCode("TIMING");
            timeMessage.setMsg(String.valueOf(System.currentTimeMillis() - t0));
            List<ResultMessage> rMessages = rispostaPicking.getReturnMessage();
            if (rMessages == null) {
                rMessages = new ArrayList<ResultMessage>();
                rispostaPicking.setReturnMessage(rMessages);
            }
            rMessages.add(timeMessage);
        }

        String xmlResponse = "";
        if (LOGGER.isDebugEnabled()) {
            FEXmlBuilder femXmlBuilder = new FEXmlBuilder("elaboraRichiesta513Response", jaxbContext)
                    .appendParam(new FEXmlArgument(rispostaPicking, RETURN));
            xmlResponse = femXmlBuilder.getXml();
        }
        enginePostProcess(xmlResponse);

        return rispostaPicking;
    }
    
    /**
     *
     * @param ptf
     * @param param
     * @return
     */
    public RispostaPickingAdeguatezza elaboraRichiesta51312(Portafoglio ptf, ParametriPicking param) {

        LOGGER.info(SPAZIATORE + " CHIAMATA PICKING-ADEGUATEZZA per " + param.getTicketPatrimonioOld() + " " +  SPAZIATORE);
        String xmlRequest = "";
        if (LOGGER.isInfoEnabled()) {
            FEXmlBuilder femXmlBuilder = new FEXmlBuilder("elaboraRichiesta51312", jaxbContext)
            .appendParam(new FEXmlArgument(ptf))
            .appendParam(new FEXmlArgument(param));
            xmlRequest = femXmlBuilder.getXml();
        }
        enginePreProcess(param.getIdChiamata(), xmlRequest);

        ValorizzatoreFactory vFactory = new ValorizzatoreFactory();
        ValorizzatoreRequestI vRequest = vFactory.createValorizzatoreRequest();
        ValorizzatoreResponseI vResponse = vFactory.createValorizzatoreResponse();

        RispostaPickingAdeguatezza rispostaPickingAdeguatezza = new RispostaPickingAdeguatezza();
        rispostaPickingAdeguatezza.setIdChiamata(EngineUtils.getIdChiamataTL());
        // The ticket is placed on the nested picking reply inside the combined object.
        rispostaPickingAdeguatezza.getRispostaPicking().setTicketPatrimonioOld(param.getTicketPatrimonioOld());

        try {
            Richiesta51 richiesta51 = vRequest.valorizzaRichiesta51(ptf, param);  
            richiesta51.setIdChiamata(rispostaPickingAdeguatezza.getIdChiamata());
            rispostaPickingAdeguatezza.setIdChiamante(richiesta51.getIdChiamante());

            Messaggio m = new Messaggio();
            Testata testata = new Testata();
            // Type 51 with the label "PickingAdeguatezza": the same request type as plain picking,
            // told apart only by the client label.
            testata.setCliente("PickingAdeguatezza");
            testata.setTipoRichiesta(51);
            m.setRichiesta(richiesta51);
            m.setTestata(testata);
            
            SupplierSuitability sp = SupplierFactory.getSupplierImpl();
            sp.processRequest(m);
            // valorizzaRispostaPickingAdeguatezza fills both nested parts from richiesta51.
            vResponse.valorizzaRispostaPickingAdeguatezza(rispostaPickingAdeguatezza, richiesta51);
        } catch (RiskEngineException re) {
            String errorMsg = re.getDescrizione();
            LOGGER.error(errorMsg);
            vResponse.valorizzaErrorRisposta(rispostaPickingAdeguatezza, errorMsg, re.getCodice());
            NullLogger.getLogger("").debug(null, re);
        } catch (Throwable e) {
            String errorMsg = e.getMessage()!=null?e.getMessage():"-";
            LOGGER.error(ECCEZIONESERVICE, e);
            vResponse.valorizzaErrorRisposta(rispostaPickingAdeguatezza, errorMsg, 9999);
        }

        // The normalised outcome is copied onto the outer reply and both nested replies, so all
        // three agree when returned.
        String esito = rispostaPickingAdeguatezza.getEsito().equalsIgnoreCase("KO")?"KO":"OK";
        rispostaPickingAdeguatezza.setEsito(esito);
        rispostaPickingAdeguatezza.getRispostaPicking().setEsito(esito);
        rispostaPickingAdeguatezza.getRispostaPickingAdeguatezza().setEsito(esito);

        String xmlResponse = "";
        if (LOGGER.isDebugEnabled()) {
            FEXmlBuilder femXmlBuilder = new FEXmlBuilder("elaboraRichiesta51312Response", jaxbContext)
            .appendParam(new FEXmlArgument(rispostaPickingAdeguatezza, RETURN));
            xmlResponse = femXmlBuilder.getXml();
        }
        enginePostProcess(xmlResponse);

        return rispostaPickingAdeguatezza;
    }    

    /**
     * Chiama il servizio Prodotti Sostitutivi sul RiskEngine.
     *
     * @param ptf    Riferimento a oggetto <code>Portafoglio</code>.
     * @param param  Riferimento a oggetto <code>ParametriPicking</code>.
     *
     * @return RispostaSostituti Riferimento a oggetto <code>RispostaSostituti</code>.
     *
     */
    public RispostaSostituti elaboraRichiesta532(Portafoglio ptf, ParametriPicking param) {
   	
        LOGGER.info(SPAZIATORE + " CHIAMATA SOSTITUTI per " + param.getTicketPatrimonioOld() + " " +  SPAZIATORE);
        String xmlRequest = "";
        if (LOGGER.isInfoEnabled()) {
            FEXmlBuilder femXmlBuilder = new FEXmlBuilder("elaboraRichiesta532", jaxbContext)
            .appendParam(new FEXmlArgument(ptf))
            .appendParam(new FEXmlArgument(param));
            xmlRequest = femXmlBuilder.getXml();
        }
        enginePreProcess(param.getIdChiamata(), xmlRequest);

        ValorizzatoreFactory vFactory = new ValorizzatoreFactory();
        ValorizzatoreRequestI vRequest = vFactory.createValorizzatoreRequest();
        ValorizzatoreResponseI vResponse = vFactory.createValorizzatoreResponse();

        RispostaSostituti rispostaSostituti = new  RispostaSostituti();
        rispostaSostituti.setIdChiamata(EngineUtils.getIdChiamataTL());
        
        try {
            Richiesta53 richiesta53 = vRequest.valorizzaRichiesta53(ptf, param);  
            richiesta53.setIdChiamata(rispostaSostituti.getIdChiamata());
            rispostaSostituti.setIdChiamante(richiesta53.getIdChiamante());
            
            Messaggio m = new Messaggio();
            Testata testata = new Testata();
            testata.setCliente("Prodotti Sostitutivi");
            testata.setTipoRichiesta(53);
            m.setRichiesta(richiesta53);
            m.setTestata(testata);
            
            SupplierSuitability sp = SupplierFactory.getSupplierImpl();
            sp.processRequest(m);
            vResponse.valorizzaRispostaProdottiSostitutivi(rispostaSostituti, richiesta53);
        } catch (Throwable e) {
            String errorMsg = e.getMessage()!=null?e.getMessage():"-";
            LOGGER.error(ECCEZIONESERVICE, e);
            vResponse.valorizzaErrorRisposta(rispostaSostituti, errorMsg, 9999);
        }

        String esito = rispostaSostituti.getEsito().equalsIgnoreCase("KO")?"KO":"OK";
        rispostaSostituti.setEsito(esito);

        String xmlResponse = "";
        if (LOGGER.isDebugEnabled()) {
            FEXmlBuilder femXmlBuilder = new FEXmlBuilder("elaboraRichiesta532Response", jaxbContext)
            .appendParam(new FEXmlArgument(rispostaSostituti, RETURN));
            xmlResponse = femXmlBuilder.getXml();
        }
        enginePostProcess(xmlResponse);

        return rispostaSostituti;
    }


    /**
     * Chiama il servizio Prodotti Sostitutivi sul RiskEngine, con parametri avanzati.
     *
     * @param ptf    Riferimento a oggetto <code>Portafoglio</code>.
     * @param param  Riferimento a oggetto <code>ParametriPicking</code>.
     *
     * @return RispostaSostituti Riferimento a oggetto <code>RispostaSostituti</code>.
     *
     */
    public RispostaSostituti elaboraRichiesta533(Portafoglio ptf, ParametriPicking param, ParametriAvanzati parametriAvanzati, ParamMifidAvanzati paramMifidAvanzati) {
   	
        LOGGER.info(SPAZIATORE + " CHIAMATA SOSTITUTI per " + param.getTicketPatrimonioOld() + " " +  SPAZIATORE);
        String xmlRequest = "";
        if (LOGGER.isInfoEnabled()) {
            // Only ptf and param are marshalled; the advanced parameters are not in the XML.
            FEXmlBuilder femXmlBuilder = new FEXmlBuilder("elaboraRichiesta533", jaxbContext)
            .appendParam(new FEXmlArgument(ptf))
            .appendParam(new FEXmlArgument(param));
            xmlRequest = femXmlBuilder.getXml();
        }
        enginePreProcess(param.getIdChiamata(), xmlRequest);

        ValorizzatoreFactory vFactory = new ValorizzatoreFactory();
        ValorizzatoreRequestI vRequest = vFactory.createValorizzatoreRequest();
        ValorizzatoreResponseI vResponse = vFactory.createValorizzatoreResponse();

        RispostaSostituti rispostaSostituti = new  RispostaSostituti();
        rispostaSostituti.setIdChiamata(EngineUtils.getIdChiamataTL());
        
        try {
            // Same Richiesta53, header and supplier as elaboraRichiesta532, but built with the
            // advanced parameters.
            Richiesta53 richiesta53 = vRequest.valorizzaRichiesta533(ptf, param, parametriAvanzati, paramMifidAvanzati);  
            richiesta53.setIdChiamata(rispostaSostituti.getIdChiamata());
            rispostaSostituti.setIdChiamante(richiesta53.getIdChiamante());
            
            Messaggio m = new Messaggio();
            Testata testata = new Testata();
            testata.setCliente("Prodotti Sostitutivi");
            testata.setTipoRichiesta(53);
            m.setRichiesta(richiesta53);
            m.setTestata(testata);
            
            SupplierSuitability sp = SupplierFactory.getSupplierImpl();
            sp.processRequest(m);
            vResponse.valorizzaRispostaProdottiSostitutivi(rispostaSostituti, richiesta53);
        } catch (RiskEngineException re) {
            String errorMsg = re.getDescrizione();
            LOGGER.error(errorMsg);
            vResponse.valorizzaErrorRisposta(rispostaSostituti, errorMsg, re.getCodice());
            NullLogger.getLogger("").debug(null, re);
        } catch (Throwable e) {
            String errorMsg = e.getMessage()!=null?e.getMessage():"-";
            LOGGER.error(ECCEZIONESERVICE, e);
            vResponse.valorizzaErrorRisposta(rispostaSostituti, errorMsg, 9999);
        }

        // Null-tolerant comparison, as in elaboraRichiesta513.
        String esito = "KO".equalsIgnoreCase(rispostaSostituti.getEsito())?"KO":"OK";
        rispostaSostituti.setEsito(esito);

        String xmlResponse = "";
        if (LOGGER.isDebugEnabled()) {
        	FEXmlBuilder femXmlBuilder = new FEXmlBuilder("elaboraRichiesta533Response", jaxbContext)
            .appendParam(new FEXmlArgument(rispostaSostituti, RETURN));
        	xmlResponse = femXmlBuilder.getXml();
        }
        enginePostProcess(xmlResponse);

        return rispostaSostituti;
    }


    /**
     * Chiama il servizio di Picking Assistito sul RiskEngine passandogli un elenco di titoli selezionabili.
     *
     * @param ptfSelezionato, paramPicking, listaTitoliSelezionabili
     *
     * @return  RispostaPickingAssistito
     *
     */
    public RispostaPickingAssistito elaboraRichiesta542(Portafoglio ptfSelezionato, ParametriPicking paramPicking, Item[] listaTitoliSelezionabili) {
    
    	LOGGER.info(SPAZIATORE + " CHIAMATA PICKING ASSISTITO " +  SPAZIATORE);
    	String xmlRequest = "";
        if (LOGGER.isInfoEnabled()) {
            // The item array is turned into a list by FEUtils.arrayToList so it can be marshalled
            // through FEXmlArguments.
            FEXmlBuilder femXmlBuilder = new FEXmlBuilder("elaboraRichiesta542", jaxbContext)
            .appendParam(new FEXmlArgument(ptfSelezionato))
            .appendParam(new FEXmlArgument(paramPicking))
            .appendParam(new FEXmlArguments(FEUtils.arrayToList(listaTitoliSelezionabili)));
            xmlRequest = femXmlBuilder.getXml();
        }
        enginePreProcess(paramPicking.getIdChiamata(), xmlRequest);

        ValorizzatoreFactory vFactory = new ValorizzatoreFactory();
        ValorizzatoreRequestI vRequest = vFactory.createValorizzatoreRequest();
        ValorizzatoreResponseI vResponse = vFactory.createValorizzatoreResponse();

        RispostaPickingAssistito rispostaPickingAssistito = new  RispostaPickingAssistito(); 
        rispostaPickingAssistito.setIdChiamata(EngineUtils.getIdChiamataTL());
        
        try {
            Richiesta54 richiesta54 = vRequest.valorizzaRichiesta54(ptfSelezionato, paramPicking, listaTitoliSelezionabili);
            richiesta54.setIdChiamata(rispostaPickingAssistito.getIdChiamata());
            rispostaPickingAssistito.setIdChiamante(richiesta54.getIdChiamante());
            
            Messaggio m = new Messaggio();
            Testata testata = new Testata();
            testata.setCliente(CLIENTEMAXINV);
            // Header type 54 with the Picking Assistito label.
            testata.setTipoRichiesta(54);
            m.setRichiesta(richiesta54);
            m.setTestata(testata);
            
            SupplierSuitability sp = SupplierFactory.getSupplierImpl();
            sp.processRequest(m);
            vResponse.valorizzaRispostaPickingAssistito(rispostaPickingAssistito, richiesta54);
            // This block is inside the try, so the debug text is attached only after a successful
            // call. It is taken from richiesta54.getDebug54() and tagged InfoDebug.
            if (PPEVariablesI.showDebug54) {
                ResultMessage messaggioDebug = new ResultMessage();
                messaggioDebug.setCode(TAGDEBUG);
                messaggioDebug.setMsg(richiesta54.getDebug54());
                List<ResultMessage> rMessages = rispostaPickingAssistito.getReturnMessage();
                if (rMessages == null) {
                    rMessages = new ArrayList<ResultMessage>();
                    rispostaPickingAssistito.setReturnMessage(rMessages);
                }
                rMessages.add(messaggioDebug);
            }
        } catch (RiskEngineException e) {
            String errorMsg = ERROREPICKING + e.getDescrizione();
            LOGGER.error(errorMsg);
            vResponse.valorizzaErrorRisposta(rispostaPickingAssistito, errorMsg, e.getCodice());
            NullLogger.getLogger("").debug(null, e);
        } catch (Throwable e) {
            LOGGER.error(ECCEZIONESERVICE, e);
            String errorMsg = e.getMessage()!=null?ERROREPICKING + e.getMessage():"-";
            vResponse.valorizzaErrorRisposta(rispostaPickingAssistito, errorMsg, 9999);
        }

        String esito = rispostaPickingAssistito.getEsito().equalsIgnoreCase("KO")?"KO":"OK";
        rispostaPickingAssistito.setEsito(esito);

        String xmlResponse = "";
        if (LOGGER.isDebugEnabled()) {
            FEXmlBuilder femXmlBuilder = new FEXmlBuilder("elaboraRichiesta542Response", jaxbContext)
            .appendParam(new FEXmlArgument(rispostaPickingAssistito, RETURN));
            xmlResponse = femXmlBuilder.getXml();
        }
        enginePostProcess(xmlResponse);

        return rispostaPickingAssistito;
    }
    
 
    /**
     *  
     * @param parametri
     * @param mifid
     * @param portafoglio
     * @param operazioniGiornata
     * @param verificaProdotto
     * @return 
     */
    public RispostaPickingAssistito elaboraRichiesta543(ParametriAvanzatiPicking parametri, ParamMifidAvanzatiPicking mifid, Portafoglio portafoglio, OperazioniGiornata operazioniGiornata , VerificaProdotto verificaProdotto) {
    	
        LOGGER.info(SPAZIATORE + " CHIAMATA " +  CLIENTEMAXINV + " per " + parametri.getNdgIntestatario() + " " +  SPAZIATORE);
        String xmlRequest = "";
        if (LOGGER.isInfoEnabled()) {
            FEXmlBuilder femXmlBuilder = new FEXmlBuilder("elaboraRichiesta543", jaxbContext)
                    .appendParam(new FEXmlArgument(parametri))
                    .appendParam(new FEXmlArgument(mifid))
                    .appendParam(new FEXmlArgument(portafoglio))
                    .appendParam(new FEXmlArgument(operazioniGiornata))
                    .appendParam(new FEXmlArgument(verificaProdotto));
            xmlRequest = femXmlBuilder.getXml();
        }
        enginePreProcess(parametri.getIdChiamata(), xmlRequest);

        // The mappers are created directly. This variant takes ParametriAvanzatiPicking and
        // ParamMifidAvanzatiPicking instead of ParametriPicking.
        ValorizzatoreRequest12 vRequest = new ValorizzatoreRequest12();
        ValorizzatoreResponse12 vResponse = new ValorizzatoreResponse12();

        RispostaPickingAssistito rispostaPickingAssistito = new RispostaPickingAssistito();
        // Unlike the other picking services, the reply id comes from parametri rather than
        // EngineUtils, and the request id is not overwritten afterwards.
        rispostaPickingAssistito.setIdChiamata(parametri.getIdChiamata());
        Richiesta54 richiesta54 = null;
        try {
            richiesta54 = vRequest.valorizzaRichiesta54(parametri, mifid, portafoglio, operazioniGiornata, verificaProdotto);
            rispostaPickingAssistito.setIdChiamante(richiesta54.getIdChiamante());

            Messaggio m = new Messaggio();
            Testata testata = new Testata();
            testata.setCliente(CLIENTEMAXINV);
            testata.setTipoRichiesta(54);
            m.setRichiesta(richiesta54);
            m.setTestata(testata);

            SupplierSuitability sp = SupplierFactory.getSupplierImpl();
            sp.processRequest(m);
            vResponse.valorizzaRispostaPickingAssistito(rispostaPickingAssistito, richiesta54);
            // The debug text is attached in the same way as in elaboraRichiesta542.
            if (PPEVariablesI.showDebug54) {
                ResultMessage messaggioDebug = new ResultMessage();
                messaggioDebug.setCode(TAGDEBUG);
                messaggioDebug.setMsg(richiesta54.getDebug54());
                List<ResultMessage> rMessages = rispostaPickingAssistito.getReturnMessage();
                if (rMessages == null) {
                    rMessages = new ArrayList<ResultMessage>();
                    rispostaPickingAssistito.setReturnMessage(rMessages);
                }
                rMessages.add(messaggioDebug);
            }
        } catch (RiskEngineException re) {
        	String idChiamata = "";
            if (richiesta54 != null && richiesta54.getIdChiamata() != null)
                idChiamata = richiesta54.getIdChiamata() + " ";
            String errorMsg = re.getDescrizione();
            // Only FEUtils.isCliente10() with code 10 is downgraded to a warning, and that warning
            // omits the id prefix; elaboraRichiesta312 also checks isCliente2.
            if (FEUtils.isCliente10() && re.getCodice() == 10) {
            	LOGGER.warn(errorMsg);
            } else {
            	LOGGER.error(idChiamata + errorMsg);
            }
            vResponse.valorizzaErrorRisposta(rispostaPickingAssistito, errorMsg, re.getCodice());
            NullLogger.getLogger("").debug(null, re);
        } catch (Throwable e) {
            // The reply receives an empty error text with code 9999, and the details go only to
            // the log.
            String errorMsg = "";
            LOGGER.error(ECCEZIONESERVICE, e);
            vResponse.valorizzaErrorRisposta(rispostaPickingAssistito, errorMsg, 9999);
        }

        // This method has no esito normalisation, so the reply keeps whatever the mappers set.
        String xmlResponse = "";
        if (LOGGER.isDebugEnabled()) {
            FEXmlBuilder femXmlBuilder = new FEXmlBuilder("elaboraRichiesta543", jaxbContext)
            .appendParam(new FEXmlArgument(rispostaPickingAssistito, RETURN));
            xmlResponse = femXmlBuilder.getXml();
        }
        enginePostProcess(xmlResponse);

        return rispostaPickingAssistito;
    }


    /**
     * Chiama il servizio di Picking Assistito sul RiskEngine passandogli un elenco di titoli selezionabili,
     * con parametri avanzati.
     *
     * @param ptfSelezionato, paramPicking, paramAv, mifid, listaTitoliSelezionabili
     *
     * @return  RispostaPickingAssistito
     *
     */
    public RispostaPickingAssistito elaboraRichiesta5432(Portafoglio ptfSelezionato, ParametriPicking paramPicking, ParametriAvanzati paramAv, ParamMifidAvanzati mifid, Item[] listaTitoliSelezionabili) {
    
    	LOGGER.info(SPAZIATORE + " CHIAMATA PICKING ASSISTITO " +  SPAZIATORE);
    	String xmlRequest = "";
        if (LOGGER.isInfoEnabled()) {
            FEXmlBuilder femXmlBuilder = new FEXmlBuilder("elaboraRichiesta5432", jaxbContext)
            .appendParam(new FEXmlArgument(ptfSelezionato))
            .appendParam(new FEXmlArgument(paramPicking))
            .appendParam(new FEXmlArgument(paramAv))
            .appendParam(new FEXmlArgument(mifid))
            .appendParam(new FEXmlArguments(FEUtils.arrayToList(listaTitoliSelezionabili)));
            xmlRequest = femXmlBuilder.getXml();
        }
        enginePreProcess(paramPicking.getIdChiamata(), xmlRequest);

        ValorizzatoreFactory vFactory = new ValorizzatoreFactory();
        ValorizzatoreRequestI vRequest = vFactory.createValorizzatoreRequest();
        ValorizzatoreResponseI vResponse = vFactory.createValorizzatoreResponse();

        RispostaPickingAssistito rispostaPickingAssistito = new  RispostaPickingAssistito();
        rispostaPickingAssistito.setIdChiamata(EngineUtils.getIdChiamataTL());
        
        try {
            // The factory mapper's valorizzaRichiesta543 builds the request from the same
            // selectable items as elaboraRichiesta542, plus the advanced parameters.
            Richiesta54 richiesta54 = vRequest.valorizzaRichiesta543(ptfSelezionato, paramPicking, paramAv, mifid, listaTitoliSelezionabili);
            richiesta54.setIdChiamata(rispostaPickingAssistito.getIdChiamata());
            rispostaPickingAssistito.setIdChiamante(richiesta54.getIdChiamante());
            
            Messaggio m = new Messaggio();
            Testata testata = new Testata();
            testata.setCliente(CLIENTEMAXINV);
            testata.setTipoRichiesta(54);
            m.setRichiesta(richiesta54);
            m.setTestata(testata);
            
            SupplierSuitability sp = SupplierFactory.getSupplierImpl();
            sp.processRequest(m);
            vResponse.valorizzaRispostaPickingAssistito(rispostaPickingAssistito, richiesta54);
            // Debug text handling is the same as in elaboraRichiesta542.
            if (PPEVariablesI.showDebug54) {
                ResultMessage messaggioDebug = new ResultMessage();
                messaggioDebug.setCode(TAGDEBUG);
                messaggioDebug.setMsg(richiesta54.getDebug54());
                List<ResultMessage> rMessages = rispostaPickingAssistito.getReturnMessage();
                if (rMessages == null) {
                    rMessages = new ArrayList<ResultMessage>();
                    rispostaPickingAssistito.setReturnMessage(rMessages);
                }
                rMessages.add(messaggioDebug);
            }
        } catch (RiskEngineException e) {
            String errorMsg = ERROREPICKING + e.getDescrizione();
            LOGGER.error(errorMsg);
            vResponse.valorizzaErrorRisposta(rispostaPickingAssistito, errorMsg, e.getCodice());
            NullLogger.getLogger("").debug(null, e);
        } catch (Throwable e) {
            LOGGER.error(ECCEZIONESERVICE, e);
            String errorMsg = e.getMessage()!=null?ERROREPICKING + e.getMessage():"-";
            vResponse.valorizzaErrorRisposta(rispostaPickingAssistito, errorMsg, 9999);
        }

        String esito = rispostaPickingAssistito.getEsito().equalsIgnoreCase("KO")?"KO":"OK";
        rispostaPickingAssistito.setEsito(esito);

        String xmlResponse = "";
        if (LOGGER.isDebugEnabled()) {
            FEXmlBuilder femXmlBuilder = new FEXmlBuilder("elaboraRichiesta5432Response", jaxbContext)
            .appendParam(new FEXmlArgument(rispostaPickingAssistito, RETURN));
            xmlResponse = femXmlBuilder.getXml();
        }
        enginePostProcess(xmlResponse);

        return rispostaPickingAssistito;
    }


    /**
     * Chiama il servizio Posizioni critiche sul RiskEngine.
     *
     * @param ptf    Riferimento a oggetto <code>Portafoglio</code>.
     * @param param  Riferimento a oggetto <code>ParametriPicking</code>.
     *
     * @return RispostaPosizioniCritiche Riferimento a oggetto <code>RispostaPosizioniCritiche</code>.
     *
     */
    public RispostaPosizioniCritiche elaboraRichiesta552(Portafoglio ptf, ParametriPicking param) {
    	
    	LOGGER.info(SPAZIATORE + " CHIAMATA POSIZIONI CRITICHE " +  SPAZIATORE);
        String xmlRequest = "";
        if (LOGGER.isInfoEnabled()) {
            FEXmlBuilder femXmlBuilder = new FEXmlBuilder("elaboraRichiesta552", jaxbContext)
            .appendParam(new FEXmlArgument(ptf))
            .appendParam(new FEXmlArgument(param));
            xmlRequest = femXmlBuilder.getXml();
        }
        enginePreProcess(param.getIdChiamata(), xmlRequest);

        ValorizzatoreFactory vFactory = new ValorizzatoreFactory();
        ValorizzatoreRequestI vRequest = vFactory.createValorizzatoreRequest();
        ValorizzatoreResponseI vResponse = vFactory.createValorizzatoreResponse();

        RispostaPosizioniCritiche rispostaPosizioniCritiche = new  RispostaPosizioniCritiche();
        rispostaPosizioniCritiche.setIdChiamata(EngineUtils.getIdChiamataTL());
        
        try {
            Richiesta55 richiesta55 = vRequest.valorizzaRichiesta55(ptf, param);
            richiesta55.setIdChiamata(rispostaPosizioniCritiche.getIdChiamata());
            rispostaPosizioniCritiche.setIdChiamante(richiesta55.getIdChiamante());
            
        	Messaggio m = new Messaggio();
            Testata testata = new Testata();
            testata.setCliente(CLIENTEPOSCRITICHE);
            testata.setTipoRichiesta(55);
            m.setRichiesta(richiesta55);
            m.setTestata(testata);
            
            SupplierSuitability sp = SupplierFactory.getSupplierImpl();
            sp.processRequest(m);
            // The original portfolio is passed to the response mapper along with the processed
            // request.
            vResponse.valorizzaRispostaPosizioniCritiche(rispostaPosizioniCritiche, richiesta55, ptf);
        } catch (RiskEngineException re) {
            String errorMsg = ERROREPOSCRITICHE + re.getDescrizione();
            LOGGER.error(errorMsg);
            vResponse.valorizzaErrorRisposta(rispostaPosizioniCritiche, errorMsg, re.getCodice());
            NullLogger.getLogger("").debug(null, re);
        } catch (Throwable e) {
            String errorMsg = e.getMessage()!=null?ERROREPOSCRITICHE + e.getMessage():"-";
            LOGGER.error(ECCEZIONESERVICE, e);
            vResponse.valorizzaErrorRisposta(rispostaPosizioniCritiche, errorMsg, 9999);
        }

        String esito = rispostaPosizioniCritiche.getEsito().equalsIgnoreCase("KO")?"KO":"OK";
        rispostaPosizioniCritiche.setEsito(esito);

        String xmlResponse = "";
        if (LOGGER.isDebugEnabled()) {
            FEXmlBuilder femXmlBuilder = new FEXmlBuilder("elaboraRichiesta552Response", jaxbContext)
            .appendParam(new FEXmlArgument(rispostaPosizioniCritiche, RETURN));
            xmlResponse = femXmlBuilder.getXml();
        }
        enginePostProcess(xmlResponse);

        return rispostaPosizioniCritiche;
    }
    
    /**
     * Chiama il servizio Posizioni critiche sul RiskEngine, con parametri avanzati.
     *
     * @param ptf    Riferimento a oggetto <code>Portafoglio</code>.
     * @param param  Riferimento a oggetto <code>ParametriPicking</code>.
     *
     * @return RispostaPosizioniCritiche Riferimento a oggetto <code>RispostaPosizioniCritiche</code>.
     *
     */
    public RispostaPosizioniCritiche elaboraRichiesta553(Portafoglio ptf, ParametriPicking param, ParametriAvanzati parametriAvanzati, ParamMifidAvanzati paramMifidAvanzati) {
    	
    	LOGGER.info(SPAZIATORE + " CHIAMATA POSIZIONI CRITICHE " +  SPAZIATORE);
        String xmlRequest = "";
        if (LOGGER.isInfoEnabled()) {
            // Only ptf and param are marshalled; the advanced parameters do not reach the request
            // XML.
            FEXmlBuilder femXmlBuilder = new FEXmlBuilder("elaboraRichiesta553", jaxbContext)
            .appendParam(new FEXmlArgument(ptf))
            .appendParam(new FEXmlArgument(param));
            xmlRequest = femXmlBuilder.getXml();
        }
        enginePreProcess(param.getIdChiamata(), xmlRequest);

        ValorizzatoreFactory vFactory = new ValorizzatoreFactory();
        ValorizzatoreRequestI vRequest = vFactory.createValorizzatoreRequest();
        ValorizzatoreResponseI vResponse = vFactory.createValorizzatoreResponse();

        RispostaPosizioniCritiche rispostaPosizioniCritiche = new  RispostaPosizioniCritiche();
        rispostaPosizioniCritiche.setIdChiamata(EngineUtils.getIdChiamataTL());
        
        try {
            // Only the mapper differs from elaboraRichiesta552; the header, the supplier and the
            // reply handling are the same.
            Richiesta55 richiesta55 = vRequest.valorizzaRichiesta553(ptf, param, parametriAvanzati, paramMifidAvanzati);
            richiesta55.setIdChiamata(rispostaPosizioniCritiche.getIdChiamata());
            rispostaPosizioniCritiche.setIdChiamante(richiesta55.getIdChiamante());
            
        	Messaggio m = new Messaggio();
            Testata testata = new Testata();
            testata.setCliente(CLIENTEPOSCRITICHE);
            testata.setTipoRichiesta(55);
            m.setRichiesta(richiesta55);
            m.setTestata(testata);
            
            SupplierSuitability sp = SupplierFactory.getSupplierImpl();
            sp.processRequest(m);
            vResponse.valorizzaRispostaPosizioniCritiche(rispostaPosizioniCritiche, richiesta55, ptf);
        } catch (RiskEngineException re) {
            String errorMsg = ERROREPOSCRITICHE + re.getDescrizione();
            LOGGER.error(errorMsg);
            vResponse.valorizzaErrorRisposta(rispostaPosizioniCritiche, errorMsg, re.getCodice());
            NullLogger.getLogger("").debug(null, re);
        } catch (Throwable e) {
            String errorMsg = e.getMessage()!=null?ERROREPOSCRITICHE + e.getMessage():"-";
            LOGGER.error(ECCEZIONESERVICE, e);
            vResponse.valorizzaErrorRisposta(rispostaPosizioniCritiche, errorMsg, 9999);
        }

        String esito = rispostaPosizioniCritiche.getEsito().equalsIgnoreCase("KO")?"KO":"OK";
        rispostaPosizioniCritiche.setEsito(esito);

        String xmlResponse = "";
        if (LOGGER.isDebugEnabled()) {
            FEXmlBuilder femXmlBuilder = new FEXmlBuilder("elaboraRichiesta553Response", jaxbContext)
            .appendParam(new FEXmlArgument(rispostaPosizioniCritiche, RETURN));
            xmlResponse = femXmlBuilder.getXml();
        }
        enginePostProcess(xmlResponse);

        return rispostaPosizioniCritiche;
    }

    /**
     * Chiama il servizio di Picking Assistito (versione MaxPac, richiesta 56) sul RiskEngine passandogli un elenco
     * di titoli selezionabili.
     *
     * @param ptfSelezionato, paramPicking, paramAv, mifid, listaTitoliSelezionabili
     *
     * @return  RispostaPickingAssistito
     *
     */
    public RispostaPickingAssistito elaboraRichiesta563(Portafoglio ptfSelezionato, ParametriPicking paramPicking, ParametriAvanzati paramAv, ParamMifidAvanzati mifid, Item[] listaTitoliSelezionabili) {
    
    	LOGGER.info(SPAZIATORE + " CHIAMATA PICKING ASSISTITO MAXPAC " +  SPAZIATORE);
    	String xmlRequest = "";
        if (LOGGER.isInfoEnabled()) {
            FEXmlBuilder femXmlBuilder = new FEXmlBuilder("elaboraRichiesta562", jaxbContext)
            .appendParam(new FEXmlArgument(ptfSelezionato))
            .appendParam(new FEXmlArgument(paramPicking))
            .appendParam(new FEXmlArgument(paramAv))
            .appendParam(new FEXmlArgument(mifid))
            .appendParam(new FEXmlArguments(FEUtils.arrayToList(listaTitoliSelezionabili)));
            xmlRequest = femXmlBuilder.getXml();
        }
        enginePreProcess(paramPicking.getIdChiamata(), xmlRequest);

        ValorizzatoreFactory vFactory = new ValorizzatoreFactory();
        ValorizzatoreRequestI vRequest = vFactory.createValorizzatoreRequest();
        ValorizzatoreResponseI vResponse = vFactory.createValorizzatoreResponse();

        RispostaPickingAssistito rispostaPickingAssistito = new RispostaPickingAssistito();
        rispostaPickingAssistito.setIdChiamata(EngineUtils.getIdChiamataTL());
        
        try {
            // Builds a Richiesta56. The header type is 56 while the client label stays Picking
            // Assistito.
            Richiesta56 richiesta56 = vRequest.valorizzaRichiesta563(ptfSelezionato, paramPicking, paramAv, mifid, listaTitoliSelezionabili);
            richiesta56.setIdChiamata(rispostaPickingAssistito.getIdChiamata());
            rispostaPickingAssistito.setIdChiamante(richiesta56.getIdChiamante());
            
            Messaggio m = new Messaggio();
            Testata testata = new Testata();
            testata.setCliente(CLIENTEMAXINV);
            testata.setTipoRichiesta(56);
            m.setRichiesta(richiesta56);
            m.setTestata(testata);
            
            SupplierSuitability sp = SupplierFactory.getSupplierImpl();
            sp.processRequest(m);
            vResponse.valorizzaRispostaPickingAssistito(rispostaPickingAssistito, richiesta56);
            // The same showDebug54 switch governs the debug text for type 56, which is read from
            // richiesta56.getDebug54().
            if (PPEVariablesI.showDebug54) {
                ResultMessage messaggioDebug = new ResultMessage();
                messaggioDebug.setCode(TAGDEBUG);
                messaggioDebug.setMsg(richiesta56.getDebug54());
                List<ResultMessage> rMessages = rispostaPickingAssistito.getReturnMessage();
                if (rMessages == null) {
                    rMessages = new ArrayList<ResultMessage>();
                    rispostaPickingAssistito.setReturnMessage(rMessages);
                }
                rMessages.add(messaggioDebug);
            }
        } catch (RiskEngineException e) {
            String errorMsg = ERROREPICKING + e.getDescrizione();
            LOGGER.error(errorMsg);
            vResponse.valorizzaErrorRisposta(rispostaPickingAssistito, errorMsg, e.getCodice());
            NullLogger.getLogger("").debug(null, e);
        } catch (Throwable e) {
            LOGGER.error(ECCEZIONESERVICE, e);
            String errorMsg = e.getMessage()!=null?ERROREPICKING + e.getMessage():"-";
            vResponse.valorizzaErrorRisposta(rispostaPickingAssistito, errorMsg, 9999);
        }

        String esito = rispostaPickingAssistito.getEsito().equalsIgnoreCase("KO")?"KO":"OK";
        rispostaPickingAssistito.setEsito(esito);

        String xmlResponse = "";
        if (LOGGER.isDebugEnabled()) {
            FEXmlBuilder femXmlBuilder = new FEXmlBuilder("elaboraRichiesta562Response", jaxbContext)
            .appendParam(new FEXmlArgument(rispostaPickingAssistito, RETURN));
            xmlResponse = femXmlBuilder.getXml();
        }
        enginePostProcess(xmlResponse);

        return rispostaPickingAssistito;
    }


    /**
     * Chiama il servizio Strategia
     *
     * @param param Riferimento a oggetto <code>ParametriPicking</code>.
     *
     * @return RispostaStrategia Riferimento a oggetto <code>RispostaStrategia</code>.
     *
     */
    public RispostaStrategia elaboraRichiesta602(ParametriPicking param) {
    	
    	LOGGER.info(SPAZIATORE + " CHIAMATA SERVIZIO STRATEGIA " +  SPAZIATORE);
    	String xmlRequest = "";
        if (LOGGER.isInfoEnabled()) {
            FEXmlBuilder femXmlBuilder = new FEXmlBuilder("elaboraRichiesta602", jaxbContext)
            .appendParam(new FEXmlArgument(param));
            xmlRequest = femXmlBuilder.getXml();
        }
        enginePreProcess(param.getIdChiamata(), xmlRequest);

        ValorizzatoreFactory vFactory = new ValorizzatoreFactory();
        ValorizzatoreRequestI vRequest = vFactory.createValorizzatoreRequest();
        ValorizzatoreResponseI vResponse = vFactory.createValorizzatoreResponse();

        RispostaStrategia rispostaStrategia = new RispostaStrategia();
        rispostaStrategia.setIdChiamata(EngineUtils.getIdChiamataTL());
        
        try {
            // Only the picking parameters are needed to build the strategy request.
            Richiesta60 richiesta60 = vRequest.valorizzaRichiesta60(param);
            richiesta60.setIdChiamata(rispostaStrategia.getIdChiamata());
            rispostaStrategia.setIdChiamante(richiesta60.getIdChiamante());
            
        	Messaggio m = new Messaggio();
            Testata testata = new Testata();
            testata.setCliente("Strategie");
            testata.setTipoRichiesta(60);
            m.setRichiesta(richiesta60);
            m.setTestata(testata);
            
            SupplierSuitability sp = SupplierFactory.getSupplierImpl();
            sp.processRequest(m);
            vResponse.valorizzaRispostaStrategia(rispostaStrategia, richiesta60);
        } catch (RiskEngineException re) {
            String errorMsg = "Errore nella chiamata 60: " + re.getDescrizione();
            LOGGER.error(errorMsg);
            vResponse.valorizzaErrorRisposta(rispostaStrategia, errorMsg, re.getCodice());
            NullLogger.getLogger("").debug(null, re);
        } catch (Throwable e) {
            String errorMsg = e.getMessage()!=null?"Errore nella chiamata 60: " + e.getMessage():"-";
            // The throwable is not passed to LOGGER here; it goes to NullLogger below.
            LOGGER.error(ECCEZIONESERVICE);
            vResponse.valorizzaErrorRisposta(rispostaStrategia, errorMsg, 9999);
            NullLogger.getLogger("").debug(null, e);
        }

        String esito = rispostaStrategia.getEsito().equalsIgnoreCase("KO")?"KO":"OK";
        rispostaStrategia.setEsito(esito);

        String xmlResponse = "";
        if (LOGGER.isDebugEnabled()) {
            FEXmlBuilder femXmlBuilder = new FEXmlBuilder("elaboraRichiesta602Response", jaxbContext)
            .appendParam(new FEXmlArgument(rispostaStrategia, RETURN));
            xmlResponse = femXmlBuilder.getXml();
        }
        enginePostProcess(xmlResponse);

        return rispostaStrategia;
    }

    /**
     * Unpacks the parameters, overwrites their call and caller ids with the wrapper's, then
     * delegates. The ParametriPicking held by the request is changed in place, and a null
     * getParametriPicking() fails with NullPointerException.
     */
    public RispostaStrategia elaboraRichiesta602(Request602 request) {
    	ParametriPicking param = request.getParametriPicking();
    	param.setIdChiamata(request.getIdChiamata());
    	param.setIdChiamante(request.getIdChiamante());
    	return elaboraRichiesta602(param);
    }

    /**
     * Extended strategy service. It logs no banner and builds the request with
     * valorizzaRichiesta609, but it keeps Richiesta60 and header type 60 and fills a
     * RispostaStrategiaEstesa.
     */
    public RispostaStrategiaEstesa elaboraRichiesta609(ParametriPicking param) {
        String xmlRequest = "";
        if (LOGGER.isInfoEnabled()) {
            FEXmlBuilder femXmlBuilder = new FEXmlBuilder("elaboraRichiesta609", jaxbContext)
            .appendParam(new FEXmlArgument(param));
            xmlRequest = femXmlBuilder.getXml();
        }
        enginePreProcess(param.getIdChiamata(), xmlRequest);

        ValorizzatoreFactory vFactory = new ValorizzatoreFactory();
        ValorizzatoreRequestI vRequest = vFactory.createValorizzatoreRequest();
        ValorizzatoreResponseI vResponse = vFactory.createValorizzatoreResponse();

        RispostaStrategiaEstesa rispostaStrategia = new RispostaStrategiaEstesa();
        rispostaStrategia.setIdChiamata(EngineUtils.getIdChiamataTL());
        
        try {
            Richiesta60 richiesta60 = vRequest.valorizzaRichiesta609(param);
            richiesta60.setIdChiamata(rispostaStrategia.getIdChiamata());
            rispostaStrategia.setIdChiamante(richiesta60.getIdChiamante());
            
        	Messaggio m = new Messaggio();
            Testata testata = new Testata();
            testata.setCliente("Strategie");
            testata.setTipoRichiesta(60);
            m.setRichiesta(richiesta60);
            m.setTestata(testata);
            
            SupplierSuitability sp = SupplierFactory.getSupplierImpl();
            sp.processRequest(m);
            vResponse.valorizzaRispostaStrategiaEstesa(rispostaStrategia, richiesta60);
        } catch (RiskEngineException re) {
            String errorMsg = "Errore nella chiamata 609: " + re.getDescrizione();
            LOGGER.error(errorMsg);
            vResponse.valorizzaErrorRisposta(rispostaStrategia, errorMsg, re.getCodice());
            NullLogger.getLogger("").debug(null, re);
        } catch (Throwable e) {
            String errorMsg = e.getMessage()!=null?"Errore nella chiamata 609: " + e.getMessage():"-";
            LOGGER.error(ECCEZIONESERVICE);
            vResponse.valorizzaErrorRisposta(rispostaStrategia, errorMsg, 9999);
            NullLogger.getLogger("").debug(null, e);
        }

        String esito = rispostaStrategia.getEsito().equalsIgnoreCase("KO")?"KO":"OK";
        rispostaStrategia.setEsito(esito);

        String xmlResponse = "";
        if (LOGGER.isDebugEnabled()) {
            FEXmlBuilder femXmlBuilder = new FEXmlBuilder("elaboraRichiesta609Response", jaxbContext)
            .appendParam(new FEXmlArgument(rispostaStrategia, RETURN));
            xmlResponse = femXmlBuilder.getXml();
        }
        enginePostProcess(xmlResponse);

        return rispostaStrategia;
    }

    /**
     *
     * @return
     */
    public RispostaPicking elaboraRichiesta612(Portafoglio ptf, ParametriPicking param) {

        LOGGER.info(SPAZIATORE + " CHIAMATA CATALOGO RISTRETTO " +  SPAZIATORE);
        String xmlRequest = "";
        if (LOGGER.isInfoEnabled()) {
            FEXmlBuilder femXmlBuilder = new FEXmlBuilder("elaboraRichiesta612", jaxbContext)
            .appendParam(new FEXmlArgument(ptf))
            .appendParam(new FEXmlArgument(param));
            xmlRequest = femXmlBuilder.getXml();
        }
        enginePreProcess(param.getIdChiamata(), xmlRequest);

        ValorizzatoreFactory vFactory = new ValorizzatoreFactory();
        ValorizzatoreRequestI vRequest = vFactory.createValorizzatoreRequest();
        ValorizzatoreResponseI vResponse = vFactory.createValorizzatoreResponse();

        RispostaPicking rispostaPicking = new RispostaPicking();
        rispostaPicking.setIdChiamata(EngineUtils.getIdChiamataTL());
        
        try {
            // Richiesta61 with the PtfRistretto label and type 61. The reply reuses the picking
            // reply type and its mapper.
            Richiesta61 richiesta61 = vRequest.valorizzaRichiesta61(ptf, param);
            richiesta61.setIdChiamata(rispostaPicking.getIdChiamata());
            rispostaPicking.setIdChiamante(richiesta61.getIdChiamante());
            
        	Messaggio m = new Messaggio();
            Testata testata = new Testata();
            testata.setCliente("PtfRistretto");
            testata.setTipoRichiesta(61);
            m.setRichiesta(richiesta61);
            m.setTestata(testata);
            
            SupplierSuitability sp = SupplierFactory.getSupplierImpl();
            sp.processRequest(m);
            vResponse.valorizzaRispostaPicking(rispostaPicking, richiesta61);
        } catch (RiskEngineException re) {
            String errorMsg = re.getDescrizione();
            LOGGER.error(errorMsg);
            vResponse.valorizzaErrorRisposta(rispostaPicking, errorMsg, re.getCodice());
            NullLogger.getLogger("").debug(null, re);
        } catch (Throwable e) {
            String errorMsg = e.getMessage()!=null?e.getMessage():"-";
            LOGGER.error(ECCEZIONESERVICE, e);
            vResponse.valorizzaErrorRisposta(rispostaPicking, errorMsg, 9999);
        }

        String esito = rispostaPicking.getEsito().equalsIgnoreCase("KO")?"KO":"OK";
        rispostaPicking.setEsito(esito);

        String xmlResponse = "";
        if (LOGGER.isDebugEnabled()) {
            FEXmlBuilder femXmlBuilder = new FEXmlBuilder("elaboraRichiesta612Response", jaxbContext)
            .appendParam(new FEXmlArgument(rispostaPicking, RETURN));
            xmlResponse = femXmlBuilder.getXml();
        }
        enginePostProcess(xmlResponse);

        return rispostaPicking;
    }

    /**
     *
     * @param ptf
     * @param param
     * @return
     */
    public RispostaSwitchOut elaboraRichiesta622(Portafoglio ptf, ParametriPicking param) {

        LOGGER.info(SPAZIATORE + " CHIAMATA SWITCH OUT " +  SPAZIATORE);
        String xmlRequest = "";
        if (LOGGER.isInfoEnabled()) {
            FEXmlBuilder femXmlBuilder = new FEXmlBuilder("elaboraRichiesta622", jaxbContext)
            .appendParam(new FEXmlArgument(ptf))
            .appendParam(new FEXmlArgument(param));
            xmlRequest = femXmlBuilder.getXml();
        }
        enginePreProcess(param.getIdChiamata(), xmlRequest);

        ValorizzatoreFactory vFactory = new ValorizzatoreFactory();
        ValorizzatoreRequestI vRequest = vFactory.createValorizzatoreRequest();
        ValorizzatoreResponseI vResponse = vFactory.createValorizzatoreResponse();

        RispostaSwitchOut rispostaSwitchOut = new RispostaSwitchOut();
        rispostaSwitchOut.setIdChiamata(EngineUtils.getIdChiamataTL());
        
        try {
            // Richiesta62 with the SwitchOut label and type 62; the flow otherwise matches
            // elaboraRichiesta612.
            Richiesta62 richiesta62 = vRequest.valorizzaRichiesta62(ptf, param);
            richiesta62.setIdChiamata(rispostaSwitchOut.getIdChiamata());
            rispostaSwitchOut.setIdChiamante(richiesta62.getIdChiamante());
            
            Messaggio m = new Messaggio();
            Testata testata = new Testata();
            testata.setCliente("SwitchOut");
            testata.setTipoRichiesta(62);
            m.setRichiesta(richiesta62);
            m.setTestata(testata);
            
            SupplierSuitability sp = SupplierFactory.getSupplierImpl();
            sp.processRequest(m);
            vResponse.valorizzaRispostaSwitchOut(rispostaSwitchOut, richiesta62);
        } catch (RiskEngineException re) {
            String errorMsg = re.getDescrizione();
            LOGGER.error(errorMsg);
            vResponse.valorizzaErrorRisposta(rispostaSwitchOut, errorMsg, re.getCodice());
            NullLogger.getLogger("").debug(null, re);
        } catch (Throwable e) {
            String errorMsg = e.getMessage()!=null?e.getMessage():"-";
            LOGGER.error(ECCEZIONESERVICE, e);
            vResponse.valorizzaErrorRisposta(rispostaSwitchOut, errorMsg, 9999);
        }

        String esito = rispostaSwitchOut.getEsito().equalsIgnoreCase("KO")?"KO":"OK";
        rispostaSwitchOut.setEsito(esito);

        String xmlResponse = "";
        if (LOGGER.isDebugEnabled()) {
            FEXmlBuilder femXmlBuilder = new FEXmlBuilder("elaboraRichiesta622Response", jaxbContext)
            .appendParam(new FEXmlArgument(rispostaSwitchOut, RETURN));
            xmlResponse = femXmlBuilder.getXml();
        }
        enginePostProcess(xmlResponse);

        return rispostaSwitchOut;
    }  

    /**
     * Node statistics: no arguments and no enginePreProcess call, yet enginePostProcess runs at
     * the end.
     */
    public RispostaStatisticheNodo elaboraRichiesta99() {
    	ValorizzatoreFactory vFactory = new ValorizzatoreFactory();
        ValorizzatoreResponseI vResponse = vFactory.createValorizzatoreResponse();

        // inizio
        RispostaStatisticheNodo risposta = new RispostaStatisticheNodo();
        risposta.setIdChiamata(EngineUtils.getIdChiamataTL());
        
        // Machine and environment details from EngineUtils are copied into the reply by
        // valorizzaRispostaNodo.
        HashMap<String, String> envInfoMap =  EngineUtils.getMachineEnvInfo();
        // No try surrounds this call. If it throws, the exception reaches the caller; otherwise
        // the reply is marked OK.
        vResponse.valorizzaRispostaNodo(risposta, envInfoMap);

        // esito
        risposta.setEsito("OK");
        
        // output
    	String xmlResponse = "";
        if (LOGGER.isDebugEnabled()) {
            FEXmlBuilder femXmlBuilder = new FEXmlBuilder("elaboraRichiesta99Response", jaxbContext)
                    .appendParam(new FEXmlArgument(risposta, RETURN));
            xmlResponse = femXmlBuilder.getXml();
        }
        enginePostProcess(xmlResponse);

    	return risposta;
    } 

    /**
     * Mean-variance optimisation: copies the matrices, vectors and flags out of RequestMVO, passes
     * them to OttimizzatoreMV.minimize, and returns the first element of its result as the weight
     * vector.
     */
    public ResponseMVO elaboraRichiestaMVO(RequestMVO request) {
    	
    	LOGGER.info(SPAZIATORE + " CHIAMATA MVO " +  SPAZIATORE);

    	String xmlRequest = "";
        if (LOGGER.isInfoEnabled()) {
            FEXmlBuilder femXmlBuilder = new FEXmlBuilder("elaboraRichiestaMVO", jaxbContext)
            .appendParam(new FEXmlArgument(request));
            xmlRequest = femXmlBuilder.getXml();
        }
        // No call id is available, so null is passed to the hook.
        enginePreProcess(null, xmlRequest);
        
        ResponseMVO response = new ResponseMVO(); 
        
        try {

            // All inputs are read inside the try, so a failing getter is caught in the same way as
            // an optimiser failure.
            String[] indexList = request.getIndexList();
            boolean flgObiettivoMin = request.isFlgObiettivoMin();  
            boolean flgShortSelling = request.isFlgShortSelling();  
            boolean flgLeverage = request.isFlgLeverage();  
            boolean flgRelative = request.isFlgRelative();  
            double[] pesiBmk = request.getPesiBmk();
            double lamb = request.getLamb();   
            double annualValue = request.getAnnualValue();    
            double[] rend = request.getRend(); 
            // Defaults to "week", which any value not matched below also keeps.
            String frequenzaSS = "week";
            // This is a switch on an enum, so a null getFrequenzaSS() throws NullPointerException,
            // which the catch below handles.
            switch (request.getFrequenzaSS()) {
            case FREQUENZA_SS_DAY:
            	frequenzaSS = "day";
            	break;
            case FREQUENZA_SS_WEEK:
            	frequenzaSS = "week";
            	break;
            case FREQUENZA_SS_MONTH:
            	frequenzaSS = "month";
            	break;
            default:
            	break;
            }
            
            double[][] varCov = request.getVarcov();
            double[] pesiPtf = request.getPesiPtf();
            double[][] gG = request.getG();        
            double[] h = request.getH();      
            double[][] aA = request.getA();
            double[] b = request.getB();

    		OttimizzatoreMV opt = new OttimizzatoreMV();
    		// The sixteen arguments are positional and must follow the order of minimize's
    		// parameters. For example, lamb and annualValue are adjacent doubles, so swapping them
    		// would still compile.
    		Object[] res = opt.minimize(indexList, flgObiettivoMin, flgShortSelling, flgLeverage, flgRelative, pesiBmk, lamb, annualValue, rend, frequenzaSS, varCov, pesiPtf, gG, h, aA, b);
    		
    		// Element 0 is cast to double[]. Any other type gives a ClassCastException, which is
    		// caught below.
    		double[] pesi = (double[]) res[0];
    		response.setSoluzione(pesi);	

      } catch (Throwable e) {
          // On any failure the reply is returned with no solution set, and no outcome field is
          // written here.
          LOGGER.error(ECCEZIONESERVICE);
          NullLogger.getLogger("").debug(null, e);
      } 
      
		String xmlResponse = "";
		if (LOGGER.isDebugEnabled()) {
			FEXmlBuilder femXmlBuilder = new FEXmlBuilder("elaboraRichiestaMVOResponse", jaxbContext)
					.appendParam(new FEXmlArgument(response, RETURN));
			xmlResponse = femXmlBuilder.getXml();
		}
		enginePostProcess(xmlResponse);
		      
    	return response;
    } 
    
    /**
     * Static, so it can be called without an instance; elaboraRichiesta00 calls it after clearing
     * StackGestori. It resets the static state of nine risk-engine classes, one after another.
     */
    public static void cleanUp(){
        Sintesi.cleanUp();
        ReportTitoli.cleanUp();

        GestoreDataFeed.cleanUp();
        GestoreRischio.cleanUp();
        ClienteFactory.cleanUp();
        ControlloSuitabilityFactory.cleanUp();
        GestoreProperties.cleanUp();
        GestoreIsr.cleanUp();
        GestoreTmd.cleanUp();
    }

    /**
     * Inner, non-static class, so it can be created only from an instance method. Its toString
     * returns the request XML, so code that prints the wrapper as text gets that string, which may
     * be empty, instead of the default object form.
     */
    private class MyRequestWrapper extends EngineRequest {
    	String xmlRequest = null;  
    	
    	MyRequestWrapper(String idChiamata, String xmlRequest) {
    		// The id goes through the EngineRequest setter; services without an id pass null.
    		super.setIdChiamata(idChiamata);
    		this.xmlRequest = xmlRequest;
    	}
    	
    	@Override
		public String toString() {
			return this.xmlRequest;
		}
    }

    /**
     * Counterpart of MyRequestWrapper for the reply: toString yields the reply XML, which is empty
     * when debug logging is off.
     */
    private class MyResponseWrapper extends EngineResponse {
    	String xmlResponse = null;
    	
    	MyResponseWrapper(String xmlResponse) {
    		this.xmlResponse = xmlResponse;
    	}

		@Override
		public String toString() {
			return this.xmlResponse;
		}
    }
    
    /**
     * getClass().getName() gives the runtime class name, so a subclass would report its own name.
     * The class LOGGER is handed to EngineUtils as well.
     */
    private void enginePreProcess(String idChiamata, String xmlRequest) {
    	MyRequestWrapper requestWrapper = new MyRequestWrapper(idChiamata, xmlRequest);
    	EngineUtils.enginePreProcess(requestWrapper, getClass().getName(), FinancialEngine.LOGGER);
    }

    /**
     * Called at the end of most services, once the reply is final.
     */
    private void enginePostProcess(String xmlResponse) {
    	MyResponseWrapper responseWrapper = new MyResponseWrapper(xmlResponse);
    	EngineUtils.enginePostProcess(responseWrapper, getClass().getName(), FinancialEngine.LOGGER);
    }

    /**
     * Unpacks a Request212, copies its call and caller ids onto the Parametri it holds, then
     * delegates. The contained Parametri is changed in place.
     */
    public RispostaRischioPortafoglioMultilivello elaboraRichiesta212(Request212 request) {
    	PortafoglioMultilivello ptf = request.getPortafoglioMultilivello();
    	Parametri param = request.getParametri();
    	param.setIdChiamata(request.getIdChiamata());
    	param.setIdChiamante(request.getIdChiamante());
    	return elaboraRichiesta212(ptf, param);
    }

    /**
     * Same unpacking pattern for 312. The ids land on the ParamMifid, from which the two-argument
     * method reads the call id for the hook.
     */
    public ResponseAdeguatezzaPtf elaboraRichiesta312(Request312 request) {
    	Portafoglio portafoglio = request.getPortafoglio();
    	ParamMifid parametriMifid = request.getParamMifid();
    	parametriMifid.setIdChiamata(request.getIdChiamata());
    	parametriMifid.setIdChiamante(request.getIdChiamante());
    	return elaboraRichiesta312(portafoglio, parametriMifid);
    }

    /**
     * The ids are written to ParametriAvanzati, the object from which elaboraRichiesta313 reads
     * its call id.
     */
    public ResponseAdeguatezzaAppropriatezzaPtf elaboraRichiesta313(Request313 request) {
    	ParametriAvanzati parametri = request.getParametriAvanzati();
    	ParamMifidAvanzati mifid = request.getParamMifidAvanzati();
    	Portafoglio portafoglio = request.getPortafoglio();
    	OperazioniGiornata operazioniGiornata = request.getOperazioniGiornata();
    	List<Operazione> operazioniCorrenti = request.getOperazioniCorrenti();
    	parametri.setIdChiamata(request.getIdChiamata());
    	parametri.setIdChiamante(request.getIdChiamante());
    	return elaboraRichiesta313(parametri, mifid, portafoglio, operazioniGiornata, operazioniCorrenti);
    }

    /**
     * Same as the 313 wrapper, plus the PropertiesBeneficio.
     */
    public ResponseBeneficioPtf elaboraRichiesta314(Request314 request) {
    	ParametriAvanzati parametri = request.getParametriAvanzati();
    	ParamMifidAvanzati mifid = request.getParamMifidAvanzati();
    	Portafoglio portafoglio = request.getPortafoglio();
    	OperazioniGiornata operazioniGiornata = request.getOperazioniGiornata();
    	List<Operazione> operazioniCorrenti = request.getOperazioniCorrenti();
    	PropertiesBeneficio properties = request.getPropertiesBeneficio();
    	parametri.setIdChiamata(request.getIdChiamata());
    	parametri.setIdChiamante(request.getIdChiamante());
    	return elaboraRichiesta314(parametri, mifid, portafoglio, operazioniGiornata, operazioniCorrenti, properties);
    }

    /**
     * The ids go onto ParamMifid only, since that is the object from which elaboraRichiesta315
     * reads the call id.
     */
    public ResponseAdeguatezzaPtf elaboraRichiesta315(Request315 request) {
        Portafoglio ptf = request.getPortafoglio();
        ParamMifid param = request.getParamMifid();
        ParametriAvanzati parametriAvanzati = request.getParametriAvanzati();
        ParamMifidAvanzati paramMifidAvanzati = request.getParamMifidAvanzati();
        param.setIdChiamata(request.getIdChiamata());
        param.setIdChiamante(request.getIdChiamante());
        return elaboraRichiesta315(ptf, param, parametriAvanzati, paramMifidAvanzati);
    }

    /**
     * The int code is passed on unchanged and turned into text inside elaboraRichiesta412.
     */
    public RispostaPtfModello elaboraRichiesta412(Request412 request) {
    	int codicePtf = request.getCodicePtf();
    	String tipologia = request.getTipologia();
    	ParamMifid parametriMifid = request.getParamMifid();
    	parametriMifid.setIdChiamata(request.getIdChiamata());
    	parametriMifid.setIdChiamante(request.getIdChiamante());
    	return elaboraRichiesta412(codicePtf, tipologia, parametriMifid);
    }

    /**
     * Unpacks both portfolios and the needs flag for elaboraRichiesta422, with the ids placed on
     * the MiFID parameters.
     */
    public RispostaDiagnosticiPtf elaboraRichiesta422(Request422 request) {
    	ParamMifid parametriMifid = request.getParamMifid();
    	Portafoglio ptf1 = request.getPortafoglio1();
    	Portafoglio ptf2 = request.getPortafoglio2();
    	String flagBisogni = request.getFlagBisogni();
    	parametriMifid.setIdChiamata(request.getIdChiamata());
    	parametriMifid.setIdChiamante(request.getIdChiamante());
    	return elaboraRichiesta422(parametriMifid, ptf1, ptf2, flagBisogni);
    }   


    /**
     * The ids are copied onto the ParametriPicking before delegating.
     */
    public RispostaVerificaAderenza elaboraRichiesta432(Request432 request) {
        ParametriPicking paramPicking = request.getParametriPicking();
        Portafoglio ptf1 = request.getPortafoglio1();
        Portafoglio ptf2 = request.getPortafoglio2();
        String tipoAderenza = request.getTipoAderenza();
        paramPicking.setIdChiamata(request.getIdChiamata());
        paramPicking.setIdChiamante(request.getIdChiamante());
        return elaboraRichiesta432(paramPicking, ptf1, ptf2, tipoAderenza);
    }

    /**
     * The ids go onto the picking parameters, whose call id elaboraRichiesta513 passes to the
     * hook.
     */
    public RispostaPicking elaboraRichiesta513(Request513 request) {
        Portafoglio ptf = request.getPortafoglio();
        ParametriPicking param = request.getParametriPicking();
        ParametriAvanzati parametriAvanzati = request.getParametriAvanzati();
        ParamMifidAvanzati paramMifidAvanzati = request.getParamMifidAvanzati();
        param.setIdChiamata(request.getIdChiamata());
        param.setIdChiamante(request.getIdChiamante());
        return elaboraRichiesta513(ptf, param, parametriAvanzati, paramMifidAvanzati);
    }

    /**
     * Same unpacking as the 513 wrapper, delegating to the substitute-products service.
     */
    public RispostaSostituti elaboraRichiesta533(Request533 request) {
        Portafoglio ptf = request.getPortafoglio();
        ParametriPicking param = request.getParametriPicking();
        ParametriAvanzati parametriAvanzati = request.getParametriAvanzati();
        ParamMifidAvanzati paramMifidAvanzati = request.getParamMifidAvanzati();
        param.setIdChiamata(request.getIdChiamata());
        param.setIdChiamante(request.getIdChiamante());
        return elaboraRichiesta533(ptf, param, parametriAvanzati, paramMifidAvanzati);
    }
    
    /**
     * The item array is passed through as an array; the delegate converts it to a list only for
     * logging.
     */
    public RispostaPickingAssistito elaboraRichiesta542(Request542 request) {
    	Portafoglio ptfSelezionato = request.getPortafoglio();
    	ParametriPicking paramPicking = request.getParametriPicking();
    	Item[] listaTitoliSelezionabili = request.getListaTitoliSelezionabili();
    	paramPicking.setIdChiamata(request.getIdChiamata());
    	paramPicking.setIdChiamante(request.getIdChiamante());
    	return elaboraRichiesta542(ptfSelezionato, paramPicking, listaTitoliSelezionabili);
    }

    /**
     * Unpacks the five inputs of the advanced assisted picking and writes the ids onto
     * ParametriPicking.
     */
    public RispostaPickingAssistito elaboraRichiesta5432(Request5432 request) {
    	Portafoglio ptfSelezionato = request.getPortafoglio();
    	ParametriPicking paramPicking = request.getParametriPicking();
    	ParametriAvanzati parametriAvanzati = request.getParametriAvanzati();
    	ParamMifidAvanzati paramMifidAvanzati = request.getParamMifidAvanzati();
    	Item[] listaTitoliSelezionabili = request.getListaTitoliSelezionabili();
    	paramPicking.setIdChiamata(request.getIdChiamata());
    	paramPicking.setIdChiamante(request.getIdChiamante());
    	return elaboraRichiesta5432(ptfSelezionato, paramPicking, parametriAvanzati, paramMifidAvanzati, listaTitoliSelezionabili);
    }

    /**
     * Takes a Request5432, the same wrapper type as elaboraRichiesta5432, and unpacks it
     * identically before calling the 563 service.
     */
    public RispostaPickingAssistito elaboraRichiesta563(Request5432 request) {
    	Portafoglio ptfSelezionato = request.getPortafoglio();
    	ParametriPicking paramPicking = request.getParametriPicking();
    	ParametriAvanzati parametriAvanzati = request.getParametriAvanzati();
    	ParamMifidAvanzati paramMifidAvanzati = request.getParamMifidAvanzati();
    	Item[] listaTitoliSelezionabili = request.getListaTitoliSelezionabili();
    	paramPicking.setIdChiamata(request.getIdChiamata());
    	paramPicking.setIdChiamante(request.getIdChiamante());
    	return elaboraRichiesta563(ptfSelezionato, paramPicking, parametriAvanzati, paramMifidAvanzati, listaTitoliSelezionabili);
    }

    /**
     * The ids go onto ParametriPicking before delegating to the advanced critical-positions
     * service.
     */
    public RispostaPosizioniCritiche elaboraRichiesta553(Request553 request) {
        Portafoglio ptf = request.getPortafoglio();
        ParametriPicking param = request.getParametriPicking();
        ParametriAvanzati parametriAvanzati = request.getParametriAvanzati();
        ParamMifidAvanzati paramMifidAvanzati = request.getParamMifidAvanzati();
        param.setIdChiamata(request.getIdChiamata());
        param.setIdChiamante(request.getIdChiamante());
        return elaboraRichiesta553(ptf, param, parametriAvanzati, paramMifidAvanzati);
    }

    /**
     * Chiama il servizio di Statistiche CER sul PPE per il portafoglio di investimento e i parametri passati.
     *
     * @param ptf    Riferimento a oggetto <code>Portafoglio</code>.
     * @param param  Riferimento a oggetto <code>ParamMifid</code>.
     *
     * @return risposta Riferimento a oggetto <code>RispostaStatisticheCER</code>.
     *
     */
    public RispostaStatisticheCER elaboraRichiesta700(Portafoglio ptf, ParamMifid param) {

        // Logs the CER banner that elaboraRichiesta701 and elaboraRichiesta702 also use.
        LOGGER.info(SPAZIATORE + " CHIAMATA STATISTICHE CER " +  SPAZIATORE);
        String xmlRequest = "";
        if (LOGGER.isInfoEnabled()) {
            FEXmlBuilder femXmlBuilder = new FEXmlBuilder("elaboraRichiesta700", jaxbContext)
            .appendParam(new FEXmlArgument(ptf))
            .appendParam(new FEXmlArgument(param));
            xmlRequest = femXmlBuilder.getXml();
        }
        enginePreProcess(param.getIdChiamata(), xmlRequest);

        ValorizzatoreFactory vFactory = new ValorizzatoreFactory();
        ValorizzatoreRequestI vRequest = vFactory.createValorizzatoreRequest();
        ValorizzatoreResponseI vResponse = vFactory.createValorizzatoreResponse();

        RispostaStatisticheCER risposta = new RispostaStatisticheCER();
        risposta.setIdChiamata(EngineUtils.getIdChiamataTL());
        
        try {
        	// The PAA engine message is built from the portfolio and the MiFID parameters.
        	it.eltavan.paaengine.messaggio.Messaggio inputM = vRequest.valorizzaRichiesta700(ptf, param);

        	// An empty output is derived from the input and then filled in place by
        	// creaRispostaStatistiche.
        	it.eltavan.paaengine.messaggio.Messaggio outputM = GestoreMessaggio.creaEmptyOutputM(inputM);
            GestoreChiamate.getInstance().creaRispostaStatistiche(outputM, inputM);
            vResponse.valorizzaRispostaStatisticheCER(risposta, outputM);
            LOGGER.debug(Util.getMessaggioAsString(outputM));
        } catch (RiskEngineException e) {
            // Only the outcome is set to KO; unlike the supplier-based services, no error text or
            // code is written to the reply.
            risposta.setEsito("KO");
            String errorMsg = "Errore nella chiamata al motore di statistiche CER: " + e.getDescrizione();
            LOGGER.error(errorMsg);
            NullLogger.getLogger("").debug(null, e);
        } catch (Throwable e) {
            risposta.setEsito("KO");
            LOGGER.error(ECCEZIONESERVICE, e);
        }

        String esito = risposta.getEsito().equalsIgnoreCase("KO")?"KO":"OK";
        risposta.setEsito(esito);

        String xmlResponse = "";
        if (LOGGER.isDebugEnabled()) {
            FEXmlBuilder femXmlBuilder = new FEXmlBuilder("elaboraRichiesta700Response", jaxbContext)
            .appendParam(new FEXmlArgument(risposta, RETURN));
            xmlResponse = femXmlBuilder.getXml();
        }
        enginePostProcess(xmlResponse);

        return risposta;
    }

    /**
     * Calcola il portafoglio modello e le relative statistiche per asset allocation.
     * Richiede la presenza del parametro "hpStatistiche" tra le properties ricevute, altrimenti l'esito è "KO".
     *
     * @param param       Riferimento a oggetto <code>ParamMifid</code>.
     * @param properties  Informazioni aggiuntive della richiesta.
     *
     * @return risposta Riferimento a oggetto <code>RispostaPtfModello</code>.
     *
     */
    public RispostaPtfModello elaboraRichiesta701(ParamMifid param, List<InfoAggiuntiva> properties) {

        // Logged with the same banner as elaboraRichiesta700.
        LOGGER.info(SPAZIATORE + " CHIAMATA STATISTICHE CER " +  SPAZIATORE);
        String xmlRequest = "";
        if (LOGGER.isInfoEnabled()) {
            FEXmlBuilder femXmlBuilder = new FEXmlBuilder("elaboraRichiesta701", jaxbContext)
            .appendParam(new FEXmlArgument(param))
            .appendParam(new FEXmlArguments(properties));
            xmlRequest = femXmlBuilder.getXml();
        }
        enginePreProcess(param.getIdChiamata(), xmlRequest);

        ValorizzatoreFactory vFactory = new ValorizzatoreFactory();
        ValorizzatoreRequestI vRequest = vFactory.createValorizzatoreRequest();
        ValorizzatoreResponseI vResponse = vFactory.createValorizzatoreResponse();

        RispostaPtfModello risposta = new RispostaPtfModello();
        risposta.setIdChiamata(EngineUtils.getIdChiamataTL());
        
        try {
            String hpStats = null;
            // If the key appears more than once, the last value wins; a null properties list ends in
            // KO through the catch below.
            for (InfoAggiuntiva info: properties) {
                if ("hpStatistiche".equals(info.getKey())) {
                    hpStats = info.getValue();
                }
            }

            // A missing key sets KO and throws, so control jumps to the catch and the engine calls
            // are skipped.
            if (hpStats == null) {
                risposta.setEsito("KO");
                throw new RuntimeException("Orizzonte temporale statistiche cono non incluso nella richiesta");
            }

            // Only the MiFID parameters feed the model portfolio request.
            it.eltavan.paaengine.messaggio.Messaggio inputM = vRequest.valorizzaRichiesta701(param);

            it.eltavan.paaengine.messaggio.Messaggio outputM = GestoreMessaggio.creaEmptyOutputM(inputM);
            // creaRispostaPTFModello fills outputM with the model solution, including the asset
            // allocation that the next step reads.
            GestoreChiamate.getInstance().creaRispostaPTFModello(outputM, inputM);

            // Replaces the solution's statistics with those computed from its asset allocation
            // over hpStats. For example, "12" gives a horizon of 12, while "abc" throws
            // NumberFormatException, which is caught below as a RuntimeException.
            outputM.getBodyMessaggio().getRisposta().getRispostaPTFModello().getSoluzioni().setStatistiche(GestoreChiamate.getInstance().creaRispostaStatistichePerAA(outputM.getBodyMessaggio().getRisposta().getRispostaPTFModello().getSoluzioni().getAssetAllocation(), Integer.parseInt(hpStats)));
            vResponse.valorizzaRispostaPtfModello(risposta, outputM);
            LOGGER.debug(Util.getMessaggioAsString(outputM));
        } catch (RuntimeException e) {
            risposta.setEsito("KO");
            String errorMsg = "Errore nella chiamata al motore di statistiche CER: " + e.getMessage();
            LOGGER.error(errorMsg);
            NullLogger.getLogger("").debug(null, e);
        }

        String esito = risposta.getEsito().equalsIgnoreCase("KO")?"KO":"OK";
        risposta.setEsito(esito);

        String xmlResponse = "";
        if (LOGGER.isDebugEnabled()) {
            FEXmlBuilder femXmlBuilder = new FEXmlBuilder("elaboraRichiesta700Response", jaxbContext)
            .appendParam(new FEXmlArgument(risposta, RETURN));
            xmlResponse = femXmlBuilder.getXml();
        }
        enginePostProcess(xmlResponse);

        return risposta;
    }

    /**
     * Calcola le statistiche CER per il portafoglio di investimento e i parametri descritti in <code>Parametri</code>.
     *
     * @param ptf    Riferimento a oggetto <code>Portafoglio</code>.
     * @param param  Riferimento a oggetto <code>Parametri</code>.
     *
     * @return risposta Riferimento a oggetto <code>RispostaStatisticheCER</code>.
     *
     */
    public RispostaStatisticheCER elaboraRichiesta702(Portafoglio ptf, Parametri param) {

        // Like elaboraRichiesta222, this service has no XML logging and no pre- or post-processing
        // hooks.
        LOGGER.info(SPAZIATORE + " CHIAMATA STATISTICHE CER " +  SPAZIATORE);
        ValorizzatoreFactory vFactory = new ValorizzatoreFactory();
        ValorizzatoreRequestI vRequest = vFactory.createValorizzatoreRequest();
    	ValorizzatoreResponseI vResponse = vFactory.createValorizzatoreResponse();

        RispostaStatisticheCER risposta = new  RispostaStatisticheCER();
        // Set before the try, so a KO reply still carries a statistics object, left empty in that
        // case.
        risposta.setStatistiche(new StatisticheCER());
        // Same id choice as in elaboraRichiesta222: param's id if present, otherwise the
        // EngineUtils one.
        risposta.setIdChiamata(param.getIdChiamata() !=null ? param.getIdChiamata() : EngineUtils.getIdChiamataTL());
        risposta.setIdChiamante(param.getIdChiamante());

        try {
            // Unlike in elaboraRichiesta222, the parameter mapping is inside the try, so its
            // failures produce a KO reply.
            Map<String, String> propMap = vRequest.valorizzaParamRichiesta22(param);
            // Added before the instruments are mapped, so valorizzaPtfRichiesta22 sees the id
            // here.
            propMap.put("IDChiamata", risposta.getIdChiamata());
            List<StrumentoType> strumList = vRequest.valorizzaPtfRichiesta22(ptf, propMap);
            // valorizzaRichiesta702 takes no input; creaRispostaStatistichePerPTF fills the
            // message from the instruments and the properties.
            it.eltavan.paaengine.messaggio.Messaggio outputM = vRequest.valorizzaRichiesta702();
            GestoreChiamate.getInstance().creaRispostaStatistichePerPTF(outputM, strumList, propMap);
            vResponse.valorizzaRispostaStatisticheCER(risposta, outputM);
        } catch (Exception e) {
            risposta.setEsito("KO");
            LOGGER.error(ECCEZIONESERVICE, e);
        }

        String esito = risposta.getEsito().equalsIgnoreCase("KO") ? "KO" : "OK";
        risposta.setEsito(esito);
        return risposta;
    }

	/**
	 * Copies the request's ids onto ParamMifid and passes the properties list through unchanged.
	 */
	public RispostaPtfModello elaboraRichiesta701(Request701 request) {
		ParamMifid param = request.getParam();
		List<InfoAggiuntiva> properties = request.getProperties();
    	param.setIdChiamata(request.getIdChiamata());
    	param.setIdChiamante(request.getIdChiamante());
		return elaboraRichiesta701(param, properties);
	}

}
