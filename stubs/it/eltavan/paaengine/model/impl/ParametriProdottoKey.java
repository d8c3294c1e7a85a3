// Stand-in della libreria it.eltavan.paaengine.model.impl del produttore (non servita da alcun registro).
package it.eltavan.paaengine.model.impl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Chiave di un prodotto: i codici che la configurazione (parametriProdottoKeys) nomina.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ParametriProdottoKey {
	private String codiceInterno;
	private String codiceIsin;
	private String codiceAdeguatezza;
	private String codiceMaf;
	private String codiceSottoprodotto;

	public String getCodiceInterno() {
		return codiceInterno;
	}

	public void setCodiceInterno(String codiceInterno) {
		this.codiceInterno = codiceInterno;
	}

	public String getCodiceIsin() {
		return codiceIsin;
	}

	public void setCodiceIsin(String codiceIsin) {
		this.codiceIsin = codiceIsin;
	}

	public String getCodiceAdeguatezza() {
		return codiceAdeguatezza;
	}

	public void setCodiceAdeguatezza(String codiceAdeguatezza) {
		this.codiceAdeguatezza = codiceAdeguatezza;
	}

	public void setCodiceMaf(String codiceMaf) {
		this.codiceMaf = codiceMaf;
	}

	public void setCodiceSottoprodotto(String codiceSottoprodotto) {
		this.codiceSottoprodotto = codiceSottoprodotto;
	}
}
