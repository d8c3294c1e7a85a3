package eltavan.financialEngine.model.impl;

/**
 * Bean del modello di FinancialEngine: ResponseMVO.
 */
public class ResponseMVO
{
	private double[] soluzione;

	public double[] getSoluzione()
	{
		return soluzione;
	}

	public void setSoluzione(double[] soluzione)
	{
		this.soluzione = soluzione;
	}
}
