package eltavan.financialEngine.model.impl;

/**
 * Risposta di diversificazione: il portafoglio con le misure calcolate.
 */
public class ResponseDiversificazione extends Risposta {
	/**
	 * Holds a PortafoglioWrapper, not a bare Portafoglio. It stays null until set.
	 */
	private PortafoglioWrapper ptf;

	public PortafoglioWrapper getPtf() {
		return ptf;
	}

	public void setPtf(PortafoglioWrapper ptf) {
		this.ptf = ptf;
	}
}
