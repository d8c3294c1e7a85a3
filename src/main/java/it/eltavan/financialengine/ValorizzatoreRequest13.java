/*
 * Builds the request objects sent to the risk engine (Richiesta31, 41, 42, 51, 54 and 60). The
 * superclass fills each request, and this class then copies the caller id from the incoming
 * parameters. Portfolio balances become SaldoSuitability objects through valorizzaInfoComuniSaldo,
 * which passes eight identifiers of a Saldo to the converter supplied by ClienteFactory. The
 * single, sum and delta balance builders then set amount and quantity and finish with trovaTitolo.
 * The same conversion yields the full security code for ISIN items inside constraints, while other
 * item kinds pass through unchanged.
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
import eltavan.financialEngine.model.impl.Vincolo;
import eltavan.riskEngine.isr.model.SaldoIsr;
import eltavan.riskEngine.ppe.model.ItemVincolo;
import eltavan.riskEngine.ppe.model.ListaItem;
import eltavan.riskEngine.ppe.model.Richiesta41;
import eltavan.riskEngine.ppe.model.Richiesta42;
import eltavan.riskEngine.ppe.model.Richiesta51;
import eltavan.riskEngine.ppe.model.Richiesta54;
import eltavan.riskEngine.ppe.model.Richiesta60;
import eltavan.riskEngine.ppe.model.VincoloEsteso;
import eltavan.riskEngine.suitabilityEngine.model.ParametriMifid;
import eltavan.riskEngine.suitabilityEngine.model.Richiesta31;
import eltavan.riskEngine.suitabilityEngine.model.SaldoSuitability;
import eltavan.riskEngine.suitabilityEngine.model.SaldoSuitabilityConverterI;
import eltavan.riskEngine.suitabilityEngine.supplier.cliente.ClienteFactory;
import eltavan.utility.RiskEngineException;

public class ValorizzatoreRequest13 extends ValorizzatoreRequest implements ValorizzatoreRequestI {

	/**
	 * Key looked up among the extra parameters of ParamMifid; its value is passed to
	 * setEspAssicurativi on the MiFID parameters of Richiesta31.
	 */
	public static final String PARAM_KEY_ASSICURATIVI_FINANZIARI = "assicurativiFinanziari";



	public static final String PARAM_KEY_COD_PTF = "codicePtf";

	/**
	 * Passed to each RiskEngineException this class throws.
	 */
	private Logger logger = Logger.getLogger(ValorizzatoreRequest13.class);

	@Override
	public Richiesta31 valorizzaRichiesta31(Portafoglio ptf, ParamMifid param) throws RiskEngineException {
		// The superclass builds the request from portfolio and MiFID parameters; the caller id and
		// the extra parameter are set afterwards, so they overwrite whatever the superclass put
		// there.
		Richiesta31 richiesta31 = super.valorizzaRichiesta31(ptf, param);
		richiesta31.setIdChiamante(param.getIdChiamante());
		ParametriMifid parametriMifid = richiesta31.getParametriMifid();
		// If the superclass left no ParametriMifid, the helper skips the copy instead of failing.
		valorizzaParametriMifidDaInfoAggiuntive(param, parametriMifid);
		return richiesta31;
	}

	/**
	 * Copies the "assicurativiFinanziari" extra parameter into the MiFID parameters. A missing
	 * parameter is an error; a null value or a null target leaves the target untouched.
	 */
	private void valorizzaParametriMifidDaInfoAggiuntive(ParamMifid parametriMifidFrom, ParametriMifid parametriMifidTo)
			throws RiskEngineException {

		// Stays null when extraction yields no value, which makes the final guard skip the copy.
		String assicurativiFinanziari = null;

		try {
			assicurativiFinanziari = estraiParametro(parametriMifidFrom, PARAM_KEY_ASSICURATIVI_FINANZIARI);
		} catch (IllegalArgumentException iae) {
			// The IllegalArgumentException goes only to a debug logger. The caller gets error code
			// 1, whose message ends with the exception's cause, so an exception without a cause
			// shows as ':null'.
			NullLogger.getLogger("").debug(null, iae);
			throw new RiskEngineException(
					this.logger,
					1,
					"presenti errori formali nella chiamata al motore di calcolo, errore sul parametro "
							+ PARAM_KEY_ASSICURATIVI_FINANZIARI + ":" + iae.getCause());
		}

		if ((assicurativiFinanziari != null) && (parametriMifidTo != null)) {
			parametriMifidTo.setEspAssicurativi(assicurativiFinanziari);
		}
	}

	// 5.7	    Singola serie di titoli
	@Override
	protected List<ListaItem> valorizzaListaTitoliSelezionabili(Item[] listaTitoliSelezionabili){
		// A null array gives null, not an empty list. Otherwise the output keeps input order, with
		// one ListaItem per Item: its attribute is copied and its value comes from
		// ValorizzatoreUtils.determinaCodiceTitolo.
		if (listaTitoliSelezionabili == null){
			return null;
		} else {
			List<ListaItem> listaItemList = new ArrayList<ListaItem>();
			for (Item item : listaTitoliSelezionabili) {
				ListaItem listaItem = new ListaItem();
				listaItem.setAttributo(item.getAttributo());
				listaItem.setValore(ValorizzatoreUtils.determinaCodiceTitolo(item));
				listaItemList.add(listaItem);
			}
			return listaItemList;
		}
	}

	
	@Override
	protected SaldoIsr valorizzaSaldo(Saldo s) throws RiskEngineException {
		// Current position: amount and quantity are copied as they stand and the inherited
		// preferential catalogue step is applied; trovaTitolo runs last, after codes and amounts
		// are set.
		SaldoSuitability saldoPick = valorizzaInfoComuniSaldo(s);
		saldoPick.setCtv(s.getCtv());
		saldoPick.setQuantita(s.getQta());
		valorizzaCatalogoPreferenziale(saldoPick, s);
		saldoPick.trovaTitolo(); // serve a valorizzare il tipo risk
		return saldoPick;
	}

	@Override
	protected SaldoSuitability valorizzaInfoComuniSaldo(Saldo s) {
		// The converter is fetched from the ClienteFactory instance on every call. Arguments go in
		// this order: risk code, internal code, aggregate code, then relationship, bank, branch,
		// sub-relationship and relationship type.
		SaldoSuitabilityConverterI saldoSuitabilityConverter = ClienteFactory.getInstance().getSaldoSuitabilityConverter();
		return saldoSuitabilityConverter.toSaldoSuitability(
						s.getCodRischio(), 
						s.getCodInterno(), 
						s.getCodAggr(), 
						s.getCodiceRapporto(), 
						s.getCodiceBanca(),
						s.getCodiceFiliale(),
						s.getCodiceSottoRapporto(),
						s.getCodiceTipoRapporto() 
						);
	}

	@Override
	protected SaldoIsr valorizzaSaldoSomma(Saldo s) throws RiskEngineException{
		SaldoSuitability saldoPick = valorizzaInfoComuniSaldo(s);
		// Position after the pending change: ctv 1000 with ctvDelta -250 gives 750, and qta 10
		// with qtaDelta -2.5 gives 7.5. Unlike valorizzaSaldo, no preferential catalogue is
		// applied.
		saldoPick.setCtv(s.getCtv() + s.getCtvDelta());
		saldoPick.setQuantita(s.getQta() + s.getQtaDelta());
		saldoPick.trovaTitolo(); // serve a valorizzare il tipo risk
		return saldoPick;
	}
	
	@Override
	protected SaldoIsr valorizzaSaldoDelta(Saldo s) throws RiskEngineException{
		SaldoSuitability saldoPick = valorizzaInfoComuniSaldo(s);
		// Only the change itself is sent: ctvDelta -250 gives an amount of -250, whatever the
		// current ctv.
		saldoPick.setCtv(s.getCtvDelta());
		saldoPick.setQuantita(s.getQtaDelta());
		saldoPick.trovaTitolo(); // serve a valorizzare il tipo risk
		return saldoPick;
	}

	// 4.1	Richiesta modifica portafoglio modello
	@Override
	public Richiesta41 valorizzaRichiesta41(String codicePtfModello, String tipologiaPtfModello, ParamMifid paramMifid) {
		// The superclass fills the request, then the caller id from paramMifid is set on top;
		// requests 42, 51, 54 and 60 follow the same pattern.
		Richiesta41 richiesta41 = super.valorizzaRichiesta41(codicePtfModello, tipologiaPtfModello, paramMifid);
		richiesta41.setIdChiamante(paramMifid.getIdChiamante());
		return richiesta41;
	}

	// 4.2	Richiesta generazione storico ptf modello settato
	@Override
	public Richiesta42 valorizzaRichiesta42(ParamMifid paramMifid, Portafoglio ptf1, Portafoglio ptf2, String flagBisogni) throws RiskEngineException {
		Richiesta42 richiesta42 = super.valorizzaRichiesta42(paramMifid, ptf1, ptf2, flagBisogni);
		richiesta42.setIdChiamante(paramMifid.getIdChiamante());
		return richiesta42;
	}

	// 5.1	    Richiesta di calcolo contenitore di portafoglio di un portafoglio di 1°
	@Override
	public Richiesta51 valorizzaRichiesta51(Portafoglio ptf, ParametriPicking param) throws RiskEngineException {
		Richiesta51 richiesta51 = super.valorizzaRichiesta51(ptf, param);
		richiesta51.setIdChiamante(param.getIdChiamante());
		return richiesta51;
	}
	
	// 5.4	    Dettaglio portafoglio
	@Override
	public Richiesta54 valorizzaRichiesta54(Portafoglio ptfSelezionato, ParametriPicking paramPicking,
			Item[] listaTitoliSelezionabili) throws RiskEngineException {
		Richiesta54 richiesta54 = super.valorizzaRichiesta54(ptfSelezionato, paramPicking, listaTitoliSelezionabili);
		richiesta54.setIdChiamante(paramPicking.getIdChiamante());
		return richiesta54;
	}

	// 6.0        Richiesta aggiorna act
	@Override
	public Richiesta60 valorizzaRichiesta60(ParametriPicking param) throws RiskEngineException {
		// Only the caller id is added to what the superclass builds from the picking parameters.
		Richiesta60 richiesta60 = super.valorizzaRichiesta60(param);
		richiesta60.setIdChiamante(param.getIdChiamante());
		return richiesta60;
	}

	// Liste di oggetti vincolo
	@Override
	protected List<eltavan.riskEngine.ppe.model.Vincolo> valorizzaVincoli(Vincolo[] vincoli) {
		// Never returns null: a null array yields an empty list, and each Vincolo becomes one
		// VincoloEsteso whose items keep their input order.
		List<eltavan.riskEngine.ppe.model.Vincolo> vincoliPick = new ArrayList<eltavan.riskEngine.ppe.model.Vincolo>();			
		if (vincoli != null){
			for (Vincolo vincolo : vincoli) {
				VincoloEsteso vincoloPick = new VincoloEsteso(); 

				vincoloPick.setItems(new ArrayList<ItemVincolo>());
				for (Item item : vincolo.getItems()) {
					ItemVincolo itemVincoloPick = new ItemVincolo();
					// The match ignores case, so 'isin' also takes this branch. The item's
					// identifiers are copied into a temporary Saldo only so that
					// valorizzaInfoComuniSaldo can produce the full code used as the value; the
					// item's own valore is ignored.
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
						SaldoSuitability saldoSuita = valorizzaInfoComuniSaldo(saldo);
						itemVincoloPick.setValore(saldoSuita.getCodiceCompleto());
						itemVincoloPick.setAttributo(item.getAttributo());
						itemVincoloPick.setMaxac(item.getMaxac());
					} else {
						// Any other attribute is copied through with its value unchanged.
						itemVincoloPick.setAttributo(item.getAttributo());
						itemVincoloPick.setValore(item.getValore());
						itemVincoloPick.setMaxac(item.getMaxac());
					}
					vincoloPick.getItems().add(itemVincoloPick);										
				}

				// Bounds, unit and type come straight from the source constraint; only the items
				// are transformed.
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
