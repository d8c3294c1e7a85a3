/*
 * Extends the MiFID parameter set with picking inputs: strategy and adherence codes, a reference
 * date, an investable amount, a product cap, two target portfolios, a varTarget value and
 * constraints. All the added fields start null. Request432, Request513 and Request542 each carry
 * one of these.
 */
package eltavan.financialEngine.model.impl;

import java.util.Date;

/**
 * Parametri MiFID del cliente con quelli del picking: importo, portafogli target, vincoli.
 */
public class ParametriPicking extends ParamMifid {
	private String classeRicchezza;
	private String codiceStrategia;
	private String codiceTipoAderenza;
	/**
	 * java.util.Date is mutable and stored by reference, so changing the caller's Date after
	 * setting it changes this value too.
	 */
	private Date data;
	private Double importoInvestibile;
	/**
	 * Boxed Integer with no check here, so null, zero or negative limits reach whatever consumes
	 * them.
	 */
	private Integer numMassimoProdotti;
	/**
	 * ptfBisogni and ptfModello may both be set, and nothing here chooses between them.
	 */
	private PortafoglioTarget ptfBisogni;
	private PortafoglioTarget ptfModello;
	private String ticketPatrimonioOld;
	private Double varTarget;
	/**
	 * The array is stored and returned by reference, so its elements can be altered through the
	 * getter. Null is kept as null rather than turned into an empty array.
	 */
	private Vincolo[] vincoli;

	public String getClasseRicchezza() {
		return classeRicchezza;
	}

	public void setClasseRicchezza(String classeRicchezza) {
		this.classeRicchezza = classeRicchezza;
	}

	public String getCodiceStrategia() {
		return codiceStrategia;
	}

	public void setCodiceStrategia(String codiceStrategia) {
		this.codiceStrategia = codiceStrategia;
	}

	public String getCodiceTipoAderenza() {
		return codiceTipoAderenza;
	}

	public void setCodiceTipoAderenza(String codiceTipoAderenza) {
		this.codiceTipoAderenza = codiceTipoAderenza;
	}

	public Date getData() {
		return data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	public Double getImportoInvestibile() {
		return importoInvestibile;
	}

	public void setImportoInvestibile(Double importoInvestibile) {
		this.importoInvestibile = importoInvestibile;
	}

	public Integer getNumMassimoProdotti() {
		return numMassimoProdotti;
	}

	public void setNumMassimoProdotti(Integer numMassimoProdotti) {
		this.numMassimoProdotti = numMassimoProdotti;
	}

	public PortafoglioTarget getPtfBisogni() {
		return ptfBisogni;
	}

	public void setPtfBisogni(PortafoglioTarget ptfBisogni) {
		this.ptfBisogni = ptfBisogni;
	}

	public PortafoglioTarget getPtfModello() {
		return ptfModello;
	}

	public void setPtfModello(PortafoglioTarget ptfModello) {
		this.ptfModello = ptfModello;
	}

	public String getTicketPatrimonioOld() {
		return ticketPatrimonioOld;
	}

	public void setTicketPatrimonioOld(String ticketPatrimonioOld) {
		this.ticketPatrimonioOld = ticketPatrimonioOld;
	}

	public Double getVarTarget() {
		return varTarget;
	}

	public void setVarTarget(Double varTarget) {
		this.varTarget = varTarget;
	}

	public Vincolo[] getVincoli() {
		return vincoli;
	}

	public void setVincoli(Vincolo[] vincoli) {
		this.vincoli = vincoli;
	}
}
