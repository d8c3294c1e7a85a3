package eltavan.financialEngine.model.impl;

/**
 * Bean del modello di FinancialEngine: Request432.
 */
public class Request432
{
	private Object idChiamante;
	private String idChiamata;
	private eltavan.financialEngine.model.impl.ParametriPicking parametriPicking;
	private Portafoglio portafoglio1;
	private Portafoglio portafoglio2;
	private String tipoAderenza;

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

	public Portafoglio getPortafoglio1()
	{
		return portafoglio1;
	}

	public void setPortafoglio1(Portafoglio portafoglio1)
	{
		this.portafoglio1 = portafoglio1;
	}

	public Portafoglio getPortafoglio2()
	{
		return portafoglio2;
	}

	public void setPortafoglio2(Portafoglio portafoglio2)
	{
		this.portafoglio2 = portafoglio2;
	}

	public String getTipoAderenza()
	{
		return tipoAderenza;
	}

	public void setTipoAderenza(String tipoAderenza)
	{
		this.tipoAderenza = tipoAderenza;
	}
}
