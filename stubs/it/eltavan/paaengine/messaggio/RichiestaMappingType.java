// Stand-in della libreria it.eltavan.paaengine.messaggio del produttore (non servita da alcun registro).
package it.eltavan.paaengine.messaggio;

public class RichiestaMappingType
{
	private PortafoglioType portafoglio;

	public void setPortafoglio(PortafoglioType portafoglio)
	{
		this.portafoglio = portafoglio;
	}
}
