package eltavan.financialEngine.model.impl;

/**
 * Richiesta delle posizioni critiche con parametri avanzati (elaboraRichiesta553).
 */
public class Request553 extends Request513 {
}
