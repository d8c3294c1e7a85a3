// Stand-in della libreria it.eltavan.paaengine.logic del produttore (non servita da alcun registro).
package it.eltavan.paaengine.logic;

public class GestoreMessaggio
{
	public static it.eltavan.paaengine.messaggio.Messaggio creaEmptyOutputM(it.eltavan.paaengine.messaggio.Messaggio p0)
	{
		// GENERATO
		return null;
	}
}
