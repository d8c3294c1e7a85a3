/*
 * Expected-benefit result whose controls use ResultControlloBeneficio, which carries only a code,
 * an outcome and properties.
 */
package eltavan.financialEngine.model.impl;

import java.util.List;

/**
 * Esito del beneficio atteso con i risultati dei controlli.
 */
public class ResultBeneficioAtteso {
	/**
	 * Defaults to 0 when it is never set.
	 */
	private int esito;
	private List<ResultControlloBeneficio> resultControlli;

	public int getEsito() {
		return esito;
	}

	public void setEsito(int esito) {
		this.esito = esito;
	}

	public List<ResultControlloBeneficio> getResultControlli() {
		return resultControlli;
	}

	public void setResultControlli(List<ResultControlloBeneficio> resultControlli) {
		this.resultControlli = resultControlli;
	}
}
