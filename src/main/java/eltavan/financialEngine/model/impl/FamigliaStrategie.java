package eltavan.financialEngine.model.impl;

/**
 * Bean del modello di FinancialEngine: FamigliaStrategie.
 */
public class FamigliaStrategie
{
	private String descrizioneFamigliaStrategie;
	private String codiceCompagnia;
	private Object codiceFamigliaStrategie;
	private String codiceProdotto;
	private int etaMassima;
	private Object priorita;
	private String ramoPolizza;
	private String segmento;
	private String strategiaDedicataProdotto;

	public String getDescrizioneFamigliaStrategie()
	{
		return descrizioneFamigliaStrategie;
	}

	public void setDescrizioneFamigliaStrategie(String descrizioneFamigliaStrategie)
	{
		this.descrizioneFamigliaStrategie = descrizioneFamigliaStrategie;
	}

	public String getCodiceCompagnia()
	{
		return codiceCompagnia;
	}

	public void setCodiceCompagnia(String codiceCompagnia)
	{
		this.codiceCompagnia = codiceCompagnia;
	}

	public Object getCodiceFamigliaStrategie()
	{
		return codiceFamigliaStrategie;
	}

	public void setCodiceFamigliaStrategie(Object codiceFamigliaStrategie)
	{
		this.codiceFamigliaStrategie = codiceFamigliaStrategie;
	}

	public String getCodiceProdotto()
	{
		return codiceProdotto;
	}

	public void setCodiceProdotto(String codiceProdotto)
	{
		this.codiceProdotto = codiceProdotto;
	}

	public int getEtaMassima()
	{
		return etaMassima;
	}

	public void setEtaMassima(int etaMassima)
	{
		this.etaMassima = etaMassima;
	}

	public Object getPriorita()
	{
		return priorita;
	}

	public void setPriorita(Object priorita)
	{
		this.priorita = priorita;
	}

	public String getRamoPolizza()
	{
		return ramoPolizza;
	}

	public void setRamoPolizza(String ramoPolizza)
	{
		this.ramoPolizza = ramoPolizza;
	}

	public String getSegmento()
	{
		return segmento;
	}

	public void setSegmento(String segmento)
	{
		this.segmento = segmento;
	}

	public String getStrategiaDedicataProdotto()
	{
		return strategiaDedicataProdotto;
	}

	public void setStrategiaDedicataProdotto(String strategiaDedicataProdotto)
	{
		this.strategiaDedicataProdotto = strategiaDedicataProdotto;
	}
}
