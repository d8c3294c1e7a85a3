package eltavan.financialEngine.model.impl;

/**
 * Prodotto da verificare nel picking assistito: codici del titolo, lotto minimo, quota di portafoglio, durata del piano.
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
	private Integer durataPiano;
	private Double lottoMinimo;
	private Double percPtf;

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

	public Integer getDurataPiano()
	{
		return durataPiano;
	}

	public void setDurataPiano(Integer durataPiano)
	{
		this.durataPiano = durataPiano;
	}

	public Double getLottoMinimo()
	{
		return lottoMinimo;
	}

	public void setLottoMinimo(Double lottoMinimo)
	{
		this.lottoMinimo = lottoMinimo;
	}

	public Double getPercPtf()
	{
		return percPtf;
	}

	public void setPercPtf(Double percPtf)
	{
		this.percPtf = percPtf;
	}
}
