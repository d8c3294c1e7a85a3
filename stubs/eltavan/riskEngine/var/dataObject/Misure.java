// Stand-in della libreria eltavan.riskEngine.var.dataObject del produttore (non servita da alcun registro).
package eltavan.riskEngine.var.dataObject;

public class Misure
{
	private double CVar;
	private double CVarp;
	private double MCVar;
	private double MCVarp;
	private Object MVarC;
	private double marginalVar;
	private double marginalVarp;
	private double var;
	private double varp;
	private double vola;

	public double getCVar()
	{
		return CVar;
	}

	public double getCVarp()
	{
		return CVarp;
	}

	public double getMCVar()
	{
		return MCVar;
	}

	public double getMCVarp()
	{
		return MCVarp;
	}

	public Object getMVarC()
	{
		return MVarC;
	}

	public double getMarginalVar()
	{
		return marginalVar;
	}

	public double getMarginalVarp()
	{
		return marginalVarp;
	}

	public double getVar()
	{
		return var;
	}

	public double getVarp()
	{
		return varp;
	}

	public double getVola()
	{
		return vola;
	}
}
