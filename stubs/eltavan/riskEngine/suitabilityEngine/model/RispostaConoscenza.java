// Stand-in della libreria eltavan.riskEngine.suitabilityEngine.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.suitabilityEngine.model;

/**
 * Risposta del cliente a una domanda del questionario di conoscenza.
 */
public class RispostaConoscenza {
	private String codice;
	private String risposta;

	public RispostaConoscenza() {
	}

	public RispostaConoscenza(String codice, String risposta) {
		this.codice = codice;
		this.risposta = risposta;
	}

	public void setCodice(String codice) {
		this.codice = codice;
	}

	public void setRisposta(String risposta) {
		this.risposta = risposta;
	}

	public String getCodice() {
		return codice;
	}

	public String getRisposta() {
		return risposta;
	}
}
