// Stand-in della libreria it.eltavan.paaengine.messaggio del produttore (non servita da alcun registro).
package it.eltavan.paaengine.messaggio;

import java.util.List;

/**
 * Portafoglio del messaggio: i suoi strumenti.
 */
public interface PortafoglioType {
	List<StrumentoType> getStrumento();
}
