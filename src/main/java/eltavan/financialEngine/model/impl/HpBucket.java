package eltavan.financialEngine.model.impl;

/**
 * Quota del patrimonio di un cliente su un orizzonte temporale (bucket di holding period).
 */
public class HpBucket {
	private String codice;
	/**
	 * A primitive that reads 0.0 until set; no range is enforced here.
	 */
	private double perc;

	public String getCodice() {
		return codice;
	}

	public void setCodice(String codice) {
		this.codice = codice;
	}

	public double getPerc() {
		return perc;
	}

	public void setPerc(double perc) {
		this.perc = perc;
	}
}
