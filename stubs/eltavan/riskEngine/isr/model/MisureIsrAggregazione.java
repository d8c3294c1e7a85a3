// Stand-in della libreria eltavan.riskEngine.isr.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.isr.model;

public class MisureIsrAggregazione
{
	private int benefDiversif;
	private Object classeControparte;
	private Object contributoRischioCredito;
	private int coperturaPortafoglio;
	private double el1y_perc;
	private int el1y_perc_se;
	private int pd1y;
	private int rischioCreditoTotale;
	private double rischioLiquidita;
	private double ul1y;
	private double ul1y_perc;

	public int getBenefDiversif()
	{
		return benefDiversif;
	}

	public Object getClasseControparte()
	{
		return classeControparte;
	}

	public Object getContributoRischioCredito()
	{
		return contributoRischioCredito;
	}

	public int getCoperturaPortafoglio()
	{
		return coperturaPortafoglio;
	}

	public double getEl1y_perc()
	{
		return el1y_perc;
	}

	public int getEl1y_perc_se()
	{
		return el1y_perc_se;
	}

	public int getPd1y()
	{
		return pd1y;
	}

	public int getRischioCreditoTotale()
	{
		return rischioCreditoTotale;
	}

	public double getRischioLiquidita()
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
