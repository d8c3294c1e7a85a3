// Stand-in della libreria eltavan.riskEngine.ppe.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.ppe.model;

import eltavan.riskEngine.isr.model.PtfIsr;
import eltavan.riskEngine.suitabilityEngine.model.ParametriMifid;

public class Richiesta62
{
	private Object idChiamante;
	private PtfIsr ptfSwitchOut;
	private String idChiamata;
	private Object importoInvestibile;
	private ParametriMifid parametriMifid;
	private PtfIsr ptfInput;
	private eltavan.riskEngine.ppe.model.PortafoglioTarget ptfTarget;

	public Object getIdChiamante()
	{
		return idChiamante;
	}

	public void setIdChiamante(Object idChiamante)
	{
		this.idChiamante = idChiamante;
	}

	public PtfIsr getPtfSwitchOut()
	{
		return ptfSwitchOut;
	}

	public void setIdChiamata(String idChiamata)
	{
		this.idChiamata = idChiamata;
	}

	public void setImportoInvestibile(Object importoInvestibile)
	{
		this.importoInvestibile = importoInvestibile;
	}

	public void setParametriMifid(ParametriMifid parametriMifid)
	{
		this.parametriMifid = parametriMifid;
	}

	public void setPtfInput(PtfIsr ptfInput)
	{
		this.ptfInput = ptfInput;
	}

	public void setPtfTarget(eltavan.riskEngine.ppe.model.PortafoglioTarget ptfTarget)
	{
		this.ptfTarget = ptfTarget;
	}
}
