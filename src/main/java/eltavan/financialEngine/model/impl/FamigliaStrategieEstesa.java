/*
 * Extended strategy-family record: a code, a description, a last-modified date and an array of
 * ClusterInfo entries, each naming target products with minimum and maximum weights.
 */
package eltavan.financialEngine.model.impl;

import java.util.Date;

/**
 * Famiglia di strategie con i cluster dei suoi prodotti target.
 */
public class FamigliaStrategieEstesa {
	private String codiceFamigliaStrategie;
	/**
	 * java.util.Date is mutable, and the getter and setter hand over the same instance, so a
	 * caller that changes it also changes this record.
	 */
	private Date dataUltimaModifica;
	private String descrizioneFamigliaStrategie;
	/**
	 * An array, not a list, despite the name; it stays null until set.
	 */
	private ClusterInfo[] listaProdottiTarget;

	public String getCodiceFamigliaStrategie() {
		return codiceFamigliaStrategie;
	}

	public void setCodiceFamigliaStrategie(String codiceFamigliaStrategie) {
		this.codiceFamigliaStrategie = codiceFamigliaStrategie;
	}

	public Date getDataUltimaModifica() {
		return dataUltimaModifica;
	}

	public void setDataUltimaModifica(Date dataUltimaModifica) {
		this.dataUltimaModifica = dataUltimaModifica;
	}

	public String getDescrizioneFamigliaStrategie() {
		return descrizioneFamigliaStrategie;
	}

	public void setDescrizioneFamigliaStrategie(String descrizioneFamigliaStrategie) {
		this.descrizioneFamigliaStrategie = descrizioneFamigliaStrategie;
	}

	public ClusterInfo[] getListaProdottiTarget() {
		return listaProdottiTarget;
	}

	public void setListaProdottiTarget(ClusterInfo[] listaProdottiTarget) {
		this.listaProdottiTarget = listaProdottiTarget;
	}
}
