// Stand-in della libreria it.eltavan.ppe.gestori.model del produttore (non servita da alcun registro).
package it.eltavan.ppe.gestori.model;

public class GestoreTitoliAbstract
{
	public static Object getInstance()
	{
		// GENERATO
		return null;
	}
}
