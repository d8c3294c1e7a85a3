/*
 * Combines the two-portfolio diagnostics, the risk of each portfolio and the tracking error in one
 * response.
 */
package eltavan.financialEngine.model.impl;

/**
 * Risposta con i diagnostici di due portafogli (presenti da subito), il rischio di ciascuno e la tracking error.
 */
public class RispostaDiagnosticiRischioPtf extends Risposta {
	/**
	 * Built with the response, so the getter is not null unless it is set to null. The nested
	 * object has its own outcome, separate from this one.
	 */
	private RispostaDiagnosticiPtf diagnostici = new RispostaDiagnosticiPtf();
	/**
	 * ResponseRischioPtf does not extend Risposta; both risk fields are null until set.
	 */
	private ResponseRischioPtf rischioPtf1;
	private ResponseRischioPtf rischioPtf2;
	/**
	 * Boxed, so null when not computed.
	 */
	private Double tev;

	public RispostaDiagnosticiPtf getDiagnostici() {
		return diagnostici;
	}

	public void setDiagnostici(RispostaDiagnosticiPtf diagnostici) {
		this.diagnostici = diagnostici;
	}

	public ResponseRischioPtf getRischioPtf1() {
		return rischioPtf1;
	}

	public void setRischioPtf1(ResponseRischioPtf rischioPtf1) {
		this.rischioPtf1 = rischioPtf1;
	}

	public ResponseRischioPtf getRischioPtf2() {
		return rischioPtf2;
	}

	public void setRischioPtf2(ResponseRischioPtf rischioPtf2) {
		this.rischioPtf2 = rischioPtf2;
	}

	public Double getTev() {
		return tev;
	}

	public void setTev(Double tev) {
		this.tev = tev;
	}
}
