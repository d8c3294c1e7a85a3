/*
 * Declares one builder method per risk-engine request type, each turning portfolios and parameter
 * objects into the request object or message that type needs. Implementations such as the client
 * variants extend a common parent and override only the methods they change. Most builders declare
 * RiskEngineException so that invalid input can abort a request. Those for request 21 on plain or
 * meta portfolios, request 22, request 41, the mapping message and messages 700 to 702 declare
 * none.
 */
package it.eltavan.financialengine;

import it.eltavan.paaengine.messaggio.Messaggio;
import it.eltavan.paaengine.messaggio.StrumentoType;

import java.util.List;
import java.util.Map;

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
import eltavan.financialEngine.model.impl.Rapporto;
import eltavan.riskEngine.isr.model.Richiesta21;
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
import eltavan.riskEngine.suitabilityEngine.model.Richiesta31;
import eltavan.riskEngine.suitabilityEngine.model.Richiesta313;
import eltavan.riskEngine.suitabilityEngine.model.Richiesta314;
import eltavan.riskEngine.suitabilityEngineGP.model.Richiesta35;
import eltavan.utility.RiskEngineException;

/**
 * Contract for building each risk-engine request from portfolio and parameter objects. The number
 * in each method name is the request type; a trailing 3 on it (513, 533, 543, 553, 563) marks a
 * variant that also takes the advanced parameters, and 609 builds request 60 in its extended form
 * from the same input.
 */
public interface ValorizzatoreRequestI {
	/**
	 * Three overloads of request 21 take a plain, meta or multilevel portfolio; only the
	 * multilevel one declares RiskEngineException.
	 */
	Richiesta21 valorizzaRichiesta21(Portafoglio ptf, Parametri param);
	Richiesta21 valorizzaRichiesta21(Metaportafoglio metaPtf, Parametri param);
	Richiesta21 valorizzaRichiesta21(PortafoglioMultilivello metaPtf, Parametri param) throws RiskEngineException;
	/**
	 * Builds a generic Messaggio from a multilevel portfolio instead of a typed request.
	 */
	Messaggio valorizzaPtfMappatura(PortafoglioMultilivello ptf);
	/**
	 * Request 22 is built in two parts, an instrument list and a string map; this map parameter
	 * has the same type that valorizzaParamRichiesta22 returns.
	 */
	List<StrumentoType> valorizzaPtfRichiesta22(Portafoglio ptf, Map<String, String> param);
	Map<String, String> valorizzaParamRichiesta22(Parametri param);
	Richiesta31 valorizzaRichiesta31(Portafoglio ptf, ParamMifid param) throws RiskEngineException;
	Richiesta35 valorizzaRichiesta35(List<Rapporto> rapporti, ParamMifid param) throws RiskEngineException;
	/**
	 * Request 41 takes the model portfolio by code and type, not as a Portafoglio.
	 */
	Richiesta41 valorizzaRichiesta41(String codicePtfModello, String tipologiaPtfModello, ParamMifid param);
	/**
	 * Requests 42 and 43 both take a current and a template portfolio with a needs flag; 43 takes
	 * picking parameters in place of plain MIFID ones.
	 */
	Richiesta42 valorizzaRichiesta42(ParamMifid param, Portafoglio ptfCorrente, Portafoglio ptfTemplate, String flagBisogni) throws RiskEngineException;
	/**
	 * Parameters come before the portfolio here, the reverse of the other picking requests.
	 */
	Richiesta44 valorizzaRichiesta44(ParametriPicking paramPicking, Portafoglio portafoglio) throws RiskEngineException;
	Richiesta43 valorizzaRichiesta43(ParametriPicking paramPicking, Portafoglio ptfCorrente, Portafoglio ptfTemplate, String flagBisogni) throws RiskEngineException;
	Richiesta51 valorizzaRichiesta51(Portafoglio ptf, ParametriPicking param) throws RiskEngineException;
	Richiesta51 valorizzaRichiesta513(Portafoglio ptf, ParametriPicking param, ParametriAvanzati paramAvanzati, ParamMifidAvanzati paramMifidAvanzati) throws RiskEngineException;
	Richiesta53 valorizzaRichiesta53(Portafoglio ptf, ParametriPicking param) throws RiskEngineException;
	Richiesta53 valorizzaRichiesta533(Portafoglio ptf, ParametriPicking param, ParametriAvanzati paramAvanzati, ParamMifidAvanzati paramMifidAvanzati) throws RiskEngineException;
	/**
	 * Only requests 54, 543 and 563 take the list of selectable securities.
	 */
	Richiesta54 valorizzaRichiesta54(Portafoglio ptfSelezionato, ParametriPicking paramPicking, Item[] listaTitoliSelezionabili) throws RiskEngineException;
	Richiesta54 valorizzaRichiesta543(Portafoglio ptfSelezionato, ParametriPicking paramPicking, ParametriAvanzati paramAvanzati, ParamMifidAvanzati paramMifidAvanzati, Item[] listaTitoliSelezionabili) throws RiskEngineException;
	Richiesta55 valorizzaRichiesta55(Portafoglio ptfSelezionato, ParametriPicking paramPicking) throws RiskEngineException;
	Richiesta55 valorizzaRichiesta553(Portafoglio ptfSelezionato, ParametriPicking paramPicking, ParametriAvanzati paramAvanzati, ParamMifidAvanzati paramMifidAvanzati) throws RiskEngineException;
	/**
	 * Request 56 exists only in the variant with advanced parameters.
	 */
	Richiesta56 valorizzaRichiesta563(Portafoglio ptfSelezionato, ParametriPicking paramPicking, ParametriAvanzati paramAvanzati, ParamMifidAvanzati paramMifidAvanzati, Item[] listaTitoliSelezionabili) throws RiskEngineException;
	/**
	 * Both request 60 builders take only the picking parameters, with no portfolio.
	 */
	Richiesta60 valorizzaRichiesta60(ParametriPicking param) throws RiskEngineException;
	Richiesta60 valorizzaRichiesta609(ParametriPicking param) throws RiskEngineException;
	Richiesta61 valorizzaRichiesta61(Portafoglio ptfSelezionato, ParametriPicking paramPicking) throws RiskEngineException;
	/**
	 * Requests 313 and 314 take a model portfolio, an OperazioniGiornata and a list of Operazione;
	 * 314 adds a PropertiesBeneficio.
	 */
	Richiesta313 valorizzaRichiesta313(ParametriAvanzati paramAvanzati, ParamMifidAvanzati paramMifidAvanzati, Portafoglio ptfModello, OperazioniGiornata elencoOperazioniInput, List<Operazione> operazioniOutput) throws RiskEngineException;
	Richiesta314 valorizzaRichiesta314(ParametriAvanzati paramAvanzati, ParamMifidAvanzati paramMifidAvanzati, Portafoglio ptfModello, OperazioniGiornata elencoOperazioniInput, List<Operazione> operazioniOutput, PropertiesBeneficio propertiesBeneficio) throws RiskEngineException;
	/**
	 * Builder 315 returns a Richiesta313, not a type of its own, and takes plain MIFID parameters
	 * but no operations.
	 */
	Richiesta313 valorizzaRichiesta315(ParamMifid paramMifid, ParametriAvanzati paramAvanzati, ParamMifidAvanzati paramMifidAvanzati, Portafoglio ptfModello) throws RiskEngineException;
	/**
	 * Messages 700 to 702 return a generic Messaggio; 702 needs no input at all.
	 */
	Messaggio valorizzaRichiesta700(Portafoglio ptf, ParamMifid param);
	Messaggio valorizzaRichiesta701(ParamMifid param);
	Messaggio valorizzaRichiesta702();
	/**
	 * Request 62 takes the same arguments as requests 55 and 61.
	 */
	Richiesta62 valorizzaRichiesta62(Portafoglio ptfSelezionato, ParametriPicking paramPicking) throws RiskEngineException;
}
