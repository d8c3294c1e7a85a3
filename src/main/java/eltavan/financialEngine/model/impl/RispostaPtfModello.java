package eltavan.financialEngine.model.impl;

/**
 * Bean del modello di FinancialEngine: RispostaPtfModello.
 */
public class RispostaPtfModello extends Risposta
{
	private String esito;
	private eltavan.financialEngine.model.impl.PortafoglioTarget[] ptfTargetList;
	private StatisticheCER statistiche;

	public void add(eltavan.financialEngine.model.impl.PortafoglioTarget p0)
	{
		// GENERATO
	}

	public String getEsito()
	{
		return esito;
	}

	public void setEsito(String esito)
	{
		this.esito = esito;
	}

	public eltavan.financialEngine.model.impl.PortafoglioTarget[] getPtfTargetList()
	{
		return ptfTargetList;
	}

	public void setPtfTargetList(eltavan.financialEngine.model.impl.PortafoglioTarget[] ptfTargetList)
	{
		this.ptfTargetList = ptfTargetList;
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
