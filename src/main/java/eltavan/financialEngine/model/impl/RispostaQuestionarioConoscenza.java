/*
 * Holds one questionnaire answer as a question code and the answer text, both strings that start
 * null.
 */
package eltavan.financialEngine.model.impl;

/**
 * Risposta a una domanda del questionario di conoscenza.
 */
public class RispostaQuestionarioConoscenza {
	private String codice;
	private String risposta;

	public String getCodice() {
		return codice;
	}

	public void setCodice(String codice) {
		this.codice = codice;
	}

	public String getRisposta() {
		return risposta;
	}

	public void setRisposta(String risposta) {
		this.risposta = risposta;
	}
}
