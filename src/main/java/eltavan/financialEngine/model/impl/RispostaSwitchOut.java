package eltavan.financialEngine.model.impl;

/**
 * Risposta dello switch out: il portafoglio selezionato.
 */
public class RispostaSwitchOut extends Risposta {
	/**
	 * Null until set, unlike RispostaPosizioniCritiche, which creates its ptfSelezionato eagerly.
	 */
	private Portafoglio ptfSelezionato;

	public Portafoglio getPtfSelezionato() {
		return ptfSelezionato;
	}

	public void setPtfSelezionato(Portafoglio ptfSelezionato) {
		this.ptfSelezionato = ptfSelezionato;
	}
}
