// Stand-in della libreria eltavan.riskEngine.diversificazione.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.diversificazione.model;

public class MisureDiversificazioneSaldo
{
	private double contributoConcentrazione;
	private double contributoDiversificazione;
	private double contributoDiversificazionenonNorm;
	private Double volatilitaAnnualizzata;

	public double getContributoConcentrazione()
	{
		return contributoConcentrazione;
	}

	public double getContributoDiversificazione()
	{
		return contributoDiversificazione;
	}

	public double getContributoDiversificazionenonNorm()
	{
		return contributoDiversificazionenonNorm;
	}

	public Double getVolatilitaAnnualizzata()
	{
		return volatilitaAnnualizzata;
	}
}
