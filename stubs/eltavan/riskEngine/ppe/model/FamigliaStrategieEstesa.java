// Stand-in della libreria eltavan.riskEngine.ppe.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.ppe.model;

public class FamigliaStrategieEstesa
{
	private Object codiceFamigliaStrategie;
	private Object dataUltimaModifica;
	private Object descrizioneFamigliaStrategie;
	private eltavan.riskEngine.ppe.model.ClusterInfo[] listaProdottiTarget;

	public Object getCodiceFamigliaStrategie()
	{
		return codiceFamigliaStrategie;
	}

	public Object getDataUltimaModifica()
	{
		return dataUltimaModifica;
	}

	public Object getDescrizioneFamigliaStrategie()
	{
		return descrizioneFamigliaStrategie;
	}

	public eltavan.riskEngine.ppe.model.ClusterInfo[] getListaProdottiTarget()
	{
		return listaProdottiTarget;
	}
}
