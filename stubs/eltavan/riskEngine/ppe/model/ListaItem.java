// Stand-in della libreria eltavan.riskEngine.ppe.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.ppe.model;

/**
 * Titolo selezionabile nel picking: attributo, valore e controvalore.
 */
public class ListaItem {
	private String attributo;
	private Double ctv51;
	private String valore;

	public void setAttributo(String attributo) {
		this.attributo = attributo;
	}

	public Double getCtv51() {
		return ctv51;
	}

	public void setCtv51(Double ctv51) {
		this.ctv51 = ctv51;
	}

	public String getValore() {
		return valore;
	}

	public void setValore(String valore) {
		this.valore = valore;
	}
}
