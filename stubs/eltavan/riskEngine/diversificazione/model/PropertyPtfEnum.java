// Stand-in della libreria eltavan.riskEngine.diversificazione.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.diversificazione.model;

public enum PropertyPtfEnum {
	CALCOLA_CONTRIBUTO_CONCENTRAZIONE, ISCOPERTORISCHIO, PTFCONSINTETICI;
}
