/*
 * Suitability result for one relationship, keyed by a portfolio code, with an integer outcome and
 * its control results.
 */
package eltavan.financialEngine.model.impl;

import java.util.List;

/**
 * Esito di adeguatezza di un rapporto con i risultati dei suoi controlli.
 */
public class ResultAdeguatezzaRapporto {
	/**
	 * Distinguishes this entry among the ones in ResponseAdeguatezzaRapporti; the class itself
	 * does not check that codes are unique.
	 */
	private String codicePtf;
	private int esito;
	private List<ResultControllo> resultControlli;

	public String getCodicePtf() {
		return codicePtf;
	}

	public void setCodicePtf(String codicePtf) {
		this.codicePtf = codicePtf;
	}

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
