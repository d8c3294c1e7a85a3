// Stand-in della libreria it.eltavan.paaengine.messaggio del produttore (non servita da alcun registro).
package it.eltavan.paaengine.messaggio;

public class RispostaStatisticheType
{
	private it.eltavan.paaengine.messaggio.Statistiche statistiche;

	public it.eltavan.paaengine.messaggio.Statistiche getStatistiche()
	{
		return statistiche;
	}
}
