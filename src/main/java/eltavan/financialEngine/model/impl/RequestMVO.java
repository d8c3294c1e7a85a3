package eltavan.financialEngine.model.impl;

/**
 * Bean del modello di FinancialEngine: RequestMVO.
 */
public class RequestMVO
{
	private double[][] A;
	private double annualValue;
	private double[] B;
	private FrequenzaSS frequenzaSS;
	private double[][] G;
	private double[] H;
	private String[] indexList;
	private double lamb;
	private double[] pesiBmk;
	private double[] pesiPtf;
	private double[] rend;
	private double[][] varcov;
	private boolean flgLeverage;
	private boolean flgObiettivoMin;
	private boolean flgRelative;
	private boolean flgShortSelling;

	public double[][] getA()
	{
		return A;
	}

	public void setA(double[][] A)
	{
		this.A = A;
	}

	public double getAnnualValue()
	{
		return annualValue;
	}

	public void setAnnualValue(double annualValue)
	{
		this.annualValue = annualValue;
	}

	public double[] getB()
	{
		return B;
	}

	public void setB(double[] B)
	{
		this.B = B;
	}

	public FrequenzaSS getFrequenzaSS()
	{
		return frequenzaSS;
	}

	public void setFrequenzaSS(FrequenzaSS frequenzaSS)
	{
		this.frequenzaSS = frequenzaSS;
	}

	public double[][] getG()
	{
		return G;
	}

	public void setG(double[][] G)
	{
		this.G = G;
	}

	public double[] getH()
	{
		return H;
	}

	public void setH(double[] H)
	{
		this.H = H;
	}

	public String[] getIndexList()
	{
		return indexList;
	}

	public void setIndexList(String[] indexList)
	{
		this.indexList = indexList;
	}

	public double getLamb()
	{
		return lamb;
	}

	public void setLamb(double lamb)
	{
		this.lamb = lamb;
	}

	public double[] getPesiBmk()
	{
		return pesiBmk;
	}

	public void setPesiBmk(double[] pesiBmk)
	{
		this.pesiBmk = pesiBmk;
	}

	public double[] getPesiPtf()
	{
		return pesiPtf;
	}

	public void setPesiPtf(double[] pesiPtf)
	{
		this.pesiPtf = pesiPtf;
	}

	public double[] getRend()
	{
		return rend;
	}

	public void setRend(double[] rend)
	{
		this.rend = rend;
	}

	public double[][] getVarcov()
	{
		return varcov;
	}

	public void setVarcov(double[][] varcov)
	{
		this.varcov = varcov;
	}

	public boolean isFlgLeverage()
	{
		return flgLeverage;
	}

	public void setFlgLeverage(boolean flgLeverage)
	{
		this.flgLeverage = flgLeverage;
	}

	public boolean isFlgObiettivoMin()
	{
		return flgObiettivoMin;
	}

	public void setFlgObiettivoMin(boolean flgObiettivoMin)
	{
		this.flgObiettivoMin = flgObiettivoMin;
	}

	public boolean isFlgRelative()
	{
		return flgRelative;
	}

	public void setFlgRelative(boolean flgRelative)
	{
		this.flgRelative = flgRelative;
	}

	public boolean isFlgShortSelling()
	{
		return flgShortSelling;
	}

	public void setFlgShortSelling(boolean flgShortSelling)
	{
		this.flgShortSelling = flgShortSelling;
	}
}
