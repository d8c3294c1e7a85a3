// Stand-in della libreria eltavan.riskEngine.ppe.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.ppe.model;

/**
 * Elemento di un portafoglio modello: codice e peso.
 */
public class PortafoglioItem {
	private String codice;
	private double peso;

	public String getCodice() {
		return codice;
	}

	public double getPeso() {
		return peso;
	}

	public void setCodice(String codice) {
		this.codice = codice;
	}

	public void setPeso(double peso) {
		this.peso = peso;
	}
}
