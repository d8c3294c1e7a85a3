// Stand-in della libreria it.eltavan.paaengine.messaggio del produttore (non servita da alcun registro).
package it.eltavan.paaengine.messaggio;

import it.eltavan.paaengine.messaggio.impl.PortafoglioTypeImpl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Richiesta di statistiche CER: area di bisogno, orizzonte temporale (anni) e portafoglio.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class RichiestaStatisticheType {
	private int areaBisogno;
	private int orizzonteTemporale;
	@XmlElement(type = PortafoglioTypeImpl.class)
	private PortafoglioType portafoglio;

	public void setAreaBisogno(int areaBisogno) {
		this.areaBisogno = areaBisogno;
	}

	public int getOrizzonteTemporale() {
		return orizzonteTemporale;
	}

	public void setOrizzonteTemporale(int orizzonteTemporale) {
		this.orizzonteTemporale = orizzonteTemporale;
	}

	public PortafoglioType getPortafoglio() {
		return portafoglio;
	}

	public void setPortafoglio(PortafoglioType portafoglio) {
		this.portafoglio = portafoglio;
	}
}
