// Stand-in della libreria eltavan.riskEngine.ppe.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.ppe.model;

import java.util.List;

public class VincoloEsteso extends eltavan.riskEngine.ppe.model.Vincolo
{
	private List<ItemVincolo> items;
	private Object max;
	private Object min;
	private Object tipo;
	private Object unita;

	public List<ItemVincolo> getItems()
	{
		return items;
	}

	public void setItems(List<ItemVincolo> items)
	{
		this.items = items;
	}

	public void setMax(Object max)
	{
		this.max = max;
	}

	public void setMin(Object min)
	{
		this.min = min;
	}

	public void setTipo(Object tipo)
	{
		this.tipo = tipo;
	}

	public void setUnita(Object unita)
	{
		this.unita = unita;
	}
}
