// Stand-in della libreria eltavan.riskEngine.ppe.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.ppe.model;

import eltavan.riskEngine.isr.model.PtfIsr;
import eltavan.riskEngine.suitabilityEngine.model.RichiestaSuitability;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Richiesta delle posizioni critiche (tipo 55): portafoglio in essere (prima, dell'operazione,
 * dopo), target e vincoli; in risposta i titoli critici con i loro attributi.
 */
public class Richiesta55 extends RichiestaSuitability {
	private List<TitoloPosizioniCritiche> portafoglioPosizioniCritiche = new ArrayList<>();
	private PtfIsr ptfInEssere;
	private Map<Object, Object> catalogoPreferenziale;
	private eltavan.riskEngine.ppe.model.ParametriPicking parametriPicking;
	private PtfIsr ptfInEssereDelta;
	private PtfIsr ptfInEssereSomma;
	private eltavan.riskEngine.ppe.model.PortafoglioTarget ptfTarget;
	private eltavan.riskEngine.ppe.model.PortafoglioTarget ptfTargetBisogni;
	private String tipoAderenza;
	private List<eltavan.riskEngine.ppe.model.Vincolo> vincoli;

	public List<TitoloPosizioniCritiche> getPortafoglioPosizioniCritiche() {
		return portafoglioPosizioniCritiche;
	}

	public PtfIsr getPtfInEssere() {
		return ptfInEssere;
	}

	public void setPtfInEssere(PtfIsr ptfInEssere) {
		this.ptfInEssere = ptfInEssere;
	}

	public void setCatalogoPreferenziale(Map<Object, Object> catalogoPreferenziale) {
		this.catalogoPreferenziale = catalogoPreferenziale;
	}

	public void setParametriPicking(eltavan.riskEngine.ppe.model.ParametriPicking parametriPicking) {
		this.parametriPicking = parametriPicking;
	}

	public void setPtfInEssereDelta(PtfIsr ptfInEssereDelta) {
		this.ptfInEssereDelta = ptfInEssereDelta;
	}

	public PtfIsr getPtfInEssereSomma() {
		return ptfInEssereSomma;
	}

	public void setPtfInEssereSomma(PtfIsr ptfInEssereSomma) {
		this.ptfInEssereSomma = ptfInEssereSomma;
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

	public void setVincoli(List<eltavan.riskEngine.ppe.model.Vincolo> vincoli) {
		this.vincoli = vincoli;
	}
}
