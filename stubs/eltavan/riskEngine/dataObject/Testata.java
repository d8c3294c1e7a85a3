// Stand-in della libreria eltavan.riskEngine.dataObject del produttore (non servita da alcun registro).
package eltavan.riskEngine.dataObject;

/**
 * Testata di un messaggio: chi chiama e il tipo di richiesta.
 */
public class Testata {
	private String cliente;
	private int tipoRichiesta;

	public void setCliente(String cliente) {
		this.cliente = cliente;
	}

	public int getTipoRichiesta() {
		return tipoRichiesta;
	}

	public void setTipoRichiesta(int tipoRichiesta) {
		this.tipoRichiesta = tipoRichiesta;
	}
}
