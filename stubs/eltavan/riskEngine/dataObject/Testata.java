// Stand-in della libreria eltavan.riskEngine.dataObject del produttore (non servita da alcun registro).
package eltavan.riskEngine.dataObject;

public class Testata
{
	private String cliente;
	private int tipoRichiesta;

	public void setCliente(String cliente)
	{
		this.cliente = cliente;
	}

	public void setTipoRichiesta(int tipoRichiesta)
	{
		this.tipoRichiesta = tipoRichiesta;
	}
}
