// Stand-in della libreria eltavan.riskEngine.ppe.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.ppe.model;

import eltavan.riskEngine.isr.model.PtfIsr;
import eltavan.riskEngine.suitabilityEngine.model.ParametriMifid;
import eltavan.riskEngine.suitabilityEngine.model.RichiestaSuitability;
import eltavan.riskEngine.suitabilityEngine.model.SaldoSuitability;
import eltavan.riskEngine.var.ParametriCalcolo;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Richiesta di picking assistito (tipo 54): portafoglio selezionato, titoli selezionabili, target e
 * vincoli; in risposta il massimo allocabile di ogni titolo.
 */
public class Richiesta54 extends RichiestaSuitability {
	private String debug54;
	private List<ParametriMifid> listaMifidInt = new ArrayList<>();
	private List<ParametriMifid> listaMifidIntAlt = new ArrayList<>();
	private List<ParametriMifid> listaMifidOrdAlt = new ArrayList<>();
	private ParametriCalcolo parametriCalcolo;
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

	public Richiesta54() {
	}

	/**
	 * Richiesta con i dati di un'altra (stessi oggetti, non copie).
	 */
	protected Richiesta54(Richiesta54 altra) {
		super(altra);
		debug54 = altra.debug54;
		listaMifidInt = altra.listaMifidInt;
		listaMifidIntAlt = altra.listaMifidIntAlt;
		listaMifidOrdAlt = altra.listaMifidOrdAlt;
		parametriCalcolo = altra.parametriCalcolo;
		parametriPicking = altra.parametriPicking;
		portafoglioSelezionato = altra.portafoglioSelezionato;
		portafoglioSelezionatoDelta = altra.portafoglioSelezionatoDelta;
		ptfDelta = altra.ptfDelta;
		ptfOriginale = altra.ptfOriginale;
		resultMap = altra.resultMap;
		tpClInt = altra.tpClInt;
		applicaTrasformazionePtf = altra.applicaTrasformazionePtf;
		appropriatezza = altra.appropriatezza;
		attRipr = altra.attRipr;
		catalogoPreferenziale = altra.catalogoPreferenziale;
		listaTitoliSelezionabili = altra.listaTitoliSelezionabili;
		migliorativaAderenza = altra.migliorativaAderenza;
		migliorativaAderenzaPresenteInRichiesta = altra.migliorativaAderenzaPresenteInRichiesta;
		ptf = altra.ptf;
		ptfTarget = altra.ptfTarget;
		ptfTargetBisogni = altra.ptfTargetBisogni;
		tipoAderenza = altra.tipoAderenza;
		vincoli = altra.vincoli;
	}

	/**
	 * Aggiunge un titolo ai portafogli originale, dell'operazione (delta) e dopo (ptf, somma).
	 */
	public void addTitolo(SaldoSuitability saldoOriginale, SaldoSuitability saldoDelta, SaldoSuitability saldoSomma) {
		if (ptfOriginale == null) {
			ptfOriginale = new PtfIsr();
		}
		if (ptfDelta == null) {
			ptfDelta = new PtfIsr();
		}
		if (ptf == null) {
			ptf = new PtfIsr();
		}
		ptfOriginale.add(saldoOriginale);
		ptfDelta.add(saldoDelta);
		ptf.add(saldoSomma);
	}

	public String getDebug54() {
		return debug54;
	}

	public void setDebug54(String debug54) {
		this.debug54 = debug54;
	}

	public List<ParametriMifid> getListaMifidInt() {
		return listaMifidInt;
	}

	public List<ParametriMifid> getListaMifidIntAlt() {
		return listaMifidIntAlt;
	}

	public List<ParametriMifid> getListaMifidOrdAlt() {
		return listaMifidOrdAlt;
	}

	public ParametriCalcolo getParametriCalcolo() {
		return parametriCalcolo;
	}

	public void setParametriCalcolo(ParametriCalcolo parametriCalcolo) {
		this.parametriCalcolo = parametriCalcolo;
	}

	public eltavan.riskEngine.ppe.model.ParametriPicking getParametriPicking() {
		return parametriPicking;
	}

	public void setParametriPicking(eltavan.riskEngine.ppe.model.ParametriPicking parametriPicking) {
		this.parametriPicking = parametriPicking;
	}

	public PtfIsr getPortafoglioSelezionato() {
		return portafoglioSelezionato;
	}

	public void setPortafoglioSelezionato(PtfIsr portafoglioSelezionato) {
		this.portafoglioSelezionato = portafoglioSelezionato;
	}

	public PtfIsr getPortafoglioSelezionatoDelta() {
		return portafoglioSelezionatoDelta;
	}

	public void setPortafoglioSelezionatoDelta(PtfIsr portafoglioSelezionatoDelta) {
		this.portafoglioSelezionatoDelta = portafoglioSelezionatoDelta;
	}

	public PtfIsr getPtfDelta() {
		return ptfDelta;
	}

	public void setPtfDelta(PtfIsr ptfDelta) {
		this.ptfDelta = ptfDelta;
	}

	public PtfIsr getPtfOriginale() {
		return ptfOriginale;
	}

	public void setPtfOriginale(PtfIsr ptfOriginale) {
		this.ptfOriginale = ptfOriginale;
	}

	public Map<String, TitoloMassimoAllocabile> getResultMap() {
		return resultMap;
	}

	public List<String> getTpClInt() {
		return tpClInt;
	}

	public void setApplicaTrasformazionePtf(boolean applicaTrasformazionePtf) {
		this.applicaTrasformazionePtf = applicaTrasformazionePtf;
	}

	public void setAppropriatezza(boolean appropriatezza) {
		this.appropriatezza = appropriatezza;
	}

	public void setAttRipr(boolean attRipr) {
		this.attRipr = attRipr;
	}

	public void setCatalogoPreferenziale(Map<Object, Object> catalogoPreferenziale) {
		this.catalogoPreferenziale = catalogoPreferenziale;
	}

	public List<ListaItem> getListaTitoliSelezionabili() {
		return listaTitoliSelezionabili;
	}

	public void setListaTitoliSelezionabili(List<ListaItem> listaTitoliSelezionabili) {
		this.listaTitoliSelezionabili = listaTitoliSelezionabili;
	}

	public void setMigliorativaAderenza(int migliorativaAderenza) {
		this.migliorativaAderenza = migliorativaAderenza;
	}

	public void setMigliorativaAderenzaPresenteInRichiesta(boolean migliorativaAderenzaPresenteInRichiesta) {
		this.migliorativaAderenzaPresenteInRichiesta = migliorativaAderenzaPresenteInRichiesta;
	}

	public void setPtf(PtfIsr ptf) {
		this.ptf = ptf;
	}

	public void setPtfTarget(eltavan.riskEngine.ppe.model.PortafoglioTarget ptfTarget) {
		this.ptfTarget = ptfTarget;
	}

	public void setPtfTargetBisogni(eltavan.riskEngine.ppe.model.PortafoglioTarget ptfTargetBisogni) {
		this.ptfTargetBisogni = ptfTargetBisogni;
	}

	public void setTipoAderenza(String tipoAderenza) {
		this.tipoAderenza = tipoAderenza;
	}

	public List<eltavan.riskEngine.ppe.model.Vincolo> getVincoli() {
		return vincoli;
	}

	public void setVincoli(List<eltavan.riskEngine.ppe.model.Vincolo> vincoli) {
		this.vincoli = vincoli;
	}
}
