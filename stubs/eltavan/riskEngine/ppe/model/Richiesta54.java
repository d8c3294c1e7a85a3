// Stand-in della libreria eltavan.riskEngine.ppe.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.ppe.model;

import eltavan.riskEngine.isr.model.PtfIsr;
import eltavan.riskEngine.suitabilityEngine.model.ParametriMifid;
import eltavan.riskEngine.suitabilityEngine.model.RichiestaSuitability;
import eltavan.riskEngine.suitabilityEngine.model.SaldoSuitability;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Richiesta54 extends RichiestaSuitability
{
	private String debug54;
	private Object idChiamante;
	private List<ParametriMifid> listaMifidInt = new ArrayList<>();
	private List<ParametriMifid> listaMifidIntAlt = new ArrayList<>();
	private List<ParametriMifid> listaMifidOrdAlt = new ArrayList<>();
	private Object parametriCalcolo;
	private eltavan.riskEngine.ppe.model.ParametriPicking parametriPicking;
	private PtfIsr portafoglioSelezionato;
	private PtfIsr portafoglioSelezionatoDelta;
	private PtfIsr ptfDelta;
	private PtfIsr ptfOriginale;
	private Map<String, TitoloMassimoAllocabile> resultMap = new HashMap<>();
	private List<String> tpClInt = new ArrayList<>();
	private boolean applicaTrasformazionePtf;
	private boolean appropriatezza;
	private boolean attRipr;
	private Map<Object, Object> catalogoPreferenziale;
	private List<ListaItem> listaTitoliSelezionabili;
	private int migliorativaAderenza;
	private boolean migliorativaAderenzaPresenteInRichiesta;
	private PtfIsr ptf;
	private eltavan.riskEngine.ppe.model.PortafoglioTarget ptfTarget;
	private eltavan.riskEngine.ppe.model.PortafoglioTarget ptfTargetBisogni;
	private String tipoAderenza;
	private List<eltavan.riskEngine.ppe.model.Vincolo> vincoli;

	public void addTitolo(SaldoSuitability p0, SaldoSuitability p1, SaldoSuitability p2)
	{
		// GENERATO
	}

	public String getDebug54()
	{
		return debug54;
	}

	public Object getIdChiamante()
	{
		return idChiamante;
	}

	public List<ParametriMifid> getListaMifidInt()
	{
		return listaMifidInt;
	}

	public List<ParametriMifid> getListaMifidIntAlt()
	{
		return listaMifidIntAlt;
	}

	public List<ParametriMifid> getListaMifidOrdAlt()
	{
		return listaMifidOrdAlt;
	}

	public Object getParametriCalcolo()
	{
		return parametriCalcolo;
	}

	public eltavan.riskEngine.ppe.model.ParametriPicking getParametriPicking()
	{
		return parametriPicking;
	}

	public void setParametriPicking(eltavan.riskEngine.ppe.model.ParametriPicking parametriPicking)
	{
		this.parametriPicking = parametriPicking;
	}

	public PtfIsr getPortafoglioSelezionato()
	{
		return portafoglioSelezionato;
	}

	public void setPortafoglioSelezionato(PtfIsr portafoglioSelezionato)
	{
		this.portafoglioSelezionato = portafoglioSelezionato;
	}

	public PtfIsr getPortafoglioSelezionatoDelta()
	{
		return portafoglioSelezionatoDelta;
	}

	public void setPortafoglioSelezionatoDelta(PtfIsr portafoglioSelezionatoDelta)
	{
		this.portafoglioSelezionatoDelta = portafoglioSelezionatoDelta;
	}

	public PtfIsr getPtfDelta()
	{
		return ptfDelta;
	}

	public void setPtfDelta(PtfIsr ptfDelta)
	{
		this.ptfDelta = ptfDelta;
	}

	public PtfIsr getPtfOriginale()
	{
		return ptfOriginale;
	}

	public void setPtfOriginale(PtfIsr ptfOriginale)
	{
		this.ptfOriginale = ptfOriginale;
	}

	public Map<String, TitoloMassimoAllocabile> getResultMap()
	{
		return resultMap;
	}

	public List<String> getTpClInt()
	{
		return tpClInt;
	}

	public void setApplicaTrasformazionePtf(boolean applicaTrasformazionePtf)
	{
		this.applicaTrasformazionePtf = applicaTrasformazionePtf;
	}

	public void setAppropriatezza(boolean appropriatezza)
	{
		this.appropriatezza = appropriatezza;
	}

	public void setAttRipr(boolean attRipr)
	{
		this.attRipr = attRipr;
	}

	public void setCatalogoPreferenziale(Map<Object, Object> catalogoPreferenziale)
	{
		this.catalogoPreferenziale = catalogoPreferenziale;
	}

	public void setListaTitoliSelezionabili(List<ListaItem> listaTitoliSelezionabili)
	{
		this.listaTitoliSelezionabili = listaTitoliSelezionabili;
	}

	public void setMigliorativaAderenza(int migliorativaAderenza)
	{
		this.migliorativaAderenza = migliorativaAderenza;
	}

	public void setMigliorativaAderenzaPresenteInRichiesta(boolean migliorativaAderenzaPresenteInRichiesta)
	{
		this.migliorativaAderenzaPresenteInRichiesta = migliorativaAderenzaPresenteInRichiesta;
	}

	public void setPtf(PtfIsr ptf)
	{
		this.ptf = ptf;
	}

	public void setPtfTarget(eltavan.riskEngine.ppe.model.PortafoglioTarget ptfTarget)
	{
		this.ptfTarget = ptfTarget;
	}

	public void setPtfTargetBisogni(eltavan.riskEngine.ppe.model.PortafoglioTarget ptfTargetBisogni)
	{
		this.ptfTargetBisogni = ptfTargetBisogni;
	}

	public void setTipoAderenza(String tipoAderenza)
	{
		this.tipoAderenza = tipoAderenza;
	}

	public void setVincoli(List<eltavan.riskEngine.ppe.model.Vincolo> vincoli)
	{
		this.vincoli = vincoli;
	}
}
