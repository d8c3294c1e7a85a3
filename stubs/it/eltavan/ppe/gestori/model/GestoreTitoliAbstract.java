// Stand-in della libreria it.eltavan.ppe.gestori.model del produttore (non servita da alcun registro).
package it.eltavan.ppe.gestori.model;

import it.eltavan.ppe.gestori.GestoreTitoli16;

/**
 * Gestore dei titoli del PPE, condiviso.
 */
public abstract class GestoreTitoliAbstract {
	private static final GestoreTitoliAbstract INSTANCE = new GestoreTitoli16();

	public static GestoreTitoliAbstract getInstance() {
		return INSTANCE;
	}
}
