package eltavan.financialEngine.model.impl;

import java.util.List;

/**
 * Bean del modello di FinancialEngine: SaldoWrapper.
 */
public class SaldoWrapper
{
	private Object assetManager;
	private String codInterno;
	private String codRischio;
	private Object ctv;
	private MisureSaldo misureSaldo;
	private List<InfoAggiuntiva> properties;
	private Object qta;
	private List<SaldoWrapper> saldiConstituents;
	private Object tipoStrumento;
	private boolean sintetico;
	private boolean terzi;

	public Object getProperty(String p0)
	{
		// GENERATO
		return null;
	}

	public boolean hasConstituents()
	{
		// GENERATO
		return false;
	}

	public Object getAssetManager()
	{
		return assetManager;
	}

	public void setAssetManager(Object assetManager)
	{
		this.assetManager = assetManager;
	}

	public String getCodInterno()
	{
		return codInterno;
	}

	public void setCodInterno(String codInterno)
	{
		this.codInterno = codInterno;
	}

	public String getCodRischio()
	{
		return codRischio;
	}

	public void setCodRischio(String codRischio)
	{
		this.codRischio = codRischio;
	}

	public Object getCtv()
	{
		return ctv;
	}

	public void setCtv(Object ctv)
	{
		this.ctv = ctv;
	}

	public MisureSaldo getMisureSaldo()
	{
		return misureSaldo;
	}

	public void setMisureSaldo(MisureSaldo misureSaldo)
	{
		this.misureSaldo = misureSaldo;
	}

	public List<InfoAggiuntiva> getProperties()
	{
		return properties;
	}

	public void setProperties(List<InfoAggiuntiva> properties)
	{
		this.properties = properties;
	}

	public Object getQta()
	{
		return qta;
	}

	public void setQta(Object qta)
	{
		this.qta = qta;
	}

	public List<SaldoWrapper> getSaldiConstituents()
	{
		return saldiConstituents;
	}

	public void setSaldiConstituents(List<SaldoWrapper> saldiConstituents)
	{
		this.saldiConstituents = saldiConstituents;
	}

	public Object getTipoStrumento()
	{
		return tipoStrumento;
	}

	public void setTipoStrumento(Object tipoStrumento)
	{
		this.tipoStrumento = tipoStrumento;
	}

	public boolean isSintetico()
	{
		return sintetico;
	}

	public void setSintetico(boolean sintetico)
	{
		this.sintetico = sintetico;
	}

	public boolean isTerzi()
	{
		return terzi;
	}

	public void setTerzi(boolean terzi)
	{
		this.terzi = terzi;
	}
}
