// Stand-in della libreria it.eltavan.paaengine.messaggio del produttore (non servita da alcun registro).
package it.eltavan.paaengine.messaggio;

import it.eltavan.paaengine.messaggio.impl.PortafoglioTypeImpl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Richiesta di mapping: il portafoglio da scomporre.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class RichiestaMappingType {
	@XmlElement(type = PortafoglioTypeImpl.class)
	private PortafoglioType portafoglio;

	public PortafoglioType getPortafoglio() {
		return portafoglio;
	}

	public void setPortafoglio(PortafoglioType portafoglio) {
		this.portafoglio = portafoglio;
	}
}
