package eltavan.financialEngine.model.impl;

/**
 * Risposta delle posizioni critiche: i saldi critici, in un portafoglio presente da subito.
 */
public class RispostaPosizioniCritiche extends Risposta {
	/**
	 * Created eagerly, so getPtfSelezionato is never null unless a caller sets null.
	 */
	private Portafoglio ptfSelezionato = new Portafoglio();

	public Portafoglio getPtfSelezionato() {
		return ptfSelezionato;
	}

	public void setPtfSelezionato(Portafoglio ptfSelezionato) {
		this.ptfSelezionato = ptfSelezionato;
	}
}
