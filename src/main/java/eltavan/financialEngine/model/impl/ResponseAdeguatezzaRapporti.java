/*
 * Adds an overall suitability result and one suitability result per relationship to Risposta's
 * fields. Both stay null until set.
 */
package eltavan.financialEngine.model.impl;

import java.util.List;

/**
 * Risposta di adeguatezza complessiva e per rapporto.
 */
public class ResponseAdeguatezzaRapporti extends Risposta {
	/**
	 * One entry per relationship, each of which carries its own portfolio code.
	 */
	private List<ResultAdeguatezzaRapporto> adeguatezzaRapporti;
	private ResultAdeguatezza risultato;

	public List<ResultAdeguatezzaRapporto> getAdeguatezzaRapporti() {
		return adeguatezzaRapporti;
	}

	public void setAdeguatezzaRapporti(List<ResultAdeguatezzaRapporto> adeguatezzaRapporti) {
		this.adeguatezzaRapporti = adeguatezzaRapporti;
	}

	public ResultAdeguatezza getRisultato() {
		return risultato;
	}

	public void setRisultato(ResultAdeguatezza risultato) {
		this.risultato = risultato;
	}
}
