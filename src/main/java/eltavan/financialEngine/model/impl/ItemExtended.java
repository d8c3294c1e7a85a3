package eltavan.financialEngine.model.impl;

/**
 * Bean del modello di FinancialEngine: ItemExtended.
 */
public class ItemExtended extends Item
{
	private Object ctv51;

	public Object getCtv51()
	{
		return ctv51;
	}

	public void setCtv51(Object ctv51)
	{
		this.ctv51 = ctv51;
	}
}
