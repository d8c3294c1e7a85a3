/*
 * Mutable data holder for one strategy family linked to a product: company, family and product
 * codes, a description, a maximum age, a priority, a policy branch, a segment and a
 * product-dedicated strategy value. Every field has a plain getter and setter with no checks.
 */
package eltavan.financialEngine.model.impl;

/**
 * Famiglia di strategie proposta dal motore PPE per un prodotto.
 */
public class FamigliaStrategie {
	private String codiceCompagnia;
	private String codiceFamigliaStrategie;
	private String codiceProdotto;
	private String descrizioneFamigliaStrategie;
	/**
	 * A primitive int, so an unset maximum age reads as 0 rather than null; callers cannot tell a
	 * missing value from a real zero.
	 */
	private int etaMassima;
	/**
	 * Boxed Integer, unlike etaMassima, so an unset priority stays null and must be checked before
	 * unboxing.
	 */
	private Integer priorita;
	private String ramoPolizza;
	private String segmento;
	/**
	 * Kept as a String rather than a boolean, so whatever value the producer sends is carried
	 * through unchanged.
	 */
	private String strategiaDedicataProdotto;

	public String getCodiceCompagnia() {
		return codiceCompagnia;
	}

	public void setCodiceCompagnia(String codiceCompagnia) {
		this.codiceCompagnia = codiceCompagnia;
	}

	public String getCodiceFamigliaStrategie() {
		return codiceFamigliaStrategie;
	}

	public void setCodiceFamigliaStrategie(String codiceFamigliaStrategie) {
		this.codiceFamigliaStrategie = codiceFamigliaStrategie;
	}

	public String getCodiceProdotto() {
		return codiceProdotto;
	}

	public void setCodiceProdotto(String codiceProdotto) {
		this.codiceProdotto = codiceProdotto;
	}

	public String getDescrizioneFamigliaStrategie() {
		return descrizioneFamigliaStrategie;
	}

	public void setDescrizioneFamigliaStrategie(String descrizioneFamigliaStrategie) {
		this.descrizioneFamigliaStrategie = descrizioneFamigliaStrategie;
	}

	public int getEtaMassima() {
		return etaMassima;
	}

	public void setEtaMassima(int etaMassima) {
		this.etaMassima = etaMassima;
	}

	public Integer getPriorita() {
		return priorita;
	}

	public void setPriorita(Integer priorita) {
		this.priorita = priorita;
	}

	public String getRamoPolizza() {
		return ramoPolizza;
	}

	public void setRamoPolizza(String ramoPolizza) {
		this.ramoPolizza = ramoPolizza;
	}

	public String getSegmento() {
		return segmento;
	}

	public void setSegmento(String segmento) {
		this.segmento = segmento;
	}

	public String getStrategiaDedicataProdotto() {
		return strategiaDedicataProdotto;
	}

	public void setStrategiaDedicataProdotto(String strategiaDedicataProdotto) {
		this.strategiaDedicataProdotto = strategiaDedicataProdotto;
	}
}
