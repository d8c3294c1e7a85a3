// Stand-in della libreria eltavan.riskEngine.ppe.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.ppe.model;

import java.util.Date;

/**
 * Famiglia di strategie con i gruppi di prodotti target.
 */
public class FamigliaStrategieEstesa {
	private String codiceFamigliaStrategie;
	private Date dataUltimaModifica;
	private String descrizioneFamigliaStrategie;
	private eltavan.riskEngine.ppe.model.ClusterInfo[] listaProdottiTarget;

	public String getCodiceFamigliaStrategie() {
		return codiceFamigliaStrategie;
	}

	public Date getDataUltimaModifica() {
		return dataUltimaModifica;
	}

	public String getDescrizioneFamigliaStrategie() {
		return descrizioneFamigliaStrategie;
	}

	public eltavan.riskEngine.ppe.model.ClusterInfo[] getListaProdottiTarget() {
		return listaProdottiTarget;
	}

	public void setCodiceFamigliaStrategie(String codiceFamigliaStrategie) {
		this.codiceFamigliaStrategie = codiceFamigliaStrategie;
	}

	public void setDescrizioneFamigliaStrategie(String descrizioneFamigliaStrategie) {
		this.descrizioneFamigliaStrategie = descrizioneFamigliaStrategie;
	}

	public void setListaProdottiTarget(eltavan.riskEngine.ppe.model.ClusterInfo[] listaProdottiTarget) {
		this.listaProdottiTarget = listaProdottiTarget;
	}
}
