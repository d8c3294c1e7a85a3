// Stand-in della libreria eltavan.riskEngine.isr.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.isr.model;

import eltavan.riskEngine.dataObject.Titolo;
import eltavan.riskEngine.isr.supplier.GestoreIsr;
import eltavan.riskEngine.rischio.supplier.GestoreRischio;
import eltavan.riskEngine.var.IParametriCalcolo;

/**
 * Saldo del motore ISR: al saldo del motore VaR (codice, controvalore, quantita', titolo, misure di
 * mercato) aggiunge le misure di credito e liquidita'.
 */
public class SaldoIsr extends eltavan.riskEngine.var.dataObject.Saldo {
	private MisureIsrSaldo misureIsrSaldo;

	public MisureIsrSaldo getMisureIsrSaldo() {
		return misureIsrSaldo;
	}

	/**
	 * Misure di credito a un anno del saldo da solo (PD dai dati, EL = PD*LGD*ctv, UL =
	 * ctv*LGD*sqrt(PD(1-PD)), classe e rating) e di liquidita'; null senza dati dello strumento.
	 * L'orizzonte e' sempre un anno: dei parametri non serve nulla.
	 */
	public void calcolaMisureIsr(IParametriCalcolo parametri) {
		Titolo t = getTitolo();
		if (t == null) {
			misureIsrSaldo = null;
			return;
		}
		double pd = t.getPd1y();
		double lgd = GestoreRischio.getInstance().getLgd();
		MisureIsrSaldo m = new MisureIsrSaldo();
		m.setPd1y((int) Math.round(10000 * pd));
		m.setEl1y_perc(100 * pd * lgd);
		m.setUl1y(getCtv() * lgd * Math.sqrt(pd * (1 - pd)));
		m.setUl1y_perc(100 * lgd * Math.sqrt(pd * (1 - pd)));
		m.setRischioCreditoTotale(GestoreIsr.classeRischioCredito(pd));
		m.setClasseControparte(GestoreIsr.classeControparte(m.getRischioCreditoTotale()));
		m.setClasseLiquidita(t.getClasseLiquidita());
		m.setRischioLiquidita((t.getClasseLiquidita() - 1) / 2.0);
		m.setContributoRischioCredito(m.getUl1y() > 0 ? 100 : 0);
		misureIsrSaldo = m;
	}
}
