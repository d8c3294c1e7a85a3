package eltavan.financialEngine.model.impl;

import java.util.ArrayList;
import java.util.List;

/**
 * Bean del modello di FinancialEngine: ParamMifidAvanzatiPicking.
 */
public class ParamMifidAvanzatiPicking
{
	private List<IndicatoriMifid> mifidIntestatariAlternativi = new ArrayList<>();
	private List<IndicatoriMifid> mifidIntestatario = new ArrayList<>();
	private IndicatoriMifid mifidOrdinante;
	private List<IndicatoriMifid> mifidOrdinantiAlternativi = new ArrayList<>();

	public List<IndicatoriMifid> getMifidIntestatariAlternativi()
	{
		return mifidIntestatariAlternativi;
	}

	public void setMifidIntestatariAlternativi(List<IndicatoriMifid> mifidIntestatariAlternativi)
	{
		this.mifidIntestatariAlternativi = mifidIntestatariAlternativi;
	}

	public List<IndicatoriMifid> getMifidIntestatario()
	{
		return mifidIntestatario;
	}

	public void setMifidIntestatario(List<IndicatoriMifid> mifidIntestatario)
	{
		this.mifidIntestatario = mifidIntestatario;
	}

	public IndicatoriMifid getMifidOrdinante()
	{
		return mifidOrdinante;
	}

	public void setMifidOrdinante(IndicatoriMifid mifidOrdinante)
	{
		this.mifidOrdinante = mifidOrdinante;
	}

	public List<IndicatoriMifid> getMifidOrdinantiAlternativi()
	{
		return mifidOrdinantiAlternativi;
	}

	public void setMifidOrdinantiAlternativi(List<IndicatoriMifid> mifidOrdinantiAlternativi)
	{
		this.mifidOrdinantiAlternativi = mifidOrdinantiAlternativi;
	}
}
