// Stand-in della libreria it.eltavan.ambiente del produttore (non servita da alcun registro).
package it.eltavan.ambiente;

/**
 * Interfaccia delle classi che dichiarano variabili di configurazione come costanti PromVariable.
 */
public interface PromVariablesI {
}
