// Stand-in della libreria eltavan.riskEngine.diversificazione.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.diversificazione.model;

/**
 * Le properties di un saldo di diversificazione: la chiave del saldo e le chiavi, in maiuscolo,
 * delle properties contratto e cdgIntTitolo dei saldi.
 */
public enum PropertySaldoEnum {
	CHIAVE, CONTRATTO, CDGINTTITOLO;
}
