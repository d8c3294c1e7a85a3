/*
 * Extends the base request builder so that suitability (31) and picking (51) requests also carry
 * the caller's MIFID properties as additional info. Each position is built by the client converter
 * from ClienteFactory out of the risk code, internal code, aggregate code and relationship
 * identifiers. The position variants differ only in the ctv and quantity they set: the current
 * values, the delta, the sum, or the smaller of current and current-plus-delta. Every variant
 * calls trovaTitolo only after those values are set. Constraints are copied item by item, and ISIN
 * items get the full code that the same converter produces.
 */
package it.eltavan.financialengine;

import it.eltavan.utility.engines.EngineDateUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import eltavan.financialEngine.model.impl.InfoAggiuntiva;
import eltavan.financialEngine.model.impl.Item;
import eltavan.financialEngine.model.impl.ParamMifid;
import eltavan.financialEngine.model.impl.ParametriPicking;
import eltavan.financialEngine.model.impl.Portafoglio;
import eltavan.financialEngine.model.impl.Property;
import eltavan.financialEngine.model.impl.Saldo;
import eltavan.financialEngine.model.impl.Vincolo;
import eltavan.riskEngine.isr.model.SaldoIsr;
import eltavan.riskEngine.ppe.model.ItemVincolo;
import eltavan.riskEngine.ppe.model.Richiesta51;
import eltavan.riskEngine.ppe.model.TitoloInEssereSostitutivi;
import eltavan.riskEngine.ppe.model.VincoloEsteso;
import eltavan.riskEngine.suitabilityEngine.model.ParametriMifid;
import eltavan.riskEngine.suitabilityEngine.model.Richiesta31;
import eltavan.riskEngine.suitabilityEngine.model.RichiestaSuitability;
import eltavan.riskEngine.suitabilityEngine.model.SaldoSuitability;
import eltavan.riskEngine.suitabilityEngine.model.SaldoSuitabilityConverterI;
import eltavan.riskEngine.suitabilityEngine.supplier.cliente.ClienteFactory;
import eltavan.utility.RiskEngineException;

public class ValorizzatoreRequest1 extends ValorizzatoreRequest {

	/**
	 * Key matched ignoring case in valorizzaParametriMifid; unlike espGp it is still copied into
	 * the additional info.
	 */
	private static String RISCHIOGP = "obbGP";

	@Override
	public Richiesta31 valorizzaRichiesta31(Portafoglio ptf, ParamMifid param) throws RiskEngineException {
		Richiesta31 richiesta31 = super.valorizzaRichiesta31(ptf, param);
		// Runs after the base request is complete, so the properties are added on top of whatever
		// the base builder already put there.
		valorizzaInfoAggiuntive(richiesta31, param);
		return richiesta31;
	}

	@Override
	public Richiesta51 valorizzaRichiesta51(Portafoglio ptf, ParametriPicking param) throws RiskEngineException {
		Richiesta51 richiesta51 = super.valorizzaRichiesta51(ptf, param);
		// ParametriPicking is accepted where ParamMifid is expected, so picking properties reach
		// the additional info the same way.
		valorizzaInfoAggiuntive(richiesta51, param);
		richiesta51.setIdChiamante(param.getIdChiamante());
		return richiesta51;
	}

	@Override
	protected ParametriMifid valorizzaParametriMifid(ParamMifid param) {
		ParametriMifid pm = super.valorizzaParametriMifid(param);
		if (param.getParam() != null) {
			for (Property p : param.getParam()) {
				// Both keys are compared ignoring case; if several properties share a key, each
				// match calls the setter again, so the last one wins.
				if (p.getKey().equalsIgnoreCase("espGp"))
					pm.setEspGP(p.getValue());
				
				if (p.getKey().equalsIgnoreCase(RISCHIOGP))
					pm.setRischioGp(p.getValue());
			}
		}

		return pm;
	}

	@Override
	protected List<TitoloInEssereSostitutivi> valorizzaPtfTitoliSostitutivi(Portafoglio ptf) {
		// Starts empty and is returned empty, never null, when the portfolio or its position list
		// is null.
		List<TitoloInEssereSostitutivi> lista = new ArrayList<TitoloInEssereSostitutivi>();
		if (ptf != null) {
			List<Saldo> saldi = ptf.getSaldi();
			if (saldi != null) {
				for (Saldo saldo : saldi) {
					TitoloInEssereSostitutivi titolo = new TitoloInEssereSostitutivi();
					// The risk code, not the internal code, identifies the replacement security here.
					titolo.setCodice(saldo.getCodRischio()); // NOTA : si usa
																// codRischio
																// invece
																// di codInterno

					titolo.setCtv(saldo.getCtv());
					titolo.setCtvDelta(saldo.getCtvDelta());

					// Set only by a property whose key is SOSTITUTIVO and whose value is "1", both
					// ignoring case; entries with a null key or value are skipped, and the first
					// match stops the scan.
					boolean sostitutivo = false;
					List<InfoAggiuntiva> listaInfoAggiuntive = saldo.getProperties();
					if (listaInfoAggiuntive != null) {
						for (InfoAggiuntiva infoAggiuntiva : listaInfoAggiuntive) {
							String key = infoAggiuntiva.getKey();
							String value = infoAggiuntiva.getValue();
							if (key != null && value != null) {
								if ("SOSTITUTIVO".equalsIgnoreCase(key) && "1".equalsIgnoreCase(value)) {
									sostitutivo = true;
									break;
								}
							}
						}
					}
					// When no marker is found, setSostitutivo is not called and the title keeps
					// its default.
					if (sostitutivo) {
						titolo.setSostitutivo(1);
					}
					lista.add(titolo);
				}
			}
		}
		return lista;
	};

	@Override
	protected SaldoIsr valorizzaSaldo(Saldo s) throws RiskEngineException {
		// Uses the current ctv and quantity with no delta, and sets no start date, unlike the
		// other variants; the preferred catalogue step runs before trovaTitolo.
		SaldoSuitability saldoPick = valorizzaInfoComuniSaldo(s);
		saldoPick.setCtv(s.getCtv());
		saldoPick.setQuantita(s.getQta());

		valorizzaCatalogoPreferenziale(saldoPick, s);

		saldoPick.trovaTitolo();
		return saldoPick;
	};

	@Override
	protected SaldoSuitability valorizzaInfoComuniSaldo(Saldo s) {
		// The converter is fetched from the factory on every call, and the same converter supplies
		// the full code for ISIN constraint items below.
		SaldoSuitabilityConverterI saldoSuitabilityConverter = ClienteFactory.getInstance()
				.getSaldoSuitabilityConverter();
		return saldoSuitabilityConverter.toSaldoSuitability(s.getCodRischio(),
				s.getCodInterno(), s.getCodAggr(), s.getCodiceRapporto(), s.getCodiceBanca(), s.getCodiceFiliale(),
				s.getCodiceSottoRapporto(), s.getCodiceTipoRapporto());
	}

	@Override
	protected SaldoIsr valorizzaSaldoMantengo(Saldo s) throws RiskEngineException {
		SaldoSuitability saldoPick = valorizzaInfoComuniSaldo(s);

		// Keeps the smaller value, so a sale lowers it and a purchase does not raise it: ctv 1000
		// with delta -300 gives 700, and with delta +200 gives 1000.
		saldoPick.setCtv(Math.min(s.getCtv(), s.getCtv() + s.getCtvDelta()));
		saldoPick.setQuantita(Math.min(s.getQta(), s.getQta() + s.getQtaDelta()));

		saldoPick.setDataInizio(EngineDateUtils.dateToInt(s.getDataAcquisto()));
		saldoPick.trovaTitolo();
		return saldoPick;
	};

	@Override
	protected SaldoIsr valorizzaSaldoDelta(Saldo s) throws RiskEngineException {
		SaldoSuitability saldoPick = valorizzaInfoComuniSaldo(s);

		// Only the movement is valued, e.g. ctvDelta -300 gives a ctv of -300.
		saldoPick.setCtv(s.getCtvDelta());
		saldoPick.setQuantita(s.getQtaDelta());

		saldoPick.setDataInizio(EngineDateUtils.dateToInt(s.getDataAcquisto()));
		saldoPick.trovaTitolo();
		return saldoPick;
	};

	@Override
	protected SaldoIsr valorizzaSaldoSomma(Saldo s) throws RiskEngineException {
		SaldoSuitability saldoPick = valorizzaInfoComuniSaldo(s);

		// Projected position after the movement: ctv 1000 with delta 200 gives 1200, and quantity
		// 10 with delta 2 gives 12.
		saldoPick.setCtv(s.getCtv() + s.getCtvDelta());
		saldoPick.setQuantita(s.getQta() + s.getQtaDelta());

		saldoPick.setDataInizio(EngineDateUtils.dateToInt(s.getDataAcquisto()));
		saldoPick.trovaTitolo();
		return saldoPick;
	}

	/**
	 * Copies every property except espGp, including obbGP, under its own key; a null property list
	 * adds nothing.
	 */
	private void valorizzaInfoAggiuntive(RichiestaSuitability r, ParamMifid param) {
		if (param.getParam() != null) {
			for (Property p : param.getParam()) {
				if ("espGp".equalsIgnoreCase(p.getKey()))
					continue;

				r.getInfoAggiuntive().put(p.getKey(), p.getValue());
			}
		}
	}

	@Override
	protected List<eltavan.riskEngine.ppe.model.Vincolo> valorizzaVincoli(Vincolo[] vincoli) {
		// One VincoloEsteso per input constraint, in input order; a null array yields an empty
		// list.
		List<eltavan.riskEngine.ppe.model.Vincolo> vincoliPick = new ArrayList<eltavan.riskEngine.ppe.model.Vincolo>();
		if (vincoli != null) {
			for (Vincolo vincolo : vincoli) {

				VincoloEsteso vincoloPick = new VincoloEsteso();
				vincoloPick.setItems(new ArrayList<ItemVincolo>());

				for (Item item : vincolo.getItems()) {
					ItemVincolo itemVincoloPick = new ItemVincolo();
					if ("ISIN".equalsIgnoreCase(item.getAttributo())) {
						// The temporary Saldo carries only identifying fields, enough for the
						// converter to build the full code that replaces the raw ISIN value.
						Saldo saldo = new Saldo();
						saldo.setCodAggr(item.getCodAggr());
						saldo.setCodiceBanca(item.getCodiceBanca());
						saldo.setCodiceFiliale(item.getCodiceFiliale());
						saldo.setCodiceRapporto(item.getCodiceRapporto());
						saldo.setCodiceSottoRapporto(item.getCodiceSottoRapporto());
						saldo.setCodInterno(item.getCodInterno());
						saldo.setCodRischio(item.getCodRischio());
						saldo.setCodiceTipoRapporto(item.getCodiceTipoRapporto());
						SaldoSuitability saldoSuitability = valorizzaInfoComuniSaldo(saldo);
						itemVincoloPick.setValore(saldoSuitability.getCodiceCompleto());
						itemVincoloPick.setAttributo(item.getAttributo());
						itemVincoloPick.setMaxac(item.getMaxac());
					} else {
						itemVincoloPick.setAttributo(item.getAttributo());
						itemVincoloPick.setValore(item.getValore());

						itemVincoloPick.setMaxac(item.getMaxac());
					}
					vincoloPick.getItems().add(itemVincoloPick);

				}
				// Bounds, unit and type are copied once the item list is filled.
				vincoloPick.setMax(vincolo.getMax());
				vincoloPick.setMin(vincolo.getMin());
				vincoloPick.setUnita(vincolo.getUnita());

				vincoloPick.setTipo(vincolo.getTipo());

				vincoliPick.add(vincoloPick);
			}
		}
		return vincoliPick;
	};

}
