/*
 * Mutable holder for the eight string parts of a composite security code: aggregate, internal and
 * risk codes plus bank, branch, relationship, sub-relationship and relationship-type codes. It can
 * be built empty and filled through the setters, or filled at once by the eight-argument
 * constructor. No part is validated, so any of them may be null.
 */
package eltavan.financialEngine.model.impl;

/**
 * Le parti del codice composto di un titolo, come i valorizzatori della risposta le separano.
 */
public class CodiceTitolo {
	private String codAggr;
	private String codInterno;
	private String codRischio;
	private String codiceBanca;
	private String codiceFiliale;
	private String codiceRapporto;
	private String codiceSottoRapporto;
	private String codiceTipoRapporto;

	/**
	 * The no-argument constructor leaves all eight parts null until the setters fill them.
	 */
	public CodiceTitolo() {
	}

	/**
	 * Codice con le sue otto parti, nell'ordine in cui i valorizzatori della risposta le passano
	 * (aggregato, rischio, interno, ...).
	 */
	public CodiceTitolo(String codAggr, String codRischio, String codInterno, String codiceBanca, String codiceFiliale, String codiceRapporto, String codiceSottoRapporto, String codiceTipoRapporto) {
		this.codAggr = codAggr;
		// Taken from the third parameter, because the constructor takes codRischio second and
		// codInterno third. Callers passing positional values must follow that order, not the
		// order in which the fields are declared.
		this.codInterno = codInterno;
		this.codRischio = codRischio;
		this.codiceBanca = codiceBanca;
		this.codiceFiliale = codiceFiliale;
		this.codiceRapporto = codiceRapporto;
		this.codiceSottoRapporto = codiceSottoRapporto;
		this.codiceTipoRapporto = codiceTipoRapporto;
	}

	public String getCodAggr() {
		return codAggr;
	}

	public void setCodAggr(String codAggr) {
		this.codAggr = codAggr;
	}

	public String getCodInterno() {
		return codInterno;
	}

	public void setCodInterno(String codInterno) {
		this.codInterno = codInterno;
	}

	public String getCodRischio() {
		return codRischio;
	}

	public void setCodRischio(String codRischio) {
		this.codRischio = codRischio;
	}

	public String getCodiceBanca() {
		return codiceBanca;
	}

	public void setCodiceBanca(String codiceBanca) {
		this.codiceBanca = codiceBanca;
	}

	public String getCodiceFiliale() {
		return codiceFiliale;
	}

	public void setCodiceFiliale(String codiceFiliale) {
		this.codiceFiliale = codiceFiliale;
	}

	public String getCodiceRapporto() {
		return codiceRapporto;
	}

	public void setCodiceRapporto(String codiceRapporto) {
		this.codiceRapporto = codiceRapporto;
	}

	public String getCodiceSottoRapporto() {
		return codiceSottoRapporto;
	}

	public void setCodiceSottoRapporto(String codiceSottoRapporto) {
		this.codiceSottoRapporto = codiceSottoRapporto;
	}

	public String getCodiceTipoRapporto() {
		return codiceTipoRapporto;
	}

	public void setCodiceTipoRapporto(String codiceTipoRapporto) {
		this.codiceTipoRapporto = codiceTipoRapporto;
	}
}
