// Stand-in della libreria it.eltavan.paaengine.messaggio del produttore (non servita da alcun registro).
package it.eltavan.paaengine.messaggio;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Risposta di statistiche CER.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class RispostaStatisticheType {
	private Statistiche statistiche;

	public Statistiche getStatistiche() {
		return statistiche;
	}

	public void setStatistiche(Statistiche statistiche) {
		this.statistiche = statistiche;
	}
}
