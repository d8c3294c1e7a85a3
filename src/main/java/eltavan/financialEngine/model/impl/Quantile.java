package eltavan.financialEngine.model.impl;

/**
 * Quantile di una distribuzione di rendimenti: numero e valore.
 */
public class Quantile {
	/**
	 * Both fields are wrappers and stay null until set. Unboxing them without a check throws.
	 */
	private Integer numeroQuantile;
	private Double valore;

	public Integer getNumeroQuantile() {
		return numeroQuantile;
	}

	public void setNumeroQuantile(Integer numeroQuantile) {
		this.numeroQuantile = numeroQuantile;
	}

	public Double getValore() {
		return valore;
	}

	public void setValore(Double valore) {
		this.valore = valore;
	}
}
