package eltavan.financialEngine.model.impl;

/**
 * Bean del modello di FinancialEngine: ItemExtended12.
 */
public class ItemExtended12
{
	private String attributo;
	private String codAggr;
	private String codInterno;
	private String codRischio;
	private String codiceBanca;
	private String codiceFiliale;
	private String codiceRapporto;
	private String codiceSottoRapporto;
	private String codiceTipoRapporto;
	private Object durataPiano;
	private Object lottoMinimo;
	private Object percPtf;

	public String getAttributo()
	{
		return attributo;
	}

	public void setAttributo(String attributo)
	{
		this.attributo = attributo;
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

	public Object getDurataPiano()
	{
		return durataPiano;
	}

	public void setDurataPiano(Object durataPiano)
	{
		this.durataPiano = durataPiano;
	}

	public Object getLottoMinimo()
	{
		return lottoMinimo;
	}

	public void setLottoMinimo(Object lottoMinimo)
	{
		this.lottoMinimo = lottoMinimo;
	}

	public Object getPercPtf()
	{
		return percPtf;
	}

	public void setPercPtf(Object percPtf)
	{
		this.percPtf = percPtf;
	}
}
