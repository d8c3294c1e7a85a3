// Stand-in della libreria it.eltavan.paaengine.messaggio del produttore (non servita da alcun registro).
package it.eltavan.paaengine.messaggio;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Messaggio del motore PAA: testata e corpo (richiesta o risposta).
 */
@XmlRootElement(name = "messaggio")
@XmlAccessorType(XmlAccessType.FIELD)
public class Messaggio {
	private HeaderMessaggioType headerMessaggio;
	private BodyMessaggioType bodyMessaggio;

	public HeaderMessaggioType getHeaderMessaggio() {
		return headerMessaggio;
	}

	public void setHeaderMessaggio(HeaderMessaggioType headerMessaggio) {
		this.headerMessaggio = headerMessaggio;
	}

	public BodyMessaggioType getBodyMessaggio() {
		return bodyMessaggio;
	}

	public void setBodyMessaggio(BodyMessaggioType bodyMessaggio) {
		this.bodyMessaggio = bodyMessaggio;
	}
}
