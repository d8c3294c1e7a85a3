// Stand-in della libreria it.eltavan.paaengine.messaggio del produttore (non servita da alcun registro).
package it.eltavan.paaengine.messaggio;

import it.eltavan.paaengine.model.impl.ParametriProdottoKey;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Strumento del portafoglio: la chiave del prodotto e il capitale investito.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class StrumentoType {
	private ParametriProdottoKey chiave;
	private double capitale;

	public ParametriProdottoKey getChiave() {
		return chiave;
	}

	public void setChiave(ParametriProdottoKey chiave) {
		this.chiave = chiave;
	}

	public double getCapitale() {
		return capitale;
	}

	public void setCapitale(double capitale) {
		this.capitale = capitale;
	}
}
