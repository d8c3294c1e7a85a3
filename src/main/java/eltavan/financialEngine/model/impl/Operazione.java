/*
 * Mutable record of one operation on a security: its type, execution regime and subscription type
 * as strings, the Saldo it moves, the executed and plan amounts, the first plan payment and the
 * remaining plan life. OperazioniGiornata groups these into an array of operations already carried
 * out in the day.
 */
package eltavan.financialEngine.model.impl;

/**
 * Operazione su un titolo (ACQUISTO, VENDITA, SWRS, SWRR...) con il saldo che movimenta.
 */
public class Operazione {
	/**
	 * Amounts are boxed Double and vitaResiduaPiano is a boxed Integer, so any of them may be null
	 * when not applicable and must be checked before arithmetic.
	 */
	private Double controvaloreEseguito;
	private Double controvalorePac;
	private Double primoVersamentoPiano;
	private String regimeEsecuzione;
	/**
	 * The setter stores the given Saldo reference itself, so changes made through either holder
	 * are shared.
	 */
	private Saldo saldo;
	/**
	 * A free-form String rather than an enum, so no value is checked here.
	 */
	private String tipoOperazione;
	private String tipoSottoscrizione;
	private Integer vitaResiduaPiano;

	public Double getControvaloreEseguito() {
		return controvaloreEseguito;
	}

	public void setControvaloreEseguito(Double controvaloreEseguito) {
		this.controvaloreEseguito = controvaloreEseguito;
	}

	public Double getControvalorePac() {
		return controvalorePac;
	}

	public void setControvalorePac(Double controvalorePac) {
		this.controvalorePac = controvalorePac;
	}

	public Double getPrimoVersamentoPiano() {
		return primoVersamentoPiano;
	}

	public void setPrimoVersamentoPiano(Double primoVersamentoPiano) {
		this.primoVersamentoPiano = primoVersamentoPiano;
	}

	public String getRegimeEsecuzione() {
		return regimeEsecuzione;
	}

	public void setRegimeEsecuzione(String regimeEsecuzione) {
		this.regimeEsecuzione = regimeEsecuzione;
	}

	public Saldo getSaldo() {
		return saldo;
	}

	public void setSaldo(Saldo saldo) {
		this.saldo = saldo;
	}

	public String getTipoOperazione() {
		return tipoOperazione;
	}

	public void setTipoOperazione(String tipoOperazione) {
		this.tipoOperazione = tipoOperazione;
	}

	public String getTipoSottoscrizione() {
		return tipoSottoscrizione;
	}

	public void setTipoSottoscrizione(String tipoSottoscrizione) {
		this.tipoSottoscrizione = tipoSottoscrizione;
	}

	public Integer getVitaResiduaPiano() {
		return vitaResiduaPiano;
	}

	public void setVitaResiduaPiano(Integer vitaResiduaPiano) {
		this.vitaResiduaPiano = vitaResiduaPiano;
	}
}
