// Stand-in della libreria eltavan.riskEngine.ppe.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.ppe.model;

import java.util.List;

/**
 * Vincolo di picking con unita', tipo, minimo, massimo e gli elementi a cui si applica.
 */
public class VincoloEsteso extends eltavan.riskEngine.ppe.model.Vincolo {
	private List<ItemVincolo> items;
	private Double max;
	private Double min;
	private String tipo;
	private String unita;

	public List<ItemVincolo> getItems() {
		return items;
	}

	public void setItems(List<ItemVincolo> items) {
		this.items = items;
	}

	public void setMax(Double max) {
		this.max = max;
	}

	public void setMin(Double min) {
		this.min = min;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	public void setUnita(String unita) {
		this.unita = unita;
	}

	public Double getMax() {
		return max;
	}

	public Double getMin() {
		return min;
	}

	public String getUnita() {
		return unita;
	}
}
