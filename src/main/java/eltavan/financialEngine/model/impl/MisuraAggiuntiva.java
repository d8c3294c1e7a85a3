package eltavan.financialEngine.model.impl;

/**
 * Bean del modello di FinancialEngine: MisuraAggiuntiva.
 */
public class MisuraAggiuntiva
{
	private String value;
	private String key;

	public MisuraAggiuntiva()
	{
		// GENERATO
	}

	public MisuraAggiuntiva(String p0, String p1)
	{
		// GENERATO
	}

	public String getValue()
	{
		return value;
	}

	public void setValue(String value)
	{
		this.value = value;
	}

	public String getKey()
	{
		return key;
	}

	public void setKey(String key)
	{
		this.key = key;
	}
}
