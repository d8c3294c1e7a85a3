// Stand-in della libreria it.eltavan.paaengine.messaggio del produttore (non servita da alcun registro).
package it.eltavan.paaengine.messaggio;

import java.util.List;

public interface PortafoglioType
{
	List<StrumentoType> getStrumento();
}
