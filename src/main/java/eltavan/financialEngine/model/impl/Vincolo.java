/*
 * Bean describing one picking constraint: the items it applies to, a minimum and a maximum, a unit
 * and a type, with plain accessors and no checks of its own.
 */
package eltavan.financialEngine.model.impl;

import java.util.List;

/**
 * Vincolo di picking: elementi a cui si applica, minimo, massimo, unita' e tipo.
 */
public class Vincolo {
	private List<Item> items;
	/**
	 * Boxed, so either bound may be null; nothing here checks that min does not exceed max.
	 */
	private Double max;
	private Double min;
	private String tipo;
	private String unita;

	public List<Item> getItems() {
		return items;
	}

	public void setItems(List<Item> items) {
		this.items = items;
	}

	public Double getMax() {
		return max;
	}

	public void setMax(Double max) {
		this.max = max;
	}

	public Double getMin() {
		return min;
	}

	public void setMin(Double min) {
		this.min = min;
	}

	public String getTipo() {
		return tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	public String getUnita() {
		return unita;
	}

	public void setUnita(String unita) {
		this.unita = unita;
	}
}
