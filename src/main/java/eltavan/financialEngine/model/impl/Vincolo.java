package eltavan.financialEngine.model.impl;

import java.util.ArrayList;
import java.util.List;

/**
 * Bean del modello di FinancialEngine: Vincolo.
 */
public class Vincolo
{
	private List<Item> items = new ArrayList<>();
	private Object max;
	private Object min;
	private Object tipo;
	private Object unita;

	public List<Item> getItems()
	{
		return items;
	}

	public void setItems(List<Item> items)
	{
		this.items = items;
	}

	public Object getMax()
	{
		return max;
	}

	public void setMax(Object max)
	{
		this.max = max;
	}

	public Object getMin()
	{
		return min;
	}

	public void setMin(Object min)
	{
		this.min = min;
	}

	public Object getTipo()
	{
		return tipo;
	}

	public void setTipo(Object tipo)
	{
		this.tipo = tipo;
	}

	public Object getUnita()
	{
		return unita;
	}

	public void setUnita(Object unita)
	{
		this.unita = unita;
	}
}
