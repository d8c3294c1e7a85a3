package eltavan.financialEngine.model.impl;

/**
 * Bean del modello di FinancialEngine: Request5432.
 */
public class Request5432
{
	private Object idChiamante;
	private String idChiamata;
	private Item[] listaTitoliSelezionabili;
	private ParamMifidAvanzati paramMifidAvanzati;
	private ParametriAvanzati parametriAvanzati;
	private eltavan.financialEngine.model.impl.ParametriPicking parametriPicking;
	private Portafoglio portafoglio;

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

	public Item[] getListaTitoliSelezionabili()
	{
		return listaTitoliSelezionabili;
	}

	public void setListaTitoliSelezionabili(Item[] listaTitoliSelezionabili)
	{
		this.listaTitoliSelezionabili = listaTitoliSelezionabili;
	}

	public ParamMifidAvanzati getParamMifidAvanzati()
	{
		return paramMifidAvanzati;
	}

	public void setParamMifidAvanzati(ParamMifidAvanzati paramMifidAvanzati)
	{
		this.paramMifidAvanzati = paramMifidAvanzati;
	}

	public ParametriAvanzati getParametriAvanzati()
	{
		return parametriAvanzati;
	}

	public void setParametriAvanzati(ParametriAvanzati parametriAvanzati)
	{
		this.parametriAvanzati = parametriAvanzati;
	}

	public eltavan.financialEngine.model.impl.ParametriPicking getParametriPicking()
	{
		return parametriPicking;
	}

	public void setParametriPicking(eltavan.financialEngine.model.impl.ParametriPicking parametriPicking)
	{
		this.parametriPicking = parametriPicking;
	}

	public Portafoglio getPortafoglio()
	{
		return portafoglio;
	}

	public void setPortafoglio(Portafoglio portafoglio)
	{
		this.portafoglio = portafoglio;
	}
}
