/*
 * Bean holding the picking statistics: three adherence measures and a tracking error value,
 * together with the target portfolio they were measured against.
 */
package eltavan.financialEngine.model.impl;

/**
 * Statistiche del picking: aderenze al portafoglio target e tracking error.
 */
public class Statistiche {
	/**
	 * Boxed Doubles, so each measure stays null until its setter gives it a value, rather than
	 * defaulting to 0.
	 */
	private Double aderenza;
	private Double aderenzaIdentita;
	private Double aderenzaVarCovar;
	/**
	 * The target portfolio that the adherence values and tracking error refer to.
	 */
	private PortafoglioTarget ptf;
	private Double tev;

	public Double getAderenza() {
		return aderenza;
	}

	public void setAderenza(Double aderenza) {
		this.aderenza = aderenza;
	}

	public Double getAderenzaIdentita() {
		return aderenzaIdentita;
	}

	public void setAderenzaIdentita(Double aderenzaIdentita) {
		this.aderenzaIdentita = aderenzaIdentita;
	}

	public Double getAderenzaVarCovar() {
		return aderenzaVarCovar;
	}

	public void setAderenzaVarCovar(Double aderenzaVarCovar) {
		this.aderenzaVarCovar = aderenzaVarCovar;
	}

	public PortafoglioTarget getPtf() {
		return ptf;
	}

	public void setPtf(PortafoglioTarget ptf) {
		this.ptf = ptf;
	}

	public Double getTev() {
		return tev;
	}

	public void setTev(Double tev) {
		this.tev = tev;
	}
}
