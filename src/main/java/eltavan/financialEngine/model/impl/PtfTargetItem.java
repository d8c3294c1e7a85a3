/*
 * Weight entry of a target portfolio. Because valore is a primitive double, a default-constructed
 * item reads 0.0 rather than null, and an unset weight cannot be told apart from a zero one.
 */
package eltavan.financialEngine.model.impl;

/**
 * Voce di un portafoglio target: codice, peso e descrizioni.
 */
public class PtfTargetItem {
	private String codice;
	private String descrizione;
	private String descrizioneBreve;
	private double valore;

	public PtfTargetItem() {
	}

	/**
	 * Voce con codice, peso e descrizioni.
	 */
	public PtfTargetItem(String codice, double valore, String descrizione, String descrizioneBreve) {
		// The constructor puts the weight second, while the field order lists it last.
		this.codice = codice;
		this.valore = valore;
		// The two description strings are adjacent parameters, so passing them in swapped order
		// still compiles.
		this.descrizione = descrizione;
		this.descrizioneBreve = descrizioneBreve;
	}

	public String getCodice() {
		return codice;
	}

	public void setCodice(String codice) {
		this.codice = codice;
	}

	public String getDescrizione() {
		return descrizione;
	}

	public void setDescrizione(String descrizione) {
		this.descrizione = descrizione;
	}

	public String getDescrizioneBreve() {
		return descrizioneBreve;
	}

	public void setDescrizioneBreve(String descrizioneBreve) {
		this.descrizioneBreve = descrizioneBreve;
	}

	public double getValore() {
		return valore;
	}

	public void setValore(double valore) {
		this.valore = valore;
	}
}
