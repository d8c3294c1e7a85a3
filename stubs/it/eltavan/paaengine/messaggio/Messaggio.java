// Stand-in della libreria it.eltavan.paaengine.messaggio del produttore (non servita da alcun registro).
package it.eltavan.paaengine.messaggio;

public class Messaggio
{
	private BodyMessaggioType bodyMessaggio;
	private HeaderMessaggioType headerMessaggio;

	public BodyMessaggioType getBodyMessaggio()
	{
		return bodyMessaggio;
	}

	public void setBodyMessaggio(BodyMessaggioType bodyMessaggio)
	{
		this.bodyMessaggio = bodyMessaggio;
	}

	public void setHeaderMessaggio(HeaderMessaggioType headerMessaggio)
	{
		this.headerMessaggio = headerMessaggio;
	}
}
