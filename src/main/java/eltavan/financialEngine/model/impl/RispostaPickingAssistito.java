package eltavan.financialEngine.model.impl;

/**
 * Risposta del picking assistito: il portafoglio dei titoli allocabili.
 */
public class RispostaPickingAssistito extends Risposta {
	/**
	 * Null until set. Unlike RispostaPicking, there is no cash or statistics field.
	 */
	private Portafoglio ptfOut;

	public Portafoglio getPtfOut() {
		return ptfOut;
	}

	public void setPtfOut(Portafoglio ptfOut) {
		this.ptfOut = ptfOut;
	}
}
