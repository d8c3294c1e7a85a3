// Stand-in della libreria it.eltavan.paaengine.messaggio del produttore (non servita da alcun registro).
package it.eltavan.paaengine.messaggio;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Risposta del portafoglio modello: la soluzione trovata.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class RispostaPTFModello {
	private SoluzioniType soluzioni;

	public SoluzioniType getSoluzioni() {
		return soluzioni;
	}

	public void setSoluzioni(SoluzioniType soluzioni) {
		this.soluzioni = soluzioni;
	}
}
