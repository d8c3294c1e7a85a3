package eltavan.financialEngine.model.impl;

/**
 * Richiesta dei titoli sostitutivi con parametri avanzati (elaboraRichiesta533).
 */
public class Request533 extends Request513 {
}
