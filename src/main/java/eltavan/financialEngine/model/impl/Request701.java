package eltavan.financialEngine.model.impl;

import java.util.ArrayList;
import java.util.List;

/**
 * Bean del modello di FinancialEngine: Request701.
 */
public class Request701
{
	private Object idChiamante;
	private String idChiamata;
	private ParamMifid param;
	private List<InfoAggiuntiva> properties = new ArrayList<>();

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

	public ParamMifid getParam()
	{
		return param;
	}

	public void setParam(ParamMifid param)
	{
		this.param = param;
	}

	public List<InfoAggiuntiva> getProperties()
	{
		return properties;
	}

	public void setProperties(List<InfoAggiuntiva> properties)
	{
		this.properties = properties;
	}
}
