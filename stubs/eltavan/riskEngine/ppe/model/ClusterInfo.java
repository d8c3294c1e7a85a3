// Stand-in della libreria eltavan.riskEngine.ppe.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.ppe.model;

import java.util.ArrayList;
import java.util.List;

public class ClusterInfo
{
	private Object idCluster;
	private Object max;
	private Object min;
	private List<String> titoliList = new ArrayList<>();

	public Object getIdCluster()
	{
		return idCluster;
	}

	public Object getMax()
	{
		return max;
	}

	public Object getMin()
	{
		return min;
	}

	public List<String> getTitoliList()
	{
		return titoliList;
	}
}
