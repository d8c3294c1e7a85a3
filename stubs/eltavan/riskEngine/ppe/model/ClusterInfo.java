// Stand-in della libreria eltavan.riskEngine.ppe.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.ppe.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Gruppo di prodotti target di una famiglia di strategie, con peso minimo e massimo.
 */
public class ClusterInfo {
	private String idCluster;
	private Double max;
	private Double min;
	private List<String> titoliList = new ArrayList<>();

	public String getIdCluster() {
		return idCluster;
	}

	public Double getMax() {
		return max;
	}

	public Double getMin() {
		return min;
	}

	public List<String> getTitoliList() {
		return titoliList;
	}

	public void setIdCluster(String idCluster) {
		this.idCluster = idCluster;
	}

	public void setMax(Double max) {
		this.max = max;
	}

	public void setMin(Double min) {
		this.min = min;
	}
}
