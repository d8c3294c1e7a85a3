package eltavan.financialEngine.model.impl;

/**
 * Bean del modello di FinancialEngine: PtfTargetItem.
 */
public class PtfTargetItem
{
	private String codice;
	private double valore;
	private String descrizione;
	private String descrizioneBreve;

	public PtfTargetItem()
	{
		// GENERATO
	}

	public PtfTargetItem(String p0, double p1, String p2, String p3)
	{
		// GENERATO
	}

	public String getCodice()
	{
		return codice;
	}

	public void setCodice(String codice)
	{
		this.codice = codice;
	}

	public double getValore()
	{
		return valore;
	}

	public void setValore(double valore)
	{
		this.valore = valore;
	}

	public String getDescrizione()
	{
		return descrizione;
	}

	public void setDescrizione(String descrizione)
	{
		this.descrizione = descrizione;
	}

	public String getDescrizioneBreve()
	{
		return descrizioneBreve;
	}

	public void setDescrizioneBreve(String descrizioneBreve)
	{
		this.descrizioneBreve = descrizioneBreve;
	}
}
