/*
 * Adds an expected-benefit outcome and its detailed result to the suitability and appropriateness
 * response it extends. Every inherited field, including the two results, stays available.
 */
package eltavan.financialEngine.model.impl;

/**
 * Risposta di adeguatezza e appropriatezza con l'esito del beneficio atteso.
 */
public class ResponseBeneficioPtf extends ResponseAdeguatezzaAppropriatezzaPtf {
	/**
	 * A string outcome kept separate from the detailed result, whose own outcome is an int.
	 */
	private String esitoBeneficioAtteso;
	private ResultBeneficioAtteso risultatoBeneficioAtteso;

	public String getEsitoBeneficioAtteso() {
		return esitoBeneficioAtteso;
	}

	public void setEsitoBeneficioAtteso(String esitoBeneficioAtteso) {
		this.esitoBeneficioAtteso = esitoBeneficioAtteso;
	}

	public ResultBeneficioAtteso getRisultatoBeneficioAtteso() {
		return risultatoBeneficioAtteso;
	}

	public void setRisultatoBeneficioAtteso(ResultBeneficioAtteso risultatoBeneficioAtteso) {
		this.risultatoBeneficioAtteso = risultatoBeneficioAtteso;
	}
}
