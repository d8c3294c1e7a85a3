// Stand-in della libreria eltavan.riskEngine.ppe.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.ppe.model;

public class StrategiaRichiesta60
{
	private Object codice;
	private String codiceCompagnia;
	private String codiceProdotto;
	private String descrizione;
	private int etaMassima;
	private Object priorita;
	private String ramoPolizza;
	private String strategiaDedicataProdotto;

	public Object getCodice()
	{
		return codice;
	}

	public String getCodiceCompagnia()
	{
		return codiceCompagnia;
	}

	public String getCodiceProdotto()
	{
		return codiceProdotto;
	}

	public String getDescrizione()
	{
		return descrizione;
	}

	public int getEtaMassima()
	{
		return etaMassima;
	}

	public Object getPriorita()
	{
		return priorita;
	}

	public String getRamoPolizza()
	{
		return ramoPolizza;
	}

	public String getStrategiaDedicataProdotto()
	{
		return strategiaDedicataProdotto;
	}
}
