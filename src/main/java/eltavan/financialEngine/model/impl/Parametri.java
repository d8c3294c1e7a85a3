package eltavan.financialEngine.model.impl;

import java.util.ArrayList;
import java.util.List;

/**
 * Bean del modello di FinancialEngine: Parametri.
 */
public class Parametri
{
	private Object idChiamante;
	private String idChiamata;
	private List<Property> param = new ArrayList<>();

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

	public List<Property> getParam()
	{
		return param;
	}

	public void setParam(List<Property> param)
	{
		this.param = param;
	}
}
