// Stand-in della libreria eltavan.riskEngine.isr.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.isr.model;

/**
 * Portafoglio del motore ISR: la radice dell'albero delle aggregazioni (calcolaTutteMisureIsr e'
 * di AggregazioneIsr).
 */
public class PtfIsr extends AggregazioneIsr {
}
