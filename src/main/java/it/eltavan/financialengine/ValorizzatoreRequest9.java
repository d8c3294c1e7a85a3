/*
 * Extends the parent request builder for one client. Requests 31, 41, 42, 51, 54 and 60 are built
 * by the parent and then given the caller id from the incoming parameters. Requests 31, 51 and 54
 * also copy an extra named parameter into espAssicurativi of their MIFID parameters, and request
 * 42 is rejected unless the portfolio code parameter is numeric. Selectable securities are listed
 * by derived security code, and all three balance kinds get their security looked up after the
 * parent builds them.
 */
package it.eltavan.financialengine;

import it.eltavan.financialengine.util.ValorizzatoreUtils;
import it.eltavan.utility.NullLogger;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

import eltavan.financialEngine.model.impl.Item;
import eltavan.financialEngine.model.impl.ParamMifid;
import eltavan.financialEngine.model.impl.ParametriPicking;
import eltavan.financialEngine.model.impl.Portafoglio;
import eltavan.financialEngine.model.impl.Saldo;
import eltavan.riskEngine.isr.model.SaldoIsr;
import eltavan.riskEngine.ppe.model.ListaItem;
import eltavan.riskEngine.ppe.model.Richiesta41;
import eltavan.riskEngine.ppe.model.Richiesta42;
import eltavan.riskEngine.ppe.model.Richiesta51;
import eltavan.riskEngine.ppe.model.Richiesta54;
import eltavan.riskEngine.ppe.model.Richiesta60;
import eltavan.riskEngine.suitabilityEngine.model.ParametriMifid;
import eltavan.riskEngine.suitabilityEngine.model.Richiesta31;
import eltavan.riskEngine.suitabilityEngine.model.SaldoSuitability;
import eltavan.utility.RiskEngineException;

/**
 * Client 9 variant: copies the caller id onto each request and reads extra MIFID parameters by
 * name from the caller's parameters.
 */
public class ValorizzatoreRequest9 extends ValorizzatoreRequest implements ValorizzatoreRequestI {

	public static final String PARAM_KEY_ASSICURATIVI_FINANZIARI = "assicurativiFinanziari";
	public static final String PARAM_KEY_COD_PTF = "codicePtf";

	/**
	 * Passed to every RiskEngineException thrown in this class.
	 */
	private Logger logger = Logger.getLogger(ValorizzatoreRequest9.class);

	@Override
	public Richiesta31 valorizzaRichiesta31(Portafoglio ptf, ParamMifid param) throws RiskEngineException {
		Richiesta31 richiesta31 = super.valorizzaRichiesta31(ptf, param);
		// Set after super returns, so it replaces any caller id the parent may have put there.
		richiesta31.setIdChiamante(param.getIdChiamante());

		ParametriMifid parametriMifid = richiesta31.getParametriMifid();
		// Runs last, on the MIFID parameters the parent already filled, so a bad parameter throws
		// only after the whole request has been built.
		valorizzaParametriMifidDaInfoAggiuntive(param, parametriMifid);

		return richiesta31;
	}

	/**
	 * Copies the "assicurativiFinanziari" parameter into espAssicurativi. A missing parameter is an
	 * error; a null value, or a null target, leaves the field as the parent set it.
	 */
	private void valorizzaParametriMifidDaInfoAggiuntive(ParamMifid parametriMifidFrom, ParametriMifid parametriMifidTo)
			throws RiskEngineException {
		String assicurativiFinanziari = null;
		try {
			assicurativiFinanziari = estraiParametro(parametriMifidFrom, PARAM_KEY_ASSICURATIVI_FINANZIARI);
		} catch (IllegalArgumentException iae) {
			NullLogger.getLogger("").debug(null, iae);
			throw new RiskEngineException(this.logger, 1,
					"presenti errori formali nella chiamata al motore di calcolo, errore sul parametro "
							+ PARAM_KEY_ASSICURATIVI_FINANZIARI + ":" + iae.getCause());
		}
		if (assicurativiFinanziari != null && parametriMifidTo != null) {
			parametriMifidTo.setEspAssicurativi(assicurativiFinanziari);
		}
	}

	@Override
	protected List<ListaItem> valorizzaListaTitoliSelezionabili(Item[] listaTitoliSelezionabili) {
		// A null array gives null, not an empty list, so callers must tell the two apart.
		if (listaTitoliSelezionabili == null) {
			return null;
		}
		List<ListaItem> listaItemList = new ArrayList<ListaItem>();
		// One entry per item, in the order of the input array.
		for (Item item : listaTitoliSelezionabili) {
			ListaItem listaItem = new ListaItem();
			// Only the attribute is copied from the item; determinaCodiceTitolo receives the whole
			// item.
			listaItem.setAttributo(item.getAttributo());
			// The value is always the derived security code, never item.getValore(), and unlike
			// ValorizzatoreRequest52.valorizzaVincoli, this does not depend on the attribute.
			listaItem.setValore(ValorizzatoreUtils.determinaCodiceTitolo(item));
			listaItemList.add(listaItem);
		}
		return listaItemList;
	}

	@Override
	protected SaldoIsr valorizzaSaldo(Saldo s) throws RiskEngineException {
		SaldoSuitability saldoPick = (SaldoSuitability) super.valorizzaSaldo(s);
		// The lookup is not wrapped: if trovaTitolo fails for a missing security, its exception
		// propagates as is.
		saldoPick.trovaTitolo();
		return saldoPick;
	}

	@Override
	protected SaldoIsr valorizzaSaldoSomma(Saldo s) throws RiskEngineException {
		// As with plain balances, no null check follows the lookup, so a balance left without a
		// security is returned as is, unlike in the client 6 variant.
		SaldoSuitability saldoPick = (SaldoSuitability) super.valorizzaSaldoSomma(s);
		saldoPick.trovaTitolo();
		return saldoPick;
	}

	@Override
	protected SaldoIsr valorizzaSaldoDelta(Saldo s) throws RiskEngineException {
		SaldoSuitability saldoPick = (SaldoSuitability) super.valorizzaSaldoDelta(s);
		saldoPick.trovaTitolo();
		return saldoPick;
	}

	@Override
	public Richiesta41 valorizzaRichiesta41(String codicePtfModello, String tipologiaPtfModello,
			ParamMifid paramMifid) {
		// Only the caller id is added; like the interface method, this override declares no
		// checked exception.
		Richiesta41 richiesta41 = super.valorizzaRichiesta41(codicePtfModello, tipologiaPtfModello, paramMifid);
		richiesta41.setIdChiamante(paramMifid.getIdChiamante());
		return richiesta41;
	}


	@Override
	public Richiesta42 valorizzaRichiesta42(ParamMifid paramMifid, Portafoglio ptf1, Portafoglio ptf2,
			String flagBisogni) throws RiskEngineException {
		Richiesta42 richiesta42 = super.valorizzaRichiesta42(paramMifid, ptf1, ptf2, flagBisogni);
		richiesta42.setIdChiamante(paramMifid.getIdChiamante());
		String codicePtf = null;
		try {
			// The code is read only to be validated; it is not stored on the request, and the
			// check runs after the parent has already built it.
			codicePtf = estraiParametro(paramMifid, PARAM_KEY_COD_PTF);
			// il codice portafoglio deve essere numerico
			try {
				// Integer.valueOf accepts an optional sign followed by digits within int range:
				// "00123" and "-5" pass, while "12.5", "12a", a null value or "3000000000" throw
				// NumberFormatException. That exception is rewrapped and then turned into a
				// RiskEngineException by the outer catch.
				Integer codicePtfInt = Integer.valueOf(codicePtf);
				if (codicePtfInt == null) {
					throw new IllegalArgumentException("codice portafoglio non valido");
				}
			} catch (NumberFormatException nfe) {
				throw new IllegalArgumentException("codice portafoglio non valido", nfe);
			}
		} catch (IllegalArgumentException iae) {
			NullLogger.getLogger("").debug(null, iae);
			throw new RiskEngineException(this.logger, 1,
					"presenti errori formali nella chiamata al motore di calcolo, errore sul parametro "
							+ PARAM_KEY_COD_PTF + ":" + iae.getCause());
		}
		return richiesta42;
	}

	@Override
	public Richiesta51 valorizzaRichiesta51(Portafoglio ptf, ParametriPicking param) throws RiskEngineException {
		Richiesta51 richiesta51 = super.valorizzaRichiesta51(ptf, param);
		richiesta51.setIdChiamante(param.getIdChiamante());
		ParametriMifid parametriMifid = richiesta51.getParametriMifid();
		// ParametriPicking extends ParamMifid, so it is passed as the source; the same holds in
		// valorizzaRichiesta54.
		valorizzaParametriMifidDaInfoAggiuntive(param, parametriMifid);
		return richiesta51;
	}

	@Override
	public Richiesta54 valorizzaRichiesta54(Portafoglio ptfSelezionato, ParametriPicking paramPicking,
			Item[] listaTitoliSelezionabili) throws RiskEngineException {
		Richiesta54 richiesta54 = super.valorizzaRichiesta54(ptfSelezionato, paramPicking, listaTitoliSelezionabili);
		richiesta54.setIdChiamante(paramPicking.getIdChiamante());
		ParametriMifid parametriMifid = richiesta54.getParametriMifid();
		valorizzaParametriMifidDaInfoAggiuntive(paramPicking, parametriMifid);
		return richiesta54;
	}

	@Override
	public Richiesta60 valorizzaRichiesta60(ParametriPicking param) throws RiskEngineException {
		// Request 60 only gets the caller id; unlike 51 and 54, no extra MIFID parameter is read
		// for it.
		Richiesta60 richiesta60 = super.valorizzaRichiesta60(param);
		richiesta60.setIdChiamante(param.getIdChiamante());
		return richiesta60;
	}

}
