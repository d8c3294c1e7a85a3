// Stand-in della libreria eltavan.riskEngine.isr.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.isr.model;

public class Statistiche
{
	private Object beneficio;
	private Object coperturaPerc;

	public Object getBeneficio()
	{
		return beneficio;
	}

	public Object getCoperturaPerc()
	{
		return coperturaPerc;
	}
}
