// Stand-in della libreria it.eltavan.paaengine.model.impl del produttore (non servita da alcun registro).
package it.eltavan.paaengine.model.impl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Tipo di asset di una voce di allocazione (asset class o divisa).
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class AssetType {
	private String codice;

	public String getCodice() {
		return codice;
	}

	public void setCodice(String codice) {
		this.codice = codice;
	}
}
