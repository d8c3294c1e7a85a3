// Stand-in della libreria it.eltavan.ppe.gestori del produttore (non servita da alcun registro).
package it.eltavan.ppe.gestori;

public class GestoreTitoli16
{
	public Object getSaldo(String p0)
	{
		// GENERATO
		return null;
	}
}
