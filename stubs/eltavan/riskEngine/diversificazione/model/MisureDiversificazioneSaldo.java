// Stand-in della libreria eltavan.riskEngine.diversificazione.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.diversificazione.model;

/**
 * Contributi di un saldo alla concentrazione e alla diversificazione del portafoglio (peso w del
 * saldo nel portafoglio, per i costituenti il peso del padre ripartito per controvalore).
 */
public class MisureDiversificazioneSaldo {
	private double contributoConcentrazione;
	private double contributoDiversificazione;
	private double contributoDiversificazionenonNorm;
	private Double volatilitaAnnualizzata;

	/** w^2, il termine del saldo nell'indice di Herfindahl. */
	public double getContributoConcentrazione() {
		return contributoConcentrazione;
	}

	public void setContributoConcentrazione(double contributoConcentrazione) {
		this.contributoConcentrazione = contributoConcentrazione;
	}

	/** w(1-w) / (1 - 1/N): il termine del saldo nell'indicatore normalizzato. */
	public double getContributoDiversificazione() {
		return contributoDiversificazione;
	}

	public void setContributoDiversificazione(double contributoDiversificazione) {
		this.contributoDiversificazione = contributoDiversificazione;
	}

	/** w(1-w): il termine del saldo in 1 - Herfindahl. */
	public double getContributoDiversificazionenonNorm() {
		return contributoDiversificazionenonNorm;
	}

	public void setContributoDiversificazionenonNorm(double contributoDiversificazionenonNorm) {
		this.contributoDiversificazionenonNorm = contributoDiversificazionenonNorm;
	}

	/** Volatilita' annua dello strumento, null senza dati. */
	public Double getVolatilitaAnnualizzata() {
		return volatilitaAnnualizzata;
	}

	public void setVolatilitaAnnualizzata(Double volatilitaAnnualizzata) {
		this.volatilitaAnnualizzata = volatilitaAnnualizzata;
	}
}
