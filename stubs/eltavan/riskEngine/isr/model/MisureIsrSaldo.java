// Stand-in della libreria eltavan.riskEngine.isr.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.isr.model;

/**
 * Misure di credito e liquidita' di un saldo, a un anno.
 */
public class MisureIsrSaldo {
	private String classeControparte;
	private Integer classeLiquidita;
	private int contributoRischioCredito;
	private double el1y_perc;
	private int pd1y;
	private int rischioCreditoTotale;
	private double rischioLiquidita;
	private double ul1y;
	private double ul1y_perc;

	/** Rating della classe di rischio di credito (AAA ... CCC). */
	public String getClasseControparte() {
		return classeControparte;
	}

	public void setClasseControparte(String classeControparte) {
		this.classeControparte = classeControparte;
	}

	/** Classe di liquidita' dello strumento (1 liquido ... 3 illiquido). */
	public Integer getClasseLiquidita() {
		return classeLiquidita;
	}

	public void setClasseLiquidita(Integer classeLiquidita) {
		this.classeLiquidita = classeLiquidita;
	}

	/** Contributo percentuale alla perdita inattesa del portafoglio (allocazione di Euler). */
	public int getContributoRischioCredito() {
		return contributoRischioCredito;
	}

	public void setContributoRischioCredito(int contributoRischioCredito) {
		this.contributoRischioCredito = contributoRischioCredito;
	}

	/** Perdita attesa in percentuale del controvalore. */
	public double getEl1y_perc() {
		return el1y_perc;
	}

	public void setEl1y_perc(double el1y_perc) {
		this.el1y_perc = el1y_perc;
	}

	/** Probabilita' di default a un anno, in punti base. */
	public int getPd1y() {
		return pd1y;
	}

	public void setPd1y(int pd1y) {
		this.pd1y = pd1y;
	}

	/** Classe di rischio di credito da 1 a 7. */
	public int getRischioCreditoTotale() {
		return rischioCreditoTotale;
	}

	public void setRischioCreditoTotale(int rischioCreditoTotale) {
		this.rischioCreditoTotale = rischioCreditoTotale;
	}

	/** Rischio di liquidita' da 0 (liquido) a 1 (illiquido). */
	public double getRischioLiquidita() {
		return rischioLiquidita;
	}

	public void setRischioLiquidita(double rischioLiquidita) {
		this.rischioLiquidita = rischioLiquidita;
	}

	/** Perdita inattesa nella divisa del controvalore. */
	public double getUl1y() {
		return ul1y;
	}

	public void setUl1y(double ul1y) {
		this.ul1y = ul1y;
	}

	/** Perdita inattesa in percentuale del controvalore. */
	public double getUl1y_perc() {
		return ul1y_perc;
	}

	public void setUl1y_perc(double ul1y_perc) {
		this.ul1y_perc = ul1y_perc;
	}
}
