// Stand-in della libreria eltavan.riskEngine.ppe.configurazione del produttore (non servita da alcun registro).
package eltavan.riskEngine.ppe.configurazione;

public class AmbientePPE
{
	private String dirProperties;

	public void init()
	{
		// GENERATO
	}

	public void setDirProperties(String dirProperties)
	{
		this.dirProperties = dirProperties;
	}
}
