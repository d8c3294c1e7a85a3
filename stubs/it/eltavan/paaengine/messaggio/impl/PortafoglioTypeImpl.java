// Stand-in della libreria it.eltavan.paaengine.messaggio.impl del produttore (non servita da alcun registro).
package it.eltavan.paaengine.messaggio.impl;
import java.util.*;
import it.eltavan.paaengine.messaggio.*;
public class PortafoglioTypeImpl implements PortafoglioType
{
	private List<StrumentoType> strumento = new ArrayList<>();
	public List<StrumentoType> getStrumento() { return strumento; }
}
