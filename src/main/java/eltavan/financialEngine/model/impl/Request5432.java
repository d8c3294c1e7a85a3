/*
 * Extends the request it inherits from with two extra parameter objects, one for advanced MiFID
 * settings and one for other advanced settings. Both stay null until set, and the setters keep the
 * caller's reference rather than a copy.
 */
package eltavan.financialEngine.model.impl;

/**
 * Richiesta di picking assistito su titoli selezionabili con parametri avanzati (elaboraRichiesta5432 e 563).
 */
public class Request5432 extends Request542 {
	/**
	 * Null unless the caller sets it.
	 */
	private ParamMifidAvanzati paramMifidAvanzati;
	private ParametriAvanzati parametriAvanzati;

	public ParamMifidAvanzati getParamMifidAvanzati() {
		return paramMifidAvanzati;
	}

	public void setParamMifidAvanzati(ParamMifidAvanzati paramMifidAvanzati) {
		this.paramMifidAvanzati = paramMifidAvanzati;
	}

	public ParametriAvanzati getParametriAvanzati() {
		return parametriAvanzati;
	}

	public void setParametriAvanzati(ParametriAvanzati parametriAvanzati) {
		this.parametriAvanzati = parametriAvanzati;
	}
}
