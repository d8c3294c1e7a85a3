// Stand-in della libreria it.eltavan.ppe.supplierImpl del produttore (non servita da alcun registro).
package it.eltavan.ppe.supplierImpl;

import eltavan.riskEngine.suitabilityEngine.supplier.SupplierSuitability;

/**
 * Sceglie il supplier che serve le richieste di suitability.
 */
public class SupplierFactory {
	public static SupplierSuitability getSupplierImpl() {
		return new SupplierSuitability();
	}
}
