// Stand-in della libreria it.eltavan.utility.engines del produttore (non servita da alcun registro).
package it.eltavan.utility.engines;

/**
 * Risposta di un motore, vista da EngineUtils: le sottoclassi danno con toString l'XML della risposta.
 */
public class EngineResponse {

}
