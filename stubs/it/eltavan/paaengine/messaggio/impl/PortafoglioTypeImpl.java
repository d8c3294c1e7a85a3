// Stand-in della libreria it.eltavan.paaengine.messaggio.impl del produttore (non servita da alcun registro).
package it.eltavan.paaengine.messaggio.impl;

import it.eltavan.paaengine.messaggio.PortafoglioType;
import it.eltavan.paaengine.messaggio.StrumentoType;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Portafoglio del messaggio, come lista di strumenti.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class PortafoglioTypeImpl implements PortafoglioType {
	private List<StrumentoType> strumento = new ArrayList<>();

	@Override
	public List<StrumentoType> getStrumento() {
		return strumento;
	}
}
