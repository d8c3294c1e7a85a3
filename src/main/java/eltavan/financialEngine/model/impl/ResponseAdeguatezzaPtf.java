/*
 * Adds one list-based suitability result to the fields inherited from Risposta.
 */
package eltavan.financialEngine.model.impl;

/**
 * Risposta di adeguatezza di un portafoglio.
 */
public class ResponseAdeguatezzaPtf extends Risposta {
	private ResultAdeguatezza risultato;

	public ResultAdeguatezza getRisultato() {
		return risultato;
	}

	public void setRisultato(ResultAdeguatezza risultato) {
		this.risultato = risultato;
	}
}
