// Stand-in della libreria it.eltavan.ppe.gestori del produttore (non servita da alcun registro).
package it.eltavan.ppe.gestori;

import it.eltavan.ppe.gestori.model.GestoreTitoliAbstract;

import eltavan.riskEngine.suitabilityEngine.model.SaldoSuitability;

/**
 * Gestore dei titoli: il saldo di un titolo del catalogo, per codice.
 */
public class GestoreTitoli16 extends GestoreTitoliAbstract {
	/**
	 * Un nuovo saldo del titolo con quel codice, legato ai dati del titolo (trovaTitolo).
	 */
	public SaldoSuitability getSaldo(String codice) {
		SaldoSuitability saldo = new SaldoSuitability();
		saldo.setCodice(codice);
		saldo.trovaTitolo();
		return saldo;
	}
}
