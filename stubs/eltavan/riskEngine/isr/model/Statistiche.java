// Stand-in della libreria eltavan.riskEngine.isr.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.isr.model;

/**
 * Statistiche di mercato di un livello di aggregazione.
 */
public class Statistiche {
	private double beneficio;
	private double coperturaPerc;

	/** Beneficio di diversificazione: somma dei VaR dei saldi meno il VaR del livello. */
	public double getBeneficio() {
		return beneficio;
	}

	public void setBeneficio(double beneficio) {
		this.beneficio = beneficio;
	}

	/** Copertura di mercato: percentuale del controvalore con dati di rischio. */
	public double getCoperturaPerc() {
		return coperturaPerc;
	}

	public void setCoperturaPerc(double coperturaPerc) {
		this.coperturaPerc = coperturaPerc;
	}
}
