/*
 * Envelope for checks on operations against a portfolio: the operations of the current request,
 * the day's operations, advanced MiFID indicators, advanced parameters and the portfolio itself,
 * plus caller and call identifiers. Request314 extends it with expected-benefit properties, so
 * fields added here reach that type too. All fields start null.
 */
package eltavan.financialEngine.model.impl;

import java.util.List;

/**
 * Richiesta di adeguatezza e appropriatezza delle operazioni su un portafoglio (elaboraRichiesta313).
 */
public class Request313 {
	private String idChiamante;
	private String idChiamata;
	/**
	 * A list kept by reference, so null and empty are different states here.
	 */
	private List<Operazione> operazioniCorrenti;
	private OperazioniGiornata operazioniGiornata;
	private ParamMifidAvanzati paramMifidAvanzati;
	/**
	 * Declared as ParametriAvanzati, so a ParametriAvanzatiPicking instance also fits here. Its
	 * extra fields are reachable only after a cast.
	 */
	private ParametriAvanzati parametriAvanzati;
	private Portafoglio portafoglio;

	public String getIdChiamante() {
		return idChiamante;
	}

	public void setIdChiamante(String idChiamante) {
		this.idChiamante = idChiamante;
	}

	public String getIdChiamata() {
		return idChiamata;
	}

	public void setIdChiamata(String idChiamata) {
		this.idChiamata = idChiamata;
	}

	public List<Operazione> getOperazioniCorrenti() {
		return operazioniCorrenti;
	}

	public void setOperazioniCorrenti(List<Operazione> operazioniCorrenti) {
		this.operazioniCorrenti = operazioniCorrenti;
	}

	public OperazioniGiornata getOperazioniGiornata() {
		return operazioniGiornata;
	}

	public void setOperazioniGiornata(OperazioniGiornata operazioniGiornata) {
		this.operazioniGiornata = operazioniGiornata;
	}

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

	public Portafoglio getPortafoglio() {
		return portafoglio;
	}

	public void setPortafoglio(Portafoglio portafoglio) {
		this.portafoglio = portafoglio;
	}
}
