/*
 * Turns portfolio data and parameters into risk-engine requests 31, 51 and 54. The superclass
 * builds each request, and this class adds the caller id and, for Richiesta31, an optional
 * property. Balances are converted to SaldoSuitability by valorizzaInfoComuniSaldo through the
 * converter from ClienteFactory. Each balance then gets amount, quantity and a start date taken
 * from the purchase date, before trovaTitolo resolves the security. Constraint items with an ISIN
 * attribute are rewritten to the full code produced by the same conversion.
 */
package it.eltavan.financialengine;

import it.eltavan.financialengine.util.ValorizzatoreUtils;
import it.eltavan.utility.NullLogger;
import it.eltavan.utility.engines.EngineDateUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

import eltavan.financialEngine.model.impl.Item;
import eltavan.financialEngine.model.impl.ParamMifid;
import eltavan.financialEngine.model.impl.ParametriPicking;
import eltavan.financialEngine.model.impl.Portafoglio;
import eltavan.financialEngine.model.impl.Property;
import eltavan.financialEngine.model.impl.Saldo;
import eltavan.financialEngine.model.impl.Vincolo;
import eltavan.riskEngine.isr.model.SaldoIsr;
import eltavan.riskEngine.ppe.model.ItemVincolo;
import eltavan.riskEngine.ppe.model.ListaItem;
import eltavan.riskEngine.ppe.model.Richiesta51;
import eltavan.riskEngine.ppe.model.Richiesta54;
import eltavan.riskEngine.ppe.model.VincoloEsteso;
import eltavan.riskEngine.suitabilityEngine.model.Richiesta31;
import eltavan.riskEngine.suitabilityEngine.model.SaldoSuitability;
import eltavan.riskEngine.suitabilityEngine.model.SaldoSuitabilityConverterI;
import eltavan.riskEngine.suitabilityEngine.supplier.cliente.ClienteFactory;
import eltavan.utility.RiskEngineException;

/**
 * Same request building as ValorizzatoreRequest13, with three differences. Balances carry the
 * purchase date as their start date. Sums close to zero are rounded to zero. A failure to resolve
 * a security in the sum and delta balances becomes a RiskEngineException.
 */
public class ValorizzatoreRequest14 extends ValorizzatoreRequest implements ValorizzatoreRequestI {

	/**
	 * Passed to the RiskEngineException built when trovaTitolo fails in the sum and delta
	 * builders.
	 */
	private Logger logger = Logger.getLogger(ValorizzatoreRequest14.class);
	
	// tolleranza sotto la quale un saldo viene considerato nullo
	public static final double TOLLERANZA_0_001 = 0.001;
	/**
	 * Compared case-sensitively with each property key in valorizzaRichiesta31.
	 */
	public static final String PARAM_KEY_ASSICURATIVI_FINANZIARI = "assicurativiFinanziari";
	public static final String PARAM_KEY_COD_PTF = "codicePtf";

	@Override
	public Richiesta31 valorizzaRichiesta31(Portafoglio ptf, ParamMifid param) throws RiskEngineException {
		Richiesta31 richiesta31 = super.valorizzaRichiesta31(ptf, param);
		richiesta31.setIdChiamante(param.getIdChiamante());
		// As in ValorizzatoreRequest13, the "assicurativiFinanziari" parameter goes into the MiFID
		// parameters; here it is not required.
		if (param.getParam() != null) {
			// Every matching property is applied in turn, so with a repeated key the last value
			// wins. A null property array leaves the MiFID parameters as the superclass set them.
			for (Property p : param.getParam()) {
				if (PARAM_KEY_ASSICURATIVI_FINANZIARI.equals(p.getKey())) {
					richiesta31.getParametriMifid().setEspAssicurativi(p.getValue());
				}
			}
		}
		return richiesta31;
	}

	// 5.1	    Richiesta di calcolo contenitore di portafoglio di un portafoglio di 1°
	@Override
	public Richiesta51 valorizzaRichiesta51(Portafoglio ptf, ParametriPicking param) throws RiskEngineException {
		Richiesta51 richiesta51 = super.valorizzaRichiesta51(ptf, param);
		// Only the caller id is added on top of what the superclass builds.
		richiesta51.setIdChiamante(param.getIdChiamante());
		return richiesta51;
	}

	@Override
	public Richiesta54 valorizzaRichiesta54(Portafoglio ptfSelezionato, ParametriPicking paramPicking,
			Item[] listaTitoliSelezionabili) throws RiskEngineException {
		Richiesta54 richiesta54 = super.valorizzaRichiesta54(ptfSelezionato, paramPicking, listaTitoliSelezionabili);
		richiesta54.setIdChiamante(paramPicking.getIdChiamante());
		return richiesta54;
	}
	// 5.7	    Singola serie di titoli
	@Override
	protected List<ListaItem> valorizzaListaTitoliSelezionabili(Item[] listaTitoliSelezionabili){
		// Null in gives null out. Otherwise there is one ListaItem per Item in input order, with
		// its value from ValorizzatoreUtils.determinaCodiceTitolo.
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
		SaldoSuitability saldoPick = valorizzaInfoComuniSaldo(s);
		// The purchase date is converted to integer form by EngineDateUtils.dateToInt and stored
		// as the start date.
		saldoPick.setDataInizio(EngineDateUtils.dateToInt(s.getDataAcquisto()));
		saldoPick.setCtv(s.getCtv());
		saldoPick.setQuantita(s.getQta());
		valorizzaCatalogoPreferenziale(saldoPick, s);
		// Unlike in the sum and delta builders, a failure here is not wrapped and reaches the
		// caller unchanged.
		saldoPick.trovaTitolo(); // serve a valorizzare il tipo risk
		return saldoPick;
	}
	
	@Override
	protected SaldoSuitability valorizzaInfoComuniSaldo(Saldo s) {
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
		// Absolute values below the tolerance are forced to zero: ctv 100.0 with ctvDelta -99.9995
		// leaves about 0.0005, stored as 0.0. A result of exactly -0.001 is kept because the test
		// is strict.
		double ctv = s.getCtv() + s.getCtvDelta();
		// azzera i residui dovuti ad approssimazioni
		if (Math.abs(ctv) < TOLLERANZA_0_001) ctv = 0.0;
		saldoPick.setCtv(ctv); 
		// Quantity is treated the same way: qta 5 with qtaDelta -4.9999 leaves about 0.0001,
		// stored as 0.0.
		double qta = s.getQta() + s.getQtaDelta();
		// azzera i residui dovuti ad approssimazioni
		if (Math.abs(qta) < TOLLERANZA_0_001) qta = 0.0;
		saldoPick.setQuantita(qta); 
		saldoPick.setDataInizio(EngineDateUtils.dateToInt(s.getDataAcquisto()));
		// Any exception from trovaTitolo goes only to a debug logger. It is replaced by error code
		// 1, whose message is the inherited TITOLONOCAT text followed by the catalogue code in
		// double quotes.
		try{
			saldoPick.trovaTitolo(); // serve a valorizzare il tipo risk
		} catch (Exception e) {
			NullLogger.getLogger("").debug(null, e);
			throw new RiskEngineException(this.logger, 1, TITOLONOCAT + "\"" + saldoPick.getCodiceCatalogo()
					+ "\"");
		}
		return saldoPick;
	}

	@Override
	protected SaldoIsr valorizzaSaldoDelta(Saldo s) throws RiskEngineException{
		SaldoSuitability saldoPick = valorizzaInfoComuniSaldo(s);
		// Only the change is sent, without the rounding used for sums. The start date and the
		// wrapped trovaTitolo failure work as in valorizzaSaldoSomma.
		saldoPick.setCtv(s.getCtvDelta());
		saldoPick.setQuantita(s.getQtaDelta());
		saldoPick.setDataInizio(EngineDateUtils.dateToInt(s.getDataAcquisto()));
		try{
			saldoPick.trovaTitolo(); // serve a valorizzare il tipo risk
		} catch (Exception e) {
			NullLogger.getLogger("").debug(null, e);
			throw new RiskEngineException(this.logger, 1, TITOLONOCAT + "\"" + saldoPick.getCodiceCatalogo()
					+ "\"");
		}
		return saldoPick;
	}

	// Liste di oggetti vincolo
	@Override
	protected List<eltavan.riskEngine.ppe.model.Vincolo> valorizzaVincoli(Vincolo[] vincoli) {
		// A null array yields an empty list, never null; each Vincolo becomes one VincoloEsteso.
		List<eltavan.riskEngine.ppe.model.Vincolo> vincoliPick = new ArrayList<eltavan.riskEngine.ppe.model.Vincolo>();			
		if (vincoli != null){
			for (Vincolo vincolo : vincoli) {
				VincoloEsteso vincoloPick = new VincoloEsteso(); 

				vincoloPick.setItems(new ArrayList<ItemVincolo>());
				for (Item item : vincolo.getItems()) {
					ItemVincolo itemVincoloPick = new ItemVincolo();
					// The match ignores case. ISIN items take their value from the full code that
					// valorizzaInfoComuniSaldo builds from the item's identifiers, passed through
					// a temporary Saldo; the item's own valore is not used.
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
						// Other attributes pass through unchanged.
						itemVincoloPick.setAttributo(item.getAttributo());
						itemVincoloPick.setValore(item.getValore());
						itemVincoloPick.setMaxac(item.getMaxac());
					}
					vincoloPick.getItems().add(itemVincoloPick);										
				}

				// Bounds, unit and type are copied from the source constraint as they are.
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
