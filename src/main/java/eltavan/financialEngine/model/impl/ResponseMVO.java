package eltavan.financialEngine.model.impl;

/**
 * Risposta dell'ottimizzazione media-varianza: i pesi della soluzione.
 */
public class ResponseMVO {
	/**
	 * The weights are stored by reference and stay null until set. There is no length check
	 * against the request.
	 */
	private double[] soluzione;

	public double[] getSoluzione() {
		return soluzione;
	}

	public void setSoluzione(double[] soluzione) {
		this.soluzione = soluzione;
	}
}
