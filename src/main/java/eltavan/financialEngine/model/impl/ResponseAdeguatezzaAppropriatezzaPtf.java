/*
 * Pairs a suitability result that stores its checks in an array with an appropriateness result
 * that stores them in a list. On top of these it inherits Risposta's outcome, error and message
 * fields, and both results stay null until set.
 */
package eltavan.financialEngine.model.impl;

/**
 * Risposta di adeguatezza e appropriatezza delle operazioni su un portafoglio.
 */
public class ResponseAdeguatezzaAppropriatezzaPtf extends Risposta {
	/**
	 * ResultAdeguatezza12 keeps its controls in an array, unlike ResultAdeguatezza.
	 */
	private ResultAdeguatezza12 risultatoAdeguatezza;
	private ResultAppropriatezza risultatoAppropriatezza;

	public ResultAdeguatezza12 getRisultatoAdeguatezza() {
		return risultatoAdeguatezza;
	}

	public void setRisultatoAdeguatezza(ResultAdeguatezza12 risultatoAdeguatezza) {
		this.risultatoAdeguatezza = risultatoAdeguatezza;
	}

	public ResultAppropriatezza getRisultatoAppropriatezza() {
		return risultatoAppropriatezza;
	}

	public void setRisultatoAppropriatezza(ResultAppropriatezza risultatoAppropriatezza) {
		this.risultatoAppropriatezza = risultatoAppropriatezza;
	}
}
