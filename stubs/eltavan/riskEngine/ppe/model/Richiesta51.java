// Stand-in della libreria eltavan.riskEngine.ppe.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.ppe.model;

import eltavan.riskEngine.isr.model.PtfIsr;
import eltavan.riskEngine.suitabilityEngine.model.Richiesta31;
import eltavan.riskEngine.suitabilityEngine.model.RichiestaSuitability;
import java.util.List;
import java.util.Map;

/**
 * Richiesta di picking (tipo 51): portafoglio in essere (prima, dell'operazione, dopo), target,
 * vincoli e catalogo preferenziale; in risposta il portafoglio proposto e le sue misure.
 */
public class Richiesta51 extends RichiestaSuitability {
	private Double aderenza;
	private Double cashNonAllocato;
	private String esitoGlobale;
	private Double indiceAllineamento;
	private PortafoglioModelloPPE mappaturaPtfPicking;
	private Integer migliorativaAderenzaInRisposta;
	private PtfIsr ptfInEssere;
	private PtfIsr ptfInEssereDelta;
	private PtfIsr ptfInEssereSomma;
	private PtfIsr ptfPicking;
	private Richiesta31 reqTestSE;
	private Double tev;
	private Double tevMatriceIdentita;
	private Double tevMatriceVarCov;
	private String ticketPatrimonioNew;
	private String ticketPatrimonioOld;
	private boolean applicaTrasformazionePtf;
	private boolean attRipr;
	private Map<Object, Object> catalogoPreferenziale;
	private Double ctvMaxRN;
	private Integer numMassimoProdotti;
	private eltavan.riskEngine.ppe.model.ParametriPicking parametriPicking;
	private PtfIsr ptf;
	private PtfIsr ptfDelta;
	private PtfIsr ptfOriginale;
	private eltavan.riskEngine.ppe.model.PortafoglioTarget ptfTarget;
	private eltavan.riskEngine.ppe.model.PortafoglioTarget ptfTargetBisogni;
	private String tipoAderenza;
	private Double varTarget;
	private List<eltavan.riskEngine.ppe.model.Vincolo> vincoli;

	public Double getAderenza() {
		return aderenza;
	}

	public Double getCashNonAllocato() {
		return cashNonAllocato;
	}

	public String getEsitoGlobale() {
		return esitoGlobale;
	}

	public Double getIndiceAllineamento() {
		return indiceAllineamento;
	}

	public PortafoglioModelloPPE getMappaturaPtfPicking() {
		return mappaturaPtfPicking;
	}

	public Integer getMigliorativaAderenzaInRisposta() {
		return migliorativaAderenzaInRisposta;
	}

	public PtfIsr getPtfInEssere() {
		return ptfInEssere;
	}

	public void setPtfInEssere(PtfIsr ptfInEssere) {
		this.ptfInEssere = ptfInEssere;
	}

	public PtfIsr getPtfInEssereDelta() {
		return ptfInEssereDelta;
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

	public PtfIsr getPtfPicking() {
		return ptfPicking;
	}

	public Richiesta31 getReqTestSE() {
		return reqTestSE;
	}

	public Double getTev() {
		return tev;
	}

	public Double getTevMatriceIdentita() {
		return tevMatriceIdentita;
	}

	public Double getTevMatriceVarCov() {
		return tevMatriceVarCov;
	}

	public String getTicketPatrimonioNew() {
		return ticketPatrimonioNew;
	}

	public void setTicketPatrimonioNew(String ticketPatrimonioNew) {
		this.ticketPatrimonioNew = ticketPatrimonioNew;
	}

	public String getTicketPatrimonioOld() {
		return ticketPatrimonioOld;
	}

	public void setTicketPatrimonioOld(String ticketPatrimonioOld) {
		this.ticketPatrimonioOld = ticketPatrimonioOld;
	}

	public void setApplicaTrasformazionePtf(boolean applicaTrasformazionePtf) {
		this.applicaTrasformazionePtf = applicaTrasformazionePtf;
	}

	public void setAttRipr(boolean attRipr) {
		this.attRipr = attRipr;
	}

	public void setCatalogoPreferenziale(Map<Object, Object> catalogoPreferenziale) {
		this.catalogoPreferenziale = catalogoPreferenziale;
	}

	public void setCtvMaxRN(Double ctvMaxRN) {
		this.ctvMaxRN = ctvMaxRN;
	}

	public void setNumMassimoProdotti(Integer numMassimoProdotti) {
		this.numMassimoProdotti = numMassimoProdotti;
	}

	public void setParametriPicking(eltavan.riskEngine.ppe.model.ParametriPicking parametriPicking) {
		this.parametriPicking = parametriPicking;
	}

	public void setPtf(PtfIsr ptf) {
		this.ptf = ptf;
	}

	public void setPtfDelta(PtfIsr ptfDelta) {
		this.ptfDelta = ptfDelta;
	}

	public void setPtfOriginale(PtfIsr ptfOriginale) {
		this.ptfOriginale = ptfOriginale;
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

	public void setVarTarget(Double varTarget) {
		this.varTarget = varTarget;
	}

	public void setVincoli(List<eltavan.riskEngine.ppe.model.Vincolo> vincoli) {
		this.vincoli = vincoli;
	}

	public void setAderenza(Double aderenza) {
		this.aderenza = aderenza;
	}

	public void setCashNonAllocato(Double cashNonAllocato) {
		this.cashNonAllocato = cashNonAllocato;
	}

	public void setEsitoGlobale(String esitoGlobale) {
		this.esitoGlobale = esitoGlobale;
	}

	public void setIndiceAllineamento(Double indiceAllineamento) {
		this.indiceAllineamento = indiceAllineamento;
	}

	public void setMappaturaPtfPicking(PortafoglioModelloPPE mappaturaPtfPicking) {
		this.mappaturaPtfPicking = mappaturaPtfPicking;
	}

	public void setMigliorativaAderenzaInRisposta(Integer migliorativaAderenzaInRisposta) {
		this.migliorativaAderenzaInRisposta = migliorativaAderenzaInRisposta;
	}

	public void setPtfPicking(PtfIsr ptfPicking) {
		this.ptfPicking = ptfPicking;
	}

	public void setReqTestSE(Richiesta31 reqTestSE) {
		this.reqTestSE = reqTestSE;
	}

	public void setTev(Double tev) {
		this.tev = tev;
	}

	public void setTevMatriceIdentita(Double tevMatriceIdentita) {
		this.tevMatriceIdentita = tevMatriceIdentita;
	}

	public void setTevMatriceVarCov(Double tevMatriceVarCov) {
		this.tevMatriceVarCov = tevMatriceVarCov;
	}

	public Double getCtvMaxRN() {
		return ctvMaxRN;
	}

	public Integer getNumMassimoProdotti() {
		return numMassimoProdotti;
	}

	public eltavan.riskEngine.ppe.model.ParametriPicking getParametriPicking() {
		return parametriPicking;
	}

	public eltavan.riskEngine.ppe.model.PortafoglioTarget getPtfTarget() {
		return ptfTarget;
	}

	public List<eltavan.riskEngine.ppe.model.Vincolo> getVincoli() {
		return vincoli;
	}
}
