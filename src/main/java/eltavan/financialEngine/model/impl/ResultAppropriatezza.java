/*
 * Appropriateness result built the same way as ResultAdeguatezza, with an int outcome and a list
 * of controls.
 */
package eltavan.financialEngine.model.impl;

import java.util.List;

/**
 * Esito di appropriatezza con i risultati dei controlli.
 */
public class ResultAppropriatezza {
	/**
	 * Defaults to 0 when it is never set.
	 */
	private int esito;
	private List<ResultControllo> resultControlli;

	public int getEsito() {
		return esito;
	}

	public void setEsito(int esito) {
		this.esito = esito;
	}

	public List<ResultControllo> getResultControlli() {
		return resultControlli;
	}

	public void setResultControlli(List<ResultControllo> resultControlli) {
		this.resultControlli = resultControlli;
	}
}
