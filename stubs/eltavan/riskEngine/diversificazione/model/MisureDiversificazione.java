// Stand-in della libreria eltavan.riskEngine.diversificazione.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.diversificazione.model;

public class MisureDiversificazione
{
	private Double beneficioDiversificazione;
	private String beneficioDiversificazionenonNorm;
	private String classeAppartenenza;
	private Double diversificazioneGestionale;
	private String diversificazioneNS;
	private String diversificazioneNSnonNorm;
	private String diversificazioneRC;
	private String diversificazioneRCnonNorm;
	private String diversificazioneSI;
	private String diversificazioneSInonNorm;
	private Double indicatoreDiversificazione;
	private Double indicatoreDiversificazioneNonNorm;
	private double indiceConcentrazione;
	private Double volatilitaAnnualizzata;

	public Double getBeneficioDiversificazione()
	{
		return beneficioDiversificazione;
	}

	public String getBeneficioDiversificazionenonNorm()
	{
		return beneficioDiversificazionenonNorm;
	}

	public String getClasseAppartenenza()
	{
		return classeAppartenenza;
	}

	public Double getDiversificazioneGestionale()
	{
		return diversificazioneGestionale;
	}

	public String getDiversificazioneNS()
	{
		return diversificazioneNS;
	}

	public String getDiversificazioneNSnonNorm()
	{
		return diversificazioneNSnonNorm;
	}

	public String getDiversificazioneRC()
	{
		return diversificazioneRC;
	}

	public String getDiversificazioneRCnonNorm()
	{
		return diversificazioneRCnonNorm;
	}

	public String getDiversificazioneSI()
	{
		return diversificazioneSI;
	}

	public String getDiversificazioneSInonNorm()
	{
		return diversificazioneSInonNorm;
	}

	public Double getIndicatoreDiversificazione()
	{
		return indicatoreDiversificazione;
	}

	public Double getIndicatoreDiversificazioneNonNorm()
	{
		return indicatoreDiversificazioneNonNorm;
	}

	public double getIndiceConcentrazione()
	{
		return indiceConcentrazione;
	}

	public Double getVolatilitaAnnualizzata()
	{
		return volatilitaAnnualizzata;
	}
}
