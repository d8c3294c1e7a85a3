// Stand-in della libreria eltavan.riskEngine.isr.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.isr.model;

public class MisureIsrSaldo
{
	private Object classeControparte;
	private Integer classeLiquidita;
	private int contributoRischioCredito;
	private double el1y_perc;
	private int pd1y;
	private int rischioCreditoTotale;
	private int rischioLiquidita;
	private double ul1y;
	private double ul1y_perc;

	public Object getClasseControparte()
	{
		return classeControparte;
	}

	public Integer getClasseLiquidita()
	{
		return classeLiquidita;
	}

	public int getContributoRischioCredito()
	{
		return contributoRischioCredito;
	}

	public double getEl1y_perc()
	{
		return el1y_perc;
	}

	public int getPd1y()
	{
		return pd1y;
	}

	public int getRischioCreditoTotale()
	{
		return rischioCreditoTotale;
	}

	public int getRischioLiquidita()
	{
		return rischioLiquidita;
	}

	public double getUl1y()
	{
		return ul1y;
	}

	public double getUl1y_perc()
	{
		return ul1y_perc;
	}
}
