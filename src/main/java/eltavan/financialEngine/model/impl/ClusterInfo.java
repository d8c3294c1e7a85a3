/*
 * Plain data holder for one product cluster: an identifier, a list of target product codes, and
 * optional lower and upper weight bounds. It does no checking, so callers must handle a null list
 * and null bounds.
 */
package eltavan.financialEngine.model.impl;

import java.util.List;

/**
 * Cluster di prodotti di una famiglia di strategie: identificativo, peso minimo e massimo, prodotti target.
 */
public class ClusterInfo {
	private String idCluster;
	private List<String> listaProdottiTarget;
	/**
	 * Boxed Double, so an unset bound stays null instead of defaulting to zero; nothing here keeps
	 * min at or below max.
	 */
	private Double max;
	private Double min;

	public String getIdCluster() {
		return idCluster;
	}

	public void setIdCluster(String idCluster) {
		this.idCluster = idCluster;
	}

	public List<String> getListaProdottiTarget() {
		return listaProdottiTarget;
	}

	public void setListaProdottiTarget(List<String> listaProdottiTarget) {
		this.listaProdottiTarget = listaProdottiTarget;
	}

	public Double getMax() {
		return max;
	}

	public void setMax(Double max) {
		this.max = max;
	}

	public Double getMin() {
		return min;
	}

	public void setMin(Double min) {
		this.min = min;
	}
}
