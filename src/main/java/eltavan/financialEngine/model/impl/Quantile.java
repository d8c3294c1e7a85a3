package eltavan.financialEngine.model.impl;

/**
 * Bean del modello di FinancialEngine: Quantile.
 */
public class Quantile
{
	private Object numeroQuantile;
	private Object valore;

	public Object getNumeroQuantile()
	{
		return numeroQuantile;
	}

	public void setNumeroQuantile(Object numeroQuantile)
	{
		this.numeroQuantile = numeroQuantile;
	}

	public Object getValore()
	{
		return valore;
	}

	public void setValore(Object valore)
	{
		this.valore = valore;
	}
}
