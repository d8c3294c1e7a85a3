// Stand-in della libreria it.eltavan.paaengine.messaggio del produttore (non servita da alcun registro).
package it.eltavan.paaengine.messaggio;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Testata del messaggio: il cliente configurato.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class HeaderMessaggioType {
	private String cliente;

	public void setCliente(String cliente) {
		this.cliente = cliente;
	}
}
