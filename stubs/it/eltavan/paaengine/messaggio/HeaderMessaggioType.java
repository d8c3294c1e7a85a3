// Stand-in della libreria it.eltavan.paaengine.messaggio del produttore (non servita da alcun registro).
package it.eltavan.paaengine.messaggio;

public class HeaderMessaggioType
{
	private String cliente;

	public void setCliente(String cliente)
	{
		this.cliente = cliente;
	}
}
