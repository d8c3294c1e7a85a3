package eltavan.financialEngine.model.impl;

/**
 * Bean del modello di FinancialEngine: ResponseDiversificazione.
 */
public class ResponseDiversificazione extends Risposta
{
	private PortafoglioWrapper ptf;

	public PortafoglioWrapper getPtf()
	{
		return ptf;
	}

	public void setPtf(PortafoglioWrapper ptf)
	{
		this.ptf = ptf;
	}
}
