// Stand-in della libreria eltavan.riskEngine.suitabilityEngine.model.governance.impl del produttore (non servita da alcun registro).
package eltavan.riskEngine.suitabilityEngine.model.governance.impl;

/**
 * Parametri di catalogo del cliente 9.
 */
public class ParametriCatalogo9 extends ParametriCatalogoBase {
}
