package eltavan.financialEngine.model.impl;

/**
 * Elemento di vincolo con il controvalore massimo allocabile (ctv51).
 */
public class ItemExtended extends Item {
	/**
	 * Boxed: null means unset, which is distinct from a zero amount.
	 */
	private Double ctv51;

	public Double getCtv51() {
		return ctv51;
	}

	public void setCtv51(Double ctv51) {
		this.ctv51 = ctv51;
	}
}
