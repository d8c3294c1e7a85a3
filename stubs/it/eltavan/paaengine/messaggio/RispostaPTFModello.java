// Stand-in della libreria it.eltavan.paaengine.messaggio del produttore (non servita da alcun registro).
package it.eltavan.paaengine.messaggio;

public class RispostaPTFModello
{
	private SoluzioniType soluzioni;

	public SoluzioniType getSoluzioni()
	{
		return soluzioni;
	}
}
