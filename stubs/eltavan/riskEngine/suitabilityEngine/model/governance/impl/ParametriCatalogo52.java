// Stand-in della libreria eltavan.riskEngine.suitabilityEngine.model.governance.impl del produttore (non servita da alcun registro).
package eltavan.riskEngine.suitabilityEngine.model.governance.impl;

/**
 * Parametri di catalogo del cliente Demo52.
 */
public class ParametriCatalogo52 extends ParametriCatalogoBase {
}
