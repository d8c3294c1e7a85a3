package it.eltavan.financialengine;

import it.eltavan.financialengine.util.ValorizzatoreUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

import eltavan.financialEngine.model.impl.Item;
import eltavan.financialEngine.model.impl.Saldo;
import eltavan.financialEngine.model.impl.Vincolo;
import eltavan.riskEngine.isr.model.SaldoIsr;
import eltavan.riskEngine.ppe.model.ItemVincolo;
import eltavan.riskEngine.ppe.model.VincoloEsteso;
import eltavan.riskEngine.suitabilityEngine.model.SaldoSuitability;
import eltavan.utility.RiskEngineException;

/**
 * Client Demo52 variant: every balance is cast to SaldoSuitability and gets its security looked up;
 * plain balances get the preferred-catalogue data again, repeating what super already did, and
 * ISIN constraints are rewritten with a derived security code.
 */
public class ValorizzatoreRequest52 extends ValorizzatoreRequest implements ValorizzatoreRequestI {

	public static final String PARAM_KEY_ASSICURATIVI_FINANZIARI = "assicurativiFinanziari";

	private Logger logger = Logger.getLogger(ValorizzatoreRequest52.class);

	@Override
	protected SaldoIsr valorizzaSaldo(Saldo s) throws RiskEngineException {
		// The cast assumes the parent builds SaldoSuitability instances; any other SaldoIsr
		// subtype makes it throw ClassCastException.
		SaldoSuitability saldoPick = (SaldoSuitability) super.valorizzaSaldo(s);
		// Repeats the preferred-catalogue step that super.valorizzaSaldo already ran; the sum and
		// delta balances get it from super only.
		this.valorizzaCatalogoPreferenziale(saldoPick, s);
		// Runs after the catalogue is set, so the lookup sees the complete balance; a missing
		// security throws IllegalStateException, which is not wrapped in a RiskEngineException.
		saldoPick.trovaTitolo();
		return saldoPick;
	}

	@Override
	protected SaldoIsr valorizzaSaldoSomma(Saldo s) throws RiskEngineException {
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
	protected List<eltavan.riskEngine.ppe.model.Vincolo> valorizzaVincoli(Vincolo[] vincoli) {
		List<eltavan.riskEngine.ppe.model.Vincolo> vincoliPick = new ArrayList<eltavan.riskEngine.ppe.model.Vincolo>();
		if (vincoli != null) {
			for (Vincolo vincolo : vincoli) {
				VincoloEsteso vincoloPick = new VincoloEsteso();
				vincoloPick.setItems(new ArrayList<ItemVincolo>());
				for (Item item : vincolo.getItems()) {
					ItemVincolo itemVincoloPick = new ItemVincolo();
					// Case-insensitive match, so "isin" and "Isin" are rewritten too; the incoming
					// value is dropped and replaced by the code derived from the item's account
					// keys.
					if ("ISIN".equalsIgnoreCase(item.getAttributo())) {
						// il valore del vincolo ISIN e' il codice titolo ricavato dal saldo
						Saldo saldo = new Saldo();
						saldo.setCodAggr(item.getCodAggr());
						saldo.setCodiceBanca(item.getCodiceBanca());
						saldo.setCodiceFiliale(item.getCodiceFiliale());
						saldo.setCodiceRapporto(item.getCodiceRapporto());
						saldo.setCodiceSottoRapporto(item.getCodiceSottoRapporto());
						saldo.setCodInterno(item.getCodInterno());
						saldo.setCodRischio(item.getCodRischio());
						saldo.setCodiceTipoRapporto(item.getCodiceTipoRapporto());
						itemVincoloPick.setValore(ValorizzatoreUtils.determinaCodiceTitolo(saldo));
						itemVincoloPick.setAttributo(item.getAttributo());
						itemVincoloPick.setMaxac(item.getMaxac());
					} else {
						itemVincoloPick.setAttributo(item.getAttributo());
						itemVincoloPick.setValore(item.getValore());
						itemVincoloPick.setMaxac(item.getMaxac());
					}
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
}
