// Stand-in della libreria it.eltavan.paaengine.messaggio del produttore (non servita da alcun registro).
package it.eltavan.paaengine.messaggio;

import it.eltavan.paaengine.messaggio.impl.ParametriPTFModelloTypeImpl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Richiesta del portafoglio modello: i parametri del profilo del cliente.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class RichiestaPTFModelloType {
	@XmlElement(type = ParametriPTFModelloTypeImpl.class)
	private ParametriPTFModelloType parametriPTFModello;

	public ParametriPTFModelloType getParametriPTFModello() {
		return parametriPTFModello;
	}

	public void setParametriPTFModello(ParametriPTFModelloType parametriPTFModello) {
		this.parametriPTFModello = parametriPTFModello;
	}
}
