/*
 * Extends the advanced parameters with three picking-only fields, all null until set. An instance
 * fits wherever a ParametriAvanzati is expected, such as the field in Request513.
 */
package eltavan.financialEngine.model.impl;

/**
 * Parametri avanzati del picking assistito: controllo, importo investibile, tipo di firma.
 */
public class ParametriAvanzatiPicking extends ParametriAvanzati {
	private String controllo;
	/**
	 * Boxed Double, so null means no amount was given.
	 */
	private Double importoInvestibile;
	private String tipoFirma;

	public String getControllo() {
		return controllo;
	}

	public void setControllo(String controllo) {
		this.controllo = controllo;
	}

	public Double getImportoInvestibile() {
		return importoInvestibile;
	}

	public void setImportoInvestibile(Double importoInvestibile) {
		this.importoInvestibile = importoInvestibile;
	}

	public String getTipoFirma() {
		return tipoFirma;
	}

	public void setTipoFirma(String tipoFirma) {
		this.tipoFirma = tipoFirma;
	}
}
