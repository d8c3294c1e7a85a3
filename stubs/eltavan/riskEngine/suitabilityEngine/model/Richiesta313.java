// Stand-in della libreria eltavan.riskEngine.suitabilityEngine.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.suitabilityEngine.model;

import eltavan.riskEngine.isr.model.PtfIsr;
import java.util.ArrayList;
import java.util.List;

public class Richiesta313 extends RichiestaSuitability
{
	private int esito;
	private int esitoAppropriatezza;
	private Object idChiamante;
	private String primoCodiceErrore;
	private PtfIsr ptfDelta;
	private List<RisultatoControlloCompleto> risultatiControlli = new ArrayList<>();
	private boolean checkAppropriatezza;
	private boolean applicaTrasformazionePtf;
	private boolean eseguiBeneficio;
	private boolean primaOperazioneCorrenteGP;

	public void addTitolo(SaldoSuitability p0, SaldoSuitability p1, SaldoSuitability p2)
	{
		// GENERATO
	}

	public int getEsito()
	{
		return esito;
	}

	public int getEsitoAppropriatezza()
	{
		return esitoAppropriatezza;
	}

	public Object getIdChiamante()
	{
		return idChiamante;
	}

	public String getPrimoCodiceErrore()
	{
		return primoCodiceErrore;
	}

	public PtfIsr getPtfDelta()
	{
		return ptfDelta;
	}

	public List<RisultatoControlloCompleto> getRisultatiControlli()
	{
		return risultatiControlli;
	}

	public boolean isCheckAppropriatezza()
	{
		return checkAppropriatezza;
	}

	public void setApplicaTrasformazionePtf(boolean applicaTrasformazionePtf)
	{
		this.applicaTrasformazionePtf = applicaTrasformazionePtf;
	}

	public void setEseguiBeneficio(boolean eseguiBeneficio)
	{
		this.eseguiBeneficio = eseguiBeneficio;
	}

	public void setPrimaOperazioneCorrenteGP(boolean primaOperazioneCorrenteGP)
	{
		this.primaOperazioneCorrenteGP = primaOperazioneCorrenteGP;
	}
}
