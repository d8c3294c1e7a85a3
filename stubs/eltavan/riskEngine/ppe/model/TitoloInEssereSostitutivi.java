// Stand-in della libreria eltavan.riskEngine.ppe.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.ppe.model;

/**
 * Titolo in essere per la ricerca dei sostitutivi: codice, controvalore, delta e flag.
 */
public class TitoloInEssereSostitutivi {
	private String codice;
	private double ctv;
	private double ctvDelta;
	private int sostitutivo;
	private int vincoloMacroraggruppamento;

	public String getCodice() {
		return codice;
	}

	public void setCodice(String codice) {
		this.codice = codice;
	}

	public double getCtv() {
		return ctv;
	}

	public void setCtv(double ctv) {
		this.ctv = ctv;
	}

	public double getCtvDelta() {
		return ctvDelta;
	}

	public void setCtvDelta(double ctvDelta) {
		this.ctvDelta = ctvDelta;
	}

	public void setSostitutivo(int sostitutivo) {
		this.sostitutivo = sostitutivo;
	}

	public void setVincoloMacroraggruppamento(int vincoloMacroraggruppamento) {
		this.vincoloMacroraggruppamento = vincoloMacroraggruppamento;
	}
}
