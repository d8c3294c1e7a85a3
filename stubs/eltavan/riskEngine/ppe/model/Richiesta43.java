// Stand-in della libreria eltavan.riskEngine.ppe.model del produttore (non servita da alcun registro).
package eltavan.riskEngine.ppe.model;

import eltavan.riskEngine.isr.model.PtfIsr;
import eltavan.riskEngine.suitabilityEngine.model.ParametriMifid;
import java.util.ArrayList;
import java.util.List;

/**
 * Richiesta di verifica dell'aderenza (tipo 43): portafogli prima, dell'operazione, dopo e
 * mantenuto, target e vincoli; in risposta aderenze, soglie ed esiti.
 */
public class Richiesta43 {
	private double aderenza;
	private Double aderenzaMigliorativa;
	private String algoritmo;
	private Double allineamentoBisogni;
	private int esito;
	private int esitoControlloAderenza;
	private Integer esitoControlloAderenzaMigliorativa;
	private Integer esitoControlloAderenzaPtfModello;
	private int esitoControlloBisogni;
	private String idChiamante;
	private List<eltavan.riskEngine.ppe.model.AssetAllocationItem> mappaturaAA = new ArrayList<>();
	private List<eltavan.riskEngine.ppe.model.AssetAllocationItem> mappaturaBisogni = new ArrayList<>();
	private Double sogliaAderenza;
	private Double sogliaAderenzaMigliorativa;
	private String flagBisogni;
	private String idChiamata;
	private ParametriMifid parametriMifid;
	private PtfIsr portafoglio1;
	private PtfIsr portafoglio2;
	private PtfIsr portafoglio3;
	private PtfIsr portafoglio4;
	private eltavan.riskEngine.ppe.model.PortafoglioTarget ptfTarget;
	private eltavan.riskEngine.ppe.model.PortafoglioTarget ptfTargetBisogni;
	private List<eltavan.riskEngine.ppe.model.Vincolo> vincoli;

	public double getAderenza() {
		return aderenza;
	}

	public Double getAderenzaMigliorativa() {
		return aderenzaMigliorativa;
	}

	public String getAlgoritmo() {
		return algoritmo;
	}

	public Double getAllineamentoBisogni() {
		return allineamentoBisogni;
	}

	public int getEsito() {
		return esito;
	}

	public int getEsitoControlloAderenza() {
		return esitoControlloAderenza;
	}

	public Integer getEsitoControlloAderenzaMigliorativa() {
		return esitoControlloAderenzaMigliorativa;
	}

	public Integer getEsitoControlloAderenzaPtfModello() {
		return esitoControlloAderenzaPtfModello;
	}

	public int getEsitoControlloBisogni() {
		return esitoControlloBisogni;
	}

	public String getIdChiamante() {
		return idChiamante;
	}

	public void setIdChiamante(String idChiamante) {
		this.idChiamante = idChiamante;
	}

	public List<eltavan.riskEngine.ppe.model.AssetAllocationItem> getMappaturaAA() {
		return mappaturaAA;
	}

	public List<eltavan.riskEngine.ppe.model.AssetAllocationItem> getMappaturaBisogni() {
		return mappaturaBisogni;
	}

	public Double getSogliaAderenza() {
		return sogliaAderenza;
	}

	public Double getSogliaAderenzaMigliorativa() {
		return sogliaAderenzaMigliorativa;
	}

	public void setFlagBisogni(String flagBisogni) {
		this.flagBisogni = flagBisogni;
	}

	public void setIdChiamata(String idChiamata) {
		this.idChiamata = idChiamata;
	}

	public void setParametriMifid(ParametriMifid parametriMifid) {
		this.parametriMifid = parametriMifid;
	}

	public void setPortafoglio1(PtfIsr portafoglio1) {
		this.portafoglio1 = portafoglio1;
	}

	public void setPortafoglio2(PtfIsr portafoglio2) {
		this.portafoglio2 = portafoglio2;
	}

	public void setPortafoglio3(PtfIsr portafoglio3) {
		this.portafoglio3 = portafoglio3;
	}

	public void setPortafoglio4(PtfIsr portafoglio4) {
		this.portafoglio4 = portafoglio4;
	}

	public void setPtfTarget(eltavan.riskEngine.ppe.model.PortafoglioTarget ptfTarget) {
		this.ptfTarget = ptfTarget;
	}

	public void setPtfTargetBisogni(eltavan.riskEngine.ppe.model.PortafoglioTarget ptfTargetBisogni) {
		this.ptfTargetBisogni = ptfTargetBisogni;
	}

	public void setVincoli(List<eltavan.riskEngine.ppe.model.Vincolo> vincoli) {
		this.vincoli = vincoli;
	}

	public void setAderenza(double aderenza) {
		this.aderenza = aderenza;
	}

	public void setAderenzaMigliorativa(Double aderenzaMigliorativa) {
		this.aderenzaMigliorativa = aderenzaMigliorativa;
	}

	public void setAlgoritmo(String algoritmo) {
		this.algoritmo = algoritmo;
	}

	public void setAllineamentoBisogni(Double allineamentoBisogni) {
		this.allineamentoBisogni = allineamentoBisogni;
	}

	public void setEsito(int esito) {
		this.esito = esito;
	}

	public void setEsitoControlloAderenza(int esitoControlloAderenza) {
		this.esitoControlloAderenza = esitoControlloAderenza;
	}

	public void setEsitoControlloAderenzaMigliorativa(Integer esitoControlloAderenzaMigliorativa) {
		this.esitoControlloAderenzaMigliorativa = esitoControlloAderenzaMigliorativa;
	}

	public void setEsitoControlloAderenzaPtfModello(Integer esitoControlloAderenzaPtfModello) {
		this.esitoControlloAderenzaPtfModello = esitoControlloAderenzaPtfModello;
	}

	public void setEsitoControlloBisogni(int esitoControlloBisogni) {
		this.esitoControlloBisogni = esitoControlloBisogni;
	}

	public void setMappaturaAA(List<eltavan.riskEngine.ppe.model.AssetAllocationItem> mappaturaAA) {
		this.mappaturaAA = mappaturaAA;
	}

	public void setMappaturaBisogni(List<eltavan.riskEngine.ppe.model.AssetAllocationItem> mappaturaBisogni) {
		this.mappaturaBisogni = mappaturaBisogni;
	}

	public void setSogliaAderenza(Double sogliaAderenza) {
		this.sogliaAderenza = sogliaAderenza;
	}

	public void setSogliaAderenzaMigliorativa(Double sogliaAderenzaMigliorativa) {
		this.sogliaAderenzaMigliorativa = sogliaAderenzaMigliorativa;
	}

	public PtfIsr getPortafoglio1() {
		return portafoglio1;
	}

	public PtfIsr getPortafoglio3() {
		return portafoglio3;
	}

	public eltavan.riskEngine.ppe.model.PortafoglioTarget getPtfTarget() {
		return ptfTarget;
	}

	public eltavan.riskEngine.ppe.model.PortafoglioTarget getPtfTargetBisogni() {
		return ptfTargetBisogni;
	}
}
