package eltavan.financialEngine.model.impl;

import java.util.List;

/**
 * Bean del modello di FinancialEngine: PortafoglioTarget.
 */
public class PortafoglioTarget
{
	private String codice;
	private List<PtfTargetItem> ptfTargetItems;
	private String tipo;
	private String modelloServizio;

	public String getCodice()
	{
		return codice;
	}

	public void setCodice(String codice)
	{
		this.codice = codice;
	}

	public List<PtfTargetItem> getPtfTargetItems()
	{
		return ptfTargetItems;
	}

	public void setPtfTargetItems(List<PtfTargetItem> ptfTargetItems)
	{
		this.ptfTargetItems = ptfTargetItems;
	}

	public String getTipo()
	{
		return tipo;
	}

	public void setTipo(String tipo)
	{
		this.tipo = tipo;
	}

	public String getModelloServizio()
	{
		return modelloServizio;
	}

	public void setModelloServizio(String modelloServizio)
	{
		this.modelloServizio = modelloServizio;
	}
}
