// Stand-in della libreria eltavan.riskEngine.isr.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.isr.model;

/**
 * Misure di credito e liquidita' di un livello di aggregazione, a un anno, sul controvalore con dati.
 */
public class MisureIsrAggregazione {
	private int benefDiversif;
	private String classeControparte;
	private int contributoRischioCredito;
	private int coperturaPortafoglio;
	private double el1y_perc;
	private int el1y_perc_se;
	private int pd1y;
	private int rischioCreditoTotale;
	private double rischioLiquidita;
	private double ul1y;
	private double ul1y_perc;

	/** Beneficio di diversificazione del credito: percentuale di (somma UL - UL del livello) sulla somma UL. */
	public int getBenefDiversif() {
		return benefDiversif;
	}

	public void setBenefDiversif(int benefDiversif) {
		this.benefDiversif = benefDiversif;
	}

	/** Rating della classe di rischio di credito del livello. */
	public String getClasseControparte() {
		return classeControparte;
	}

	public void setClasseControparte(String classeControparte) {
		this.classeControparte = classeControparte;
	}

	/** Contributo percentuale del livello alla perdita inattesa del portafoglio. */
	public int getContributoRischioCredito() {
		return contributoRischioCredito;
	}

	public void setContributoRischioCredito(int contributoRischioCredito) {
		this.contributoRischioCredito = contributoRischioCredito;
	}

	/** Copertura di credito: percentuale del controvalore con dati di rischio. */
	public int getCoperturaPortafoglio() {
		return coperturaPortafoglio;
	}

	public void setCoperturaPortafoglio(int coperturaPortafoglio) {
		this.coperturaPortafoglio = coperturaPortafoglio;
	}

	public double getEl1y_perc() {
		return el1y_perc;
	}

	public void setEl1y_perc(double el1y_perc) {
		this.el1y_perc = el1y_perc;
	}

	/** Perdita attesa in punti base del controvalore. */
	public int getEl1y_perc_se() {
		return el1y_perc_se;
	}

	public void setEl1y_perc_se(int el1y_perc_se) {
		this.el1y_perc_se = el1y_perc_se;
	}

	/** Probabilita' di default media pesata per controvalore, in punti base. */
	public int getPd1y() {
		return pd1y;
	}

	public void setPd1y(int pd1y) {
		this.pd1y = pd1y;
	}

	/** Classe di rischio di credito (1-7) della PD del livello. */
	public int getRischioCreditoTotale() {
		return rischioCreditoTotale;
	}

	public void setRischioCreditoTotale(int rischioCreditoTotale) {
		this.rischioCreditoTotale = rischioCreditoTotale;
	}

	/** Rischio di liquidita' medio pesato per controvalore (0 liquido ... 1 illiquido). */
	public double getRischioLiquidita() {
		return rischioLiquidita;
	}

	public void setRischioLiquidita(double rischioLiquidita) {
		this.rischioLiquidita = rischioLiquidita;
	}

	public double getUl1y() {
		return ul1y;
	}

	public void setUl1y(double ul1y) {
		this.ul1y = ul1y;
	}

	public double getUl1y_perc() {
		return ul1y_perc;
	}

	public void setUl1y_perc(double ul1y_perc) {
		this.ul1y_perc = ul1y_perc;
	}
}
