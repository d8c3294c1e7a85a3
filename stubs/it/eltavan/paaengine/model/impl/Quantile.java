// Stand-in della libreria it.eltavan.paaengine.model.impl del produttore (non servita da alcun registro).
package it.eltavan.paaengine.model.impl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Quantile di una distribuzione di rendimento: livello in percentuale (5 = 5%) e valore.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Quantile {
	private int numeroQuantile;
	private double valore;

	public int getNumeroQuantile() {
		return numeroQuantile;
	}

	public void setNumeroQuantile(int numeroQuantile) {
		this.numeroQuantile = numeroQuantile;
	}

	public double getValore() {
		return valore;
	}

	public void setValore(double valore) {
		this.valore = valore;
	}
}
