// Stand-in della libreria eltavan.riskEngine.diversificazione.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.diversificazione.model;

/**
 * Misure di diversificazione di un portafoglio. Gli indicatori sono complementi dell'indice di
 * Herfindahl dei pesi per controvalore; i "normalizzati" sono divisi per 1 - 1/N (N gruppi).
 */
public class MisureDiversificazione {
	private Double beneficioDiversificazione;
	private Double beneficioDiversificazionenonNorm;
	private String classeAppartenenza;
	private Double diversificazioneGestionale;
	private Double diversificazioneNS;
	private Double diversificazioneNSnonNorm;
	private Double diversificazioneRC;
	private Double diversificazioneRCnonNorm;
	private Double diversificazioneSI;
	private Double diversificazioneSInonNorm;
	private Double indicatoreDiversificazione;
	private Double indicatoreDiversificazioneNonNorm;
	private double indiceConcentrazione;
	private Double volatilitaAnnualizzata;

	/** Beneficio di diversificazione di mercato normalizzato: (somma VaR dei saldi - VaR) / somma VaR. */
	public Double getBeneficioDiversificazione() {
		return beneficioDiversificazione;
	}

	public void setBeneficioDiversificazione(Double beneficioDiversificazione) {
		this.beneficioDiversificazione = beneficioDiversificazione;
	}

	/** Beneficio di diversificazione di mercato: somma VaR dei saldi - VaR, in divisa. */
	public Double getBeneficioDiversificazionenonNorm() {
		return beneficioDiversificazionenonNorm;
	}

	public void setBeneficioDiversificazionenonNorm(Double beneficioDiversificazionenonNorm) {
		this.beneficioDiversificazionenonNorm = beneficioDiversificazionenonNorm;
	}

	/** Classe di diversificazione dall'indicatore normalizzato: BASSA sotto 1/3, MEDIA sotto 2/3, ALTA. */
	public String getClasseAppartenenza() {
		return classeAppartenenza;
	}

	public void setClasseAppartenenza(String classeAppartenenza) {
		this.classeAppartenenza = classeAppartenenza;
	}

	/** Diversificazione tra gestori: 1 - Herfindahl dei pesi per asset manager, normalizzato. */
	public Double getDiversificazioneGestionale() {
		return diversificazioneGestionale;
	}

	public void setDiversificazioneGestionale(Double diversificazioneGestionale) {
		this.diversificazioneGestionale = diversificazioneGestionale;
	}

	/** Diversificazione per divisa dello strumento, normalizzata. */
	public Double getDiversificazioneNS() {
		return diversificazioneNS;
	}

	public void setDiversificazioneNS(Double diversificazioneNS) {
		this.diversificazioneNS = diversificazioneNS;
	}

	/** Diversificazione per divisa dello strumento: 1 - Herfindahl. */
	public Double getDiversificazioneNSnonNorm() {
		return diversificazioneNSnonNorm;
	}

	public void setDiversificazioneNSnonNorm(Double diversificazioneNSnonNorm) {
		this.diversificazioneNSnonNorm = diversificazioneNSnonNorm;
	}

	/** Diversificazione per classe di rischio dello strumento, normalizzata. */
	public Double getDiversificazioneRC() {
		return diversificazioneRC;
	}

	public void setDiversificazioneRC(Double diversificazioneRC) {
		this.diversificazioneRC = diversificazioneRC;
	}

	/** Diversificazione per classe di rischio dello strumento: 1 - Herfindahl. */
	public Double getDiversificazioneRCnonNorm() {
		return diversificazioneRCnonNorm;
	}

	public void setDiversificazioneRCnonNorm(Double diversificazioneRCnonNorm) {
		this.diversificazioneRCnonNorm = diversificazioneRCnonNorm;
	}

	/** Diversificazione per asset class dello strumento, normalizzata. */
	public Double getDiversificazioneSI() {
		return diversificazioneSI;
	}

	public void setDiversificazioneSI(Double diversificazioneSI) {
		this.diversificazioneSI = diversificazioneSI;
	}

	/** Diversificazione per asset class dello strumento: 1 - Herfindahl. */
	public Double getDiversificazioneSInonNorm() {
		return diversificazioneSInonNorm;
	}

	public void setDiversificazioneSInonNorm(Double diversificazioneSInonNorm) {
		this.diversificazioneSInonNorm = diversificazioneSInonNorm;
	}

	/** Indicatore di diversificazione per chiave del saldo: (1 - H) / (1 - 1/N), 0 con una sola chiave. */
	public Double getIndicatoreDiversificazione() {
		return indicatoreDiversificazione;
	}

	public void setIndicatoreDiversificazione(Double indicatoreDiversificazione) {
		this.indicatoreDiversificazione = indicatoreDiversificazione;
	}

	/** Indicatore di diversificazione per chiave del saldo: 1 - H. */
	public Double getIndicatoreDiversificazioneNonNorm() {
		return indicatoreDiversificazioneNonNorm;
	}

	public void setIndicatoreDiversificazioneNonNorm(Double indicatoreDiversificazioneNonNorm) {
		this.indicatoreDiversificazioneNonNorm = indicatoreDiversificazioneNonNorm;
	}

	/** Indice di concentrazione di Herfindahl H = somma dei pesi al quadrato, per chiave del saldo. */
	public double getIndiceConcentrazione() {
		return indiceConcentrazione;
	}

	public void setIndiceConcentrazione(double indiceConcentrazione) {
		this.indiceConcentrazione = indiceConcentrazione;
	}

	/** Volatilita' annua del portafoglio, null senza misure di mercato. */
	public Double getVolatilitaAnnualizzata() {
		return volatilitaAnnualizzata;
	}

	public void setVolatilitaAnnualizzata(Double volatilitaAnnualizzata) {
		this.volatilitaAnnualizzata = volatilitaAnnualizzata;
	}
}
