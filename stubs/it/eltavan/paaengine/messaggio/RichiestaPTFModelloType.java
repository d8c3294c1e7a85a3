// Stand-in della libreria it.eltavan.paaengine.messaggio del produttore (non servita da alcun registro).
package it.eltavan.paaengine.messaggio;

public class RichiestaPTFModelloType
{
	private ParametriPTFModelloType parametriPTFModello;

	public void setParametriPTFModello(ParametriPTFModelloType parametriPTFModello)
	{
		this.parametriPTFModello = parametriPTFModello;
	}
}
