package eltavan.financialEngine.model.impl;

/**
 * Bean del modello di FinancialEngine: FamigliaStrategieEstesa.
 */
public class FamigliaStrategieEstesa
{
	private Object codiceFamigliaStrategie;
	private Object dataUltimaModifica;
	private Object descrizioneFamigliaStrategie;
	private eltavan.financialEngine.model.impl.ClusterInfo[] listaProdottiTarget;

	public Object getCodiceFamigliaStrategie()
	{
		return codiceFamigliaStrategie;
	}

	public void setCodiceFamigliaStrategie(Object codiceFamigliaStrategie)
	{
		this.codiceFamigliaStrategie = codiceFamigliaStrategie;
	}

	public Object getDataUltimaModifica()
	{
		return dataUltimaModifica;
	}

	public void setDataUltimaModifica(Object dataUltimaModifica)
	{
		this.dataUltimaModifica = dataUltimaModifica;
	}

	public Object getDescrizioneFamigliaStrategie()
	{
		return descrizioneFamigliaStrategie;
	}

	public void setDescrizioneFamigliaStrategie(Object descrizioneFamigliaStrategie)
	{
		this.descrizioneFamigliaStrategie = descrizioneFamigliaStrategie;
	}

	public eltavan.financialEngine.model.impl.ClusterInfo[] getListaProdottiTarget()
	{
		return listaProdottiTarget;
	}

	public void setListaProdottiTarget(eltavan.financialEngine.model.impl.ClusterInfo[] listaProdottiTarget)
	{
		this.listaProdottiTarget = listaProdottiTarget;
	}
}
