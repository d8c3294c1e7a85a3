package eltavan.financialEngine.model.impl;

/**
 * Bean del modello di FinancialEngine: Property.
 */
public class Property
{
	private String key;
	private String value;

	public Property()
	{
		// GENERATO
	}

	public Property(String p0, String p1)
	{
		// GENERATO
	}

	public String getKey()
	{
		return key;
	}

	public void setKey(String key)
	{
		this.key = key;
	}

	public String getValue()
	{
		return value;
	}

	public void setValue(String value)
	{
		this.value = value;
	}
}
