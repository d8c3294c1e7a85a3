// Stand-in della libreria eltavan.riskEngine.ppe.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.ppe.model;

import eltavan.riskEngine.suitabilityEngine.model.RichiestaSuitability;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Richiesta dei titoli sostitutivi (tipo 53): titoli in essere, parametri di picking e vincoli; in
 * risposta i sostitutivi di ogni titolo.
 */
public class Richiesta53 extends RichiestaSuitability {
	private String esitoGlobale;
	private List<TitoloPickingSostitutivi> portafoglioPickingSostitutivi = new ArrayList<>();
	private Map<Object, Object> catalogoPreferenziale;
	private eltavan.riskEngine.ppe.model.ParametriPicking parametriPicking;
	private List<TitoloInEssereSostitutivi> portafoglioInEssereSostitutivi;
	private Double varTarget;
	private List<eltavan.riskEngine.ppe.model.Vincolo> vincoli;

	public String getEsitoGlobale() {
		return esitoGlobale;
	}

	public void setEsitoGlobale(String esitoGlobale) {
		this.esitoGlobale = esitoGlobale;
	}

	public List<TitoloPickingSostitutivi> getPortafoglioPickingSostitutivi() {
		return portafoglioPickingSostitutivi;
	}

	public Map<Object, Object> getCatalogoPreferenziale() {
		return catalogoPreferenziale;
	}

	public void setCatalogoPreferenziale(Map<Object, Object> catalogoPreferenziale) {
		this.catalogoPreferenziale = catalogoPreferenziale;
	}

	public void setParametriPicking(eltavan.riskEngine.ppe.model.ParametriPicking parametriPicking) {
		this.parametriPicking = parametriPicking;
	}

	public List<TitoloInEssereSostitutivi> getPortafoglioInEssereSostitutivi() {
		return portafoglioInEssereSostitutivi;
	}

	public void setPortafoglioInEssereSostitutivi(List<TitoloInEssereSostitutivi> portafoglioInEssereSostitutivi) {
		this.portafoglioInEssereSostitutivi = portafoglioInEssereSostitutivi;
	}

	public void setVarTarget(Double varTarget) {
		this.varTarget = varTarget;
	}

	public void setVincoli(List<eltavan.riskEngine.ppe.model.Vincolo> vincoli) {
		this.vincoli = vincoli;
	}
}
