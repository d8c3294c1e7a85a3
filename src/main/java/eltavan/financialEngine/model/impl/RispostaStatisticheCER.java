package eltavan.financialEngine.model.impl;

/**
 * Bean del modello di FinancialEngine: RispostaStatisticheCER.
 */
public class RispostaStatisticheCER
{
	private String esito;
	private String idChiamata;
	private Object idChiamante;
	private StatisticheCER statistiche;

	public String getEsito()
	{
		return esito;
	}

	public void setEsito(String esito)
	{
		this.esito = esito;
	}

	public String getIdChiamata()
	{
		return idChiamata;
	}

	public void setIdChiamata(String idChiamata)
	{
		this.idChiamata = idChiamata;
	}

	public Object getIdChiamante()
	{
		return idChiamante;
	}

	public void setIdChiamante(Object idChiamante)
	{
		this.idChiamante = idChiamante;
	}

	public StatisticheCER getStatistiche()
	{
		return statistiche;
	}

	public void setStatistiche(StatisticheCER statistiche)
	{
		this.statistiche = statistiche;
	}
}
