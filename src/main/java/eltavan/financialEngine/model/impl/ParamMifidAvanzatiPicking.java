/*
 * Has the same four slots as the non-picking MiFID holder, except that the holder side is a list
 * of indicator sets rather than one. All fields start null, and setters store the given references
 * without copying.
 */
package eltavan.financialEngine.model.impl;

import java.util.List;

/**
 * Indicatori MiFID del picking assistito: gli intestatari, l'ordinante e i loro alternativi.
 */
public class ParamMifidAvanzatiPicking {
	private List<IndicatoriMifid> mifidIntestatariAlternativi;
	/**
	 * Despite the singular name this field holds a list, so code written against the other
	 * holder's single-object accessor will not compile against this type.
	 */
	private List<IndicatoriMifid> mifidIntestatario;
	private IndicatoriMifid mifidOrdinante;
	private List<IndicatoriMifid> mifidOrdinantiAlternativi;

	public List<IndicatoriMifid> getMifidIntestatariAlternativi() {
		return mifidIntestatariAlternativi;
	}

	public void setMifidIntestatariAlternativi(List<IndicatoriMifid> mifidIntestatariAlternativi) {
		this.mifidIntestatariAlternativi = mifidIntestatariAlternativi;
	}

	public List<IndicatoriMifid> getMifidIntestatario() {
		return mifidIntestatario;
	}

	public void setMifidIntestatario(List<IndicatoriMifid> mifidIntestatario) {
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
