// Stand-in della libreria it.eltavan.paaengine.messaggio del produttore (non servita da alcun registro).
package it.eltavan.paaengine.messaggio;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Voce di un'asset allocation: codice e peso (frazione del totale).
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class AssetAllocationItemType {
	private String codice;
	private double peso;

	public String getCodice() {
		return codice;
	}

	public void setCodice(String codice) {
		this.codice = codice;
	}

	public double getPeso() {
		return peso;
	}

	public void setPeso(double peso) {
		this.peso = peso;
	}
}
