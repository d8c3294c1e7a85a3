package eltavan.financialEngine.model.impl;

import java.util.List;

/**
 * Bean del modello di FinancialEngine: Saldo.
 */
public class Saldo
{
	private String codAggr;
	private String codInterno;
	private String codRischio;
	private String codiceBanca;
	private String codiceFiliale;
	private String codiceRapporto;
	private String codiceSottoRapporto;
	private String codiceTipoRapporto;
	private double ctv;
	private double ctvDelta;
	private Object dataAcquisto;
	private Integer flagPac;
	private Integer illiquido;
	private MisureSaldo misureSaldo;
	private List<InfoAggiuntiva> properties;
	private double qta;
	private double qtaDelta;
	private boolean pac;

	public String determinaCodiceCompleto()
	{
		// GENERATO
		return null;
	}

	public String getProperty(String p0)
	{
		// GENERATO
		return null;
	}

	public String getCodAggr()
	{
		return codAggr;
	}

	public void setCodAggr(String codAggr)
	{
		this.codAggr = codAggr;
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

	public String getCodiceBanca()
	{
		return codiceBanca;
	}

	public void setCodiceBanca(String codiceBanca)
	{
		this.codiceBanca = codiceBanca;
	}

	public String getCodiceFiliale()
	{
		return codiceFiliale;
	}

	public void setCodiceFiliale(String codiceFiliale)
	{
		this.codiceFiliale = codiceFiliale;
	}

	public String getCodiceRapporto()
	{
		return codiceRapporto;
	}

	public void setCodiceRapporto(String codiceRapporto)
	{
		this.codiceRapporto = codiceRapporto;
	}

	public String getCodiceSottoRapporto()
	{
		return codiceSottoRapporto;
	}

	public void setCodiceSottoRapporto(String codiceSottoRapporto)
	{
		this.codiceSottoRapporto = codiceSottoRapporto;
	}

	public String getCodiceTipoRapporto()
	{
		return codiceTipoRapporto;
	}

	public void setCodiceTipoRapporto(String codiceTipoRapporto)
	{
		this.codiceTipoRapporto = codiceTipoRapporto;
	}

	public double getCtv()
	{
		return ctv;
	}

	public void setCtv(double ctv)
	{
		this.ctv = ctv;
	}

	public double getCtvDelta()
	{
		return ctvDelta;
	}

	public void setCtvDelta(Double ctvDelta)
	{
		this.ctvDelta = (double) ctvDelta; // GENERATO tipo
	}

	public Object getDataAcquisto()
	{
		return dataAcquisto;
	}

	public void setDataAcquisto(Object dataAcquisto)
	{
		this.dataAcquisto = dataAcquisto;
	}

	public Integer getFlagPac()
	{
		return flagPac;
	}

	public void setFlagPac(Integer flagPac)
	{
		this.flagPac = flagPac;
	}

	public Integer getIlliquido()
	{
		return illiquido;
	}

	public void setIlliquido(Integer illiquido)
	{
		this.illiquido = illiquido;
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

	public double getQta()
	{
		return qta;
	}

	public void setQta(double qta)
	{
		this.qta = qta;
	}

	public double getQtaDelta()
	{
		return qtaDelta;
	}

	public void setQtaDelta(double qtaDelta)
	{
		this.qtaDelta = qtaDelta;
	}

	public boolean isPac()
	{
		return pac;
	}

	public void setPac(boolean pac)
	{
		this.pac = pac;
	}
}
