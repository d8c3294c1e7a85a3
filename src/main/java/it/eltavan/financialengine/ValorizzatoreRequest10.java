/*
 * Builds suitability positions directly as SaldoSuitability objects, with the code taken from
 * ValorizzatoreUtils.determinaCodiceTitolo instead of from a converter. Each variant sets code,
 * relationship type, ctv, quantity, start date, PAC flag and illiquid value, where -1 becomes 0,
 * then calls trovaTitolo. The sum, delta and keep variants derive the delta quantity with
 * determinaQta, which turns the ctv delta into units using the unit price implied by the current
 * position and an exchange factor read from property "9". Only the delta variant wraps
 * trovaTitolo, turning any failure into a RiskEngineException that names the catalogue code.
 */
package it.eltavan.financialengine;

import it.eltavan.financialengine.util.ValorizzatoreUtils;
import it.eltavan.utility.NullLogger;
import it.eltavan.utility.engines.EngineDateUtils;
import it.eltavan.utility.engines.EngineUtils;

import java.util.Iterator;

import org.apache.log4j.Logger;

import eltavan.financialEngine.model.impl.InfoAggiuntiva;
import eltavan.financialEngine.model.impl.ParamMifid;
import eltavan.financialEngine.model.impl.Portafoglio;
import eltavan.financialEngine.model.impl.Saldo;
import eltavan.riskEngine.isr.model.SaldoIsr;
import eltavan.riskEngine.suitabilityEngine.model.Richiesta31;
import eltavan.riskEngine.suitabilityEngine.model.SaldoSuitability;
import eltavan.utility.RiskEngineException;

public class ValorizzatoreRequest10 extends ValorizzatoreRequest implements ValorizzatoreRequestI {

	/**
	 * Passed to the RiskEngineException raised when the delta position cannot be resolved.
	 */
	private Logger logger = Logger.getLogger(ValorizzatoreRequest10.class);

	@Override
	public Richiesta31 valorizzaRichiesta31(Portafoglio ptf, ParamMifid param) throws RiskEngineException {
		return super.valorizzaRichiesta31(ptf, param);
	}

	@Override
	protected SaldoIsr valorizzaSaldo(Saldo s) throws RiskEngineException {
		SaldoSuitability saldoPick = new SaldoSuitability();
		String codice = ValorizzatoreUtils.determinaCodiceTitolo(s);
		saldoPick.setCodice(codice);
		saldoPick.setCodiceTipoRapporto(s.getCodiceTipoRapporto());
		double ctv = s.getCtv();
		saldoPick.setCtv(ctv);
		saldoPick.setQuantita(s.getQta());
		saldoPick.setDataInizio(EngineDateUtils.dateToInt(s.getDataAcquisto()));
		// Here the PAC flag is copied from getFlagPac, while the other variants derive it from
		// isPac() as 1 or 0.
		saldoPick.setFlagPAC(s.getFlagPac());
		// A value of -1 is mapped to 0; any other value passes through unchanged.
		saldoPick.setIlliquido(s.getIlliquido() == -1 ? 0 : s.getIlliquido());

		valorizzaCatalogoPreferenziale(saldoPick, s);

		// The ctv is set again after the preferred catalogue step, which leaves it unchanged.
		saldoPick.setCtv(ctv);
		saldoPick.trovaTitolo();
		return saldoPick;
	};

	@Override
	protected SaldoIsr valorizzaSaldoSomma(Saldo s) throws RiskEngineException {
		SaldoSuitability saldoPick = new SaldoSuitability();
		String codice = ValorizzatoreUtils.determinaCodiceTitolo(s);
		saldoPick.setCodice(codice);
		saldoPick.setCodiceTipoRapporto(s.getCodiceTipoRapporto());
		double ctvSomma = s.getCtv() + s.getCtvDelta();
		saldoPick.setCtv(ctvSomma);
		saldoPick.setQuantita(s.getQta() + s.getQtaDelta());
		saldoPick.setDataInizio(EngineDateUtils.dateToInt(s.getDataAcquisto()));
		Integer flagPAC = s.isPac() ? 1 : 0;
		saldoPick.setFlagPAC(flagPAC);

		saldoPick.setIlliquido(s.getIlliquido() == -1 ? 0 : s.getIlliquido());

		valorizzaCatalogoPreferenziale(saldoPick, s);

		// Quantity is replaced after the catalogue step with current quantity plus the converted
		// delta: ctv 1000, quantity 10, exchange 1 and ctvDelta 200 give a price of 100, so 10 + 2
		// = 12; the raw qtaDelta remains only when determinaQta cannot compute.
		saldoPick.setQuantita(s.getQta() + determinaQta(s, s.getQtaDelta()));

		// The ctv is set to the sum again before lookup.
		saldoPick.setCtv(ctvSomma);
		saldoPick.trovaTitolo();

		return saldoPick;
	}

	@Override
	protected SaldoIsr valorizzaSaldoMantengo(Saldo s) throws RiskEngineException {
		SaldoSuitability saldoPick = new SaldoSuitability();
		String codice = ValorizzatoreUtils.determinaCodiceTitolo(s);
		saldoPick.setCodice(codice);
		saldoPick.setCodiceTipoRapporto(s.getCodiceTipoRapporto());
		// No preferred catalogue step runs in this variant; ctv and quantity keep the smaller of
		// current and projected values.
		saldoPick.setCtv(Math.min(s.getCtv(), s.getCtv() + s.getCtvDelta()));
		saldoPick.setQuantita(Math.min(s.getQta(), s.getQta() + determinaQta(s, s.getQtaDelta())));

		// The requested value holds the full projected ctv, even when the ctv above keeps the
		// smaller one.
		saldoPick.setValoreRichiesta(s.getCtv() + s.getCtvDelta());

		saldoPick.setDataInizio(EngineDateUtils.dateToInt(s.getDataAcquisto()));
		Integer flagPAC = s.isPac() ? 1 : 0;
		saldoPick.setFlagPAC(flagPAC);

		saldoPick.setIlliquido(s.getIlliquido() == -1 ? 0 : s.getIlliquido());

		saldoPick.trovaTitolo();
		return saldoPick;
	};

	@Override
	protected double determinaQta(Saldo s, double qta) {
		// Returns 0 for a null position; otherwise the supplied quantity is the fallback when
		// conversion is not possible.
		double qtaDelta = 0d;
		if (s != null) {
			qtaDelta = qta;
			// Defaults to 1; the first property keyed "9" sets it, and a non-numeric value makes
			// Double.parseDouble throw NumberFormatException.
			double cambio = 1.0;
			if (s.getProperties() != null) {
				for (Iterator iterator = s.getProperties().iterator(); iterator.hasNext();) {
					InfoAggiuntiva info = (InfoAggiuntiva) iterator.next();
					String key = info.getKey();
					String value = info.getValue();
					if ("9".equalsIgnoreCase(key)) {
						cambio = Double.parseDouble(value);
						break;
					}
				}
			}
			double ctvOrig = s.getCtv();
			double ctvDelta = s.getCtvDelta();
			double qtaOrig = s.getQta();
			// check for NaN and equality to zero
			if (!EngineUtils.areEqual(ctvOrig, 0d) && !EngineUtils.areEqual(qtaOrig, 0d) && !EngineUtils.areEqual(cambio, 0d) 
					&& !Double.isNaN(ctvOrig) && !Double.isNaN(qtaOrig)
					&& !Double.isNaN(cambio) && !Double.isNaN(ctvDelta)) { 
				// The zero checks prevent division by zero: ctvOrig 5000, qtaOrig 100 and exchange
				// 2 give a price of 25, so ctvDelta 500 gives 20 units.
				double prezzoTitolo = ctvOrig / (qtaOrig * cambio);
				qtaDelta = ctvDelta / prezzoTitolo;
			}
			
		}
		return qtaDelta;

	}

	@Override
	protected SaldoIsr valorizzaSaldoDelta(Saldo s) throws RiskEngineException {
		SaldoSuitability saldoPick = new SaldoSuitability();
		String codice = ValorizzatoreUtils.determinaCodiceTitolo(s);
		saldoPick.setCodice(codice);
		saldoPick.setCodiceTipoRapporto(s.getCodiceTipoRapporto());
		// This raw delta quantity is replaced by the converted one after the catalogue step.
		saldoPick.setQuantita(s.getQtaDelta());
		saldoPick.setCtv(s.getCtvDelta());
		saldoPick.setDataInizio(EngineDateUtils.dateToInt(s.getDataAcquisto()));
		Integer flagPAC = s.isPac() ? 1 : 0;
		saldoPick.setFlagPAC(flagPAC);

		saldoPick.setIlliquido(s.getIlliquido() == -1 ? 0 : s.getIlliquido());
		valorizzaCatalogoPreferenziale(saldoPick, s);
		saldoPick.setQuantita(determinaQta(s, s.getQtaDelta()));

		// The ctv is set to the delta again after the catalogue step, which leaves it unchanged.
		saldoPick.setCtv(s.getCtvDelta());

		try {
			saldoPick.trovaTitolo();
		} catch (Exception e) {
			NullLogger.getLogger("").debug(null, e);
			// Error code 1, with the catalogue code in quotes appended to the TITOLONOCAT message.
			throw new RiskEngineException(logger, 1, TITOLONOCAT + "\"" + saldoPick.getCodiceCatalogo() + "\"");

		}
		return saldoPick;
	};
}
