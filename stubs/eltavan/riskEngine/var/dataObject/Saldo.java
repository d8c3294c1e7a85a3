// Stand-in della libreria eltavan.riskEngine.var.dataObject del produttore (non servita da alcun registro).
package eltavan.riskEngine.var.dataObject;

import eltavan.riskEngine.dataObject.Titolo;
import eltavan.riskEngine.rischio.supplier.GestoreDataFeed;
import eltavan.riskEngine.var.IParametriCalcolo;
import eltavan.riskEngine.var.supplier.SupplierVar;

/**
 * Saldo del motore VaR: codice dello strumento, controvalore, quantita', i dati dello strumento
 * (cercati per codice o ISIN) e le misure di mercato.
 */
public class Saldo implements Cloneable {
	private String codice;
	private double ctv;
	private double quantita;
	private Titolo titolo;
	private boolean titoloCercato;
	private Misure misure;

	public String getCodice() {
		return codice;
	}

	public void setCodice(String codice) {
		this.codice = codice;
		this.titolo = null;
		this.titoloCercato = false;
	}

	public double getCtv() {
		return ctv;
	}

	public void setCtv(double ctv) {
		this.ctv = ctv;
	}

	public double getQuantita() {
		return quantita;
	}

	public void setQuantita(double quantita) {
		this.quantita = quantita;
	}

	/**
	 * Cerca lo strumento del codice nei dati dei titoli; se non c'e' getTitolo() resta null.
	 */
	public void trovaTitolo() {
		titolo = GestoreDataFeed.getTitolo(getCodiceCatalogo());
		titoloCercato = true;
	}

	/**
	 * Il codice con cui cercare lo strumento nei dati: qui il codice del saldo (un saldo con codice
	 * composto lo ridefinisce).
	 */
	public String getCodiceCatalogo() {
		return getCodice();
	}

	/**
	 * I dati dello strumento (cercati al primo uso), null se i dati non hanno il codice.
	 */
	public Titolo getTitolo() {
		if (!titoloCercato) {
			trovaTitolo();
		}
		return titolo;
	}

	public Misure getMisure() {
		return misure;
	}

	/**
	 * Misure di mercato del saldo preso da solo (VaR parametrico, CVaR normale, VaR al 95%); da
	 * solo il saldo e' il proprio portafoglio, quindi i contributi sono le misure intere finche'
	 * SupplierVar non lo misura dentro un portafoglio. Senza dati dello strumento le misure sono null.
	 */
	public void calcolaMisureRischio(IParametriCalcolo parametri) {
		Titolo t = getTitolo();
		if (t == null) {
			misure = null;
			return;
		}
		Misure m = SupplierVar.misure(t.getVolatilita(), getCtv(), parametri);
		m.setMarginalVar(m.getVar());
		m.setMarginalVarp(m.getVarp());
		m.setMCVar(m.getCVar());
		m.setMCVarp(m.getCVarp());
		misure = m;
	}
}
