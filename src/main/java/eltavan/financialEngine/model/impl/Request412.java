package eltavan.financialEngine.model.impl;

/**
 * Bean del modello di FinancialEngine: Request412.
 */
public class Request412
{
	private int codicePtf;
	private Object idChiamante;
	private String idChiamata;
	private ParamMifid paramMifid;
	private String tipologia;

	public int getCodicePtf()
	{
		return codicePtf;
	}

	public void setCodicePtf(int codicePtf)
	{
		this.codicePtf = codicePtf;
	}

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

	public ParamMifid getParamMifid()
	{
		return paramMifid;
	}

	public void setParamMifid(ParamMifid paramMifid)
	{
		this.paramMifid = paramMifid;
	}

	public String getTipologia()
	{
		return tipologia;
	}

	public void setTipologia(String tipologia)
	{
		this.tipologia = tipologia;
	}
}
