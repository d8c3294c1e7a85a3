/*
 * Mutable holder pairing one MiFID indicator set for the account holder and one for the ordering
 * party, each with a list of alternatives. Every field starts null, and each getter hands back the
 * stored reference, so nothing here fills defaults or copies lists.
 */
package eltavan.financialEngine.model.impl;

import java.util.List;

/**
 * Indicatori MiFID dell'intestatario e dell'ordinante, con i loro alternativi.
 */
public class ParamMifidAvanzati {
	/**
	 * Stays null until set, so callers must check it before iterating.
	 */
	private List<IndicatoriMifid> mifidIntestatariAlternativi;
	/**
	 * This is a single set, unlike the list held in the picking variant's field of the same name.
	 */
	private IndicatoriMifid mifidIntestatario;
	private IndicatoriMifid mifidOrdinante;
	private List<IndicatoriMifid> mifidOrdinantiAlternativi;

	public List<IndicatoriMifid> getMifidIntestatariAlternativi() {
		return mifidIntestatariAlternativi;
	}

	public void setMifidIntestatariAlternativi(List<IndicatoriMifid> mifidIntestatariAlternativi) {
		this.mifidIntestatariAlternativi = mifidIntestatariAlternativi;
	}

	public IndicatoriMifid getMifidIntestatario() {
		return mifidIntestatario;
	}

	public void setMifidIntestatario(IndicatoriMifid mifidIntestatario) {
		this.mifidIntestatario = mifidIntestatario;
	}

	public IndicatoriMifid getMifidOrdinante() {
		return mifidOrdinante;
	}

	public void setMifidOrdinante(IndicatoriMifid mifidOrdinante) {
		this.mifidOrdinante = mifidOrdinante;
	}

	public List<IndicatoriMifid> getMifidOrdinantiAlternativi() {
		return mifidOrdinantiAlternativi;
	}

	public void setMifidOrdinantiAlternativi(List<IndicatoriMifid> mifidOrdinantiAlternativi) {
		this.mifidOrdinantiAlternativi = mifidOrdinantiAlternativi;
	}
}
