// Stand-in della libreria eltavan.riskEngine.suitabilityEngine.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.suitabilityEngine.model;

/**
 * Richiesta di adeguatezza nella variante del cliente 11.
 */
public class Richiesta31_11 extends Richiesta31 {
}
