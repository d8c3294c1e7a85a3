// Stand-in della libreria eltavan.riskEngine.suitabilityEngine.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.suitabilityEngine.model;

public class InfoAggiuntivaSE
{
	private String key;
	private String value;

	public InfoAggiuntivaSE()
	{
		// GENERATO
	}

	public InfoAggiuntivaSE(String p0, String p1)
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
