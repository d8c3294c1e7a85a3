package eltavan.financialEngine.model.impl;

import java.util.List;

/**
 * Bean del modello di FinancialEngine: ClusterInfo.
 */
public class ClusterInfo
{
	private Object idCluster;
	private List<String> listaProdottiTarget;
	private Object max;
	private Object min;

	public Object getIdCluster()
	{
		return idCluster;
	}

	public void setIdCluster(Object idCluster)
	{
		this.idCluster = idCluster;
	}

	public List<String> getListaProdottiTarget()
	{
		return listaProdottiTarget;
	}

	public void setListaProdottiTarget(List<String> listaProdottiTarget)
	{
		this.listaProdottiTarget = listaProdottiTarget;
	}

	public Object getMax()
	{
		return max;
	}

	public void setMax(Object max)
	{
		this.max = max;
	}

	public Object getMin()
	{
		return min;
	}

	public void setMin(Object min)
	{
		this.min = min;
	}
}
