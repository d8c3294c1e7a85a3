// Stand-in della libreria eltavan.riskEngine.ppe.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.ppe.model;

import eltavan.riskEngine.suitabilityEngine.model.ParametriMifid;

public class Richiesta61
{
	private Object idChiamante;
	private Richiesta51 richiesta51;
	private String idChiamata;
	private ParametriMifid parametriMifid;

	public Richiesta61()
	{
	}

	public Richiesta61(Richiesta51 p0)
	{
		// GENERATO
	}

	public Object getIdChiamante()
	{
		return idChiamante;
	}

	public Richiesta51 getRichiesta51()
	{
		return richiesta51;
	}

	public void setIdChiamata(String idChiamata)
	{
		this.idChiamata = idChiamata;
	}

	public void setParametriMifid(ParametriMifid parametriMifid)
	{
		this.parametriMifid = parametriMifid;
	}
}
