package eltavan.financialEngine.model.impl;

/**
 * Esito di adeguatezza con i risultati dei controlli in array.
 */
public class ResultAdeguatezza12 {
	private int esito;
	/**
	 * Same shape as ResultAdeguatezza, but controls are an array. It is stored and returned as is.
	 */
	private ResultControllo[] resultControlli;

	public int getEsito() {
		return esito;
	}

	public void setEsito(int esito) {
		this.esito = esito;
	}

	public ResultControllo[] getResultControlli() {
		return resultControlli;
	}

	public void setResultControlli(ResultControllo[] resultControlli) {
		this.resultControlli = resultControlli;
	}
}
