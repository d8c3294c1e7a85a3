// Stand-in della libreria eltavan.riskEngine.tmd.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.tmd.model;

import java.util.Arrays;

import org.ojalgo.random.Normal;

import eltavan.riskEngine.dataObject.Titolo;
import eltavan.riskEngine.isr.model.SaldoIsr;
import eltavan.riskEngine.var.IParametriCalcolo;

/**
 * Saldo ISR con il tempo minimo di detenzione; il controvalore e' il ctv del saldo.
 */
public class SaldoTmd extends SaldoIsr {
	private MisureTmdSaldo misureTmdSaldo;

	public double getControvalore() {
		return getCtv();
	}

	public void setControvalore(double controvalore) {
		setCtv(controvalore);
	}

	public MisureTmdSaldo getMisureTmdSaldo() {
		return misureTmdSaldo;
	}

	/**
	 * Oltre alle misure ISR, il tempo minimo di detenzione (z*sigma/mu)^2 in anni, con mu il
	 * rendimento medio annuo dello strumento (12 volte la media dei rendimenti mensili in percentuale,
	 * su 100); senza dati o con mu non positivo resta null.
	 */
	@Override
	public void calcolaMisureIsr(IParametriCalcolo parametri) {
		super.calcolaMisureIsr(parametri);
		Titolo t = getTitolo();
		double mu = t != null ? 12 * Arrays.stream(t.getRendimenti()).average().orElse(0) / 100 : 0;
		misureTmdSaldo = null;
		if (mu > 0) {
			misureTmdSaldo = new MisureTmdSaldo();
			misureTmdSaldo.setTmd(Math.pow(Normal.standard().getQuantile(parametri.getAlfa()) * t.getVolatilita() / mu, 2));
		}
	}
}
