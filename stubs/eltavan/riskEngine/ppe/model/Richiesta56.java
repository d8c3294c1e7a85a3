// Stand-in della libreria eltavan.riskEngine.ppe.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.ppe.model;

/**
 * Richiesta di picking assistito nella variante 56: i dati di una richiesta 54.
 */
public class Richiesta56 extends Richiesta54 {
	public Richiesta56(Richiesta54 richiesta54) {
		super(richiesta54);
	}
}
