package eltavan.financialEngine.model.impl;

/**
 * Bean del modello di FinancialEngine: CodiceTitolo.
 */
public class CodiceTitolo
{
	public CodiceTitolo()
	{
	}

	public CodiceTitolo(String p0, String p1, String p2, String p3, String p4, String p5, String p6, String p7)
	{
		// GENERATO
	}
}
