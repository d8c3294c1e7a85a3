package eltavan.financialEngine.model.impl;

/**
 * Bean del modello di FinancialEngine: Request602.
 */
public class Request602
{
	private Object idChiamante;
	private String idChiamata;
	private eltavan.financialEngine.model.impl.ParametriPicking parametriPicking;

	public Object getIdChiamante()
	{
		return idChiamante;
	}

	public void setIdChiamante(Object idChiamante)
	{
		this.idChiamante = idChiamante;
	}

	public String getIdChiamata()
	{
		return idChiamata;
	}

	public void setIdChiamata(String idChiamata)
	{
		this.idChiamata = idChiamata;
	}

	public eltavan.financialEngine.model.impl.ParametriPicking getParametriPicking()
	{
		return parametriPicking;
	}

	public void setParametriPicking(eltavan.financialEngine.model.impl.ParametriPicking parametriPicking)
	{
		this.parametriPicking = parametriPicking;
	}
}
