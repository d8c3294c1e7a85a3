// Stand-in della libreria eltavan.riskEngine.ppe.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.ppe.model;

import eltavan.riskEngine.isr.model.PtfIsr;
import eltavan.riskEngine.suitabilityEngine.model.RichiestaSuitability;
import eltavan.riskEngine.suitabilityEngine.model.SaldoSuitability;
import java.util.Map;

public class Richiesta42 extends RichiestaSuitability
{
	private Double aderenza;
	private AssetAllocation assetAllocation1;
	private AssetAllocation assetAllocation2;
	private Object esitoAD;
	private String flagBisogni;
	private Object idChiamante;
	private Object indiceAllineamento;
	private PtfIsr portafoglio1;
	private PtfIsr portafoglio2;
	private Object tev;
	private Map<Object, Object> catalogoPreferenziale;

	public void addTitolo(SaldoSuitability p0, SaldoSuitability p1, SaldoSuitability p2)
	{
		// GENERATO
	}

	public Double getAderenza()
	{
		return aderenza;
	}

	public AssetAllocation getAssetAllocation1()
	{
		return assetAllocation1;
	}

	public AssetAllocation getAssetAllocation2()
	{
		return assetAllocation2;
	}

	public Object getEsitoAD()
	{
		return esitoAD;
	}

	public String getFlagBisogni()
	{
		return flagBisogni;
	}

	public void setFlagBisogni(String flagBisogni)
	{
		this.flagBisogni = flagBisogni;
	}

	public Object getIdChiamante()
	{
		return idChiamante;
	}

	public Object getIndiceAllineamento()
	{
		return indiceAllineamento;
	}

	public PtfIsr getPortafoglio1()
	{
		return portafoglio1;
	}

	public void setPortafoglio1(PtfIsr portafoglio1)
	{
		this.portafoglio1 = portafoglio1;
	}

	public PtfIsr getPortafoglio2()
	{
		return portafoglio2;
	}

	public void setPortafoglio2(PtfIsr portafoglio2)
	{
		this.portafoglio2 = portafoglio2;
	}

	public Object getTev()
	{
		return tev;
	}

	public void setCatalogoPreferenziale(Map<Object, Object> catalogoPreferenziale)
	{
		this.catalogoPreferenziale = catalogoPreferenziale;
	}
}
